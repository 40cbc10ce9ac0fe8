package com.a.b.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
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
  public void createsTheHistoryTableAndReadsARow()
  {
    SQLiteDatabase db = new DownloadDatabaseHelper(context).getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("created_at", 12.5);
    values.put("resource_uri", "http://site.example/a.mp4");
    values.put("relitem_page_uri", "http://site.example/");
    db.insertOrThrow("history", null, values);

    Cursor cursor = db.query("history", null, null, null, null, null, null);
    assertTrue(cursor.moveToFirst());
    CursorRowReader reader = new CursorRowReader(cursor);
    assertEquals(Double.valueOf(12.5), reader.readDouble("created_at"));
    assertEquals("http://site.example/a.mp4", reader.readString("resource_uri"));
    assertEquals(Long.valueOf(-1), reader.readLong("length"));
    assertEquals(Integer.valueOf(0), reader.readInteger("status"));
    assertNull(reader.readString("saved_path"));
    assertNull(reader.readString("no_such_column"));
    cursor.close();
    db.close();
  }

  @Test
  public void upgradesAVersionOneDatabase()
  {
    SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("download"), null);
    old.execSQL(DownloadDatabaseHelper.CREATE_TABLE.replace(",relitem_page_uri STRING", ""));
    old.execSQL("INSERT INTO history (created_at, resource_uri) VALUES (1, 'http://site.example/old.mp4')");
    old.setVersion(1);
    old.close();

    SQLiteDatabase db = new DownloadDatabaseHelper(context).getWritableDatabase();
    assertEquals(2, db.getVersion());
    Cursor cursor = db.rawQuery("SELECT resource_uri, relitem_page_uri FROM history", null);
    assertTrue(cursor.moveToFirst());
    assertEquals("http://site.example/old.mp4", cursor.getString(0));
    assertNull(cursor.getString(1));
    cursor.close();
    db.close();
  }

  @Test(expected = RuntimeException.class)
  public void refusesAnUnknownVersion()
  {
    SQLiteDatabase db = new DownloadDatabaseHelper(context).getWritableDatabase();
    new RangeMigration(new DownloadDatabaseHelper(context), 2, 3).migrate(db);
  }
}
