/*
 * Runs an AdActivity's startup and teardown work for ads and bonuses. onCreate triggers the launch
 * bonus, optional update and notification checks, the ad preloads, and reward-video and InMobi
 * setup. tryShowExitAd shows the interstitial prepared then, and onDestroy destroys the ad
 * manager. Every helper reaches the application by casting the held activity's application to
 * AppBase, so the activity must belong to an AppBase application. tryShowExitAd does no loading of
 * its own, so the exit ad only exists if onCreate ran with advertising enabled.
 */
package com.app.download;

import android.text.TextUtils;

import com.app.download.points.BonusManager;
import com.app.download.reward.AdColonyHelper;
import com.app.download.reward.PointsManager;
import com.ui.resources.StringIds;
import com.b.a.a.bead.BeadAds;
import com.common.lib.core.config.ad.AdConfig;
import com.common.lib.core.mediation.AdManager;
import com.common.lib.core.mediation.AdProvider;
import com.common.lib.core.mediation.AdRequest;
import com.common.lib.core.mopub.IdAdUnit;
import com.common.lib.core.unit.AdUnit;
import com.common.lib.core.unit.CodeAdUnit;
import com.common.lib.core.unit.NoAdUnit;
import com.inmobi.commons.InMobi;

// activity-related object
public class ActivityAdPresenter {
    private ActivityAdPresenter(){}
    /**
     * Set by the public constructor; LaunchBonusListener reads it directly as the host for its
     * dialog.
     */
    AdActivity activity;

    public ActivityAdPresenter(AdActivity activity_){
        this.activity = activity_;
    }

    private String getString(int id){
        return activity.getString(id);
    }

    private AppBase getApp(){
        return (AppBase)activity.getApplication();
    }

    private void launchBonus(){
        BonusManager bonusManager = new BonusManager(getApp());
        // The listener gets this same BonusManager so the dialog comes from the instance that made
        // the request.
        bonusManager.launchBonus(new LaunchBonusListener(this, bonusManager));
    }

    private void requestBeadAds(){
        // Both requests are issued before loadExitAd; the exit manager requested here is what
        // AdRequestProvider later wraps as a mediation source.
        BeadAds.getExitManager().requestExitAd(activity, getString(StringIds.bead_sid_exit));
        BeadAds.getOptionalManager().requestOptionalAd("dl", activity, getString(StringIds.bead_sid_optional));
    }

    private void loadExitAd(){
        final AdProvider requester = buildExitRequest();
        AdRequestProvider beadProvider = new AdRequestProvider(this);
        // The two branches differ only in the order the exit request and the exit-manager source
        // are passed to load, chosen by the app's priority check for the Exit action.
        if (getApp().hasBeadHigherPriority(FlipAction.Exit)){
            AdManager.getInstance().load(activity, beadProvider, requester);
        } else {
            AdManager.getInstance().load(activity, requester, beadProvider);
        }
    }

    private AdProvider buildExitRequest(){
        // Selection falls through: a non-empty exit unit id wins, else a non-empty fallback code,
        // else a NoAdUnit, so the request never gets a null unit.
        AdUnit unit = null;
        String mopubUnitId = getString(StringIds.mopub_interstitial_unit_id_exit);
        String fallbackUnitId = AdConfig.getFallbackUnitId(activity);
        if (!TextUtils.isEmpty(mopubUnitId)){
            unit = new IdAdUnit(mopubUnitId);
        } else if (!TextUtils.isEmpty(fallbackUnitId)){
            unit = new CodeAdUnit(fallbackUnitId);
        } else {
            unit = new NoAdUnit();
        }
        return new AdRequest(unit);
    }


    private void destroyAds(){
        AdManager.getInstance().destroy();
    }

    private void initRewardVideo(){
        PointsManager.initialize(getApp());
        AdColonyHelper.configure(activity, PointsManager.getInstance().getPointsUpdater());
    }

    private void initInMobi(){
        String propertyId = activity.getString(StringIds.inmobi_native_property_id);
        // An empty property id string skips InMobi initialisation entirely.
        if (!TextUtils.isEmpty(propertyId)) {
            InMobi.initialize(activity, propertyId);
        }
    }

    /**
     * Ads load only when advertising is enabled; the reward video and InMobi always run.
     */
    public void onCreate(){
        activity.trackPageView("/onCreate", false);
        launchBonus();
        // The update and notification checks each depend on their own feature flag and both run
        // before any ad request.
        if (FeatureFlags.getInstance().isUpdateCheckerEnabled()) {
            getApp().checkForUpdate(activity);
        }
        if (FeatureFlags.getInstance().isLocalNotificationEnabled()){
            getApp().pullNotification(activity);
        }
        if (getApp().isAdvertisementEnabled()){
            requestBeadAds();
            loadExitAd();
        }
        initRewardVideo();
        initInMobi();
    }

    public void onDestroy(){
        destroyAds();
    }

    /**
     * Returns false when ads are off; otherwise clears the manager's listener, shows the exit ad
     * loaded at create and returns true.
     */
    public boolean tryShowExitAd(){
        if (!getApp().isAdvertisementEnabled()){
            return false;
        }
        AdManager.getInstance().setListener(null);
        AdManager.getInstance().show();
        return true;
    }

}
