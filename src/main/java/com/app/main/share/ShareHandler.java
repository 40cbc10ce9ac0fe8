/*
 * Each share builds one message from the subclass's text plus the url and twitter.hashtag entries
 * it may put in a Bundle. It then tries the target's app by package and opens a web URI only when
 * launchShareIntent returns false. Targets are matched to PACKAGES and to dialog rows by enum
 * ordinal, so PACKAGES, the share_targets array and ShareTarget must keep the same order. The
 * Others target, whose package is null, goes straight to a system chooser and has no web fallback.
 */
package com.app.main.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.download.R;

/**
 * Shows the list of share targets. The chosen target's app gets a send intent; when no such app
 * is installed, the target's web share page is opened instead. Subclasses build the text and do
 * the launching.
 */
public abstract class ShareHandler {

	/**
	 * Indexed by ShareTarget ordinal; null means there is no single app, so a chooser is shown
	 * instead.
	 */
	private static final String[] PACKAGES = {
			"com.twitter.android",
			"com.facebook.katana",
			"jp.naver.line.android",
			"com.whatsapp",
			null
	};

	protected abstract String buildShareText(ShareTarget target, Bundle params);

	protected abstract void openShareUri(ShareTarget target, Uri uri);

	protected abstract boolean launchShareIntent(ShareTarget target, Intent intent);

	/**
	 * Twitter and Facebook take the URL apart from the text; Twitter also takes hashtags.
	 */
	protected boolean acceptsExtra(ShareTarget target, String key) {
		switch (target) {
			case Twitter:
				return "url".equals(key) || "twitter.hashtag".equals(key);
			case FacebookSharer:
				return "url".equals(key);
			default:
				return false;
		}
	}

	public AlertDialog buildDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setItems(R.array.share_targets, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The row position is used as the ordinal, so row 0 shares to Twitter and
						// row 4 to Others.
						share(ShareTarget.values()[which]);
					}
				})
				.create();
	}

	void share(ShareTarget target) {
		Bundle params = new Bundle();
		// The subclass returns the message and may add url and twitter.hashtag to params; either
		// may be missing.
		String text = this.buildShareText(target, params);
		String url = params.getString("url");
		String hashtag = params.getString("twitter.hashtag");

		String appText = text;
		// A FacebookSharer share without a url takes the else branch and sends the plain text.
		if (target == ShareTarget.FacebookSharer && !TextUtils.isEmpty(url)) {
			// the Facebook app reads only a link from the text
			appText = url;
		} else {
			if (!TextUtils.isEmpty(url)) {
				appText += " " + url;
			}
			if (target == ShareTarget.Twitter && !TextUtils.isEmpty(hashtag)) {
				// Tags are comma-separated and trimmed: text "Hi", url "u" and hashtag "a, b" give
				// "Hi u #a #b".
				for (String tag : hashtag.split(",")) {
					appText += " #" + tag.trim();
				}
			}
		}

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, appText);
		String packageName = PACKAGES[target.ordinal()];
		if (packageName == null) {
			// The result is ignored, so a failed chooser launch opens no web page.
			this.launchShareIntent(target, Intent.createChooser(intent, null));
			return;
		}
		intent.setPackage(packageName);
		if (!this.launchShareIntent(target, intent)) {
			// The web fallback passes Twitter's text, url and hashtags as separate parameters,
			// while Line and WhatsApp get the composed appText.
			this.openShareUri(target, this.buildShareUri(target, text, url, hashtag, appText));
		}
	}

	private Uri buildShareUri(ShareTarget target, String text, String url, String hashtag, String appText) {
		switch (target) {
			case Twitter: {
				Uri.Builder builder = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
						.appendQueryParameter("text", text);
				if (!TextUtils.isEmpty(url)) {
					builder.appendQueryParameter("url", url);
				}
				if (!TextUtils.isEmpty(hashtag)) {
					builder.appendQueryParameter("hashtags", hashtag);
				}
				return builder.build();
			}
			case FacebookSharer:
				return Uri.parse("http://www.facebook.com/sharer/sharer.php").buildUpon()
						.appendQueryParameter("u", url == null ? "" : url).build();
			case Line:
				// Uri.encode escapes the whole message so it sits after "?" as one piece.
				return Uri.parse("http://line.me/R/msg/text/?" + Uri.encode(appText));
			// Only WhatsApp reaches this branch, since Others returns before the fallback.
			default:
				return Uri.parse("https://api.whatsapp.com/send").buildUpon()
						.appendQueryParameter("text", appText).build();
		}
	}

}
