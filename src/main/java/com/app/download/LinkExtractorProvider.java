package com.app.download;

import android.net.Uri;

/**
 * Makes the extractor for the pages of one site.
 */
public interface LinkExtractorProvider {
	LinkExtractor createExtractor(PageScanner pageScanner);

	/**
	 * Asked by ExtractorRegistry. Only a true answer leads to createExtractor.
	 */
	boolean canHandle(Uri pageUri);
}
