package com.app.download;

import android.net.Uri;

import java.util.Map;

/**
 * Type 0 with null arguments closes a scan; other types come from PageScanner.
 */
public interface ResourceListener
{
  /**
   * Called for each resource found; type 0 with null arguments marks the end of a scan.
   */
  public void onResource(int type, Uri uri, String contents, Map attributes);
}
