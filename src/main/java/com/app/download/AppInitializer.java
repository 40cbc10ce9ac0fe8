package com.app.download;

import com.base.core.media.MediaSourceRegistry;
import com.base.core.media.VimeoSource;
import com.base.core.media.YoutubeSource;

/**
 * Sets up the video sources of a Standard build: the YouTube and Vimeo sites and the link extractor
 * of the mobile video site.
 */
class AppInitializer {

	/**
	 * Adds to shared registries. A second call registers the extractor provider again, so the list
	 * holds it twice.
	 */
	void initialize(AppBase app) {
		MediaSourceRegistry.getInstance().addInfo(new YoutubeSource());
		MediaSourceRegistry.getInstance().addInfo(new VimeoSource());
		ExtractorRegistry.getInstance().register(new ExtractorProvider());
	}
}
