/*
 * Cancel handler for the info dialog. It ignores the cancel, so a back press just dismisses the
 * dialog.
 */
package com.a.b.download;

import android.content.DialogInterface;

class NoopCancelListener implements DialogInterface.OnCancelListener
{

  final DownloadFragment fragment;

  NoopCancelListener(DownloadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
  }

}
