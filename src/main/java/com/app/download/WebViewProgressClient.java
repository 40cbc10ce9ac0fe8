/*
 * Mirrors WebView load progress onto the activity's progress bar and hides the bar at 100. It
 * writes to the activity's field, so onCreate must have set that field first.
 */
package com.app.download;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewProgressClient extends WebChromeClient {

  final WebViewActivity activity;

  WebViewProgressClient(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView webView, int progress) {
    activity.webviewProgressBar.setProgress(progress);

    if (progress == 100) {
      activity.webviewProgressBar.setVisibility(View.GONE);
    }
  }
}
