/*
 * Boolean provider given to FeatureFlags that answers with AppBase's default unlock-, billing- and
 * item-based advertisement decision.
 */
package com.app.download;

class AdvertisementDelegate implements BooleanProvider {
    final AppBase app;

    AdvertisementDelegate(AppBase app) {
        this.app = app;
    }

    @Override
    public boolean isAdvertisementEnabled() {
        return app.isAdvertisementEnabled_default();
    }
}
