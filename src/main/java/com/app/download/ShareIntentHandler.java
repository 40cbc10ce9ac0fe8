/*
 * Fills in and sends shares for a fragment as a ShareHandler subclass. buildShareText decides
 * whether the URL goes into the body text or into a separate extra. openShareUri logs the press,
 * awards any bonus and opens the URI in the app's simple web view activity. launchShareIntent
 * starts the share activity and logs the press only if it started. The fragment's activity is
 * looked up at call time, so the fragment must be attached whenever these run.
 */
package com.app.download;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.app.download.points.BonusManager;
import com.app.main.share.ShareHandler;
import com.app.main.share.ShareTarget;

/**
 * Handles share actions started from a fragment, tracking share presses and awarding
 * share bonuses.
 */
public class ShareIntentHandler extends ShareHandler {

  private String hashtag;
  private Fragment fragment;
  private String text;
  private String url;

  public ShareIntentHandler(Fragment fragment, String text, String url, String hashtag) {
    this.fragment = fragment;
    this.text = text;
    this.url = url;
    this.hashtag = hashtag;
  }

  private Activity getHostActivity() {
    return fragment.getActivity();
  }

  /**
   * Only Twitter and FacebookSharer carry a bonus key; any other target leaves it null and nothing
   * is awarded.
   */
  private void awardShareBonus(ShareTarget target) {
    String bonusKey = null;

    switch (target) {
      case Twitter:
        bonusKey = "gen.bonus.twitter";
        break;
      case FacebookSharer:
        bonusKey = "gen.bonus.facebook";
        break;
    }

    if (bonusKey != null) {
      // A BonusManager is built on each call from the fragment's application, and checkItemBonus
      // gets no callback.
      BonusManager bonusManager = new BonusManager((AppBase) fragment.getActivity().getApplication());
      bonusManager.checkItemBonus(bonusKey, null);
    }
  }

  /**
   * Maps each of the five listed targets to its event name; any target outside the switch logs
   * nothing.
   */
  private void trackSharePress(ShareTarget target) {
    String eventName = null;

    switch (target) {
      case Twitter:
        eventName = "share_twitter_press";
        break;
      case FacebookSharer:
        eventName = "share_facebook_press";
        break;
      case Line:
        eventName = "share_line_press";
        break;
      case WhatsApp:
        eventName = "share_whatsapp_press";
        break;
      case Others:
        eventName = "share_other_press";
        break;
    }

    if (eventName != null) {
      AnalyticsEventLogger.getInstance().logEvent(getHostActivity(), eventName);
    }
  }

  @Override
  protected String buildShareText(ShareTarget target, Bundle params) {
    // The hashtag goes into params for every target, not only Twitter.
    params.putString("twitter.hashtag", hashtag);
    String bodyText = text;

    // Example: for a target that does not accept a url extra, text "Hi" and url "U" give the body
    // "Hi U". If url is empty, or the target accepts the extra, the body stays the bare text and
    // url goes into params.
    if (!acceptsExtra(target, "url") && !TextUtils.isEmpty(url)) {
      bodyText += " " + url;

    } else {
      params.putString("url", url);
    }

    return bodyText;
  }

  @Override
  protected void openShareUri(ShareTarget target, Uri uri) {
    // This path both logs and awards a bonus, whereas launchShareIntent only logs.
    trackSharePress(target);
    awardShareBonus(target);

    AppBase application = (AppBase) getHostActivity().getApplication();
    application.openUriInSimpleWebViewActivity(fragment, uri);
  }

  @Override
  protected boolean launchShareIntent(ShareTarget target, Intent intent) {
    boolean success = true;

    // The press is logged only after startActivity returns; if no activity matches,
    // ActivityNotFoundException yields false and nothing is logged.
    try {
      fragment.startActivity(intent);
      trackSharePress(target);

    } catch (ActivityNotFoundException e) {
      success = false;
    }

    return success;
  }
}
