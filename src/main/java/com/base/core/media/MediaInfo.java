package com.base.core.media;

import android.net.Uri;
import android.os.Bundle;

/**
 * Describes a media site: which page URIs it knows and how to build a request for one of them.
 */
public interface MediaInfo {

    /**
     * getSourceByName compares against this value, so each source needs a distinct name.
     */
    String getName();

    boolean matches(Uri uri);

    MediaRequest createRequest(Bundle options);
}
