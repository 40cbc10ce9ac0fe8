package com.app.download;

import com.base.core.ads.ClassRegistry;

/**
 * The app's class map: the app puts no class in place of another, so each class maps to itself.
 */
public class AppClassRegistrar implements ClassRegistrar {
    /**
     * Adding no entry leaves every class mapped to itself.
     */
    @Override
    public void registerClasses(ClassRegistry registry) {
    }
}
