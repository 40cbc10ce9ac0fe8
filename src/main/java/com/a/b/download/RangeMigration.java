/*
 * Upgrades a database from one schema version to another by asking the helper for each
 * single-version step.
 */
package com.a.b.download;

import android.database.sqlite.SQLiteDatabase;

/**
 * Applies schema upgrades one version at a time over a range of versions.
 *
 */
class RangeMigration implements Migration {

    private final DownloadDatabaseHelper upgrader;
    private final int to;
    private final int from;

    RangeMigration(DownloadDatabaseHelper helper, int from, int to) {
        this.upgrader = helper;
        this.from = from;
        this.to = to;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        // Steps run in ascending order: from 2 to 5 calls 2→3, then 3→4, then 4→5; when from is
        // equal to or above to, nothing runs.
        for (int currentVersion = from; currentVersion < to; currentVersion++) {
            upgrader.upgradeSchema(
                    db,
                    currentVersion,
                    currentVersion + 1);
        }
    }
}
