/*
 * Button handler that cancels the download it was built with when clicked; the fragment reference
 * is stored but not read here.
 */
package com.a.b.download;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener
{

  final DownloadFragment fragment;
  final Download download;

  CancelDownloadListener(DownloadFragment fragment, Download download) {
    this.fragment = fragment;
    this.download = download;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    download.cancel();
  }

}
