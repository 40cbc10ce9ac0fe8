/*
 * Manages optional Bead ads keyed by a caller-chosen slot key. requestOptionalAd creates a Bead,
 * swaps it into the slot, ending the one it replaces, and starts loading; showOptionalAd later
 * looks the slot up and shows its Bead with a cancel callback attached. An unknown slot yields the
 * EMPTY entry, whose null Bead makes showing return false.
 */
package com.b.a.a.bead;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import jp.beyond.bead.Bead;

public class OptionalBeadAd
        extends BeadAdBase {
    /**
     * Slot key to the Bead currently held for it; entries are replaced but never removed.
     */
    private Map<String, BeadEntry> beadsByKey = new HashMap();

    private void storeBead(String slotKey, Bead bead, String sid) {
        BeadEntry entry = getEntry(slotKey);
        // The identity check avoids ending a Bead that is being stored again; an
        // IllegalArgumentException from endAd is ignored so the new Bead is still stored.
        if ((entry.bead != null) && (entry.bead != bead)) {
            try {
                entry.bead.endAd();
            } catch (IllegalArgumentException e) {
            }
        }
        if (bead != null) {
            this.beadsByKey.put(slotKey, new BeadEntry(bead, sid));
        }
    }

    private boolean showWithCancel(Bead bead, Activity activity, Runnable onCancel) {
        if (bead != null) {
            bead.setOnCancelClickListener(new CancelClickListener(this, onCancel));
        }
        return showBead(bead, activity);
    }

    private BeadEntry getEntry(String slotKey) {
        BeadEntry entry = this.beadsByKey.get(slotKey);
        if (entry == null) {
            return BeadEntry.EMPTY;
        }
        return entry;
    }

    public Bead getBead(String slotKey) {
        return getEntry(slotKey).bead;
    }

    public Bead requestOptionalAd(String slotKey, Activity activity, String sid) {
        // Defaults the ad count to 1.
        return requestOptionalAd(slotKey, activity, sid, 1);
    }

    public Bead requestOptionalAd(String slotKey, Activity activity, String sid, int count) {
        Bead bead = BeadAds.createOptionalBead(sid, count);
        if (bead == null) {
            return null;
        }
        storeBead(slotKey, bead, sid);
        bead.requestAd(activity.getApplicationContext());
        return bead;
    }

    @Override
    @Deprecated
    protected void replaceBead(Activity activity, Bead bead) {
        super.replaceBead(activity, bead);
    }

    public boolean showOptionalAd(String slotKey, Activity activity, Runnable onCancel) {
        Bead bead = getBead(slotKey);
        return showWithCancel(bead, activity, onCancel);
    }
}
