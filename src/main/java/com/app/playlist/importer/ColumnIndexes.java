package com.app.playlist.importer;

/**
 * Column indexes of a MediaStore video cursor; -1 for a column the cursor lacks.
 */
class ColumnIndexes
{
    /**
     * All fields default to 0, not -1, until they are set from a cursor.
     */
    int id;
    int data;
    int mimeType;
    int title;
    int artist;
    int duration;
    int size;
    int resolution;
    int dateAdded;
    int dateModified;
}
