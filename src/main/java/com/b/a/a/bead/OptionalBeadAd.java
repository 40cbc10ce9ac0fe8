package com.b.a.a.bead;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import jp.beyond.bead.Bead;

/**
 * Keeps one optional bead per caller-chosen slot key; the bead's own key is stored alongside.
 */
public class OptionalBeadAd
        extends BeadAdBase {
    private Map<String, BeadEntry> beadsByKey = new HashMap();

    private void storeBead(String slotKey, Bead paramBead, String sid) {
        BeadEntry localBeadEntry = getEntry(slotKey);
        // Ends the bead already in this slot unless it is the same instance being stored again.
        if ((localBeadEntry.bead != null) && (localBeadEntry.bead != paramBead)) {
            try {
                localBeadEntry.bead.endAd();
            } catch (IllegalArgumentException localIllegalArgumentException) {
            }
        }
        // A null bead leaves the old entry mapped even though its bead may have been ended above.
        if (paramBead != null) {
            this.beadsByKey.put(slotKey, new BeadEntry(paramBead, sid));
        }
    }

    private boolean showWithCancel(Bead paramBead, Activity paramActivity, Runnable paramRunnable) {
        // The cancel listener is set before showing; a null runnable gives a listener that does
        // nothing.
        if (paramBead != null) {
            paramBead.setOnCancelClickListener(new CancelClickListener(this, paramRunnable));
        }
        return showBead(paramBead, paramActivity);
    }

    private BeadEntry getEntry(String slotKey) {
        BeadEntry localBeadEntry = this.beadsByKey.get(slotKey);
        if (localBeadEntry == null) {
            return BeadEntry.EMPTY;
        }
        return localBeadEntry;
    }

    public Bead getBead(String slotKey) {
        return getEntry(slotKey).bead;
    }

    public Bead requestOptionalAd(String slotKey, Activity paramActivity, String sid) {
        // Defaults the optional instance's numeric argument to 1.
        return requestOptionalAd(slotKey, paramActivity, sid, 1);
    }

    public Bead requestOptionalAd(String slotKey, Activity paramActivity, String sid, int count) {
        Bead localBead = BeadAds.createOptionalBead(sid, count);
        if (localBead == null) {
            return null;
        }
        // Stored before requesting so getBead returns it while the request is still in flight.
        storeBead(slotKey, localBead, sid);
        localBead.requestAd(paramActivity.getApplicationContext());
        return localBead;
    }

    @Override
    @Deprecated
    protected void replaceBead(Activity paramActivity, Bead paramBead) {
        super.replaceBead(paramActivity, paramBead);
    }

    public boolean showOptionalAd(String slotKey, Activity paramActivity, Runnable paramRunnable) {
        // An unknown slot yields null, so showing simply returns false.
        Bead localBead = getBead(slotKey);
        return showWithCancel(localBead, paramActivity, paramRunnable);
    }
}
