package com.app.playlist.importer;

import android.database.Cursor;

/**
 * Pairs a cursor with the ColumnIndexes bound for it.
 */
class LegacyCursorHolder extends ColumnIndexes
{

    Cursor cursor;

    LegacyCursorHolder()
    {
    }
}
