/*
 * Shows the host's movie list in a ListView and routes row clicks. Once the activity is created,
 * it shows the response cached in the delegate's repository, or asks the repository to load one
 * and shows it if it arrives non-null. Every service used here comes through the delegate the host
 * supplies for this fragment: the repository, the image loader, URL opening and show-all.
 * onCreateView must run before showMovies, because showMovies sets the adapter on the list view
 * found there.
 */
package com.app.movielist;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.app.download.AppBase;
import com.app.download.BaseFragment;
import com.app.download.FeatureFlags;
import com.ui.resources.LayoutIds;
import com.ui.resources.ViewIds;

/**
 * Hosted by an activity that must implement MovieListDelegateProvider; getHost casts without
 * checking, so any other host throws ClassCastException.
 */
public class EmbeddedMovieListFragment extends BaseFragment {

    private ListView listView;

    private void loadMovies() {
        // A cached response is shown at once; otherwise the result arrives through
        // DelegatingDataListener and NetworkDataCallback, and a null result leaves the list empty.
        MovieListResponse response = currentSession().getMovies();
        if (response != null) {
            showMovies(response);
        } else {
            fetchMovies(new NetworkDataCallback(this));
        }
    }

    private void fetchMovies(DataCallback callback) {
        currentSession().load(new DelegatingDataListener(this, callback));
    }

    void showMovies(MovieListResponse response) {
        // The image loader is passed through to the adapter unchanged.
        ImageLoader imageLoader = getListDelegate().getImageLoader();

        // Created only when the home-icon flag is on; otherwise the adapter receives a null ad
        // loader.
        AdLoader adLoader = null;
        if (FeatureFlags.getInstance().isHomeIconEnabled()) {
            adLoader = new AdLoader(getActivity());
        }

        MovieListAdapter adapter = new MovieListAdapter(
            getActivity(), imageLoader, response, adLoader);
        // Show-all actions from the adapter end in the delegate's showAllNewMovies.
        adapter.setListener(new ShowAllHandler(this));
        listView.setAdapter(adapter);
    }

    public static EmbeddedMovieListFragment newInstance() {
        return new EmbeddedMovieListFragment();
    }

    protected MovieListDelegateProvider getHost() {
        return (MovieListDelegateProvider) getActivity();
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(
            LayoutIds.fragment_embedded_movie_list,
            container, false
        );
        // Kept so showMovies can set the adapter later; item clicks return here through
        // MovieClickListener to onMovieClicked.
        listView = (ListView) root.findViewById(ViewIds.listview);

        MovieClickListener itemClickListener = new MovieClickListener(this);
        listView.setOnItemClickListener(itemClickListener);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so listView is already set when a cached response is shown.
        loadMovies();
    }

    private MovieRepository currentSession() {
        return getListDelegate().getSession();
    }

    /**
     * A row with a non-empty movie URL opens through the delegate; otherwise its ad landing URL,
     * if any, goes to the browser. For example, an ad row has no movie URL, so its landing URL is
     * used, and a row with neither URL does nothing.
     */
    final void onMovieClicked(MovieListAdapter adapter, int position) {
        if (!handleUrl(adapter.getMovieUrl(position))) {
            openInBrowser(adapter.getAdUrl(position));
        }
    }

    /**
     * Returns true only when the URL was non-empty and handed to the delegate to open.
     */
    private boolean handleUrl(String url) {
        boolean handled = false;
        if (TextUtils.isEmpty(url)) {
            handled = false;
        } else {
            MovieListDelegate delegate = getListDelegate();
            delegate.openMovie(url);
            handled = true;
        }
        return handled;
    }

    /**
     * Returns true only when a non-empty URL was passed to the application to open in a browser
     * app; the application must be an AppBase or the cast throws.
     */
    private boolean openInBrowser(String url) {
        boolean handled = false;
        if (TextUtils.isEmpty(url)) {
            handled = false;
        } else {
            AppBase app = (AppBase) getActivity().getApplication();
            app.openUriInBrowserApp(this, Uri.parse(url));
            handled = true;
        }
        return handled;
    }

    protected MovieListDelegate getListDelegate() {
        // Looked up from the host on every call rather than stored in a field.
        return getHost().getDelegate(this);
    }
}
