/*
 * onCreate runs three steps in order: it creates the cookie sync manager, lets the subclass fill
 * the shared ClassRegistry, and calls setupAdManager, whose returned AdManager is not kept. The
 * notification controller and the UriResolver are created on first use and then reused. Each
 * mediator page URI is built as "/page/<name>/@appcode@" and resolved against the configured host
 * and web code.
 */
package com.common.core.app;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.webkit.CookieSyncManager;

import com.app.download.PullNotificationController;
import com.base.core.ads.ClassRegistry;
import com.common.core.ads.AdManager;
import com.common.lib.core.UriResolver;

/**
 * Application base: sets up the cookie sync for the web views, the class map and the ad manager at
 * start, and gives the mediator site's pages.
 */
public abstract class BaseApplication extends Application {

	private PullNotificationController pullNotificationManager;
	private UriResolver mediatorWebUtil;

	@Override
	public void onCreate() {
		super.onCreate();
		// createInstance must run before CookieSyncManager.getInstance is used anywhere, so it
		// comes first.
		CookieSyncManager.createInstance(this);
		// Mappings are registered at application start, before any activity resolves classes
		// through CommonActivity.
		registerComponentClassMappings(ClassRegistry.getInstance());
		setupAdManager();
	}

	protected abstract BannerAdConfig getBannerAdConfig();

	protected abstract MediatorConfig getMediatorWebConfig();

	protected abstract void registerComponentClassMappings(ClassRegistry classMap);

	protected AdManager setupAdManager() {
		return new AdManager();
	}

	public abstract boolean isAdvertisementEnabled();

	public PullNotificationController getPullNotificationManager() {
		if (pullNotificationManager == null) {
			// The notice controller is created once, keyed by the package name plus
			// ".localnotice".
			pullNotificationManager = new PullNotificationController(this, getPackageName() + ".localnotice");
		}
		return pullNotificationManager;
	}

	public UriResolver getMediatorWebUtil() {
		if (mediatorWebUtil == null) {
			// The config is read only on the first call, so later config changes do not reach the
			// cached resolver.
			final MediatorConfig config = getMediatorWebConfig();
			mediatorWebUtil = new UriResolver(config.host, config.webCode);
		}
		return mediatorWebUtil;
	}

	private Uri getMediatorPageUri(String name) {
		// For example, "about" becomes "/page/about/@appcode@", and the resolver swaps the
		// placeholder for the web code.
		return getMediatorWebUtil().resolve("/page/" + name + "/@appcode@");
	}

	public Uri getMediatorAboutUri() {
		return getMediatorPageUri("about");
	}

	public Uri getMediatorHelpUri() {
		return getMediatorPageUri("help");
	}

	public Uri getMoreAppsUri() {
		// Unlike the resolver, the more-apps page name is read from a fresh config call each time.
		return getMediatorPageUri(getMediatorWebConfig().moreAppsPageName);
	}

	public Uri getViralTwitterUri() {
		return getMediatorPageUri("twitter");
	}

	/**
	 * Offers no newer version.
	 */
	public void checkForUpdate(Activity activity) {
	}

	public void pullNotification(Activity activity) {
		getPullNotificationManager().pull(activity);
	}
}
