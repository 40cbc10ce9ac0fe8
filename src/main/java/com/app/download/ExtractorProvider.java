/*
 * Supplies YouTube extractors that are bound to the given page scanner and carry the provider's
 * enabled flag, which defaults to true.
 */
package com.app.download;

import android.net.Uri;
import android.text.TextUtils;

public class ExtractorProvider implements LinkExtractorProvider {

	private boolean enabled;
	
	public ExtractorProvider()
	{
		this(true);
	}
	
	public ExtractorProvider (boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public LinkExtractor createExtractor(PageScanner pageScanner) {
		YoutubeExtractor extractor = new YoutubeExtractor();
		extractor.setEnabled(enabled);
		extractor.setScanner(pageScanner);
		return extractor;
	}

	@Override
	public boolean canHandle(Uri pageUri) {
		// A page is handled only with a supported scheme, a host of exactly m.youtube.com, and a
		// non-empty video id extracted from the URI.
		return LinkExtractor.isSupportedScheme(pageUri.getScheme()) 
				&& "m.youtube.com".equals(pageUri.getHost())
				&& !TextUtils.isEmpty(YoutubeExtractor.extractVideoId(pageUri));
	}

}
