package com.a.b.download;

import java.util.Map;

/**
 * Receives the event flags and a map describing the change.
 */
public interface DownloadHistoryListener
{
  /**
   * Called when the download history has changed.
   */
  void downloadHistoryDidChange(long flags, Map payload);
}
