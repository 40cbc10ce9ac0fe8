/*
 * Static entry point that creates exit and optional Bead ads and holds one shared manager of each
 * kind. Creation returns null when the sid is empty, ads are switched off, or the Bead class
 * cannot be loaded, so callers must check for null.
 */
package com.b.a.a.bead;

import android.text.TextUtils;

import jp.beyond.bead.Bead;

public class BeadAds {
    /**
     * Null until the first availability check; afterwards it caches the result so the class lookup
     * runs only once.
     */
    private static Boolean cachedAvailable;
    private static boolean enabled = true;
    private static ExitBeadAd exitManager = new ExitBeadAd();
    private static OptionalBeadAd optionalManager = new OptionalBeadAd();

    public static Bead createExitBead(String sid) {
        if ((TextUtils.isEmpty(sid)) || (!isEnabled()) || (!isBeadAvailable())) {
            return null;
        }
        return Bead.createExitInstance(sid, Bead.ContentsOrientation.Auto);
    }

    public static Bead createOptionalBead(String sid, int count) {
        if ((TextUtils.isEmpty(sid)) || (!isEnabled()) || (!isBeadAvailable())) {
            return null;
        }
        // The count is passed through unchanged; OptionalBeadAd supplies 1 when the caller gives
        // none.
        return Bead.createOptionalInstance(sid, count, Bead.ContentsOrientation.Auto);
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static ExitBeadAd getExitManager() {
        return exitManager;
    }


    public static OptionalBeadAd getOptionalManager() {
        return optionalManager;
    }

    public static boolean isBeadAvailable() {
        if (cachedAvailable != null) {
            return cachedAvailable.booleanValue();
        }
        try {
            cachedAvailable = Boolean.valueOf(Class.forName("jp.beyond.bead.Bead") != null);
        } catch (ClassNotFoundException e) {
            cachedAvailable = Boolean.valueOf(false);
        }
        return cachedAvailable.booleanValue();
    }
}
