/*
 * Builds and drives the home screen. onCreateView inflates a wrapper layout and fills its toolbar,
 * main area and search bar according to feature flags and string resources. It wires small
 * listener classes whose clicks call back into this fragment's package-private actions. The custom
 * search URL string, read first, chooses between the standard search form and custom search
 * buttons, and that choice later steers both search() and the extra-actions area. Searches and
 * page views go through the host activity, which must implement HomeHost. The hide-ad button is
 * shown or removed by flag at creation, and is hidden when the request-code-1 result returns a
 * selected item.
 */
package com.app.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;

import app.WatchVideoAdActivity;

import com.a.b.directad.DirectAdLauncher;
import com.app.download.item.ItemSelectionHelper;
import com.app.movielist.EmbeddedMovieListFragment;
import com.app.download.search.SearchQueryUriBuilder;
import com.app.download.search.SearchType;
import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import jp.co.cayto.appc.sdk.android.AppCWebActivity;

import to.rainy.d.android.HomeIconAdView;

public class HomeFragment extends BaseFragment {
    /**
     * Stays Unknown in the shown code, so newSearchUriBuilder leaves the builder's default search
     * type in place.
     */
    private SearchType searchType = SearchType.Unknown;
    /**
     * Null when the custom search layout is used; search() relies on that null to keep the custom
     * URI.
     */
    private EditText searchText;
    /**
     * Kept so updateHideAd can show or remove the button after onCreateView; null if the layout
     * lacks it.
     */
    private View hideAdView;
    /**
     * Non-null only when the custom search URL string resource is non-empty, which makes
     * usesStandardSearch false.
     */
    private Uri customSearchUri;
    /**
     * Created in the constructor so inflateToolbar can bind it; this constructor uses
     * MenuController's shared default filter.
     */
    private MenuController toolbar;

    public HomeFragment(){
        this.toolbar = new MenuController(this);
    }

    private AppBase getApp(){
        return (AppBase)getActivity().getApplication();
    }

    final void openAbout(){
        openInWebView(getApp().getMediatorAboutUri());
    }

    final void openHelp(){
        openInWebView(getApp().getMediatorHelpUri());
    }

    final void shareTwitter(){
        // Service points are requested right after the share page opens, under the Twitter key;
        // shareFacebook does the same with its own key.
        openInWebView(getApp().getUriCollection().share.viralTwitterUri);
        getApp().giveServicePoints("gen.bonus.twitter");
    }

    final void shareFacebook(){
        openInWebView(getApp().getUriCollection().share.facebookShareUri);
        getApp().giveServicePoints("gen.bonus.facebook");
    }

    final void search(){
        // Starts from the custom URI, and the standard form's text replaces it. Example: with no
        // custom URL, typing cats builds a query URI for cats and records the page view
        // /search/cats. With a custom URL and no form, the custom URI reaches the host unchanged.
        Uri uri = getCustomSearchUri();
        if (searchText != null){
            String searchString = searchText.getText().toString();
            uri = newSearchUriBuilder(searchType)
                    .setQuery(searchString)
                    .build();
            trackSearch(searchString);
        }
        ((HomeHost)(getActivity())).search(uri);
    }

    private SearchQueryUriBuilder newSearchUriBuilder(SearchType type){
        SearchQueryUriBuilder builder = getApp().newSearchQueryUriBuilder();
        // Unknown means no type was chosen, so the builder keeps its own default.
        if (type != SearchType.Unknown){
            builder.setSearchType(type);
        }
        return builder;
    }

    private Uri getCustomSearchUri(){
        return this.customSearchUri;
    }

    private boolean usesStandardSearch(){
        return customSearchUri == null;
    }

    private boolean isMovieListMode(){
        // Calling equals on the constant keeps a null mode from throwing; null simply counts as
        // not movie-list mode.
        return HomeMode.MovieList.equals(FeatureFlags.getInstance().getMovieListMode());
    }

    private void hideView(int id, View parent){
        View v = parent.findViewById(id);
        // A layout without the id is skipped rather than failing.
        if (v != null){
            v.setVisibility(View.GONE);
        }
    }

    private void trackSearch(String query){
        // An empty or null query becomes an empty segment. appendPath encodes the text, so a query
        // of a b is tracked as /search/a%20b.
        String trackerUrl = Uri.parse("/search/").buildUpon().appendPath(
                TextUtils.isEmpty(query) ? "" : query
        ).build().getEncodedPath();
        ((HomeHost)getActivity()).trackPageView(trackerUrl, true);
    }

