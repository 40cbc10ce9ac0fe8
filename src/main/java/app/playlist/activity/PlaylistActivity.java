/*
 * Shows one of two lists, depending on the playlistId extra. Without it (0) the list holds the
 * stored playlists, and a tap reopens this activity for that playlist. With it, the list holds
 * that playlist's videos from a managed cursor, and a tap sends the playlist id and the tapped
 * position to MediaPlayerService. The service queries the same ordered video list again, so the
 * position picks the tapped row as long as the playlist does not change in between.
 */
package app.playlist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.MediaPlayerService;
import app.playlist.Constants;
import app.playlist.entity.Playlist;
import app.playlist.util.PlaylistUtil;
import app.playlist.util.VideoItemViewBinder;
import app.playlist.volley.VolleyUtil;

import com.android.volley.toolbox.ImageLoader;
import com.app.download.AdActivity;
import com.ui.resources.LayoutIds;
import com.ui.resources.ViewIds;

/**
 * Lists the playlists; for one playlist, its videos, which play in the background when tapped.
 */
public class PlaylistActivity extends AdActivity implements AdapterView.OnItemClickListener {
	/**
	 * 0 means the playlist list is shown; any other value is the playlist whose videos are shown.
	 */
	private long playlistId;
	/**
	 * Set only in playlist-list mode, and read in onItemClick only when playlistId is 0.
	 */
	private ArrayAdapter<Playlist> playlists;

	public static Intent newIntentToShowPlaylists(Activity activity) {
		return new Intent(activity, PlaylistActivity.class);
	}

	static Intent newIntentToShowVideos(Context context, Playlist playlist) {
		return new Intent(context, PlaylistActivity.class).putExtra("playlistId", playlist.id)
				.putExtra("playlistName", playlist.name);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.playlist__activity_playlist);
		ListView listView = (ListView) findViewById(ViewIds.listview);
		listView.setOnItemClickListener(this);
		playlistId = getIntent().getLongExtra("playlistId", 0);
		if (playlistId == 0) {
			playlists = new ArrayAdapter<Playlist>(this, LayoutIds.playlist__element_playlist_item,
					ViewIds.text_title, PlaylistUtil.getPlaylists(this));
			listView.setAdapter(playlists);
		} else {
			setTitle(getIntent().getStringExtra("playlistName"));
			Cursor videos = PlaylistUtil.queryVideos(this, playlistId);
			// A managed cursor is closed when the activity is destroyed.
			startManagingCursor(videos);
			listView.setAdapter(new VideoAdapter(this, videos));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In playlist-list mode the position indexes the playlists adapter; in video mode it is
		// passed on as the cursor row to play.
		if (playlistId == 0) {
			startActivity(newIntentToShowVideos(this, playlists.getItem(position)));
		} else {
			startService(MediaPlayerService.newIntentToPlay(this, playlistId, position));
		}
	}

	static class VideoAdapter extends CursorAdapter {
		private final ImageLoader imageLoader;

		VideoAdapter(Context context, Cursor cursor) {
			// autoRequery true lets the list refresh when the cursor's data changes.
			super(context, cursor, true);
			// Each adapter makes its own loader and request queue, with a 4 MiB bitmap cache.
			imageLoader = VolleyUtil.createImageLoader(context, Constants.IMAGE_CACHE_SIZE);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return LayoutInflater.from(context).inflate(LayoutIds.playlist__element_playlist_video_item,
					parent, false);
		}

		@Override
		public void bindView(View view, Context context, Cursor c) {
			// No thumbnail URL is given, so the image view is bound with null. A null filesize or
			// duration becomes -1, which the binder shows as empty. The menu, checkbox and reorder
			// controls are hidden because this list is read-only.
			new VideoItemViewBinder()
					.title(c.getString(c.getColumnIndex("title")))
					.authorName(c.getString(c.getColumnIndex("author_name")))
					.filesize(c.isNull(c.getColumnIndex("filesize")) ? -1 : c.getLong(c.getColumnIndex("filesize")))
					.videoDimension(c.getInt(c.getColumnIndex("width")), c.getInt(c.getColumnIndex("height")))
					.duration(c.isNull(c.getColumnIndex("duration")) ? -1 : c.getInt(c.getColumnIndex("duration")))
					.menuButtonHidden(true)
					.checkboxHidden(true)
					.reorderControlHidden(true)
					.bind(view, imageLoader);
		}
	}
}
