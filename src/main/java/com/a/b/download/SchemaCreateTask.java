/*
 * Creation step that the helper's onCreate runs inside a transaction. It creates the history table
 * before its indexes, since an index needs the table to exist.
 */
package com.a.b.download;

import android.database.sqlite.SQLiteDatabase;

class SchemaCreateTask implements Migration
{
  final DownloadDatabaseHelper helper;

  SchemaCreateTask(DownloadDatabaseHelper helper) {
    this.helper = helper;
  }

  @Override
  public void migrate(SQLiteDatabase database) {
    database.execSQL(DownloadDatabaseHelper.CREATE_TABLE);
    helper.createIndexes(database);
  }
}
