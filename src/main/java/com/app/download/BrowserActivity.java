/*
 * Hosts the browser screens in one fragment container and owns a single WebView that WebFragment
 * instances borrow through getWebView. In onCreate it reads the app's single-page flag. The flag
 * decides whether the container starts with a WebFragment for the intent's url or with a
 * HomeFragment, and whether the ad presenter runs. Later pages are pushed onto the back stack by
 * search. Back first asks the visible fragment, then pops the stack, then exits. The options menu
 * is rebuilt for whichever fragment is current, and item clicks are forwarded to that fragment.
 */
package com.app.download;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ui.resources.LayoutIds;
import com.ui.resources.ThemeIds;
import com.ui.resources.ViewIds;
import com.app.movielist.DelegateFactory;
import com.app.movielist.Delegate;
import com.app.movielist.EmbeddedMovieListFragment;
import com.app.movielist.MovieListDelegate;
import com.app.movielist.MovieListFactory;
import com.app.movielist.SegmentedMovieListFragment;
import com.app.plusone.PlusOneController;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.lang.ref.WeakReference;

public class BrowserActivity extends AdActivity implements NavigationHost, HomeHost {

	/**
	 * Request code handed to PlusOneController. onActivityResult lets the controller consume
	 * results first, so other request codes must differ from it.
	 */
	public static final int REQUEST_GOOGLE_PLUS_SIGN_IN = 10003;

