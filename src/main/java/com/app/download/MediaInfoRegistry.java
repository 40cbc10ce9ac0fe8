/*
 * Singleton lookup of media info by URI. The shared MediaSourceRegistry is asked first, and only
 * when it finds nothing does this registry's own cache, filled through cacheMediaInfo, answer;
 * null means neither knows the URI.
 */
package com.app.download;

import android.net.Uri;

import com.base.core.media.MediaInfo;
import com.base.core.media.MediaSourceRegistry;

public class MediaInfoRegistry {
    private static MediaInfoRegistry INSTANCE;
    private MediaSourceRegistry mediaCache;

    static {
        MediaInfoRegistry.INSTANCE = new MediaInfoRegistry();
    }

    private MediaInfoRegistry() {
        this.mediaCache = new MediaSourceRegistry();
    }

    public static MediaInfoRegistry getInstance() {
        return MediaInfoRegistry.INSTANCE;
    }

    public MediaInfo getMediaInfo(final Uri uri) {
        MediaInfo mediaInfo;
        if ((mediaInfo = MediaSourceRegistry.getInstance().findInfo(uri)) == null) {
            mediaInfo = this.mediaCache.findInfo(uri);
        }
        return mediaInfo;
    }

    public void cacheMediaInfo(final MediaInfo mediaInfo) {
        this.mediaCache.addInfo(mediaInfo);
    }
}
