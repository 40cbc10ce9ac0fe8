/*
 * Sorts links found on a page into sections and keeps the page's own video apart from related
 * videos. A source item is built by create only when a file name is given. Its key is resolved
 * once, at construction, and addItem compares the key of each type-1 item with it. getSections
 * adds the source as the current movie on its first call if no video was collected, then returns
 * four sections.
 */
package com.app.download;

import android.content.Context;
import android.net.Uri;

import com.ui.resources.StringIds;
import com.base.core.media.MediaInfo;

import java.util.ArrayList;

public class MediaListLoader extends ItemCollector {

	private MediaInfo urlMatcher;
	protected final ArrayList relatedItems = new ArrayList();
	private boolean initialized;
	private LinkItem source;
	private String sourceKey;
	private Context context;

	private MediaListLoader() {
	}

	public MediaListLoader(Context context, LinkItem source, MediaInfo urlMatcher,
			ItemKeyResolver keyResolver) {
		super(keyResolver);
		this.context = context;
		this.urlMatcher = urlMatcher;
		this.source = source;
		// Null when there is no resolver or no source; addItem then passes every item straight to
		// the superclass.
		this.sourceKey = (keyResolver != null && source != null) ? keyResolver
				.resolveKey(source) : null;
	}

	public static MediaListLoader create(Context context, Uri uri, String fileName,
			MediaInfo urlMatcher, ItemKeyResolver keyResolver) {
		SimpleInterestingItem source = (fileName == null) ? null : new SimpleInterestingItem(
				new DownloadTaskFactory());
		if (source != null) {
			source.setType(1);
			source.setUri(uri);
		}
		return new MediaListLoader(context, source, urlMatcher, keyResolver);
	}

	private void initialize() {
		// The body runs once per instance, under the lock; the source is added only while the
		// video list is still empty, so a matching item already labeled current is not doubled.
		synchronized (this) {
			if (!initialized) {
				initialized = true;
				if (videos.size() == 0 && source != null) {
					addCurrentMovie(source);
				}
			}
		}
	}

	private void addCurrentMovie(LinkItem item) {
		LabeledItem movie = new LabeledItem(item).withLabel(context.getString(StringIds.current_movie));
		if (isUnique(movie)) {
			videos.add(movie);
		}
	}

	@Override
	public void addItem(LinkItem item) {
		// Example with source key K: a type-1 item whose URI the matcher accepts and whose key is
		// K becomes the current movie; key M goes to related items if unique; a null URI, a
		// rejected URI or a null key drops the item.
		if (item.getType() != 1) {
			super.addItem(item);
		} else if (sourceKey == null) {
			super.addItem(item);
		} else {
			Uri uri = item.getUri();
			if (uri != null && urlMatcher.matches(uri)) {
				String itemKey = keyResolver.resolveKey(item);
				if (itemKey != null) {
					if (sourceKey.equals(itemKey)) {
						addCurrentMovie(item);
					} else {
						if (isUnique(item)) {
							relatedItems.add(item);
						}
					}
				}
			}
		}
	}

	@Override
	public LinkSection[] getSections() {
		initialize();
		return new LinkSection[] {
				new SimpleLinkSection(1, StringIds.videos, videos),
				new SimpleLinkSection(1, StringIds.videos_related, relatedItems),
				new SimpleLinkSection(3, StringIds.images, images),
				new SimpleLinkSection(2, StringIds.pdfs, pdfs) };
	}
}
