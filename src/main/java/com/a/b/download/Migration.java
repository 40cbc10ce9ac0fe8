package com.a.b.download;

import android.database.sqlite.SQLiteDatabase;

/**
 * A database migration step.
 *
 */
interface Migration {

    /**
     * Applies this step's schema changes to the open database.
     */
    void migrate(SQLiteDatabase db);
}
