/*
 * Application base class that wires the download app together at startup and serves shared
 * services to the rest of the code. onCreate installs FeatureFlags first, then configures the
 * download manager, the default playlist, the preference listener, Flurry, in-app billing and
 * alternate-package modules. The point system comes in two forms: V1 is built here on demand, and
 * V2 is installed through setupPointManagerV2 or setPointManagerV2. Either form is held behind the
 * PointManager and ItemManagerWrapper fields. Whether ads show depends on owning the "mclip.disad"
 * item, and that answer is cached for one minute. The rest is lazily built settings, intent and
 * URI helpers, and dialog builders for point and billing errors.
 */
package com.app.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;

import app.PushTokenRegisteredBroadcastReceiver;
import app.playlist.util.PlaylistUtil;

import com.a.b.download.Download;
import com.a.b.download.DownloadConfig;
import com.a.b.download.DownloadManager;
import com.a.b.download.DownloadManagerApi;
import com.app.playback.notification.PlaybackNotificationManager;
import com.app.download.points.HttpClientFactory;
import com.app.download.points.Item;
import com.app.download.points.ItemManagerWrapper;
import com.app.download.points.ItemSettings;
import com.app.download.points.ItemSettingsV2;
import com.app.download.points.PointManager;
import com.app.download.points.PointSetup;
import com.app.download.points.PurchaseCallback;
import com.app.download.points.wrapper.v1.ItemManagerWrapperV1;
import com.app.download.points.wrapper.v1.PointManagerWrapperV1;
import com.app.download.points.wrapper.v2.ItemManagerWrapperV2;
import com.app.download.points.wrapper.v2.PointManagerWrapper;
import com.app.download.search.DefaultUriBuilder;
import com.app.download.search.SearchQueryUriBuilder;
import com.app.download.search.SearchScope;
import com.app.download.search.UnlockedUriBuilder;
import com.app.ui.resources.ArrayIds;
import com.app.ui.resources.BoolIds;
import com.ui.resources.PreferenceIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;
import com.common.bookmarks.BookmarkStoreException;
import com.common.bookmarks.BookmarkStore;
import com.common.core.ads.AdManager;
import com.common.core.app.BannerAdConfig;
import com.common.core.app.BaseApplication;
import com.base.core.ads.ClassRegistry;
import com.common.core.app.MediatorConfig;
import com.common.core.app.NotificationOptions;
import com.common.core.app.UnlockChecker;
import com.common.core.app.flurry.FlurryManager;
import com.common.core.app.provider.setup.ProviderInitializer;
import com.common.core.billing.iab.BillingManager;
import com.common.core.billing.iab.error.IabError;
import com.common.core.billing.iab.result.IabResult;
import com.common.core.flip.config.FlipKind;
import com.common.core.flip.config.registry.FlipConfig;
import com.common.core.flip.config.registry.FlipConfigRegistry;
import com.common.core.point.ItemManagerFactory;
import com.common.core.point.ItemManagerV1;
import com.common.core.point.LocalStore;
import com.common.core.point.PeriodicItem;
import com.common.core.point.PeriodicKicker;
import com.common.core.point.PointManagerBuilder;
import com.common.core.point.PointManagerV1;
import com.common.core.point.PointSystem;
import com.common.core.point.SaltConfig;
import com.common.core.point.server.PtServClient;
import com.common.core.point.server.SecureClientBuilder;
import com.common.media.DefaultMediaHandler;
import com.common.media.MediaHandler;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.List;
import java.util.Locale;

