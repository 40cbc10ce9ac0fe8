/*
 * Exposes build-time feature switches read from Android resources, plus the ad state taken from a
 * BooleanProvider. A shared instance lives in a static field, and getInstance returns null until
 * setInstance has been called. Each getter reads its resource again on every call, so nothing is
 * cached. The two enum getters map a string resource to a constant by its exact name.
 */
package com.app.download;

import android.content.Context;
import android.content.res.Resources;

/**
 * The build's features, each read from a resource; whether ads are on comes from the app's rule.
 */
public class FeatureFlags {
    /**
     * Process-wide instance; a later setInstance call replaces it.
     */
    private static FeatureFlags instance;

    private final Resources resources;
    /**
     * The only flag not read from resources; every call asks the provider.
     */
    private final BooleanProvider advertisement;

    public FeatureFlags(Context context, BooleanProvider advertisement) {
        // Only the Resources are kept, not the Context itself.
        this.resources = context.getResources();
        this.advertisement = advertisement;
    }

    public static FeatureFlags getInstance() {
        return instance;
    }

    public static void setInstance(FeatureFlags flags) {
        instance = flags;
    }

    /**
     * Shared lookup for the boolean flags; Resources.getBoolean throws Resources.NotFoundException
     * for an unknown id.
     */
    private boolean get(int id) {
        return resources.getBoolean(id);
    }

    public AppType getApplicationType() {
        // Enum.valueOf needs the string to match a constant name exactly, case included, otherwise
        // it throws IllegalArgumentException.
        return AppType.valueOf(resources.getString(R.string.feature_application_type));
    }

    public HomeMode getMovieListMode() {
        // Same exact-name rule as getApplicationType.
        return HomeMode.valueOf(resources.getString(R.string.feature_home_mode));
    }

    public boolean isAdvertisementEnabled() {
        return advertisement.isAdvertisementEnabled();
    }

    /**
     * Reads the same resource as isAdlessLinkEnabled, so the two always return the same value.
     */
    public boolean isAdlessAppLinkEnabled() {
        return get(R.bool.feature_adless_link);
    }

    public boolean isAdlessLinkEnabled() {
        return get(R.bool.feature_adless_link);
    }

    public boolean isAlwaysDisabled() {
        return get(R.bool.feature_always_disabled);
    }

    public boolean isAlwaysEnabled() {
        return get(R.bool.feature_always_enabled);
    }

    public boolean isAlwaysUnlocked() {
        return get(R.bool.feature_always_unlocked);
    }

    public boolean isHideAdButtonEnabled() {
        return get(R.bool.feature_hide_ad_button);
    }

    public boolean isHomeIconEnabled() {
        return get(R.bool.feature_home_icon);
    }

    public boolean isHomeIconMentosEnabled() {
        return get(R.bool.feature_home_icon_mentos);
    }

    public boolean isLocalNotificationEnabled() {
        return get(R.bool.feature_local_notification);
    }

    public boolean isMarketBuild() {
        return get(R.bool.feature_market_build);
    }

    public boolean isMarketOnly() {
        return get(R.bool.feature_market_only);
    }

    public boolean isMarketRestricted() {
        return get(R.bool.feature_market_restricted);
    }

    public boolean isMovieListAvailable() {
        return get(R.bool.feature_movie_list_available);
    }

    public boolean isMovieListEnabled() {
        return get(R.bool.feature_movie_list);
    }

    public boolean isNotSideloaded() {
        return get(R.bool.feature_not_sideloaded);
    }

    public boolean isPointSystemV2Enabled() {
        return get(R.bool.feature_point_system_v2);
    }

    public boolean isProviderEnabled() {
        return get(R.bool.feature_provider);
    }

    public boolean isUpdateCheckerEnabled() {
        return get(R.bool.feature_update_checker);
    }

    public boolean isViralMoreAppsEnabled() {
        return get(R.bool.feature_viral_more_apps);
    }
}
