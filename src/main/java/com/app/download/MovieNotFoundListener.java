/*
 * Error listener for intent handling in DownloadActivity: every download error, whatever its
 * detail, shows the error dialog with the cannot-find-movie-file message.
 */
package com.app.download;

import com.a.b.download.DownloadError;
import com.a.b.download.ErrorListener;
import com.ui.resources.StringIds;

class MovieNotFoundListener implements ErrorListener {
    final DownloadActivity activity;

    MovieNotFoundListener(final DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final DownloadError downloadError) {
        this.activity.showErrorDialog(StringIds.dl_ff_cannot_find_movie_file);
    }
}
