/*
 * Shows the title of the item MediaPlayerService is playing and the name of its playlist. It reads
 * the service's static nowPlaying in onResume, so the text is current whenever the screen comes
 * back to the front, but it does not follow changes while the screen is visible.
 */
package app.playlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.MediaPlayerService;
import app.playlist.player.PlayerMediaInfo;

import com.app.download.AdActivity;
import com.ui.resources.LayoutIds;
import com.ui.resources.ViewIds;

/**
 * Shows the video being played in the background and its playlist.
 */
public class VideoPlayActivity extends AdActivity {
	public static Intent createViewIntent(Context context) {
		return new Intent(context, VideoPlayActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.playlist__activity_video_play);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Null when the service is not running; both labels are then cleared.
		PlayerMediaInfo item = MediaPlayerService.getNowPlaying();
		((TextView) findViewById(ViewIds.text_video_title)).setText(item == null ? null : item.getTitle());
		((TextView) findViewById(ViewIds.text_title)).setText(item == null ? null
				: item.getPlaylist().getListTitle());
	}
}
