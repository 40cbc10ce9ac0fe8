/*
 * Turns incoming intents into queued downloads. A DOWNLOAD_MULTIPLE_ITEMS intent enqueues a list
 * already built and kept in ObjectStore. A DOWNLOAD intent builds one Download from its data URI
 * and extras, either through a matching MediaSource or as a direct file download. After either
 * action is handled, the action is cleared, so passing the same intent again returns false.
 */
package com.a.b.download;

import android.content.Intent;
import android.net.Uri;

import com.app.download.BundleBuilder;
import com.base.core.ObjectStore;
import com.base.core.media.MediaRequest;
import com.base.core.media.MediaSource;
import com.base.core.media.MediaSourceRegistry;

import java.io.File;
import java.util.List;

public class DownloadRequestHandler {

    private DownloadManager manager;
    private ErrorListener errorListener;

    public DownloadRequestHandler(DownloadManager manager, ErrorListener listener) {
        this.manager = manager;
        this.errorListener = listener;
    }

    protected DownloadManager getManager() {
        return manager;
    }

    private DownloadConfig getDownloadConfig() {
        return getManager().getConfig();
    }

    public boolean handleIntent(Intent intent) {
        boolean handled = true;
        if ("DOWNLOAD_MULTIPLE_ITEMS".equals(intent.getAction())) {
            enqueueMultiple(intent);
            intent.setAction(null);
        } else if ("DOWNLOAD".equals(intent.getAction())) {
            enqueueSingle(intent);
            intent.setAction(null);
        } else {
            handled = false;
        }
        return handled;
    }

    private void enqueueDownload(Uri uri, String name, String type, String mime, Uri relUri) {
        type = Download.resolveDirectory(type, "Downloads");
        // Each direct download carries the user agent from the manager's config.
        Download download = new Download(uri, name, type, mime, getDownloadConfig().getUserAgent(), relUri);
        getManager().enqueue(download);
    }

    @SuppressWarnings("unchecked")
    private void enqueueMultiple(Intent intent) {
        // The list is looked up by the intent and a fixed key; a missing entry is ignored without
        // an error.
        Object stored = ObjectStore.getInstance().get(intent, "DOWNLOADS_OBJECT_MAP_ID");
        if (stored == null) {
            return;
        }
        List<Download> downloads = (List) stored;
        for (Download download : downloads) {
            getManager().enqueue(download);
        }
    }

    private void enqueueSingle(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String mime_type = intent.getType();
            // The data URI is cleared once it has been read.
            intent.setData(null);

            String name = intent.getStringExtra("NAME");
            String type = intent.getStringExtra("TYPE");
            Uri relUri = intent.getParcelableExtra("REL_ITEM_PAGE_URI");

            // Empty extras count as absent, so the defaults below apply to them too.
            name = "".equals(name) ? null : name;
            type = "".equals(type) ? null : type;
            mime_type = "".equals(mime_type) ? null : mime_type;

            String mode = intent.getStringExtra("MODE");
            // Mode "direct" skips the source lookup; any other mode asks the registry for a source
            // matching the URI.
            MediaSource finder = "direct".equals(mode) ? null
                    : MediaSourceRegistry.getInstance().findSource(uri);

            // The media path is taken when the mode is "finder" or a source was found; "finder"
            // with no source reports NoFinderAvailable and enqueues nothing.
            if ("finder".equals(mode) || finder != null) {
                if (finder == null) {
                    getErrorListener().onError(DownloadError.NoFinderAvailable);
                    return;
                } else {
                    // Media downloads default to the Movies type and are built with no name.
                    type = type == null ? "Movies" : type;
                }

                String options = intent.getStringExtra("OPTIONS");
                // Missing options become an empty key for the request bundle.
                options = options == null ? "" : options;

                BundleBuilder builder = new BundleBuilder()
                        .withKey(options);

                MediaRequest request = builder.build(finder);
                Download download = new Download(uri, null, type, request, finder);

                getManager().enqueue(download);
            } else {
                // For a direct download the name falls back to the URI's last path segment, and
                // File.getName strips any directory part, so a NAME of "a/b.mp4" becomes "b.mp4".
                if (name == null) {
                    name = uri.getLastPathSegment();
                }
                name = (name != null
                        ? new File(name).getName()
                        : name);
                // The type defaults to Downloads; enqueueDownload then passes it through
                // Download.resolveDirectory with the same default.
                type = type == null ? "Downloads" : type;
                enqueueDownload(uri, name, type, mime_type, relUri);
            }
        }
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }
}
