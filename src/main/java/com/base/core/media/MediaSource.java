package com.base.core.media;

/**
 * A media site whose pages can be downloaded; its requests resolve a page URI into the media file.
 */
public interface MediaSource extends MediaInfo {
}
