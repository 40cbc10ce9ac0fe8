/*
 * Binds six toolbar menu items inside a fragment's view and runs their actions. bindAll finds each
 * item by view id and sets it visible or gone through the MenuFilter chosen at construction. It
 * attaches a MenuClickListener when clicks are requested and the action is supported. Those
 * listeners call handleMenuAction, which maps ids 1 to 6 onto share, playlists, new movies, news,
 * preferences and video import. The activity is resolved lazily from the fragment, so binding and
 * clicks need an attached fragment whose application is an AppBase.
 */
package com.app.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import app.VideoImportActivity;
import app.playlist.activity.PlaylistActivity;

import com.app.playlist.importer.VideoImportFragment;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

public class MenuController {
    /**
     * Shared by every home controller; it is a plain DefaultMenuFilter, not wrapped in
     * PrimaryMenuFilter, so action 3 follows the movie-list flag here.
     */
    private static MenuFilter defaultFilter = new DefaultMenuFilter();
    private Fragment fragment;
    private MenuFilter filter;
    /**
     * Optional; while it is null, sharing falls back to shareApp's built-in text.
     */
    private ShareDialogProvider shareProvider;

    void handleMenuAction(int viewId, int action){
        // Ids match those given in bindAll, and an unknown id does nothing.
        switch (action){
            case 1:
                onShareClicked();
                break;
            case 2:
                openPlaylists();
                break;
            case 3:
                // The cast needs a HomeHost activity; hasClickAction binds action 3 only in that
                // case.
                showAllNewMovies((HomeHost)getActivity());
                break;
            case 4:
                openNews();
                break;
            case 5:
                openPreferences();
                break;
            case 6:
                openVideoImport();
                break;
        }
    }

    public MenuController(Fragment fragment, MenuFilter filter){
        setup(fragment, filter);
    }

    public static MenuFilter createDefaultFilter(){
        // Example: action 3 is false through PrimaryMenuFilter whatever DefaultMenuFilter says,
        // while action 2 still follows its flag.
        return new PrimaryMenuFilter(new DefaultMenuFilter());
    }

    public static MenuFilter createFilter(int excluding){
        // The exclusion sits inside the primary filter, so the excluded id is off in addition to
        // action 3 and every id outside the primary list.
        return new PrimaryMenuFilter(new ExcludingMenuFilter(new DefaultMenuFilter(), excluding));
    }

    public MenuController(VideoImportFragment fragment){
        // The import screen hides its own entry, action 6.
        setup(fragment, createFilter(6));
    }

    public MenuController(HomeFragment home){
        setup(home, defaultFilter);
    }

    private void setup(Fragment fragment, MenuFilter filter){
        this.fragment = fragment;
        this.filter = filter;
    }

    private boolean hasClickAction(int action){
        // Actions 3 and 6 are clickable only when the activity implements HomeHost, and ids
        // outside 1 to 6 never get a listener.
        boolean supported = getActivity() instanceof HomeHost;
        switch (action){
            case 1:
            case 2:
            case 4:
            case 5:
                return true;
            case 3:
            case 6:
                return supported;
            default:
                return false;
        }
    }

    private boolean isVisible(int action){
        return filter.isEnabled(action);
    }

    private void bindMenuItem(View root, int viewId, int action, boolean supportsClick){
        View v = root.findViewById(viewId);
        if (v != null){
            // Visibility is set whether or not a listener is attached, so an item can be visible
            // but inert.
            v.setVisibility(isVisible(action)?View.VISIBLE:View.GONE);
            if (supportsClick && hasClickAction(action)) {
                v.setOnClickListener(new MenuClickListener(this, viewId, action));
            }
        }
    }

    public MenuController bindAll(View root, boolean includingClickAction){
        bindMenuItem(root, ViewIds.titlebarShare, 1, includingClickAction);
        bindMenuItem(root, ViewIds.playlist, 2, includingClickAction);
        bindMenuItem(root, ViewIds.titlebarNews, 3, includingClickAction);
        bindMenuItem(root, ViewIds.titlebarHistory, 4, includingClickAction);
        bindMenuItem(root, ViewIds.titlebarSettings, 5, includingClickAction);
        bindMenuItem(root, ViewIds.videosOnDevice, 6, includingClickAction);
        return this;
    }

    public MenuController bind(View root){
        return bindAll(root, true);
    }

    public void setShareProvider(ShareDialogProvider provider){
        this.shareProvider = provider;
    }

    public void openPlaylists(){
        Intent intent = PlaylistActivity.newIntentToShowPlaylists(getActivity());
        // Any pending alternate pull notification is cancelled before the playlists open.
        getApp().getAltPullNotificationHelper().cancel();
        fragment.startActivity(intent);
    }

    public void openNews(){
        Intent intent = DownloadActivity.newIntentToView(getActivity());
        fragment.startActivity(intent);
    }

    public void openVideoImport(){
        Intent intent = VideoImportActivity.newIntent(getActivity());
        fragment.startActivity(intent);
    }

    public void shareApp(){
        StringBuilder desc = new StringBuilder();
        // Example: an app named X with description D shares the text [X] D, passed with the viral
        // URL and hashtags to the handler.
        desc.append('[').append(fragment.getString(StringIds.app_name)).append("] ")
                .append(fragment.getString(StringIds.top_app_description));

        String url = fragment.getString(StringIds.viral_twitter_url);
        String hashtag = fragment.getString(StringIds.viral_twitter_hashtags);
        ShareIntentHandler shareHandler = new ShareIntentHandler(fragment, desc.toString(), url, hashtag);
        showShareDialog(shareHandler);
    }

    public void onShareClicked(){
        // A provider set through setShareProvider replaces the default text and may return a null
        // handler.
        if (shareProvider == null) {
            shareApp();
        } else {
            ShareIntentHandler shareHandler = shareProvider.createShareHandler();
            showShareDialog(shareHandler);
        }
    }

    public void openPreferences(){
        Intent intent = getApp().createIntentToLaunchPreferencesActivity();
        fragment.startActivity(intent);
    }

    private AppBase getApp(){
        return (AppBase)getActivity().getApplication();
    }

    private Activity getActivity(){
        return fragment.getActivity();
    }

    private void showShareDialog(ShareIntentHandler shareHandler){
        // Both null checks turn sharing into a no-op when no handler or no dialog is produced.
        if (shareHandler != null){
            AlertDialog sharedialog = shareHandler.buildDialog(getActivity());
            if (sharedialog != null){
                sharedialog.show();
            }
        }
    }

    /**
     * These helpers wrap possibly null views so chained calls skip missing ones.
     */
    public ViewHelper wrapView(View v){
        return new ViewHelper(v);
    }

    public ViewHelper setOnClick(View v, View.OnClickListener listener){
        return wrapView(v).setOnClickListener(listener);
    }

    public ViewHelper setViewVisibility(View v, int visibility){
        return wrapView(v).setVisibility(visibility);
    }

    public void showAllNewMovies(HomeHost host) {
        host.showAllNewMovies();
    }
}
