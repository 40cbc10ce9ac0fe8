/*
 * Fluent builder that collects string extras into a Bundle and passes it to a MediaInfo to create
 * a MediaRequest; withKey returns the builder without changing it.
 */
package com.app.download;

import android.os.Bundle;

import com.base.core.media.MediaInfo;
import com.base.core.media.MediaRequest;

public class BundleBuilder {
    private Bundle bundle;

    public BundleBuilder() {
        this.bundle = new Bundle();
    }

    public BundleBuilder withKey(final String options) {
        return this;
    }

    public BundleBuilder put(final String key, final String value) {
        this.bundle.putString(key, value);
        return this;
    }

    public MediaRequest build(final MediaInfo mediaInfo) {
        return mediaInfo.createRequest(this.bundle);
    }
}
