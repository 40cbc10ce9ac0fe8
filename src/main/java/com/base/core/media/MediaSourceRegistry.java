package com.base.core.media;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the media site that matches a URI. The shared instance holds the sites the app knows;
 * other instances serve as local caches.
 */
public class MediaSourceRegistry {

    private static final MediaSourceRegistry instance = new MediaSourceRegistry();
    /**
     * The order of addInfo calls is the search order, and the first match wins, so add specific
     * sites before catch-all ones.
     */
    private final List<MediaInfo> infos = new ArrayList<MediaInfo>();

    public MediaSourceRegistry() {
    }

    public static MediaSourceRegistry getInstance() {
        return instance;
    }

    /**
     * Duplicates are kept, and the earlier entry always wins in lookups.
     */
    public synchronized void addInfo(MediaInfo info) {
        infos.add(info);
    }

    /**
     * The first registered site that matches, or null.
     */
    public synchronized MediaInfo findInfo(Uri uri) {
        for (MediaInfo info : infos) {
            if (info.matches(uri)) {
                return info;
            }
        }
        return null;
    }

    /**
     * The first registered downloadable source that matches, or null.
     */
    public synchronized MediaSource findSource(Uri uri) {
        for (MediaInfo info : infos) {
            // Plain MediaInfo sites are skipped, so findInfo may return a site that findSource
            // does not.
            if (info instanceof MediaSource && info.matches(uri)) {
                return (MediaSource) info;
            }
        }
        return null;
    }

    public synchronized MediaSource getSourceByName(String name) {
        for (MediaInfo info : infos) {
            // name must not be null, because it is the receiver of equals. A source may return a
            // null name and is then simply skipped.
            if (info instanceof MediaSource && name.equals(info.getName())) {
                return (MediaSource) info;
            }
        }
        return null;
    }
}
