/*
 * Pairs a cursor with the column indexes it inherits from ColumnIndexes.
 */
package com.app.playlist.importer;

import android.database.Cursor;

class AdapterCursorHolder extends ColumnIndexes
{

    Cursor cursor;

    AdapterCursorHolder()
    {
    }
}
