/*
 * Ready-state callback that switches the fragment's indicators: state 0 shows the empty indicator,
 * and state 1 shows the loading indicator.
 */
package com.a.b.download;

import android.view.View;

class ContentStateListener implements ReadyCallback
{

  final DownloadFragment fragment;

  ContentStateListener(DownloadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStatus(int readyState) {
    // Any other state leaves both indicators as they are.
    switch (readyState) {
    case 0:
      fragment.loadingIndicator.setVisibility(View.GONE);
      fragment.emptyIndicator.setVisibility(View.VISIBLE);
      break;
    case 1:
      fragment.loadingIndicator.setVisibility(View.VISIBLE);
      fragment.emptyIndicator.setVisibility(View.GONE);
      break;
    }
  }

}
