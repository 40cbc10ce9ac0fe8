/*
 * Shows one URL, taken from the intent data, in the WebView supplied by BaseWebViewActivity,
 * inside a layout chosen by an intent extra. newIntent builds the intent. onCreate swaps the
 * layout's placeholder view for the WebView, wires WebViewProgressClient to the progress bar and
 * loads the page. The action and cancel buttons end the activity with a result for the caller.
 * Each lifecycle step is reported to ActivityEventLogger, with AdColony paused and resumed
 * alongside.
 */
package com.app.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.app.download.reward.AdColonyHelper;
import com.ui.resources.LayoutIds;
import com.ui.resources.ViewIds;

/**
 * An activity for loading the URL in data and showing into the WebView
 */
public class WebViewActivity extends BaseWebViewActivity {

  public static final String EXTRA_LAYOUT_RESOURCE_ID = "layoutResId";
  public static final String EXTRA_RESULT_ACTION_ID = "actionId";
  /**
   * Result code for action presses; equal to Activity.RESULT_FIRST_USER.
   */
  public static final int RESULT_ACTION = 1;

  ProgressBar webviewProgressBar;

  public static Intent newIntent(Context context, Uri uri) {
    // Uses the default webview layout.
    return newIntent(context, uri, LayoutIds.webview);
  }

  /**
   * A custom layout must hold views with the ids webviewProgressBar and webview, since onCreate
   * looks up both.
   */
  public static Intent newIntent(Context context, Uri uri, int layoutResourceId) {
    Intent intent = new Intent(context, BaseActivity.resolveActivityClass(WebViewActivity.class));

    intent.setData(uri);
    intent.putExtra(EXTRA_LAYOUT_RESOURCE_ID, layoutResourceId);

    return intent;
  }

  protected int getLayoutResId() {
    // 0 means unset, so a missing intent, a missing extra or an explicit 0 all fall back to the
    // default layout.
    int layoutResId = 0;

    Intent intent = getIntent();
    if (intent != null) {
      layoutResId = intent.getIntExtra(EXTRA_LAYOUT_RESOURCE_ID, 0);
    }

    if (layoutResId == 0) {
      layoutResId = LayoutIds.webview;
    }

    return layoutResId;
  }

  /**
   * The pressed view's id is returned in the actionId extra with RESULT_ACTION, then the activity
   * finishes.
   */
  protected void onActionButtonPressed(int id) {
    Intent intent = new Intent();
    intent.putExtra(EXTRA_RESULT_ACTION_ID, id);
    setResult(RESULT_ACTION, intent);

    finish();
  }

  /**
   * The signature fits an android:onClick layout attribute; the view's id becomes the action id.
   */
  public void onActionButtonPressed(View view) {
    onActionButtonPressed(view.getId());
  }

  public void onCancelButtonPressed(View view) {
    // RESULT_CANCELED carries no data intent.
    setResult(RESULT_CANCELED);

    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    // Without a data URI there is nothing to load, so the activity finishes before setting any
    // content.
    if (intent == null || intent.getData() == null) {
      finish();
      return;
    }

    setContentView(getLayoutResId());

    // The ProgressBar widget is defined in the layout
    webviewProgressBar = (ProgressBar) findViewById(ViewIds.webviewProgressBar);

    // The bar is looked up first because the client writes to that field on every progress change.
    getWebView().setWebChromeClient(new WebViewProgressClient(this));

    // Replace the placeholder view from the layout with the activity's WebView,
    // keeping its position and layout params
    View placeholder = findViewById(ViewIds.webview);
    ViewGroup webviewParent = (ViewGroup) placeholder.getParent();
    webviewParent.removeView(placeholder);
    webviewParent.addView(getWebView(), 0, placeholder.getLayoutParams());

    // Reset the progress bar and make it visible before the page is loaded
    webviewProgressBar.setProgress(0);
    webviewProgressBar.setVisibility(View.VISIBLE);
    // Loading starts only after the WebView is in the layout and the bar is reset.
    getWebView().loadUrl(intent.getData().toString());
    // Each lifecycle method logs its own fixed code, and creation is logged after the load has
    // started.
    ActivityEventLogger.getInstance().logEvent(this, 1);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ActivityEventLogger.getInstance().logEvent(this, 2);
  }

  @Override
  protected void onPause() {
    super.onPause();
    ActivityEventLogger.getInstance().logEvent(this, 6);

    // AdColony is paused after the base onPause and resumed after the base onResume, so the two
    // calls stay paired.
    AdColonyHelper.pause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    ActivityEventLogger.getInstance().logEvent(this, 5);

    AdColonyHelper.resume(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    ActivityEventLogger.getInstance().logEvent(this, 3);
  }

  @Override
  protected void onStop() {
    super.onStop();
    ActivityEventLogger.getInstance().logEvent(this, 4);
  }
}
