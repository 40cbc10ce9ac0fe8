/*
 * Pairs a cursor with its column indexes; VideoMediaSource caches one for the last cursor it saw.
 */
package com.app.playlist.importer;

import android.database.Cursor;

class CursorHolder extends ColumnIndexes
{

    Cursor cursor;

    CursorHolder()
    {
    }
}
