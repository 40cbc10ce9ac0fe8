/*
 * Download service that customizes notifications and handles finished downloads. Each notification
 * gets a completed or failed title by status, the app icon, a ticker and an intent that reopens
 * DownloadActivity. When a download ends with status 4, the status given the completed title, the
 * feature executor is told and the file goes to the media scanner. MediaScanListener then adds
 * files saved to the Movies folder to the configured playlist through addVideoToPlaylist and
 * PlaylistImportListener.
 */
package com.app.download;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import app.playlist.util.LocalVideoManager;
import app.playlist.util.PlaylistUtil;

import com.app.download.download.BaseDownloadService;
import com.a.b.download.Download;
import com.a.b.download.NotificationTuple;
import com.a.b.download.TaskExecutor;
import com.ui.resources.DrawableIds;
import com.ui.resources.StringIds;

import java.io.File;

public class DownloadService extends BaseDownloadService {
    final void addVideoToPlaylist(final Download download, final Uri uri) {
        final Context applicationContext = this.getApplicationContext();
        final long playlistToAddDownloads = PlaylistUtil.getPlaylistToAddDownloads(applicationContext);
        // A playlist id of 0 means adding downloads to a playlist is turned off, so nothing is
        // imported.
        if (playlistToAddDownloads == 0L) {
            Log.d(DownloadService.TAG, "adding to playlist is disabled");
        } else {
            // Registration runs on the shared task executor, and the listener adds the resulting
            // video id to the playlist once the import completes.
            LocalVideoManager.getInstance().newVideo(download.getFile(), download.getMimeType()).title(download.getTitle()).register(applicationContext, TaskExecutor.getInstance().getExecutor(), new PlaylistImportListener(this, applicationContext, playlistToAddDownloads));
        }
    }

    @Override
    protected NotificationTuple notificationTupleForDownload(final Download download, final NotificationTuple notificationTuple) {
        int contentTitle;
        // Any status other than 4 gets the failed title.
        if (download.getStatus() == 4) {
            contentTitle = StringIds.dl_notification_completed;
        } else {
            contentTitle = StringIds.dl_notification_failed;
        }
        notificationTuple.contentTitle = this.getResources().getString(contentTitle);
        notificationTuple.icon = DrawableIds.icon;
        notificationTuple.ticker = this.getResources().getText(StringIds.dl_notification_ticker_text);
        final Intent intent = new Intent();
        intent.setClass(this.getApplicationContext(), BaseActivity.resolveActivityClass(DownloadActivity.class));
        // SINGLE_TOP reuses a DownloadActivity that is already on top, which then receives the
        // intent through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationTuple.intent = intent;
        return notificationTuple;
    }

    @Override
    protected void notifyDownloadFinished(final Download download) {
        super.notifyDownloadFinished(download);
        if (download.getStatus() == 4) {
            ((AppBase) this.getApplication()).getFeatureExecutor().onDownloadStarted(this, download);
        }
        if (download.getStatus() == 4) {
            final File file = download.getFile();
            Log.d(DownloadService.TAG, "scan " + file.getAbsolutePath() + "" + download.getMimeType());
            // The file is scanned with its MIME type, and the listener continues with playlist
            // handling once the scan completes.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{download.getMimeType()}, new MediaScanListener(this, download));
        }
    }
}