    private void loadHomeIconAd(HomeIconAdView v){
        // A layout without the home icon slot passes null here, which makes the call a no-op.
        if (v == null){
            return;
        }
        if (!FeatureFlags.getInstance().isHomeIconEnabled()){
            v.cancelLoading();
            v.setVisibility(View.GONE);
        } else {
            DirectAdLauncher.launch(getActivity(), v.getWebView());
            v.load();
        }
    }

    @Override
    protected String getTrackerScreenName() {
        // Screen name this fragment supplies for tracking through BaseFragment.
        return "Top";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView is non-null and the home icon slot can be found in
        // the finished layout.
        loadHomeIconAd((HomeIconAdView)getView().findViewById(ViewIds.home_icon_ad));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read before any inflation because inflateSearch and the extra-actions check both depend
        // on customSearchUri already being set.
        String customSearchUrl = getString(StringIds.webview_custom_serach_url);
        if (!TextUtils.isEmpty(customSearchUrl)){
            customSearchUri = Uri.parse(customSearchUrl);
        }
        View root = inflater.inflate(LayoutIds.top_wrapper, container, false);
        // toolbar
        ViewGroup toolbarContainer = (ViewGroup)root.findViewById(ViewIds.toolbar_container);
        inflateToolbar(inflater, toolbarContainer);

        // main area
        ViewGroup mainContainer = (ViewGroup)root.findViewById(ViewIds.main_container);
        inflateMainArea(inflater, mainContainer);

        // search bar
        ViewGroup searchContainer = (ViewGroup)mainContainer.findViewById(ViewIds.search_container);
        // The search container is looked up inside the main container, so inflateMainArea must run
        // first to put it there.
        inflateSearch(inflater, searchContainer);

        // decorations
        if (!FeatureFlags.getInstance().isAlwaysDisabled()) {
            // The description stays visible only when isAlwaysDisabled is true; otherwise it is
            // hidden.
            hideView(ViewIds.top_app_description, root);
        }
        ViewGroup extraActions = (ViewGroup)mainContainer.findViewById(ViewIds.extra_actions_container);
        if (extraActions != null){
            // Extra actions appear only with standard search outside movie-list mode. Example: a
            // custom search URL hides them even in default mode.
            extraActions.setVisibility((usesStandardSearch() && !isMovieListMode()) ? View.VISIBLE : View.GONE);
        }
        if (!FeatureFlags.getInstance().isHomeIconMentosEnabled()){
            // cancel load
            HomeIconAdView mentosAd = (HomeIconAdView)root.findViewById(ViewIds.home_icon_ad_mentos);
            if (mentosAd != null){
                mentosAd.cancelLoading();
                mentosAd.setVisibility(View.GONE);
                // Detaching after hiding drops the view from the layout entirely.
                removeFromParent(mentosAd);
            }
        }
        hideAdView = root.findViewById(ViewIds.top_hide_ad);
        // Must follow the hideAdView lookup; a null state lets the hide-ad flag decide.
        refreshHideAd();
        View adless = root.findViewById(ViewIds.top_use_adless_app);
        if (adless != null){
            // When the flag is off the link is detached rather than just hidden.
            if (FeatureFlags.getInstance().isAdlessLinkEnabled()){
                adless.setOnClickListener(new AdlessClickListener(this));
            } else {
                removeFromParent(adless);
            }
        }
        return root;
    }

