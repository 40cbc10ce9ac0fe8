package com.app.download;

import android.os.Bundle;

import com.base.core.media.MediaInfo;
import com.base.core.media.MediaRequest;

public class BundleBuilder {
    private Bundle bundle;

    public BundleBuilder() {
        this.bundle = new Bundle();
    }

    public BundleBuilder withKey(final String s) {
        return this;
    }

    public BundleBuilder put(final String s, final String s2) {
        this.bundle.putString(s, s2);
        return this;
    }

    public MediaRequest build(final MediaInfo mediaInfo) {
        return mediaInfo.createRequest(this.bundle);
    }
}
