/*
 * Manages a single exit Bead: each successful request ends the previous Bead, records the new one
 * with its sid, and starts loading it.
 */
package com.b.a.a.bead;

import android.app.Activity;

import jp.beyond.bead.Bead;

public class ExitBeadAd
        extends BeadAdBase {
    private BeadEntry current;

    private BeadEntry currentEntry() {
        if (this.current == null) {
            return BeadEntry.EMPTY;
        }
        return this.current;
    }

    public Bead getBead() {
        return currentEntry().bead;
    }

    public Bead requestExitAd(Activity activity, String sid) {
        Bead bead = BeadAds.createExitBead(sid);
        // When creation fails, the existing Bead is kept untouched.
        if (bead == null) {
            return null;
        }
        Bead previousBead = getBead();
        if (previousBead != null) {
            previousBead.endAd();
        }
        this.current = new BeadEntry(bead, sid);
        // Loading uses the application context rather than the activity passed in.
        bead.requestAd(activity.getApplicationContext());
        return bead;
    }

    @Override
    @Deprecated
    protected void replaceBead(Activity activity, Bead bead) {
        super.replaceBead(activity, bead);
    }
}
