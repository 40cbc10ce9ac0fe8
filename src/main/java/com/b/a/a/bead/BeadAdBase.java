package com.b.a.a.bead;

import android.app.Activity;

import com.adkit.ads.common.ActivityAdHandler;

import java.util.WeakHashMap;

import jp.beyond.bead.Bead;

/**
 * Tracks one bead per activity; weak keys let finished activities be collected without explicit
 * removal.
 */
public class BeadAdBase
        extends ActivityAdHandler {
    private WeakHashMap<Activity, Bead> activityBeads = new WeakHashMap();

    @Override
    public void showExitBead(Activity paramActivity) {
        replaceBead(paramActivity, null);
    }

    @Deprecated
    protected void replaceBead(Activity paramActivity, Bead paramBead) {
        // Any earlier bead for this activity is ended before being dropped, so at most one stays
        // live per activity.
        Bead localBead = this.activityBeads.remove(paramActivity);
        if (localBead != null) {
            localBead.endAd();
        }
        // Passing null only clears the entry, which is how showExitBead tears down without a
        // replacement.
        if (paramBead != null) {
            this.activityBeads.put(paramActivity, paramBead);
        }
    }

    protected boolean showBead(Bead paramBead, Activity paramActivity) {
        // Showing with no bead yields false rather than throwing, so callers can pass an empty
        // entry's bead.
        if (paramBead == null) {
            return false;
        }
        return paramBead.showAd(paramActivity);
    }
}
