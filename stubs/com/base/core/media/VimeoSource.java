package com.base.core.media;

/**
 * Stand-in (media library): the Vimeo adapter, named "vimeo", for the pages of vimeo.com.
 */
public class VimeoSource extends SiteSource {

	public VimeoSource() {
		super("vimeo", "vimeo.com");
	}
}
