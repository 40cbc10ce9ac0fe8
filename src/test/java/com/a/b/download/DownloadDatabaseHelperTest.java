/*
 * Checks that DownloadDatabaseHelper upgrades a version 1 download database. The test builds the
 * history table without the relitem_page_uri column, stores one row, and marks the file as version
 * 1. It then reopens the file through the helper and expects version 2, the old row kept, and the
 * new column null for that row.
 */
package com.a.b.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadDatabaseHelperTest
{
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void upgradesAVersionOneDatabase()
  {
    SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("download"), null);
    // Cutting the column clause out of CREATE_TABLE gives the version 1 schema. This works only
    // while CREATE_TABLE contains exactly this substring.
    old.execSQL(DownloadDatabaseHelper.CREATE_TABLE.replace(",relitem_page_uri STRING", ""));
    old.execSQL("INSERT INTO history (created_at, resource_uri) VALUES (1, 'http://site.example/old.mp4')");
    old.setVersion(1);
    old.close();

    // The file says version 1, so getWritableDatabase must run the helper's upgrade before it
    // returns.
    SQLiteDatabase db = new DownloadDatabaseHelper(context).getWritableDatabase();
    assertEquals(2, db.getVersion());
    Cursor cursor = db.rawQuery("SELECT resource_uri, relitem_page_uri FROM history", null);
    assertTrue(cursor.moveToFirst());
    assertEquals("http://site.example/old.mp4", cursor.getString(0));
    assertNull(cursor.getString(1));
    cursor.close();
    db.close();
  }
}
