/*
 * Reads typed values from a cursor's current row by column name, and returns null when the cursor
 * has no column of that name.
 */
package com.a.b.download;

import android.database.Cursor;

class CursorRowReader implements PreferenceReader
{

  /**
   * The cursor must already sit on a row, because the reader never moves it.
   */
  private Cursor cursor;

  private CursorRowReader() {
    this(null);
  }

  CursorRowReader(Cursor cursor) {
    this.cursor = cursor;
  }

  @Override
  public Double readDouble(String key) {
    // getColumnIndex gives -1 for an unknown column, and this check turns that into null instead
    // of a failing read.
    int ix = cursor.getColumnIndex(key);
    if (ix < 0) {
      return null;
    }
    return cursor.getDouble(ix);
  }

  @Override
  public Integer readInteger(String key) {
    int ix = cursor.getColumnIndex(key);
    if (ix < 0) {
      return null;
    }
    return cursor.getInt(ix);
  }

  @Override
  public Long readLong(String key) {
    int ix = cursor.getColumnIndex(key);
    if (ix < 0) {
      return null;
    }
    return cursor.getLong(ix);
  }

  @Override
  public String readString(String key) {
    int ix = cursor.getColumnIndex(key);
    if (ix < 0) {
      return null;
    }
    return cursor.getString(ix);
  }

}
