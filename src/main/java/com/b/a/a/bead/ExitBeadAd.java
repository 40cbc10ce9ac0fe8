package com.b.a.a.bead;

import android.app.Activity;

import jp.beyond.bead.Bead;

/**
 * Holds at most one exit bead at a time, tracked apart from the per-activity map in the base
 * class.
 */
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

    public Bead requestExitAd(Activity paramActivity, String paramString) {
        Bead localBead = BeadAds.createExitBead(paramString);
        // When creation yields null the current bead is left untouched.
        if (localBead == null) {
            return null;
        }
        // The previous bead is ended before the new one is stored, so two exit beads are never
        // live.
        Bead localBead2 = getBead();
        if (localBead2 != null) {
            localBead2.endAd();
        }
        this.current = new BeadEntry(localBead, paramString);
        // The application context is passed so the request does not hold the activity.
        localBead.requestAd(paramActivity.getApplicationContext());
        return localBead;
    }

    @Override
    @Deprecated
    protected void replaceBead(Activity paramActivity, Bead paramBead) {
        super.replaceBead(paramActivity, paramBead);
    }
}
