/*
 * DownloadFactory variant for the source named youtube. createDownload asks getYoutubeFormats for
 * a preferred-format value. When the value is non-empty, it builds the Download with the youtube
 * source, or with DefaultMediaSource if none is registered, and a bundle holding only that value.
 * Otherwise it defers to the base logic, whose request bundle then gets a youtube_pref_fmts entry
 * as well as the base quality entry.
 */
package com.app.download;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.a.b.download.Download;
import com.base.core.media.DefaultMediaSource;
import com.base.core.media.MediaSource;
import com.base.core.media.MediaSourceRegistry;

public class YoutubeDownloadFactory extends DownloadFactory {
    public YoutubeDownloadFactory(final Context context, final DownloadRequest downloadRequest) {
        super(context, downloadRequest);
    }

    private String getYoutubeFormats(final Context context, final DownloadRequest downloadRequest) {
        // A value is produced only for the youtube source, type 1 and the HQ preference on, which
        // defaults to true; any other request gets null.
        if ("youtube".equals(downloadRequest.getSourceName()) && 1 == downloadRequest.getType() && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("downloadHQVideos", true)) {
            return "";
        }
        return null;
    }

    @Override
    protected Download createDownload(final DownloadRequest downloadRequest) {
        final Uri mediaUri = downloadRequest.getMediaUri();
        final String title = downloadRequest.getTitle();
        final String folderName = getFolderName(downloadRequest.getType());
        final Uri uri = downloadRequest.getUri();
        if (mediaUri != null) {
            final String youtubeFormats = this.getYoutubeFormats(this.getContext(), downloadRequest);
            if (!TextUtils.isEmpty(youtubeFormats)) {
                MediaSource mediaSource;
                if ((mediaSource = MediaSourceRegistry.getInstance().getSourceByName("youtube")) == null) {
                    mediaSource = new DefaultMediaSource();
                }
                // This bundle bypasses applyPreferredQuality, so it carries no
                // vimeo.preferredQuality entry.
                return new Download(mediaUri, title, folderName, new BundleBuilder().put("youtube_pref_fmts", youtubeFormats).build(mediaSource), mediaSource, uri);
            }
        }
        return super.createDownload(downloadRequest);
    }

    @Override
    protected void applyPreferredQuality(final BundleBuilder bundleBuilder) {
        if (this.isHighQualityEnabled()) {
            bundleBuilder.put("youtube_pref_fmts", "");
        } else {
            bundleBuilder.put("youtube_pref_fmts", "");
        }
        // The base method then adds its quality entry to the same bundle after the
        // youtube_pref_fmts entry.
        super.applyPreferredQuality(bundleBuilder);
    }
}
