/*
 * Runs when the progress dialog is cancelled, whether by the user or from onDestroy. It stops the
 * extractor and flags the listener so that onFinished finishes the activity.
 */
package com.app.download;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener
{
  final LinksActivity activity;
  final LinkExtractor extractor;
  final ExtractionListener extractionListener;
  
  ProgressCancelListener(LinksActivity activity, LinkExtractor extractor, ExtractionListener extractionListener)
  {
    this.activity = activity;
    this.extractor = extractor;
    this.extractionListener = extractionListener;
  }
  
  public void onCancel(DialogInterface dialog)
  {
    extractor.cancel();
    extractionListener.cancelled = true;
  }
}
