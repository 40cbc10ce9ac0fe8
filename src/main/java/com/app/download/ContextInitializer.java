/*
 * Contract for components that run setup given an Android Context.
 */
package com.app.download;

import android.content.Context;

public interface ContextInitializer {
    void setup(final Context context);
}