	/**
	 * Returns whatever fragment occupies the container; the cast assumes every fragment placed
	 * there is a SherlockFragment.
	 */
	private SherlockFragment getCurrentFragment() {
		return (SherlockFragment) (getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer));
	}
	
	/**
	 * True in single-page mode: the container holds one WebFragment, no ad presenter runs, goTop
	 * finishes the activity and Back never tries the exit ad.
	 */
	private boolean shoudManageOnlyMainFragment;

	private MovieListDelegate embeddedMovieListFragmentDelegate;
	private Delegate segmentedMovieListFragmentDelegate;

	private PlusOneController plusOneHelper;

	/**
	 * Weak, so a removed fragment can still be collected; onPrepareOptionsMenu compares it with
	 * the current fragment to decide whether to rebuild the menu.
	 */
	private WeakReference menuPopulatedFragment;

	private DelegateFactory movieListFragmentDelegateBuilder;

	private WebView webview;

	private DelegateFactory getMovieListFragmentDelegateBuilder() {
		if (movieListFragmentDelegateBuilder == null) {
			movieListFragmentDelegateBuilder = MovieListFactory
					.createMovieList(this);
		}
		return movieListFragmentDelegateBuilder;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void prepareWebView() {
		// This WebView lives as long as the activity; WebFragment moves it into its own layout,
		// and onSaveInstanceState stores its history.
		webview = new WebView(this);
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		settings.setBuiltInZoomControls(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);

		// These two setters exist only from API 16, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			settings.setAllowUniversalAccessFromFileURLs(false);
			settings.setAllowFileAccessFromFileURLs(false);
		}

		// タッチするたびにフォーカス
		webview.setOnTouchListener(new WebViewTouchListener(this));
	}

	/**
	 * The fragment argument is not consulted; one delegate is built lazily and the same one
	 * returned to every caller.
	 */
	@Override
	public Delegate getDelegate(SegmentedMovieListFragment fragment) {
		if (segmentedMovieListFragmentDelegate == null) {
			segmentedMovieListFragmentDelegate = getMovieListFragmentDelegateBuilder()
					.createDelegate(this);
		}
		return segmentedMovieListFragmentDelegate;
	}

	@Override
	public MovieListDelegate getDelegate(EmbeddedMovieListFragment fragment) {
		if (embeddedMovieListFragmentDelegate == null) {
			embeddedMovieListFragmentDelegate = getMovieListFragmentDelegateBuilder()
					.createNewMoviesDelegate(this);
		}
		return embeddedMovieListFragmentDelegate;
	}

	public PlusOneController getGooglePlusOneHelper() {
		return plusOneHelper;
	}

	public WebView getWebView() {
		return webview;
	}

	@Override
	public void goTop() {
		// In single-page mode going to the top closes the activity; otherwise one back-stack entry
		// is popped.
		if (shoudManageOnlyMainFragment) {
			finish();
		} else {
			getSupportFragmentManager().popBackStack();
		}
	}

	protected WebFragment newMainFragment() {
		return new WebFragment();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The helper sees the result first; only results it does not consume, or every result
		// while it is still null, reach the superclass.
		if (plusOneHelper == null || !plusOneHelper.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Order: the current fragment's handler (for WebFragment, its page history), then one
		// back-stack pop, then exit. Outside single-page mode the exit first tries the exit ad and
		// finishes only when tryShowExitAd returns false.
		boolean handled = false;
		SherlockFragment fragment = getCurrentFragment();
		if (fragment instanceof BackPressHandler) {
			handled = ((BackPressHandler) fragment).handleBack();
		}
		if (!handled) {
			FragmentManager fm = getSupportFragmentManager();
			if (fm.getBackStackEntryCount() > 0) {
				fm.popBackStack();
			} else if (shoudManageOnlyMainFragment) {
				super.onBackPressed();
			} else {
				boolean exit = new ActivityAdPresenter(BrowserActivity.this).tryShowExitAd();
				if (!exit) {
					super.onBackPressed();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate because the theme chosen below must be set before the
		// activity creates its views.
		shoudManageOnlyMainFragment = ((AppBase) getApplication()).shouldUseSillyTopActivity();
		if (!shoudManageOnlyMainFragment && HomeMode.MovieList.equals(FeatureFlags.getInstance().getMovieListMode())) {
			setTheme(ThemeIds.AppTheme_MainActivity_ActionBarOverlay);
		}
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.main_container);
		if (!shoudManageOnlyMainFragment) {
			ActivityAdPresenter presenter = new ActivityAdPresenter(this);
			presenter.onCreate();
		}
		// The WebView must exist before restoreState and before any fragment's onActivityCreated
		// asks for it.
		prepareWebView();
		if (savedInstanceState != null) {
			webview.restoreState(savedInstanceState);
		}

		plusOneHelper = new PlusOneController(this, REQUEST_GOOGLE_PLUS_SIGN_IN);
		plusOneHelper.connect();

		Fragment mainFragment;
		// Single-page mode copies the intent's url extra into the fragment's url argument; without
		// the extra, WebFragment falls back to the app's default start page.
		if (shoudManageOnlyMainFragment) {
			mainFragment = newMainFragment();
			String url = getIntent().getStringExtra("url");
			if (url != null) {
				Bundle bundle = new Bundle();
				bundle.putString("url", url);
				mainFragment.setArguments(bundle);
			}
		} else {
			mainFragment = new HomeFragment();
		}
		FragmentManager fm = getSupportFragmentManager();
		fm.addOnBackStackChangedListener(new MenuRefresher(this));
		// After recreation the container keeps the restored fragment.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.replace(ViewIds.fragmentContainer, mainFragment);
			transaction.commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		if (!shoudManageOnlyMainFragment) {
			ActivityAdPresenter presenter = new ActivityAdPresenter(this);
			presenter.onDestroy();
		}
		if (plusOneHelper != null) {
			plusOneHelper.onStop();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		SherlockFragment fragment = (SherlockFragment) menuPopulatedFragment.get();
		return fragment.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cookie syncing runs only while the activity is in the foreground, paired with onResume.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		SherlockFragment activeFragment = getCurrentFragment();
		// Example: after a pop from a WebFragment back to a HomeFragment, the stored reference
		// still points at the WebFragment. The menu is therefore cleared and filled by the
		// HomeFragment.
		if (menuPopulatedFragment == null || menuPopulatedFragment.get() != activeFragment) {
			menu.clear();
			activeFragment.onCreateOptionsMenu(menu, getSupportMenuInflater());
			menuPopulatedFragment = new WeakReference<SherlockFragment>(activeFragment);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CookieSyncManager.getInstance().startSync();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (webview != null) {
			webview.saveState(outState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (plusOneHelper != null) {
			plusOneHelper.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void openMovieUri(Uri uri) {
		// The search is handed to showDialogAd as a Runnable that calls search with this uri.
		Runnable r = new SearchRunnable(this, uri);
		showDialogAd(r);
	}

	@Override
	public void search(Uri uri) {
		// Each search pushes a new WebFragment onto the back stack, so Back returns to the
		// previous screen; a null uri leaves the url argument unset and the fragment opens its
		// default page.
		Fragment fragment = newMainFragment();
		Bundle bundle = new Bundle();
		if (uri != null) {
			bundle.putString("url", uri.toString());
		}
		fragment.setArguments(bundle);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
		transaction.replace(ViewIds.fragmentContainer, fragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	@Override
	public void showAllNewMovies() {
		FragmentManager fm = getSupportFragmentManager();
		MovieListFactory.showMovieList(fm, ViewIds.fragmentContainer);
	}

	@Override
	public void trackPageView(String screenName, boolean ignoreThrottle) {
		super.trackPageView(screenName, ignoreThrottle);
	}
}
