package com.app.download;

import android.content.Context;
import android.net.Uri;

import com.base.common.net.Request;
import com.ui.resources.StringIds;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Extractor for video pages of the mobile video site: the page's own video comes first, titled
 * by its video id, then the page's links.
 */
public class YoutubeExtractor extends LinkExtractor {

	/**
	 * A synchronized set, as requests may be added and removed on different threads.
	 */
	final Collection<Request> pendingRequests = Collections.synchronizedSet(new HashSet<Request>());
	private boolean enabled = true;

	public static String extractVideoId(Uri uri) {
		// Opaque URIs have no query and getQueryParameter would throw on them, so they give null;
		// "watch?v=abc" gives "abc".
		return uri.isHierarchical() ? uri.getQueryParameter("v") : null;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public String getEmptyMessage(Context context) {
		// Null while enabled; only a disabled extractor reports the site as unsupported.
		return enabled ? null : context.getString(StringIds.this_site_is_unsupported);
	}

	@Override
	public void start() {
		if (enabled) {
			Uri pageUri = scanner.getPageUri();
			// Null when the page has no v parameter; the title and file name are then null too.
			String title = extractVideoId(pageUri);
			SimpleInterestingItem item = new SimpleInterestingItem(new ExtractorFactory(this));
			item.setType(1);
			item.setUri(pageUri);
			item.setMediaUri(pageUri);
			item.setSourceUri(pageUri);
			item.setSourceName("youtube");
			item.setTitle(title);
			item.setFileName(title);
			post(item);
		}
		// The base scan runs even when disabled, and after the post, so the page's own item comes
		// first.
		super.start();
	}

	String readResponse(byte[] bytes) {
		try {
			return new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this branch is not expected to run.
			return null;
		}
	}

	/**
	 * The end of a request FetchCallback ran; the extractor starts none of its own.
	 */
	void finishRequest(Request request) {
	}
}
