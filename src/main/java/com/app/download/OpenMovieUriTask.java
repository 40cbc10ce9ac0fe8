/*
 * Deferred action that passes a stored URI to MovieHomeActivity.search, so the call can be handed
 * to showDialogAd as a Runnable.
 */
package com.app.download;

import android.net.Uri;

class OpenMovieUriTask implements Runnable {

  final MovieHomeActivity activity;
  final Uri uri;

  OpenMovieUriTask(MovieHomeActivity activity, Uri uri) {
    this.activity = activity;
    this.uri = uri;
  }

  @Override
  public void run() {
    activity.search(uri);
  }
}
