/*
 * Application base whose video-source setup throws unless the app type is Standard, then runs
 * AppInitializer on itself.
 */
package com.app.download;

public abstract class StandardApplicationBase extends AppBase {
    @Override
    public void performExtraSetupForVideoSources() {
        if (getApplicationType() != AppType.Standard) {
            throw new RuntimeException("The application type must be Standard");
        }
        new AppInitializer().initialize(this);
    }
}
