/*
 * Plays one playlist video at a time in the background with a single MediaPlayer. Each play intent
 * names a playlist and a position; onPlayIntent reads that row, publishes it through the static
 * nowPlaying and the media-changed notice, then prepares the player asynchronously, and onPrepared
 * starts it. onDestroy releases the player and clears nowPlaying, so getNowPlaying returns null
 * once the service is gone.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import app.playlist.player.PlayerMediaInfo;
import app.playlist.player.PlaylistAccessorImpl;
import app.playlist.util.PlaylistUtil;

import com.app.playback.notification.PlaybackNotificationManager;
import com.player.core.service.PlayerService;

import java.io.File;
import java.io.IOException;

/**
 * Plays a playlist video in the background; the playback notification follows it.
 */
public class MediaPlayerService extends PlayerService implements MediaPlayer.OnPreparedListener {
	/**
	 * Static so activities can read it without binding to the service; it keeps the last item set
	 * even when that item failed to prepare.
	 */
	private static PlayerMediaInfo nowPlaying;
	private MediaPlayer player;

	public static Intent newIntentToPlay(Context context, long playlistId, int position) {
		return new Intent(context, MediaPlayerService.class)
				.putExtra("playlistId", playlistId).putExtra("position", position);
	}

	/**
	 * The item being played, or null when nothing plays.
	 */
	public static PlayerMediaInfo getNowPlaying() {
		return nowPlaying;
	}

	@Override
	public void onCreate() {
		addListener(PlaybackNotificationManager.getInstance());
		super.onCreate();
		player = new MediaPlayer();
		player.setOnPreparedListener(this);
	}

	@Override
	protected void onPlayIntent(Intent intent) {
		Cursor c = PlaylistUtil.queryVideos(this, intent.getLongExtra("playlistId", 0));
		try {
			// The position indexes the same query, ordered by position, that the list showed; a
			// missing playlist or a position past the end plays nothing and leaves the current
			// item and the player untouched.
			if (!c.moveToPosition(intent.getIntExtra("position", 0))) {
				return;
			}
			String path = c.getString(c.getColumnIndex("path"));
			// A stored file path wins; rows imported by URI only have a null path and play from
			// media_uri.
			Uri uri = path != null ? Uri.fromFile(new File(path))
					: Uri.parse(c.getString(c.getColumnIndex("media_uri")));
			nowPlaying = new PlayerMediaInfo(c.getString(c.getColumnIndex("title")), uri,
					new PlaylistAccessorImpl(c.getString(c.getColumnIndex("playlist_name"))));
		} finally {
			c.close();
		}
		// Listeners hear about the new item before the player is touched, even if setDataSource
		// then fails.
		notifyMediaChanged(nowPlaying);
		// reset puts the player back in its idle state, which setDataSource needs when a previous
		// video was loaded.
		player.reset();
		try {
			player.setDataSource(this, nowPlaying.getUri());
			// prepareAsync returns at once; playback begins in onPrepared.
			player.prepareAsync();
		} catch (IOException e) {
			Log.w("MediaPlayerService", "cannot play " + nowPlaying.getUri(), e);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public void onDestroy() {
		player.release();
		// Cleared so screens reading getNowPlaying show nothing after the service ends.
		nowPlaying = null;
		super.onDestroy();
	}
}
