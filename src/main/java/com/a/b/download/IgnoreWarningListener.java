/*
 * Neutral button handler for the low disk space dialog. Its click does nothing, so the download
 * keeps running.
 */
package com.a.b.download;

import android.content.DialogInterface;

class IgnoreWarningListener implements DialogInterface.OnClickListener
{

  final DownloadFragment fragment;

  IgnoreWarningListener(DownloadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }

}
