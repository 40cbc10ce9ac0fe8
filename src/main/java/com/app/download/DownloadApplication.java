package com.app.download;

/**
 * The app's Application, named in the manifest.
 */
public class DownloadApplication extends StandardApplicationBase {
    @Override
    protected Class getClassMapClass() {
        // Makes AppClassRegistrar the class map, which keeps every class as itself.
        return AppClassRegistrar.class;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
