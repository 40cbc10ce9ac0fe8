/*
 * Contract for registering implementation classes into a ClassRegistry.
 */
package com.app.download;

import com.base.core.ads.ClassRegistry;

public interface ClassRegistrar {
    public void registerClasses(ClassRegistry registry);
}
