/*
 * Hosts the home screen in a single fragment container and acts as HomeHost for the fragments
 * inside it. The movie-list fragments ask it for their delegates, which are built lazily from one
 * DelegateFactory and then reused, one per fragment kind. A back press goes first to the current
 * fragment, then to the fragment back stack, and only then to an exit ad or the normal finish.
 * Opening a movie URI shows a dialog ad through a task that later calls search.
 */
package com.app.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.actionbarsherlock.app.SherlockFragment;
import com.app.movielist.Delegate;
import com.app.movielist.DelegateFactory;
import com.app.movielist.EmbeddedMovieListFragment;
import com.app.movielist.MovieListDelegate;
import com.app.movielist.MovieListFactory;
import com.app.movielist.SegmentedMovieListFragment;
import com.ui.resources.LayoutIds;
import com.ui.resources.ViewIds;

public class MovieHomeActivity extends AdActivity implements HomeHost {
  private Delegate segmentedMovieListFragmentDelegate;
  private DelegateFactory movieListFragmentDelegateBuilder;
  private MovieListDelegate embeddedMovieListFragmentDelegate;

  /**
   * Returns the fragment now in the container, or null if it is empty; the cast throws
   * ClassCastException for a fragment that is not a SherlockFragment.
   */
  private SherlockFragment getCurrentFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    SherlockFragment fragment =
        (SherlockFragment) fragmentManager.findFragmentById(ViewIds.fragmentContainer);

    return fragment;
  }

  private DelegateFactory getMovieListFragmentDelegateBuilder() {
    // Created on first use and then kept, so both delegate getters share one factory.
    if (movieListFragmentDelegateBuilder == null) {
      movieListFragmentDelegateBuilder = MovieListFactory.createMovieList(this);
    }

    return movieListFragmentDelegateBuilder;
  }

  @Override
  public Delegate getDelegate(SegmentedMovieListFragment movieListFragment) {
    // The fragment argument is not used; every SegmentedMovieListFragment gets the same cached
    // delegate.
    if (segmentedMovieListFragmentDelegate == null) {
      segmentedMovieListFragmentDelegate =
          getMovieListFragmentDelegateBuilder().createDelegate(this);
    }

    return segmentedMovieListFragmentDelegate;
  }

  @Override
  public MovieListDelegate getDelegate(EmbeddedMovieListFragment movieListFragment) {
    // Likewise one cached delegate for every EmbeddedMovieListFragment, built with
    // createNewMoviesDelegate.
    if (embeddedMovieListFragmentDelegate == null) {
      embeddedMovieListFragmentDelegate =
          getMovieListFragmentDelegateBuilder().createNewMoviesDelegate(this);
    }

    return embeddedMovieListFragmentDelegate;
  }

  @Override
  public void onBackPressed() {
    SherlockFragment fragment = getCurrentFragment();

    // The fragment gets the press first; the activity handles it only if the fragment is not a
    // BackPressHandler or its handleBack returns false.
    if (!(fragment instanceof BackPressHandler)
        || !((BackPressHandler) fragment).handleBack()) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      // A back-stack entry is popped, returning to the previous fragment, before the screen itself
      // is left.
      if (fragmentManager.getBackStackEntryCount() > 0) {
        fragmentManager.popBackStack();

      } else {
        ActivityAdPresenter adPresenter = new ActivityAdPresenter(this);
        // The activity finishes through super only when tryShowExitAd returns false.
        if (!adPresenter.tryShowExitAd()) {
          super.onBackPressed();
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before content is added, so this comes before
    // super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.main_container);

    // A new presenter wraps the activity for each call; none is stored, and onDestroy builds its
    // own.
    ActivityAdPresenter adPresenter = new ActivityAdPresenter(this);
    adPresenter.onCreate();

    // Show the home page; after recreation the container keeps the restored fragment.
    Fragment fragment = new HomeFragment();
    if (savedInstanceState == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(ViewIds.fragmentContainer, fragment);
      transaction.commit();
    }
  }

  @Override
  protected void onDestroy() {
    ActivityAdPresenter adPresenter = new ActivityAdPresenter(this);
    // Ad teardown runs before super.onDestroy.
    adPresenter.onDestroy();

    super.onDestroy();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public void openMovieUri(Uri uri) {
    // OpenMovieUriTask is the Runnable handed to showDialogAd; it calls search with the same URI.
    showDialogAd(new OpenMovieUriTask(this, uri));
  }

  @Override
  public void search(Uri uri) {
    // Opens the browser activity; with a null uri the intent carries no url extra.
    Intent intent = new Intent();
    intent.setClass(this, BaseActivity.resolveActivityClass(BrowserActivity.class));

    if (uri != null) {
      intent.putExtra("url", uri.toString());
    }

    startActivity(intent);
  }

  @Override
  public void showAllNewMovies() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // MovieListFactory performs the fragment switch in the same container.
    MovieListFactory.showMovieList(fragmentManager, ViewIds.fragmentContainer);
  }

  @Override
  public void trackPageView(String path, boolean intervalEvent) {
    super.trackPageView(path, intervalEvent);
  }
}
