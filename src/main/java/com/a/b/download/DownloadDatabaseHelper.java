/*
 * Opens the on-disk download database at schema version 2. On first use it creates the history
 * table and its created_at index, and it applies single-step schema upgrades. Creation and upgrade
 * each run inside one transaction, so a failing statement rolls back the whole step.
 */
package com.a.b.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DownloadDatabaseHelper extends SQLiteOpenHelper
{
  /**
   * CREATE_TABLE already holds relitem_page_uri, so a new database ends up with the same columns
   * as a version 1 database after the version 2 step.
   */
  static final String CREATE_TABLE = "CREATE TABLE history ("
      + "id INTEGER PRIMARY KEY NOT NULL,"
      + "created_at REAL NOT NULL,"
      + "resource_uri STRING NOT NULL,"
      + "display_name STRING,"
      + "status INTEGER NOT NULL DEFAULT 0,"
      + "length INTEGER NOT NULL DEFAULT -1,"
      + "error_code INTEGER NOT NULL DEFAULT 0,"
      + "saved_path STRING,"
      + "media_type STRING,"
      + "content_type STRING,"
      + "relitem_page_uri STRING)";

  private static final String[] CREATE_INDEX = {
      "CREATE INDEX history_created_at_index ON history (created_at)"
  };

  DownloadDatabaseHelper(Context context) {
    // Version 2 here is what brings a database created at version 1 into onUpgrade.
    super(context, "download", null, 2);
  }

  final void createIndexes(SQLiteDatabase database) {
    for (String sql : CREATE_INDEX) {
      database.execSQL(sql);
    }
  }

  /**
   * Example: going from 1 to 2 adds relitem_page_uri. Going from 1 to 3, or to any version not
   * listed, throws, and that exception ends the enclosing transaction without committing it.
   */
  final void upgradeSchema(SQLiteDatabase database, int oldVersion,
      int newVersion)
  {
    // only single-step upgrades are supported
    if (oldVersion + 1 != newVersion) {
      throw new RuntimeException("DUH");
    }

    switch (newVersion) {
    case 2:
      database.execSQL("ALTER TABLE history ADD COLUMN relitem_page_uri STRING");
      break;
    default:
      // can't proceed if we never heard of this version
      throw new RuntimeException("DUH");
    }
  }

  /**
   * setTransactionSuccessful runs only when migrate returns normally. If migrate throws, that call
   * is skipped and endTransaction rolls everything back.
   */
  private void runInTransaction(SQLiteDatabase db, Migration task) {
    db.beginTransaction();
    try {
      task.migrate(db);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    runInTransaction(db, new SchemaCreateTask(this));
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    runInTransaction(db, new RangeMigration(this, oldVersion, newVersion));
  }
}
