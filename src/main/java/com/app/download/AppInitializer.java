package com.app.download;

/**
 * Sets up the video sources of a Standard build: the link extractor of the mobile video site.
 */
class AppInitializer {

	void initialize(AppBase app) {
		ExtractorRegistry.getInstance().register(new ExtractorProvider());
	}
}
