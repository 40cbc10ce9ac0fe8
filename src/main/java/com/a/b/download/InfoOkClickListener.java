/*
 * Positive button handler for the info dialog. Its click does nothing, so the button only closes
 * the dialog.
 */
package com.a.b.download;

import android.content.DialogInterface;

class InfoOkClickListener implements DialogInterface.OnClickListener
{

  final DownloadFragment fragment;

  InfoOkClickListener(DownloadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }

}
