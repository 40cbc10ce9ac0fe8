/*
 * Positive button handler for the dialogs from buildErrorDialog. It does nothing, so the dialog
 * simply closes.
 */
package com.a.b.download;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener
{

  final DownloadFragment fragment;

  OkClickListener(DownloadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }

}