    protected void openWatchVideo() {
        AppBase appBase = getApp();
        // point system v2
        if (appBase.shouldSupportPointSystemV2()){
            // Point system v2 opens the video-ad screen directly and expects no result; the older
            // path waits for one.
            Intent intent = WatchVideoAdActivity.newIntent(this.getActivity());
            startActivity(intent);
        } else {
            // the selected item comes back in onActivityResult with request code 1
            Intent it = appBase.createIntentToLaunchPreferencesActivity(1);
            startActivityForResult(it, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch(requestCode){
            case 1:
                // A null selected item leaves the button as it is.
                if (ItemSelectionHelper.extractSelectedItem(getApp().getItemManagerWrapper(), resultCode, intent) != null){
                    updateHideAd(true);
                }
                break;
            default:
                // Other request codes are handed to the base class untouched.
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    protected void openMoreApps() {
        // An empty media key string falls back to opening the more-apps URI in the browser app.
        boolean appcEnabled = !TextUtils.isEmpty(getString(StringIds.appc_media_key));
        if (appcEnabled){
            Intent intent = new Intent(getActivity(), AppCWebActivity.class);
            intent.putExtra("type", "pr_list");
            startActivity(intent);
        } else {
            this.getApp().openUriInBrowserApp(this, this.getApp().getMoreAppsUri());
        }
    }

    // a non-null state forces the button hidden (true) or shown (false)
    private void updateHideAd(Boolean overrideState){
        if (hideAdView!=null){
            // Example: updateHideAd(true) makes showView false, so the button is hidden and
            // removed from its parent.
            boolean showView = overrideState!=null?!overrideState:FeatureFlags.getInstance().isHideAdButtonEnabled();
            if (showView) {
                hideAdView.setVisibility(View.VISIBLE);
                // A new listener is set on every show, replacing any earlier one.
                hideAdView.setOnClickListener(new WatchVideoClickListener(this));
            } else {
                hideAdView.setVisibility(View.GONE);
                removeFromParent(hideAdView);
            }
        }
    }

    private void refreshHideAd(){
        updateHideAd(null);
    }

    protected void openAdless(){
        this.getApp().openUriForAdlessApplication(getActivity());
    }

    private void openInWebView(Uri uri){
        getApp().openUriInSimpleWebViewActivity(this, uri);
    }

    private void inflateMainArea(LayoutInflater inflater, ViewGroup container){
        // Movie-list mode uses its own layout, and the embedded list fragment is added only when
        // the list flag is also on.
        if (isMovieListMode()){
            inflater.inflate(LayoutIds.top_main_area_with_movie_list, container, true);
            // movie list content
            if (FeatureFlags.getInstance().isMovieListEnabled()){
                EmbeddedMovieListFragment f = EmbeddedMovieListFragment.newInstance();
                FragmentTransaction tx = getChildFragmentManager().beginTransaction();
                // replace targets the fragment_movie_list slot in the layout just inflated, so
                // inflation must come first.
                tx.replace(ViewIds.fragment_movie_list, f).commit();
            }
        } else {
            inflater.inflate(LayoutIds.top_main_area, container, true);
        }
        // When isNotSideloaded is false, all five icons are hidden; when it is true, only the
        // more-apps icon can still be hidden, by the viral flag.
        if (!FeatureFlags.getInstance().isNotSideloaded()){
            hideView(ViewIds.menu_icon_moreapps, container);
            hideView(ViewIds.menu_icon_about, container);
            hideView(ViewIds.menu_icon_help, container);
            hideView(ViewIds.menu_icon_twitter, container);
            hideView(ViewIds.menu_icon_facebook, container);
        } else if (!FeatureFlags.getInstance().isViralMoreAppsEnabled()) {
            hideView(ViewIds.menu_icon_moreapps, container);
        }
        // Listeners are bound even on hidden icons; bindClick skips only ids missing from the
        // layout.
        bindClick(ViewIds.menu_icon_moreapps, container, new MoreAppsClickListener(this));
        bindClick(ViewIds.menu_icon_about, container, new AboutClickListener(this));
        bindClick(ViewIds.menu_icon_help, container, new HelpClickListener(this));
        bindClick(ViewIds.menu_icon_twitter, container, new TwitterClickListener(this));
        bindClick(ViewIds.menu_icon_facebook, container, new FacebookClickListener(this));
    }

    private void inflateToolbar(LayoutInflater inflater, ViewGroup container){
        // With attachToRoot true, inflate returns the container itself, so the menu items are
        // looked up across the whole toolbar container.
        View root = isMovieListMode() ? inflater.inflate(LayoutIds.toolbar_bottom_with_news,
                container, true) : inflater.inflate(LayoutIds.toolbar_bottom, container, true);
        this.toolbar.bind(root);
    }

    private void bindClick(int id, View parent, View.OnClickListener cl){
        View v = parent.findViewById(id);
        if (v != null){
            v.setOnClickListener(cl);
        }
    }

    private void inflateSearch(LayoutInflater inflater, ViewGroup searchContainer){
        if (usesStandardSearch()){
            // standard search form
            inflater.inflate(LayoutIds.top_std_search, searchContainer, true);
            // The EditText exists only in this layout, and its presence is what makes search() use
            // the typed query.
            searchText = (EditText)searchContainer.findViewById(ViewIds.searchText);
        } else {
            // custom search buttons
            inflater.inflate(LayoutIds.top_custom_search, searchContainer, true);
        }
        // The same button id is bound in either layout; a layout lacking it gets no listener.
        bindClick(ViewIds.button_search, searchContainer, new SearchClickListener(this));
    }

    private void removeFromParent(View v){
        ViewParent parent = v.getParent();
        // A detached view, or one whose parent is not a ViewGroup, is left alone.
        if (parent instanceof ViewGroup){
            ((ViewGroup)(parent)).removeView(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only movie-list mode forces the action bar visible on resume; default mode leaves it
        // untouched here.
        if (isMovieListMode()) {
            setActionBarHidden(false);
        }
    }
}