public abstract class AppBase extends BaseApplication
        implements SharedPreferences.OnSharedPreferenceChangeListener, DownloadConfig {
    /**
     * Holds "MultiClip" only until onCreate replaces it with getLogTag(), after super.onCreate has
     * run; the same value is then copied into Download.logTag and DownloadService.TAG.
     */
    public static String TAG = "MultiClip";

    /**
     * 60 * 1000 = 60,000 ms, so a cached advertisement answer is reused for one minute before the
     * point manager is asked again.
     */
    private static final long ADVERTISEMENT_EXPIRATION_MSEC = 60 * 1000;

    /**
     * Null until a point system exists; set by setupPointManagerV1 (V1 wrapper) or
     * setPointManagerV2 (V2 wrapper), and getPointManagerV1 uses its runtime type to tell the two
     * apart.
     */
    private PointManager pointManagerWrapper;
    /**
     * Always assigned together with pointManagerWrapper and wraps the item manager of the same
     * generation.
     */
    private ItemManagerWrapper itemManagerWrapper;
    private DownloadStartListener featureExector;

    /**
     * A value of zero or below means unread; getHistoryCapacity reloads it, and
     * onSharedPreferenceChanged sets -1 to force that.
     */
    private int historyCapacity;
    private ItemSettings itemSettings;
    private ItemSettingsV2 itemSettingsV2;

    private AppUris uriCollection;

    private BillingManager billingManager;

    private DownloadManager downloadManager;

    private PeriodicKicker periodicKicker;

    /**
     * Cached result of isAdvertisementEnabled_default; null or past expiresAt means recompute, and
     * flushAdvertisementEnabled clears it.
     */
    private AdvertisementEnabledState advertisementEnabledState;

    private PullNotificationController altPullNotificationHelper;

    private MediatorConfig mediatorConfig;

    private BookmarkStore bookmarkStore;

    /**
     * Returns null when the package lookup fails or the manifest declares no meta-data.
     */
    private Bundle getApplicationMetaData() {
        PackageManager packageManager = getPackageManager();
        Bundle metaData = null;
        try {
            metaData = packageManager.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) { //Cannot recover from exception
            e.printStackTrace();
        }
        return metaData;
    }

    private SearchScope getDefaultSearchScope() {
        // Clipper apps always search videos; other apps search videos only once unlocked and fall
        // back to web search while locked.
        if (getApplicationType() == AppType.Clipper) {
            return SearchScope.Video;
        } else {
            return isUnlocked() ? SearchScope.Video : SearchScope.Web;
        }
    }

    private boolean isUnlocked() {
        // A new checker is built on every call, so the answer always reflects the currently stored
        // unlock state.
        UnlockChecker checker = new UnlockChecker(this);
        return checker.isUnlocked();
    }

    private BillingManager setupBillingManager() {
        final String publicKey = getInAppBillingPublicKey();
        final List productIdentifiers = getInAppBillingProductIdentifiers();
        // These preconditions are only enforced when Java assertions are enabled; otherwise a
        // missing key or product list goes straight into BillingManager.
        assert !TextUtils.isEmpty(publicKey) && productIdentifiers != null && !productIdentifiers.isEmpty();

        BillingManager billingManager =
                new BillingManager(getApplicationContext(), publicKey, productIdentifiers);
        // The inventory comes from the V1 point system, so setupPointManagerV1 must already have
        // run; prepareForInAppBilling guarantees that before calling here.
        billingManager.attachInventory(((PointSystem) getPointManagerV1()).getInventory());
        return billingManager;
    }

    private void setupModulesForAltPackageId() {
        final String packageId = getString(StringIds.alt_package_id);
        // With no alternate package id configured, notifications and flip configs keep their
        // defaults.
        if (!TextUtils.isEmpty(packageId)) {
            final NotificationOptions options = new NotificationOptions();
            // Pull notifications are pointed at the alternate package rather than this app's own
            // package.
            getPullNotificationManager().setOptions(options.forPackage(packageId));

            // The Backflip and Middleflip registry entries are replaced so that both refer to the
            // alternate package.
            final FlipConfigRegistry flipConfigRegistry = FlipConfigRegistry.getInstance();
            FlipConfig backflip = flipConfigRegistry.get(FlipKind.Backflip);
            backflip = new FlipConfig(backflip);
            backflip.packageName = packageId;
            flipConfigRegistry.put(FlipKind.Backflip, backflip);
            FlipConfig middleflip = flipConfigRegistry.get(FlipKind.Middleflip);
            middleflip.packageName = packageId;
            middleflip = new FlipConfig(middleflip);
            flipConfigRegistry.put(FlipKind.Middleflip, middleflip);
        }
    }

    private void setupPlaylist() {
        // A stored id of 0 means no default playlist exists yet, so one named "Default" is created
        // on the first run and its id is saved for later launches.
        long playlistId = PlaylistUtil.getDefaultPlaylistId(getApplicationContext());
        if (playlistId == 0) {
            playlistId = PlaylistUtil.create(getApplicationContext(), "Default");
            PlaylistUtil.setDefaultPlaylistId(getApplicationContext(), playlistId);
        }
    }

    /**
     * Overwrites both wrappers without checking, so callers first confirm that pointManagerWrapper
     * is null.
     */
    private void setupPointManagerV1() {
        final ItemManagerV1 itemManagerV1 = setupItemManagerV1();
        final PtServClient ptServClient = setupPtServClient();
        final LocalStore store = new LocalStore(getApplicationContext());
        // Signing salt is supplied lazily through SignerSaltSource, which calls back into
        // getInventoryDataSignerSalt.
        final SaltConfig saltConfig = new SaltConfig(new SignerSaltSource(this));
        final PointManagerBuilder builder = new PointManagerBuilder()
                .withItemManager(itemManagerV1)
                .withServerClient(ptServClient)
                .withLocalStore(store)
                .withSaltConfig(saltConfig);
        final PointSystem system = new PointSystem(getApplicationContext(), builder);
        // The system is started before it is wrapped, so the wrappers see an already running point
        // system.
        system.start();
        pointManagerWrapper = new PointManagerWrapperV1(system);
        itemManagerWrapper = new ItemManagerWrapperV1(system.getItemManager());
    }

    private PtServClient setupPtServClient() {
        // The server application id and the secure client builder both go through overridable
        // hooks, which default to the package name and an HttpClientFactory.
        PtServClient client = new PtServClient(getPtServApplicationId());
        client.setSecureClientBuilder(getPtServSecureClientBuilder());
        return client;
    }

    public boolean canHideAdvertisements() {
        // Ads can be removed only through a purchasable item, which needs either point system V2
        // or a configured in-app billing key.
        return shouldSupportPointSystemV2() || shouldSupportInAppBilling();
    }

    public boolean canOpenUriForAdlessApplication() {
        return FeatureFlags.getInstance().isAdlessAppLinkEnabled();
    }

    protected FeatureFlags createAppFeaturesInstance() {
        // Called from onCreate before super.onCreate; the delegate routes FeatureFlags'
        // advertisement question back to isAdvertisementEnabled_default.
        return new FeatureFlags(this, new AdvertisementDelegate(this));
    }

    protected DownloadStartListener createFeatureExecutor() {
        return new NoOpDownloadListener();
    }

    public Intent createIntentToLaunchPreferencesActivity() {
        return createIntentToLaunchPreferencesActivity(0);
    }

    public Intent createIntentToLaunchPreferencesActivity(int specificPreferenceId) {
        // The activity class is resolved through BaseActivity, and the id travels as the "type"
        // extra; 0 comes from the no-argument overload.
        final Intent intent = new Intent();
        setIntentClass(intent, SettingActivity.class);
        intent.putExtra("type", specificPreferenceId);
        return intent;
    }

    public void flushAdvertisementEnabled() {
        // Forces the next isAdvertisementEnabled_default call to query the point manager instead
        // of reusing an answer for up to a minute.
        advertisementEnabledState = null;
    }

    public PullNotificationController getAltPullNotificationHelper() {
        // Created once and then reused.
        if (altPullNotificationHelper != null) {
            return altPullNotificationHelper;
        }

        String altPackageId = getString(StringIds.alt_package_id);
        if (TextUtils.isEmpty(altPackageId)) {
            // Falls back to this app's own package when no alternate id is configured; for
            // example, package "a.b" gives the id "a.b.localnotice2nd".
            altPackageId = getPackageName();
        }
        String id = altPackageId + ".localnotice2nd";
        altPullNotificationHelper = new PullNotificationController(getApplicationContext(), id);
        return altPullNotificationHelper;
    }

    public String getApplicationMetaData(String key) {
        final Bundle metaData = getApplicationMetaData();
        // A missing meta-data bundle yields null rather than an exception.
        return metaData == null ? null : metaData.getString(key);
    }

    protected AppType getApplicationType() {
        return FeatureFlags.getInstance().getApplicationType();
    }

    @Override
    protected BannerAdConfig getBannerAdConfig() {
        final BannerAdConfig config = new BannerAdConfig();
        config.viewContainerId = ViewIds.adViewContainer;
        config.admobMediationId = getString(StringIds.admob_mediation_id);
        config.mopubMediationId = getString(StringIds.mopub_mediation_id);

        config.flurryApiKey = getString(StringIds.flurry_api_key);
        config.flurryAdspaceBanner = getString(StringIds.flurry_adspace_banner);

        return config;
    }

    public double getBeadPresentationRate() {
        // A rate of zero by default.
        return 0;
    }

    public BillingManager getBillingManager() {
        return billingManager;
    }

    public BookmarkStore getBookmarkStore() {
        return bookmarkStore;
    }

    protected abstract Class getClassMapClass();

    /**
     * Returns 0 when the package lookup fails, because the exception is swallowed.
     */
    public int getCurrentVersionCode() {
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return versionCode;
    }

    public String getDefaultWebViewStartupUrl() {
        return "http://google.com";
    }

    public DownloadManagerApi getDownloadProgressDelegateProxy() {
        return downloadManager;
    }

    public DownloadStartListener getFeatureExecutor() {
        return featureExector;
    }

    public String getGoogleAccount() {
        return "";
    }

    @Override
    public int getHistoryCapacity() {
        // Lazy read of the "historyCapacity" string preference, default "30", floored at 10; a
        // stored "5" gives 10 and "50" gives 50, while non-numeric text makes parseInt throw
        // NumberFormatException.
        if (historyCapacity <= 0) {
            final SharedPreferences pref = getPreferences();
            final String key = "historyCapacity";
            final String defaultValue = "30";
            final String text = pref.getString(key, defaultValue);
            final int minimum = 10;
            historyCapacity = Math.max(minimum, Integer.parseInt(text));
        }
        return historyCapacity;
    }

    protected List getInAppBillingProductIdentifiers() {
        // Null by default, which leaves no product list for billing.
        return null;
    }

    protected String getInAppBillingPublicKey() {
        // Null by default, which makes shouldSupportInAppBilling return false, so only subclasses
        // that return a key enable billing.
        return null;
    }

    protected byte[] getInventoryDataSignerSalt() {
        // Salt bytes are derived from the point-server application id plus a fixed suffix, encoded
        // with the platform default charset; changing either part changes the salt that
        // SignerSaltSource supplies.
        return (getPtServApplicationId() + "blackPepper").getBytes();
    }

    protected ItemManagerV1 getItemManagerV1() {
        final PointManagerV1 pointManagerV1 = getPointManagerV1();
        // Null whenever the V1 point system is not in use.
        return pointManagerV1 == null ? null : pointManagerV1.getItemManager();
    }

    public ItemManagerWrapper getItemManagerWrapper() {
        return itemManagerWrapper;
    }

    protected ItemSettings getItemSettingsV1() {
        // Created once and reused, so setupItemManagerV1 and later callers share one ItemSettings
        // instance.
        if (itemSettings == null) {
            itemSettings = new ItemSettings(getApplicationContext());
        }
        return itemSettings;
    }

    public PurchaseCallback getItemSettingsV2() {
        // Built once through the overridable newItemSettingsV2, and also serves as the purchase
        // callback for V2 setup.
        if (itemSettingsV2 == null) {
            itemSettingsV2 = newItemSettingsV2();
        }
        return itemSettingsV2;
    }

    protected abstract String getLogTag();

    @Override
    public MediaHandler getMediaHandler() {
        return new DefaultMediaHandler();
    }

    @Override
    protected MediatorConfig getMediatorWebConfig() {
        // Built from string resources on first use and then cached.
        if (mediatorConfig == null) {
            mediatorConfig = new MediatorConfig();
            mediatorConfig.host = getString(StringIds.mediator_host);
            mediatorConfig.webCode = getString(StringIds.mediator_web_code);
            mediatorConfig.moreAppsPageName = getString(StringIds.mediator_more_apps_page_name);
        }
        return mediatorConfig;
    }

    public PeriodicKicker getPeriodicKickerForDownloadCumulatives() {
        return periodicKicker;
    }

    protected PointManagerV1 getPointManagerV1() {
        final PointManager manager = getPointManagerWrapper();
        // Returns null both before any point system is set up and when the V2 wrapper is in place.
        return manager instanceof PointManagerWrapperV1 ? ((PointManagerWrapperV1) manager).getPointManagerV1() : null;
    }

    public PointManager getPointManagerWrapper() {
        return pointManagerWrapper;
    }

    public SharedPreferences getPreferences() {
        // Returns the same default preferences that onCreate registers the change listener on.
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    protected String getPtServApplicationId() {
        return getPackageName();
    }

    protected SecureClientBuilder getPtServSecureClientBuilder() {
        return new HttpClientFactory();
    }

    public SettingPreferencesRecipe getSettingActivityPreferencesRecipe() {
        // Billing takes precedence: when both billing and V2 apply, only the Google Play points
        // screen is listed, and with neither, ids stay as the recipe's default.
        final SettingPreferencesRecipe recipe = new SettingPreferencesRecipe();

        if (shouldSupportInAppBilling()) {
            recipe.ids = new int[]{PreferenceIds.preferences_extra_points_google_play_only};
        } else if (shouldSupportPointSystemV2()) {
            recipe.ids = new int[]{PreferenceIds.preferences_extra_points_v2};
        }

        // Premium and trial are set independently of the ids chosen above.
        if (canHideAdvertisements()) {
            recipe.isPremium = true;
        }
        if (canOpenUriForAdlessApplication()) {
            recipe.isTrial = true;
        }

        return recipe;
    }

    public Tracker getStartedGoogleAnalyticsTracker(Context context) {
        final String trackingId = getString(StringIds.ga_trackingId);
        // No tracker is returned when the tracking id string is null.
        if (trackingId == null) {
            return null;
        }

        final GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        return googleAnalytics.getTracker(trackingId);
    }

    public AppUris getUriCollection() {
        // Built on first use from this application and its mediator web utility.
        if (uriCollection == null) {
            uriCollection = new AppUris(this, getMediatorWebUtil());
        }
        return uriCollection;
    }

    @Override
    public String getUserAgent() {
        return null;
    }

    public void giveServicePoints(String serviceId) {
        // Without billing or V2 there are no items to grant, so nothing happens.
        if (!(shouldSupportInAppBilling() || shouldSupportPointSystemV2())) {
            return;
        }

        final PointManager pointManager = getPointManagerWrapper();
        final ItemManagerWrapper itemManager = getItemManagerWrapper();
        // Nothing happens if the managers are not set up yet or the service id matches no item;
        // otherwise the item is consumed with no callback.
        if (pointManager != null && itemManager != null) {
            final Item item = itemManager.findItem(serviceId);
            if (item != null) {
                pointManager.consumeItem(item, null);
            }
        }
    }

    public boolean hasBeadHigherPriority(FlipAction flipAction) {
        // The resource flag gates everything; when it is off, no flip action gets priority.
        if (!getResources().getBoolean(BoolIds.bead_has_higher_priority)) {
            return false;
        }

        String code = null;
        // Maps the action to the code used in the resource array, for example Middleflip to
        // "midl"; any other action leaves code null, which equals() never matches, so the result
        // is false.
        switch (flipAction) {
            case Backflip:
                code = "back";
                break;
            case Middleflip:
                code = "midl";
                break;
            case Exit:
                code = "exit";
                break;
            default:
                break;
        }

        final String[] adTypes = getResources().getStringArray(ArrayIds.bead_prioritized_interstitial_ad_types);
        for (String adType : adTypes) {
            if (adType.equals(code)) {
                return true;
            }
        }
        return false;
    }

    public void initializeSuperPush() {
    }

    @Override
    public boolean isAdvertisementEnabled() {
        return FeatureFlags.getInstance().isAdvertisementEnabled();
    }

    protected boolean isAdvertisementEnabled_default() {
        // Starts as true, so ads stay on unless an owned item proves otherwise.
        boolean enabled = true;

        // Ads stay off until the app is unlocked when so configured
        if (getResources().getBoolean(BoolIds.disable_ads_until_unlocked) && !isUnlocked()) {
            return false;
        }

        // Apps with no way to buy ad removal always show ads and never touch the point system.
        if (!canHideAdvertisements()) {
            return enabled;
        }

        final long now = System.currentTimeMillis();
        // Recomputes when nothing is cached or the cache has expired; for example, a result stored
        // at now=1,000,000 has expiresAt=1,060,000 and is reused up to that time.
        if (advertisementEnabledState == null || now > advertisementEnabledState.expiresAt) {
            PointManager pointManager = getPointManagerWrapper();
            // Only V1 can be built here; a V2 app must wait for setupPointManagerV2.
            if (pointManager == null && !shouldSupportPointSystemV2()) {
                setupPointManagerV1();
                pointManager = getPointManagerWrapper();
            }

            // With no manager yet, ads stay enabled and nothing is cached, so the next call tries
            // again.
            if (pointManager != null) {
                // Owning the "mclip.disad" item is what turns ads off.
                enabled = !pointManager.hasItem("mclip.disad");
                advertisementEnabledState = new AdvertisementEnabledState();
                advertisementEnabledState.enabled = enabled;
                advertisementEnabledState.expiresAt = now + ADVERTISEMENT_EXPIRATION_MSEC;
            }
        } else {
            enabled = advertisementEnabledState.enabled;
        }

        return enabled;
    }

    public boolean isBeadEnabledForCurrentLocale() {
        return getResources().getBoolean(BoolIds.bead_optional_enabled);
    }

    public boolean isDevelopmentEnvironment() {
        final String packageName = getPackageName();
        // Any package id with the "test." prefix counts as a development build.
        return packageName.startsWith("test.");
    }

    public boolean isInAppBillingReady() {
        // Short-circuit order matters: the billing manager is only created by
        // prepareForInAppBilling when billing is supported, so it is read only after that check
        // passes.
        return shouldSupportInAppBilling() &&
                getBillingManager().isBillingSupported() && getBillingManager().isReady();
    }

    public boolean isSuperPushEnabled() {
        return false;
    }

    public AlertDialog.Builder newAlertDialogBuilderForPointShortage(final Context context,
            CharSequence message, final ValueCallback shortageDisposer) {
        // A null or empty message falls back to the standard please-charge-points text.
        if (TextUtils.isEmpty(message)) {
            message = getText(StringIds.please_charge_points);
        }
        // The OK and Cancel buttons both receive the same disposer, each through its own listener.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(StringIds.ok, new ShortageConfirmListener(this, shortageDisposer))
                .setNegativeButton(StringIds.cancel, new ShortageCancelListener(this, shortageDisposer))
                .setCancelable(true);
    }

    public AlertDialog.Builder newAlertDialogBuilderForPointifyError(Context context,
            IabError error, IabResult result, String sku) {
        // The SKU fills the message format; the dialog cannot be cancelled and offers only a retry
        // button that carries the original error and result.
        return new AlertDialog.Builder(context)
                .setTitle(StringIds.iab_pointify_error_title)
                .setMessage(String.format(getString(StringIds.iab_pointify_error_message_format), sku))
                .setCancelable(false)
                .setIcon(android.R.drawable.stat_sys_warning)
                .setPositiveButton(StringIds.iab_button_title_retry,
                        new PointifyRetryListener(this, error, result));
    }

    public AlertDialog.Builder newAlertDialogBuilderForSynchronizationError(Context context, String sku, Runnable action) {
        // Built like the pointify error dialog, except that retry runs the supplied action.
        return new AlertDialog.Builder(context)
                .setTitle(StringIds.iab_sync_error_title)
                .setMessage(String.format(getString(StringIds.iab_sync_error_message_format), sku))
                .setCancelable(false)
                .setIcon(android.R.drawable.stat_sys_warning)
                .setPositiveButton(StringIds.iab_button_title_retry,
                        new SyncRetryListener(this, action)
                );
    }

    public Intent newIntentToOpenUriInBrowserApp(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The browsable category restricts matching to activities that accept links from browsers.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        return intent;
    }

    public Intent newIntentToOpenUriInSimpleWebViewActivity(Context context, Uri uri) {
        return WebViewActivity.newIntent(context, uri);
    }

    protected ItemSettingsV2 newItemSettingsV2() {
        return new ItemSettingsV2(this);
    }

    public SearchQueryUriBuilder newSearchQueryUriBuilder() {
        // Clipper apps and locked apps get DefaultUriBuilder, and other apps get
        // UnlockedUriBuilder. Combined with getDefaultSearchScope, Clipper gives Default/Video,
        // locked others give Default/Web and unlocked others give Unlocked/Video.
        return ((getApplicationType() == AppType.Clipper) || !isUnlocked()
                ? new DefaultUriBuilder()
                : new UnlockedUriBuilder())
                .withScope(getDefaultSearchScope());
    }

    @Override
    public void onCreate() {
        // The feature flags must be installed before super.onCreate, since the base setup and
        // later calls read FeatureFlags.getInstance().
        FeatureFlags.setInstance(createAppFeaturesInstance());
        super.onCreate();
        // An always-unlocked build persists the unlocked state on each start, and only builds that
        // are not always unlocked initialise the provider.
        if (FeatureFlags.getInstance().isAlwaysUnlocked()) {
            final UnlockChecker checker = new UnlockChecker(getApplicationContext());
            checker.setUnlocked(true);
        } else if (FeatureFlags.getInstance().isProviderEnabled()) {
            ProviderInitializer.init(getApplicationContext());
        }
        PushTokenRegisteredBroadcastReceiver.register(getApplicationContext());
        PlaybackNotificationManager.init(getApplicationContext());
        // The log tag changes only here, so messages logged during super.onCreate still use
        // "MultiClip".
        TAG = getLogTag();
        featureExector = createFeatureExecutor();
        Download.logTag = TAG;
        DownloadService.TAG = TAG;
        // This application is the DownloadConfig, so history capacity and the finish-notification
        // preference come from the methods of this class.
        downloadManager = new DownloadManager(this);
        downloadManager.setAutoOpen(false);
        downloadManager.setConfig(this);
        downloadManager.startLoading();

        setupPlaylist();

        // Android keeps preference listeners only weakly; registering the Application object,
        // which lives for the whole process, keeps this listener alive.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);

        // Flurry starts only when ads are enabled and an API key is configured.
        if (isAdvertisementEnabled()) {
            final String key = getString(StringIds.flurry_api_key);
            if (!TextUtils.isEmpty(key)) {
                FlurryManager.getInstance().setApiKey(key);
                FlurryManager.getInstance().start(getApplicationContext());
            }
        }

        // Billing setup follows the download and preference wiring; it builds the V1 point system
        // if needed.
        if (shouldSupportInAppBilling()) {
            prepareForInAppBilling();
        }

        // Runs last, after the FlipConfig registry has been populated by the base setup.
        setupModulesForAltPackageId();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d(TAG, "onSharedPreferenceChanged: " + key);
        // Resetting to -1 makes getHistoryCapacity reread and floor the new value on its next
        // call.
        if ("historyCapacity".equals(key)) {
            final int notInitialized = -1;
            historyCapacity = notInitialized;
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The store may never have been set; failures to close are only logged.
        if (bookmarkStore != null) {
            try {
                bookmarkStore.close();
            } catch (BookmarkStoreException e) {
                Log.w(TAG, e);
            }
        }
    }

    public boolean openUriForAdlessApplication(Context context) {
        final String id = getString(StringIds.adless_app_uri);
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        // The context must be an Activity, since it is cast without a check.
        return openUrlInBrowserApp((Activity) context, id);
    }

    public boolean openUriInBrowserApp(Activity context, Uri uri) {
        try {
            // Returns false instead of throwing when no installed app can handle the intent.
            final Intent intent = newIntentToOpenUriInBrowserApp(context, uri);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // if we don't find anything to handle the action, then we don't want to continue
            return false;
        }
    }

    public boolean openUriInBrowserApp(Fragment context, Uri uri) {
        try {
            // The activity is used only to build the intent; the fragment itself starts it.
            final Activity activity = context.getActivity();
            final Intent intent = newIntentToOpenUriInBrowserApp(activity, uri);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // if we don't find anything to handle the action, then we don't want to continue
            return false;
        }
    }

    public void openUriInMainActivity(Activity context, Uri uri) {
        // An explicit intent to this package's resolved BrowserActivity; CLEAR_TOP with SINGLE_TOP
        // reuses an existing instance and delivers the URI to it instead of stacking a new one.
        final Intent afterDownloadIntent = new Intent();
        afterDownloadIntent.setPackage(getPackageName());
        afterDownloadIntent.setData(uri);
        afterDownloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        afterDownloadIntent.setAction(Intent.ACTION_VIEW);
        setIntentClass(afterDownloadIntent, BrowserActivity.class);

        context.startActivity(afterDownloadIntent);
    }

    public void openUriInSimpleWebViewActivity(Activity context, Uri uri) {
        final Intent intent = newIntentToOpenUriInSimpleWebViewActivity(context, uri);
        context.startActivity(intent);
    }

    public void openUriInSimpleWebViewActivity(Fragment context, Uri uri) {
        // The activity builds the intent and the fragment starts it, the same as the browser-app
        // overload.
        final Activity activity = context.getActivity();
        final Intent intent = newIntentToOpenUriInSimpleWebViewActivity(activity, uri);
        context.startActivity(intent);
    }

    public boolean openUrlInBrowserApp(Activity context, String urlStr) {
        final Uri uri = Uri.parse(urlStr);
        return openUriInBrowserApp(context, uri);
    }

    public void openUrlInMainActivity(Activity context, String urlStr) {
        final Uri uri = Uri.parse(urlStr);
        openUriInMainActivity(context, uri);
    }

    public abstract void performExtraSetupForVideoSources();

    @Override
    public boolean postsDownloadDidFinishNotification() {
        // Defaults to true when the "postsNotification" preference has never been set.
        return getPreferences().getBoolean("postsNotification", true);
    }

    protected void prepareForInAppBilling() {
        // Billing relies on V1's inventory, so a V2 configuration is rejected here and V1 is built
        // only if no point system exists yet.
        if (pointManagerWrapper == null) {
            if (shouldSupportPointSystemV2()) {
                throw new RuntimeException("In-App-Billing with PointSystemV2 is unsupported");
            }
            setupPointManagerV1();
        }
        billingManager = setupBillingManager();
        final ItemManagerV1 itemManagerV1 = getItemManagerV1();
        // A periodic kicker is created only when the V1 item "mclip.dl" exists; otherwise
        // periodicKicker stays null.
        final PeriodicItem kickForDownloadCumulatives = itemManagerV1.getItem("mclip.dl");
        if (kickForDownloadCumulatives != null) {
            periodicKicker = new PeriodicKicker(getPointManagerV1(), kickForDownloadCumulatives, 30);
        }
    }

    public void presentTapjoyOfferWall(Activity activity) {
    }

    @Override
    protected void registerComponentClassMappings(ClassRegistry classMap) {
        // The subclass-supplied class must implement ClassRegistrar and have an accessible
        // no-argument constructor, since it is created reflectively.
        final Class appRegistrarClass = getClassMapClass();
        ClassRegistrar registrar = null;
        try {
            registrar = (ClassRegistrar) appRegistrarClass.newInstance();
        } catch (Exception ex) {
            // IllegalAccessException, InstantiationException
            Log.w(TAG, ex);
        }
        registrar.registerClasses(classMap);
    }

    public void setBookmarkStore(BookmarkStore store) {
        this.bookmarkStore = store;
    }

    public void setIntentClass(Intent intent, Class cls) {
        final Class realClass = BaseActivity.resolveActivityClass(cls);
        intent.setClass(getApplicationContext(), realClass);
    }

    public void setIntentServiceClass(Intent intent, Class cls) {
        final Class realClass = BaseActivity.resolveServiceClass(cls);
        intent.setClass(getApplicationContext(), realClass);
    }

    public void setPointManagerV2(PointSetup setup) {
        // A point manager can be installed once; a V1 system built earlier also blocks it.
        if (pointManagerWrapper != null) {
            throw new IllegalStateException("point manager is already set");
        }
        pointManagerWrapper = new PointManagerWrapper(setup.getPointManager());
        itemManagerWrapper = new ItemManagerWrapperV2(setup.getItemManager());
    }

    @Override
    protected AdManager setupAdManager() {
        // The check is added only when the base class produced an ad manager.
        final AdManager adManager = super.setupAdManager();
        if (adManager != null) {
            adManager.addCheck(new AdvertisementCheck(this));
        }

        // HostRegistry always receives a listener, an empty one when no ad manager exists.
        HostRegistry.register(adManager == null
                ? new EmptyHostListener()
                : new AdManagerHostListener(adManager));

        return adManager;
    }

    protected ItemManagerV1 setupItemManagerV1() {
        // The factory singleton itself serves as the V1 item manager, and it is linked into the
        // shared ItemSettings.
        final ItemManagerFactory itemManagerFactory = ItemManagerFactory.getInstance();
        final ItemSettings itemSettings = getItemSettingsV1();
        itemSettings.setItemManager(itemManagerFactory);
        return itemManagerFactory;
    }

    /**
     * When a manager already exists the callback completes right away with (true, 0).
     */
    public void setupPointManagerV2(PointManagerSetupListener callback) {
        // A system of either generation already in place counts as done.
        if (pointManagerWrapper != null) {
            callback.onSetupFinished(true, 0);
            return;
        }

        final PointSetupListener listener = new PointSetupListener(this);
        final PointSetup setup = new PointSetup(this, listener);

        final PurchaseCallback purchaseCallback = getItemSettingsV2();
        // Item settings act as the purchase callback, and the caller's callback is wrapped in
        // ItemSettingsCallback to receive the outcome.
        setup.start(purchaseCallback, new ItemSettingsCallback(this, callback));
    }

    public boolean shouldSupportInAppBilling() {
        // Billing support depends solely on a non-empty public key from the overridable hook.
        final String key = getInAppBillingPublicKey();
        return !TextUtils.isEmpty(key);
    }

    public boolean shouldSupportPointSystemV2() {
        return FeatureFlags.getInstance().isPointSystemV2Enabled();
    }

    public boolean shouldUseSillyTopActivity() {
        // True only below Honeycomb (API 11).
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
    }

    public boolean showsTapjoyInsteadBead() {
        // True for every default locale whose language is not Japanese.
        return !"ja".equals(Locale.getDefault().getLanguage());
    }
}
