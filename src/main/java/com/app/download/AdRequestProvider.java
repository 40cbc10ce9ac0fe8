package com.app.download;

import com.b.a.a.bead.BeadAds;
import com.common.lib.core.mediation.AdProvider;
import com.common.lib.core.mediation.AdSourceEntry;
import com.common.lib.core.mediation.BeadAdSource;

/**
 * Wraps the exit manager as a mediation source; the request calls in requestBeadAds must run
 * first.
 */
class AdRequestProvider implements AdProvider {
    final ActivityAdPresenter presenter;
    AdRequestProvider(ActivityAdPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public AdSourceEntry getSource() {
        return new BeadAdSource(BeadAds.getExitManager());
    }
}
