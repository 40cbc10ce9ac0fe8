/*
 * Static wrapper around the AdColony SDK for rewarded ads, with class-wide state. configure checks
 * that the SDK class loads, reads the app id and zone ids from resources, configures AdColony and,
 * when rewards are enabled, registers the reward listener. Zones come from a key:value string
 * array or a single zone id string, parsed once into an ordered map. showReward works only after
 * configure succeeds, picking the "reward" zone or a default, while pause and resume forward to
 * AdColony whenever the SDK class loads.
 */
package com.app.download.reward;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.app.ui.resources.ArrayIds;
import com.app.ui.resources.BoolIds;
import com.ui.resources.StringIds;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdColonyHelper {

	/**
	 * Null until isAvailable first runs, then caches whether the AdColony class could be loaded.
	 */
	private static Boolean adColonyAvailable;

	/**
	 * Set only at the end of a successful configure; getZoneValue and showReward return early
	 * while it is false.
	 */
	private static boolean rewardConfigured;

	private static Map zoneMap;

	/**
	 * Returns its argument unchanged; PointsUpdater passes awarded points through it.
	 */
	public static int identity(int val) {
		return val;
	}

	private static String getAppVersion(Context context) {
		// Stays null when the package lookup fails.
		String version = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		} catch (NullPointerException e) {
		}
		return version;
	}

	private static String getDefaultZone(Context context) {
		// A zone under the empty key comes first; loadZoneMap stores a lone adcolony_zone_id that
		// way, as ":" followed by the id. Otherwise the only zone of a one-entry map is used, and
		// with several entries the result is null, which showAdForZone turns into the default
		// zone.
		String zone = getZoneValue(context, "");
		if (TextUtils.isEmpty(zone)) {
			Map zoneMap = getZoneMap(context);
			if (zoneMap.size() == 1) {
				Map.Entry entry = (Map.Entry) zoneMap.entrySet().iterator().next();
				zone = (String) entry.getValue();
			} else {
				zone = null;
			}
		}

		return zone;
	}

	private static boolean isRewardEnabled(Context context) {
		return context.getResources().getBoolean(BoolIds.adcolony_reward_enabled);
	}

	private static Map loadZoneMap(Context context) {
		Map zoneMap;
		String[] zoneMapStrings = context.getResources().getStringArray(ArrayIds.adcolony_zone_ids);
		// A non-empty adcolony_zone_ids array takes precedence over the single adcolony_zone_id
		// string; with neither, the map is empty and configure stops early.
		if (zoneMapStrings.length > 0) {
			zoneMap = parseZoneMap(zoneMapStrings);
		} else {
			String zoneId = context.getString(StringIds.adcolony_zone_id);
			if (!TextUtils.isEmpty(zoneId)) {
				String[] entries = new String[1];
				entries[0] = ":" + zoneId;
				zoneMap = parseZoneMap(entries);
			} else {
				zoneMap = Collections.emptyMap();
			}
		}
		return zoneMap;
	}

	public static String buildSettingsString(Context context) {
		String version = getAppVersion(context);
		StringBuilder sb = new StringBuilder();
		// Produces text of the form version:<versionName>,store:<store string>, with ,skippable
		// appended when the skippable flag is true.
		sb.append("version:");
		sb.append(version);
		sb.append(",");
		sb.append("store:");
		sb.append(context.getString(StringIds.adcolony_option_store));
		boolean skippable = context.getResources().getBoolean(BoolIds.adcolony_option_skippable);
		if (skippable) {
			sb.append(",");
			sb.append("skippable");
		}
		return sb.toString();
	}

	public static void configure(Activity activity, RewardListener rewardListener) {
		// Checked before availability, so a missing listener with rewards enabled throws even when
		// the SDK class is absent.
		if ((rewardListener == null) && isRewardEnabled(activity)) {
			throw new IllegalArgumentException("rewardListener is null");
		}
		if (!isAvailable()) {
			return;
		}

		// After one successful configure, later calls return here. The early returns for a missing
		// app id or no zones leave rewardConfigured false, so a later call can try again.
		if (rewardConfigured) {
			return;
		}
		String appId = activity.getString(StringIds.adcolony_app_id);
		if (TextUtils.isEmpty(appId)) {
			return;
		}
		Map zoneMap = getZoneMap(activity);
		// Every zone value, in map order, goes to AdColony.configure.
		String[] allZones = (String[]) zoneMap.values().toArray(new String[0]);
		if (allZones.length == 0) {
			return;
		}
		String settings = buildSettingsString(activity);
		AdColony.configure(activity, settings, appId, allZones);
		if (isRewardEnabled(activity)) {
			AdColony.addV4VCListener(new RewardListenerAdapter(rewardListener));
		}
		rewardConfigured = true;
	}

	public static String getZoneValue(Context context, String key) {
		if (!rewardConfigured) {
			return null;
		}
		return (String) getZoneMap(context).get(key);
	}

	public static void pause(Activity activity) {
		if (!isAvailable()) {
			return;
		}

		AdColony.pause();
	}

	public static void resume(Activity activity) {
		if (!isAvailable()) {
			return;
		}

		AdColony.resume(activity);
	}

	private static String[] splitZoneEntry(String entry) {
		// Splits at the first colon only, so "reward:ab:cd" gives key "reward" and value "ab:cd";
		// an entry without a colon returns null.
		int colon = entry.indexOf(':');
		if (colon == -1) {
			return null;
		}
		String[] keyValue = new String[2];
		keyValue[0] = entry.substring(0, colon);
		keyValue[1] = entry.substring(colon + 1);
		return keyValue;
	}

	private static Map parseZoneMap(String[] entries) {
		Map map = new LinkedHashMap();
		for (String entry : entries) {
			String[] keyValue = splitZoneEntry(entry);
			if (keyValue == null) {
				// An entry without a colon becomes both key and value; a repeated key keeps its
				// first position in the LinkedHashMap but takes the later value.
				map.put(entry, entry);
			} else {
				map.put(keyValue[0], keyValue[1]);
			}
		}

		return map;
	}

	public static Map getZoneMap(Context context) {
		// Entries of adcolony_zone_ids have the form key:value; the map is loaded once and cached.
		if (zoneMap != null) {
			return zoneMap;
		}
		zoneMap = loadZoneMap(context);
		return zoneMap;
	}

	private static boolean isAvailable() {
		synchronized (AdColonyHelper.class) {
			if (adColonyAvailable == null) {
				adColonyAvailable = false;
				try {
					// Class.forName throws rather than returning null, so this is true whenever
					// the class loads; the result is computed once under the class lock.
					adColonyAvailable = (Class.forName("com.jirbo.adcolony.AdColony") != null);
				} catch (ClassNotFoundException e) {
					// AdColony is not bundled
				}
			}
		}

		return adColonyAvailable;
	}

	private static void showAdForZone(Activity activity, String zone, AdResultListener adResultListener) {
		AdColonyV4VCAd ad;
		if (zone == null) {
			// show ad for default zone ID
			ad = new AdColonyV4VCAd();
		} else {
			// show rewarded ad
			ad = new AdColonyV4VCAd(zone);
		}

		showAd(activity, ad, adResultListener);
	}

	private static void showAd(Activity activity, AdColonyV4VCAd ad, AdResultListener adResultListener) {
		AdResultAdapter adResultAdapter = new AdResultAdapter(adResultListener);
		// The caller's listener is wrapped in AdResultAdapter before the ad is shown.
		ad = ad.withListener(adResultAdapter);
		ad.show();
	}

	public static void showReward(Activity activity, AdResultListener adResultListener) {
		// Returns silently until configure has succeeded, so no result reaches the listener.
		if (!rewardConfigured) {
			return;
		}
		String zoneId = getZoneValue(activity, "reward");
		// A missing or empty "reward" entry falls back to getDefaultZone.
		if (TextUtils.isEmpty(zoneId)) {
			zoneId = getDefaultZone(activity);
		}

		showAdForZone(activity, zoneId, adResultListener);
	}

}
