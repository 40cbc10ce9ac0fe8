/*
 * Providers are kept in registration order, duplicates included; both methods lock the registry,
 * so a registration made during a lookup waits for it.
 */
package com.app.download;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the extractor for a page: the first registered provider that handles it, else the generic
 * one.
 */
public class ExtractorRegistry {

	private static final ExtractorRegistry INSTANCE = new ExtractorRegistry();

	private final List<LinkExtractorProvider> providers = new ArrayList<LinkExtractorProvider>();

	public static ExtractorRegistry getInstance() {
		return INSTANCE;
	}

	public synchronized void register(LinkExtractorProvider provider) {
		providers.add(provider);
	}

	public synchronized LinkExtractor createExtractor(PageScanner scanner, ExtractionCallback callback) {
		LinkExtractor extractor = null;
		for (LinkExtractorProvider provider : providers) {
			if (provider.canHandle(scanner.getPageUri())) {
				// The scanner goes to the provider here; setScanner is called in this method only
				// for the fallback.
				extractor = provider.createExtractor(scanner);
				break;
			}
		}
		// Also reached when a matching provider returned null.
		if (extractor == null) {
			extractor = new LinkExtractor();
			extractor.setScanner(scanner);
		}
		// Each returned extractor gets the caller's callback set here, whichever path built it.
		extractor.setCallback(callback);
		return extractor;
	}
}
