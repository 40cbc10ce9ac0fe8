package com.base.core.media;

/**
 * Stand-in (media library): the YouTube adapter, named "youtube", for the pages of youtube.com.
 */
public class YoutubeSource extends SiteSource {

	public YoutubeSource() {
		super("youtube", "youtube.com");
	}
}
