/*
 * Ad check that ignores its argument and passes only while the application reports advertisements
 * enabled.
 */
package com.app.download;

import com.common.core.ads.AdCheck;

class AdvertisementCheck implements AdCheck {
    final AppBase app;

    AdvertisementCheck(AppBase app) {
        this.app = app;
    }

    @Override
    public boolean check(Object extra) {
        return app.isAdvertisementEnabled();
    }
}
