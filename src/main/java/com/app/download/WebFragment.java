/*
 * Shows web pages in the activity's shared WebView. setupWebView moves that view into this
 * fragment's layout in onActivityCreated, and detachWebView removes it again in onDestroyView. The
 * first page comes from saved state, then the url argument, then the app default. Title-bar
 * buttons and menu items start the other features: copyHtml reads the page HTML through the script
 * bridge, and extractDocument sends HTML to LinksActivity. The chosen links come back in
 * onActivityResult and are queued, possibly after an ad. Bookmarks return a URL to load the same
 * way, and playVideo resolves a stream behind a progress dialog.
 */
package com.app.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ui.resources.DrawableIds;
import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;
import com.a.b.download.Download;
import com.app.download.player.GenericVideoUrlExtractor;
import com.app.download.player.VideoUrlExtractor;
import com.app.download.player.VideoUrlExtractorRegistry;
import com.app.plusone.PlusOneController;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.media.core.common.AdSettings;
import com.media.core.common.StoreChecker;
import com.base.core.media.MediaInfo;
import com.base.core.media.MediaRequest;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class WebFragment extends BaseFragment implements BackPressHandler {

	/**
	 * Shown or hidden by updatePlayButton whenever the page URL is checked.
	 */
	private Button playButton;
	Button shareButton;

	/**
	 * Built in setupWebView; copyHtml uses it to evaluate script in the page.
	 */
	private JavaScriptBridge jsBridge;

	private AdManager adManager;

	/**
	 * Layout slot that setupWebView swaps for the shared WebView, reusing its layout params.
	 */
	private ViewGroup webViewPlaceholder;

	private MenuController menuController;

	private Dialog siteUnsupportedDialog;

	/**
	 * True from onActivityCreated until onDestroyView, while the WebView is attached here;
	 * onSaveInstanceState saves the URL only then.
	 */
	private boolean webViewActive;

	ProgressBar progressBar;

	/**
	 * A null bundle yields null, so callers can chain fallbacks.
	 */
	private String getUrlFromBundle(Bundle bundle) {
		return bundle == null ? null : bundle.getString("url");
	}

	final AppBase getApp() {
		return (AppBase) getActivity().getApplication();
	}

	private void showErrorMessage(int messageId) {
		new AlertDialog.Builder(getActivity()).setMessage(messageId)
				.setPositiveButton(StringIds.ok, new ErrorDialogOkListener(this)).show();
	}

	/**
	 * Ignores null input and non-web page URLs; request code 1 brings the chosen links back to
	 * onActivityResult.
	 */
	final void extractDocument(String html, String pageUrl) {
		if (html != null && pageUrl != null && isHttpUrl(pageUrl)) {
			adManager.resumeAds();
			startActivityForResult(LinksActivity.newIntentToExtractDocument(
					getActivity(), html, Uri.parse(pageUrl)),
					1);
		}
	}

	/**
	 * Case-sensitive prefix test: "https:x" passes, while "HTTPS:x" and "ftp:x" do not.
	 */
	final boolean isHttpUrl(String url) {
		return url != null
				&& (url.startsWith("http:") || url.startsWith("https:"));
	}

	final WebView getWebView() {
		return ((BrowserActivity) getActivity()).getWebView();
	}

	/**
	 * An empty or null MIME type sends the URI alone; if no app handles the intent, the
	 * ActivityNotFoundException is caught and shown as an error dialog.
	 */
	final void openExternal(Uri uri, String mimeType) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (TextUtils.isEmpty(mimeType)) {
			intent.setData(uri);
		} else {
			intent.setDataAndType(uri, mimeType);
		}
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			showErrorMessage(StringIds.streaming_player_unavailable);
		}
	}

	/**
	 * True below API 11.
	 */
	private final boolean isLegacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

	/**
	 * Example: a URL the registry maps to the first provider named below shows the button only
	 * when isLegacy, and the second provider always shows it. An empty URL, an unmatched URL or
	 * any other provider hides it with GONE, so it takes no space.
	 */
	final void updatePlayButton(String url) {
		boolean result = false;
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			MediaInfo matcher = MediaInfoRegistry.getInstance().getMediaInfo(uri);
			if (matcher != null) {
				String provider = matcher.getName();
				if ("youtube".equals(provider)) {
					result = isLegacy;
				} else if ("vimeo".equals(provider)) {
					result = true;
				}
			}
		}
		int visibility = result ? View.VISIBLE : View.GONE;
		playButton.setVisibility(visibility);
	}

	/**
	 * Created once; onCreateView binds it, and its share provider asks this fragment for a page
	 * handler.
	 */
	private MenuController getMenuController() {
		if (menuController == null) {
			menuController = new MenuController(this,
					MenuController.createDefaultFilter());
			menuController.setShareProvider(new ShareDataProvider(this));
		}
		return menuController;
	}

	private void pauseWebView() {
		try {
			// WebView.onPause is looked up by reflection; if the lookup or call throws, the pause
			// is skipped silently, and resumeWebView works the same way.
			Method method = WebView.class.getMethod("onPause");
			method.invoke(getWebView());
		} catch (Exception e) {
		}
	}

	private void resumeWebView() {
		try {
			Method method = WebView.class.getMethod("onResume");
			method.invoke(getWebView());
		} catch (Exception e) {
		}
	}

	final void showUnsupportedDialog() {
		// At most one unsupported-site dialog shows at a time; a new one is built only when none
		// exists or the last one was closed.
		if (siteUnsupportedDialog == null || !siteUnsupportedDialog.isShowing()) {
			siteUnsupportedDialog = new AlertDialog.Builder(getActivity())
					.setCancelable(true)
					.setMessage(StringIds.this_site_is_unsupported)
					.setNegativeButton(StringIds.ok, null).create();
			siteUnsupportedDialog.setCanceledOnTouchOutside(true);
			siteUnsupportedDialog.show();
		}
	}

	private void setupWebView() {
		WebView webView = getWebView();
		// The placeholder is removed and the WebView added at index 0 with its layout params. This
		// needs onCreateView to have run and the WebView to have no parent, which detachWebView
		// ensures for the previous owner.
		ViewGroup parent = (ViewGroup) webViewPlaceholder.getParent();
		parent.removeView(webViewPlaceholder);
		parent.addView(webView, 0, webViewPlaceholder.getLayoutParams());

		webView.setWebViewClient(new BrowserWebViewClient(this));

		webView.setWebChromeClient(new BrowserChromeClient(this));

		// WebView にはめ込んだ JS が使う Java API のブリッジ (API 17 未満ではページのスクリプトから
		// リフレクションで呼べてしまうので入れない)
		jsBridge = new JavaScriptBridge();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(jsBridge, jsBridge.interfaceName);
		}
		// clearHistory empties the back list kept by the shared WebView, so handleBack walks only
		// pages loaded after this point.
		webView.clearHistory();
	}

	private void detachWebView() {
		WebView webView = getWebView();
		// When a WebView exists, it leaves this layout so another fragment can attach it, and its
		// loading stops.
		if (webView != null) {
			ViewParent parent = webView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(webView);
			}
			webView.stopLoading();
		}
	}

	private void downloadItems(ArrayList<LinkItem> items) {
		Log.d(AppBase.TAG, "items: " + items);
		ArrayList<Download> downloads = new ArrayList<Download>(items.size());
		for (LinkItem item : items) {
			Download download = item.toDownload(getActivity());
			if (download == null) {
				Log.i(AppBase.TAG,
						"Download.fromInterestingItem() returns null for "
								+ item);
			} else {
				downloads.add(download);
			}
		}
		Intent intent = DownloadActivity.newIntentToEnqueue(getActivity(),
				downloads);
		// With ads off, the download screen opens at once; otherwise showAd gets the start wrapped
		// in a StartActivityTask.
		if (!getApp().isAdvertisementEnabled()) {
			startActivity(intent);
		} else {
			if (getApp().hasBeadHigherPriority(FlipAction.Middleflip)) {
				adManager.setAdsEnabled(true);
			} else {
				// Example: with the bead enabled for the locale and a presentation rate of 0.25,
				// about one call in four enables ads. A rate of 0 never does, and a
				// higher-priority bead always does.
				boolean ads = getApp().isBeadEnabledForCurrentLocale()
						&& (Math.random() < getApp()
								.getBeadPresentationRate());
				adManager.setAdsEnabled(ads);
			}
			adManager.showAd(getActivity(), new StartActivityTask(this, intent));
		}
	}

	final boolean isVideoSite(String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		String host = uri.getHost();
		// Only http and https URLs with a host qualify; application types other than the two below
		// return false.
		if ("http".equals(scheme) || "https".equals(scheme)) {
			if (host != null) {
				switch (getApp().getApplicationType()) {
				// Clipper accepts its one host even when StoreChecker reports a restriction, then
				// falls through to the Standard list.
				case Clipper:
					if (hostMatches(host, "youtube.com")) {
						return true;
					}
					// Standard と同じ判定へ続く
				case Standard:
					// The Standard list applies only when the store check reports no restriction.
					if (!new StoreChecker(getActivity()).isRestricted()) {
						if (hostMatches(host, "youtube.com")
								|| hostMatches(host, "dailymotion.com")
								|| hostMatches(host, "veoh.com")
								|| hostMatches(host, "vimeo.com")
								|| hostMatches(host, "fc2.com")
								|| hostMatches(host, "nicovideo.jp")
								|| hostMatches(host, "youku.com")) {
							return true;
						}
					}
					break;
				default:
					break;
				}
			}
		}
		return false;
	}

	/**
	 * For domain D, the host D or any host ending in a dot plus D matches; a host that merely ends
	 * in D, with no dot before it, does not.
	 */
	private boolean hostMatches(String host, String domainName) {
		return host.equals(domainName)
				|| host.endsWith("." + domainName);
	}

	final boolean isActive() {
		return webViewActive;
	}

	final void returnToTop() {
		((NavigationHost) getActivity()).goTop();
	}

	final void copyHtml() {
		// The URL is captured now, so the callback pairs the HTML with the page that was asked for
		// even if the view navigates meanwhile.
		final String pageUrl = getWebView().getUrl();
		jsBridge.evaluate(getWebView(), "document.documentElement.innerHTML",
				new HtmlSourceCallback(this, pageUrl));
	}

	private void openHistory() {
		startActivity(DownloadActivity.newIntentToView(getActivity()));
	}

	private void openPreferences() {
		startActivity(getApp().createIntentToLaunchPreferencesActivity());
	}

	final ShareIntentHandler getPageShareHandler() {
		final String url = getWebView().getUrl();
		final String title = getWebView().getTitle();
		// Null for an empty or non-web URL, leaving nothing to share.
		return TextUtils.isEmpty(url) || !isHttpUrl(url) ? null
				: new PageShareBuilder(this, url, title).build();
	}

	final void openBookmarks() {
		final String title = getWebView().getTitle();
		final String url = getWebView().getUrl();
		// A page with no title sends its URL as the title; request code 2 returns a chosen URI to
		// onActivityResult.
		final String initialTitle = (title == null ? url : title);
		final Intent intent = new Intent();
		getApp().setIntentClass(intent, BookmarkActivity.class);
		intent.putExtra("CURRENT_PAGE_TITLE", initialTitle);
		intent.putExtra("CURRENT_PAGE_URL", url);
		startActivityForResult(intent, 2);
	}

	private void openUrlDialog() {
		String url = getWebView().getUrl();
		View locationView = View.inflate(getActivity(), LayoutIds.open_url,
				null);
		final EditText editView = (EditText) locationView
				.findViewById(ViewIds.open_url_location);
		// The field starts with the current URL and is handed to the OK listener.
		editView.setText(url);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setPositiveButton(getString(StringIds.ok),
				new OpenUrlClickListener(this, editView))
				.setNegativeButton(getString(StringIds.cancel),
						new CancelClickListener(this)).setView(locationView);
		builder.show();
	}

	final void refreshPlayButton() {
		updatePlayButton(getWebView().getUrl());
	}

	final void playVideo() {
		String url = getWebView().getUrl();
		if (url != null) {
			Uri uri = Uri.parse(url);

			final ProgressDialog dialog = new ProgressDialog(getActivity());
			OpenPlayerListener callback = new OpenPlayerListener(this, dialog);
			// The specific registry is tried first. If it has no extractor, a generic one is built
			// from the media registry's entry and the quality preference string. A URL neither
			// registry knows returns before any dialog appears.
			VideoUrlExtractor extractor = VideoUrlExtractorRegistry.getInstance().createExtractor(uri,
					callback);
			if (extractor == null) {
				MediaInfo matcher = MediaInfoRegistry.getInstance().getMediaInfo(uri);
				if (matcher == null) {
					return;
				}
				MediaRequest request = new BundleBuilder().put("vimeo.preferredQuality", "sd,hd,mobile").build(matcher);
				extractor = new GenericVideoUrlExtractor(matcher, uri, request, callback);
			}

			// The dialog is set up and shown before start, and the user can cancel it only if the
			// extractor allows it.
			dialog.setCancelable(extractor.isCancelable());
			dialog.setOnCancelListener(new ExtractionCancelListener(this, extractor));
			dialog.setCanceledOnTouchOutside(false);
			dialog.setIndeterminate(true);
			dialog.setMessage(getString(StringIds.please_wait));
			dialog.show();

			extractor.start();
		}
	}

	@Override
	public boolean handleBack() {
		// True only when the page history was stepped back; false lets BrowserActivity pop its
		// stack or exit.
		boolean result = false;
		if (getWebView().canGoBack()) {
			getWebView().goBack();
			result = true;
		}
		return result;
	}

	@Override
	protected String getTrackerScreenName() {
		return "Main";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupWebView();
		webViewActive = true;
		// Example: a restored "url" wins over the argument set by search; with neither, the app's
		// default start page loads.
		String initialUrl = getUrlFromBundle(savedInstanceState);
		if (initialUrl == null) {
			initialUrl = getUrlFromBundle(getArguments());
		}
		initialUrl = (initialUrl == null ? getApp()
				.getDefaultWebViewStartupUrl() : initialUrl);
		getWebView().loadUrl(initialUrl);
		adManager
				.setPlusOneController(((BrowserActivity) getActivity()).getGooglePlusOneHelper());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The page shown is loaded again when the fragment is restored.
		if (webViewActive) {
			outState.putString("url", getWebView().getUrl());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The codes match the requests: 1 from extractDocument, 2 from openBookmarks; other codes
		// and non-OK results are ignored.
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<LinkItem> items = LinksActivity
						.extractInterestingItemsFromResultData(data);
				// A null or empty selection queues nothing.
				if (items != null && items.size() > 0) {
					downloadItems(items);
				}
			}
			break;
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					getWebView().loadUrl(uri.toString());
				}
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here because onActivityCreated and the download path use it later; ads start
		// suppressed when the higher-priority bead is set.
		adManager = new AdManager(null, new DownloadAdListener(this),
				"dl");
		adManager.setAdsSuppressed(getApp().hasBeadHigherPriority(
				FlipAction.Middleflip));
		// Default ad settings are applied only when that string resource is empty.
		if (TextUtils.isEmpty(getString(StringIds.appeval_uri))) {
			adManager.getAdController().configure(
					AdSettings.createDefault());
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// These item ids are the ones onOptionsItemSelected switches on; the third argument orders
		// the items, so download, at order 0, comes first.
		menu.add(Menu.NONE, 6, Menu.NONE,
				StringIds.menu_item_download).setIcon(DrawableIds.mkey_dl);
		menu.add(Menu.NONE, 1, 10,
				StringIds.menu_item_history).setIcon(DrawableIds.mkey_history);
		menu.add(Menu.NONE, 9, 20,
				StringIds.menu_item_goto).setIcon(DrawableIds.mkey_url);
		menu.add(Menu.NONE, 7, 30,
				StringIds.menu_item_bookmarks).setIcon(DrawableIds.mkey_bookmark);
		menu.add(Menu.NONE, 5, 100,
				StringIds.menu_item_preferences).setIcon(
				android.R.drawable.ic_menu_preferences);
		menu.add(Menu.NONE, 3, 200, StringIds.menu_item_help)
				.setIcon(android.R.drawable.ic_menu_help);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mainView = inflater.inflate(LayoutIds.main, container, false);
		playButton = (Button) mainView.findViewById(ViewIds.titlebarPlay);
		shareButton = (Button) mainView.findViewById(ViewIds.titlebarShare);
		progressBar = (ProgressBar) mainView
				.findViewById(ViewIds.webviewProgressBar);
		// Found here for setupWebView, which runs later in onActivityCreated.
		webViewPlaceholder = (ViewGroup) mainView.findViewById(ViewIds.webview);

		getMenuController().bind(mainView);

		Button returnToTop = (Button) mainView
				.findViewById(ViewIds.titlebarTop);
		returnToTop.setOnClickListener(new TopButtonListener(this));
		Button download = (Button) mainView
				.findViewById(ViewIds.titlebarDownload);
		download.setOnClickListener(new DownloadButtonListener(this));
		Button bookmarks = (Button) mainView
				.findViewById(ViewIds.titlebarBookmarks);
		bookmarks.setOnClickListener(new BookmarksButtonListener(this));
		playButton.setOnClickListener(new PlayButtonListener(this));

		return mainView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adManager != null) {
			adManager.pauseAds();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared first so a later save no longer reads the URL of a WebView this fragment is
		// giving up.
		webViewActive = false;
		detachWebView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case 6:
			copyHtml();
			break;
		case 7:
			openBookmarks();
			break;
		case 9:
			openUrlDialog();
			break;
		case 1:
			openHistory();
			break;
		case 5:
			openPreferences();
			break;
		case 8:
			returnToTop();
			break;
		case 3:
			getApp().openUriInSimpleWebViewActivity(this, getApp().getMediatorHelpUri());
			break;
		default:
			// Unknown ids return false so the caller may handle them.
			result = false;
		}
		return result;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume: the WebView and cookie sync pause while the fragment is not in the
		// foreground.
		pauseWebView();
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	public void onResume() {
		super.onResume();
		resumeWebView();
		CookieSyncManager.getInstance().startSync();
		setActionBarHidden(true);
		PlusOneController googleHelper = ((BrowserActivity) getActivity())
				.getGooglePlusOneHelper();
		if (googleHelper != null) {
			googleHelper.refreshPlusOne();
		}
	}
}
