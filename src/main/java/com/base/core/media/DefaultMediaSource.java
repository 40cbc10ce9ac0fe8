package com.base.core.media;

import android.net.Uri;
import android.os.Bundle;

/**
 * Source used when no site-specific one is registered: its requests download the URI as it is.
 */
public class DefaultMediaSource implements MediaSource {

    @Override
    public String getName() {
        return "default";
    }

    @Override
    public boolean matches(Uri uri) {
        // Matches every URI, so add it to a registry after the specific sources, or it hides them
        // in lookups.
        return true;
    }

    @Override
    public MediaRequest createRequest(Bundle options) {
        return new MediaRequest(options);
    }
}
