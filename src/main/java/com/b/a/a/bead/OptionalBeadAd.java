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

    private void storeBead(String paramString1, Bead paramBead, String paramString2) {
        BeadEntry localBeadEntry = getEntry(paramString1);
        // Ends the bead already in this slot unless it is the same instance being stored again.
        if ((localBeadEntry.bead != null) && (localBeadEntry.bead != paramBead)) {
            try {
                localBeadEntry.bead.endAd();
            } catch (IllegalArgumentException localIllegalArgumentException) {
            }
        }
        // A null bead leaves the old entry mapped even though its bead may have been ended above.
        if (paramBead != null) {
            this.beadsByKey.put(paramString1, new BeadEntry(paramBead, paramString2));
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

    private BeadEntry getEntry(String paramString) {
        BeadEntry localBeadEntry = this.beadsByKey.get(paramString);
        if (localBeadEntry == null) {
            return BeadEntry.EMPTY;
        }
        return localBeadEntry;
    }

    public Bead getBead(String paramString) {
        return getEntry(paramString).bead;
    }

    public Bead requestOptionalAd(String paramString1, Activity paramActivity, String paramString2) {
        // Defaults the optional instance's numeric argument to 1.
        return requestOptionalAd(paramString1, paramActivity, paramString2, 1);
    }

    public Bead requestOptionalAd(String paramString1, Activity paramActivity, String paramString2, int paramInt) {
        Bead localBead = BeadAds.createOptionalBead(paramString2, paramInt);
        if (localBead == null) {
            return null;
        }
        // Stored before requesting so getBead returns it while the request is still in flight.
        storeBead(paramString1, localBead, paramString2);
        localBead.requestAd(paramActivity.getApplicationContext());
        return localBead;
    }

    @Override
    @Deprecated
    protected void replaceBead(Activity paramActivity, Bead paramBead) {
        super.replaceBead(paramActivity, paramBead);
    }

    public boolean showOptionalAd(String paramString, Activity paramActivity, Runnable paramRunnable) {
        // An unknown slot yields null, so showing simply returns false.
        Bead localBead = getBead(paramString);
        return showWithCancel(localBead, paramActivity, paramRunnable);
    }
}
