/*
 * Callback that receives the store and the row count after trimToCapacity has deleted rows.
 */
package com.a.b.download;

public interface HistoryTrimListener
{
  void onHistoryTrimmed(DownloadHistory store, int deleted);
}
