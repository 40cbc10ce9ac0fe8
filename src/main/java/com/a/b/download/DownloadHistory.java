/*
 * Stores download records in the history table of the helper's database. save inserts new
 * downloads and updates saved ones by row id. loadAll reads at most capacity records, and
 * trimToCapacity deletes the older ones beyond that. Capacity is shared by loadAll and
 * trimToCapacity, and the trim listener hears how many rows were removed.
 */
package com.a.b.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A database backed store that holds information about recent downloads.
 * <p>
 * Open instances of {@code DownloadHistory} are produced from
 * {@link DownloadDatabaseHelper} instances.
 */
public class DownloadHistory
{

  private SQLiteDatabase database;
  /**
   * Defaults to 50, and setCapacity keeps it within 10 to 1000.
   */
  private int capacity = 50;
  private HistoryTrimListener listener;

  private DownloadHistory() {
    this(null);
  }

  private DownloadHistory(SQLiteDatabase database) {
    this.database = database;
  }

  public static DownloadHistory open(Context context) {
    SQLiteOpenHelper helper = new DownloadDatabaseHelper(context);
    // getWritableDatabase is the call that makes the helper create or upgrade the schema when
    // needed.
    SQLiteDatabase database = helper.getWritableDatabase();
    return new DownloadHistory(database);
  }

  private void updateRecord(long rowId, Download info) {
    ContentValues values = info.toContentValues();
    // id is removed so an update never rewrites the primary key, and the row id goes into the
    // where clause instead.
    values.remove("id");
    int result = database.update("history", values, "id = ?",
        new String[] { "" + rowId });
    if (result != 1) {
      Log.w(TAG, "unexpected number of rows affected: " + result);
    }
  }

  private void insertRecord(Download info) {
    ContentValues values = info.toContentValues();
    long insertedId = database.insert("history", null, values);
    // insert returns -1 on failure, so the download keeps a null row id and the next save tries to
    // insert it again.
    if (insertedId != -1) {
      info.setRowId(insertedId);
    }
  }

  public int getCapacity() {
    return capacity;
  }

  public DownloadHistory setCapacity(int target) {
    // Example: 5 becomes 10, 5000 becomes 1000, and 200 stays 200.
    this.capacity = Math.min(1000, Math.max(10, target));
    Log.d(TAG, "set capacity to " + getCapacity());
    return this;
  }

  public DownloadHistory setListener(HistoryTrimListener listener) {
    this.listener = listener;
    return this;
  }

  public void save(Download info) {
    // The row id decides between insert and update, so a download must keep the id that
    // insertRecord set on it.
    Long rowId = info.getRowId();
    if (rowId == null) {
      insertRecord(info);
    } else {
      updateRecord(rowId, info);
    }
  }

  public List loadAll() {
    // Querying newest first with a limit of capacity loads only the most recent records, and the
    // reverse below then puts them oldest first. Rows that fromReader turns into null are skipped.
    Cursor cursor = database.query(false, "history", null, null, null,
        null, null, "created_at DESC", "" + getCapacity());
    ArrayList items = new ArrayList();
    while (cursor.moveToNext()) {
      Download download = Download.fromReader(new CursorRowReader(cursor));
      if (download != null) {
        items.add(download);
      }
    }
    cursor.close();
    Collections.reverse(items);
    return items;
  }

  /**
   * Deletes the history record of this download.
   * 
   * @return true if the operation was successful, false otherwise
   */
  public boolean deleteRecord(Download info) {
    Long rowId = info.getRowId();
    if (rowId == null) {
      // was never saved
      return false;
    }
    String condition = "id = ?";
    String[] args = new String[] { "" + rowId };
    int deleted = database.delete("history", condition, args);
    // Any count other than one, such as zero for a row already gone, is reported as failure.
    return deleted == 1;
  }

  /**
   * Deletes rows from the history table until there are as many as
   * {@link #getCapacity()}.
   */
  public void trimToCapacity() {
    // Keeps the capacity newest rows by created_at and deletes the rest. Example: with capacity 50
    // and 60 rows, 10 are deleted and the listener is told 10; when nothing is deleted it is not
    // called.
    String condition = "id NOT IN (SELECT id FROM history ORDER BY created_at DESC LIMIT "
        + getCapacity() + ")";
    int deletedRows = database.delete("history", condition, null);
    Log.d(TAG, "deleted " + deletedRows + " records");
    if (deletedRows > 0 && listener != null) {
      listener.onHistoryTrimmed(this, deletedRows);
    }
  }

  public static String TAG = "DownloadHistoryStore";
}
