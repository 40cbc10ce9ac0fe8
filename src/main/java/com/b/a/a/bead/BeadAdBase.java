/*
 * Base for Bead ad managers: keeps at most one Bead per activity, ends the previous one when it is
 * replaced, and shows a Bead, treating a null one as nothing to show.
 */
package com.b.a.a.bead;

import android.app.Activity;

import com.adkit.ads.common.ActivityAdHandler;

import java.util.WeakHashMap;

import jp.beyond.bead.Bead;

public class BeadAdBase
        extends ActivityAdHandler {
    /**
     * Weak keys let a finished activity be collected without explicit removal.
     */
    private WeakHashMap<Activity, Bead> activityBeads = new WeakHashMap();

    @Override
    public void showExitBead(Activity activity) {
        replaceBead(activity, null);
    }

    @Deprecated
    protected void replaceBead(Activity activity, Bead bead) {
        // The old Bead is removed and ended even when the new one is null, which clears the slot.
        Bead previousBead = this.activityBeads.remove(activity);
        if (previousBead != null) {
            previousBead.endAd();
        }
        if (bead != null) {
            this.activityBeads.put(activity, bead);
        }
    }

    protected boolean showBead(Bead bead, Activity activity) {
        if (bead == null) {
            return false;
        }
        return bead.showAd(activity);
    }
}
