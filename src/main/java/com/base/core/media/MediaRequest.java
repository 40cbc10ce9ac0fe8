package com.base.core.media;

import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;

/**
 * One request for a media file, with the options (preferred qualities and formats) it was built
 * with. The base request resolves a URI to itself.
 */
public class MediaRequest {

    private final Bundle options;
    /**
     * Subclasses set title and mimeType while resolving. Both stay null in the base request.
     */
    protected String title;
    protected String mimeType;

    public MediaRequest(Bundle options) {
        // A null bundle becomes an empty one, so getOptions never returns null.
        this.options = options != null ? options : new Bundle();
    }

    public Bundle getOptions() {
        return options;
    }

    /**
     * Returns the URI of the media file for the given page URI. Blocks; call it off the main
     * thread.
     */
    public Uri resolve(Uri uri) throws IOException {
        return uri;
    }

    /**
     * The media title found by {@link #resolve(Uri)}, or null.
     */
    public String getTitle() {
        return title;
    }

    /**
     * The MIME type found by {@link #resolve(Uri)}, or null.
     */
    public String getMimeType() {
        return mimeType;
    }
}
