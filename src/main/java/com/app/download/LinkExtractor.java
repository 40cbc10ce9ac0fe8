package com.app.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Set;

/**
 * Finds the links of a page worth downloading. The page is scanned on a worker thread; items and
 * the end are handed to the callback on the main thread.
 */
public class LinkExtractor implements ResourceListener {

	protected PageScanner scanner;
	protected ExtractionCallback callback;
	protected Set interestingTypes;
	protected UriPredicate uriFilter;
	/**
	 * A main-looper handler, so callbacks always run on the main thread, whatever thread scans.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean finished;

	/**
	 * Only http and https. The comparison is case-sensitive, so "HTTP" fails.
	 */
	public static boolean isSupportedScheme(String scheme) {
		return "http".equals(scheme) || "https".equals(scheme);
	}

	public void setScanner(PageScanner scanner) {
		this.scanner = scanner;
	}

	public void setCallback(ExtractionCallback callback) {
		this.callback = callback;
	}

	public void setInterestingTypes(Set interestingTypes) {
		this.interestingTypes = interestingTypes;
	}

	public void setUriFilter(UriPredicate uriFilter) {
		this.uriFilter = uriFilter;
	}

	public String getEmptyMessage(Context context) {
		return null;
	}

	/**
	 * Needs the scanner and the callback set first. Each call scans on a new thread.
	 */
	public void start() {
		scanner.setListener(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				scanner.scan();
			}
		}).start();
	}

	/**
	 * Stops the scan; the callback still gets its end.
	 */
	public void cancel() {
		// Removing the listener drops any further resources. The end is still posted, and the
		// finished flag turns a second end into nothing.
		scanner.setListener(null);
		post(null);
	}

	/**
	 * Page resource types: 1 link, 2 img, 3 iframe, 4 embed, 5 video. A URI the filter accepts is
	 * a video page; otherwise the file suffix decides.
	 */
	protected int itemTypeOf(int resourceType, Uri uri) {
		// A video element counts as a video and gets no media URI (see onResource).
		if (resourceType == 5) {
			return 1;
		}
		// The filter is checked before the img rule, so an image URI it accepts still counts as a
		// video page.
		if (uriFilter != null && uriFilter.accepts(uri)) {
			return 1;
		}
		if (resourceType == 2) {
			return 3;
		}
		// The file suffix decides everything else. A 0 result is then skipped by isInteresting.
		return MediaTypes.getMediaType(uri);
	}

	protected boolean isInteresting(int type) {
		// Type 0 is never interesting. A null set accepts every other type.
		return type != 0 && (interestingTypes == null || interestingTypes.contains(type));
	}

	@Override
	public void onResource(int type, Uri uri, String contents, Map attributes) {
		// Type 0 from the scanner marks the end of the page.
		if (type == 0) {
			post(null);
			return;
		}
		int itemType = itemTypeOf(type, uri);
		if (isInteresting(itemType)) {
			SimpleInterestingItem item = new SimpleInterestingItem(new DownloadTaskFactory());
			item.setType(itemType);
			item.setUri(uri);
			item.setSourceUri(scanner.getPageUri());
			// The file name and title both start as the last path segment, which is null when the
			// path has none.
			item.setFileName(uri.getLastPathSegment());
			item.setTitle(uri.getLastPathSegment());
			// A video page found by a link or by the filter uses its own URI as media URI. A video
			// element gets none.
			if (itemType == 1 && type != 5) {
				item.setMediaUri(uri);
			}
			post(item);
		}
	}

	/**
	 * A null item marks the end; nothing is delivered after it.
	 */
	protected final void post(final LinkItem item) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Posts run in order on the main thread, so anything queued after the end is
				// dropped.
				if (finished) {
					return;
				}
				if (item == null) {
					// Set before the callback, so an end posted again from inside onFinished is
					// ignored.
					finished = true;
					callback.onFinished();
				} else {
					callback.onItemCollected(item);
				}
			}
		});
	}
}
