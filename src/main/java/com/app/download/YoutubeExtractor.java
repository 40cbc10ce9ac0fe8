package com.app.download;

import android.content.Context;
import android.net.Uri;

import com.a.b.download.TaskExecutor;
import com.base.common.net.Request;
import com.ui.resources.StringIds;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

/**
 * Extractor for video pages of the mobile video site: the page's own video comes first, titled
 * from the site's oEmbed answer, then the page's links. It ends once both are done.
 */
public class YoutubeExtractor extends LinkExtractor {

	final Collection<Request> pendingRequests = Collections.synchronizedSet(new HashSet<Request>());
	private boolean enabled = true;
	private boolean scanFinished;
	private int openRequests;

	public static String extractVideoId(Uri uri) {
		return uri.isHierarchical() ? uri.getQueryParameter("v") : null;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public String getEmptyMessage(Context context) {
		return enabled ? null : context.getString(StringIds.this_site_is_unsupported);
	}

	@Override
	public void start() {
		if (enabled) {
			final Uri pageUri = scanner.getPageUri();
			Uri infoUri = new Uri.Builder().scheme(pageUri.getScheme())
					.encodedAuthority(pageUri.getEncodedAuthority()).path("/oembed")
					.appendQueryParameter("url", pageUri.toString())
					.appendQueryParameter("format", "json").build();
			Request request = new Request(infoUri.toString(), new FetchCallback(this, new StringCallback() {
				@Override
				public void onResult(String s) {
					post(newVideoItem(pageUri, s));
				}
			}));
			pendingRequests.add(request);
			synchronized (this) {
				openRequests++;
			}
			TaskExecutor.getInstance().getExecutor().execute(new RequestRunner(this, request));
		}
		super.start();
	}

	LinkItem newVideoItem(Uri pageUri, String json) {
		String title = extractVideoId(pageUri);
		if (json != null) {
			try {
				title = new JSONObject(json).optString("title", title);
			} catch (JSONException e) {
			}
		}
		SimpleInterestingItem item = new SimpleInterestingItem(new ExtractorFactory(this));
		item.setType(1);
		item.setUri(pageUri);
		item.setMediaUri(pageUri);
		item.setSourceUri(pageUri);
		item.setSourceName("youtube");
		item.setTitle(title);
		item.setFileName(title);
		return item;
	}

	String readResponse(byte[] bytes) {
		try {
			return new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	synchronized void finishRequest(Request request) {
		openRequests--;
		finishIfDone();
	}

	@Override
	public void onResource(int type, Uri uri, String contents, Map attributes) {
		if (type == 0) {
			synchronized (this) {
				scanFinished = true;
				finishIfDone();
			}
		} else {
			super.onResource(type, uri, contents, attributes);
		}
	}

	/**
	 * The end comes after the scan and after every request's answer has been handed on.
	 */
	private void finishIfDone() {
		if (scanFinished && openRequests == 0) {
			post(null);
		}
	}
}
