/*
 * Salt source for the V1 point system that returns the application's inventory signer salt each
 * time it is asked.
 */
package com.app.download;

import com.common.core.point.SaltSource;

class SignerSaltSource implements SaltSource {
    final AppBase app;

    SignerSaltSource(AppBase app) {
        this.app = app;
    }

    @Override
    public byte[] getSalt() {
        return app.getInventoryDataSignerSalt();
    }
}
