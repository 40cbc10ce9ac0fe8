/*
 * Immutable record of the video the player is on: its title, the URI the MediaPlayer loads, and
 * the playlist label that screens show beside it.
 */
package app.playlist.player;

import android.net.Uri;

import com.player.core.service.MediaItem;

/**
 * A playlist video as the player plays it.
 */
public class PlayerMediaInfo implements MediaItem {
	private final String title;
	private final Uri uri;
	private final PlaylistAccessorImpl playlist;

	public PlayerMediaInfo(String title, Uri uri, PlaylistAccessorImpl playlist) {
		this.title = title;
		this.uri = uri;
		this.playlist = playlist;
	}

	public String getTitle() {
		return title;
	}

	public Uri getUri() {
		return uri;
	}

	public PlaylistAccessorImpl getPlaylist() {
		return playlist;
	}
}
