/*
 * Runnable handed to the feature executor; when run, it logs a download-button analytics event and
 * then returns the queued items to the activity.
 */
package com.app.download;

import java.util.ArrayList;

class DownloadClickTask implements Runnable
{
  final LinksActivity activity;
  final ArrayList items;
  
  DownloadClickTask(LinksActivity activity, ArrayList queue)
  {
    this.activity = activity;
    this.items = queue;
  }
  
  public void run()
  {
    AnalyticsEventLogger.getInstance().logEvent(activity, "dl_button_press");
    activity.returnSelectedItems(items);
  }
}
