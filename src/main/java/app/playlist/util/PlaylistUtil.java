package app.playlist.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import app.playlist.entity.Playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlist store. Playlist id 0 means none.
 */
public class PlaylistUtil {
	private static final String KEY_DEFAULT_PLAYLIST = "defaultPlaylistId";
	/**
	 * The settings' switch for adding finished movie downloads to the default playlist.
	 */
	private static final String KEY_ADD_DOWNLOADS = "addDownloadsToPlaylist";

	public static long create(Context context, String name) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		// Returns the new row id, or -1 when the insert fails.
		return db(context).insert("playlists", null, values);
	}

	public static long getDefaultPlaylistId(Context context) {
		// 0 when never set, meaning there is no default playlist.
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_DEFAULT_PLAYLIST, 0);
	}

	public static void setDefaultPlaylistId(Context context, long playlistId) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong(KEY_DEFAULT_PLAYLIST, playlistId).commit();
	}

	/**
	 * The default playlist, or 0 when the settings turn adding downloads off.
	 */
	public static long getPlaylistToAddDownloads(Context context) {
		boolean enabled = PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(KEY_ADD_DOWNLOADS, true);
		return enabled ? getDefaultPlaylistId(context) : 0;
	}

	/**
	 * Appends the videos to the end of the playlist, in the given order.
	 */
	public static void addVideos(Context context, long playlistId, long[] videoIds) {
		SQLiteDatabase db = db(context);
		// Next free position: an empty playlist starts at 0, and with positions up to 4 the first
		// new video gets 5.
		long position = DatabaseUtils.longForQuery(db,
				"SELECT COALESCE(MAX(position), -1) + 1 FROM playlist_videos WHERE playlist_id = ?",
				new String[] { String.valueOf(playlistId) });
		for (long videoId : videoIds) {
			ContentValues values = new ContentValues();
			values.put("playlist_id", playlistId);
			values.put("video_id", videoId);
			values.put("position", position++);
			db.insert("playlist_videos", null, values);
		}
	}

	public static List<Playlist> getPlaylists(Context context) {
		List<Playlist> playlists = new ArrayList<Playlist>();
		// Ordered by _id, which is creation order.
		Cursor c = db(context).rawQuery("SELECT _id, name FROM playlists ORDER BY _id", null);
		while (c.moveToNext()) {
			playlists.add(new Playlist(c.getLong(0), c.getString(1)));
		}
		c.close();
		return playlists;
	}

	/**
	 * The playlist's videos in order; _id is the member row, playlist_name the list's, the rest the
	 * video's.
	 */
	public static Cursor queryVideos(Context context, long playlistId) {
		// Inner joins drop members whose video or playlist row is gone. Callers index rows by this
		// position order.
		return db(context).rawQuery("SELECT m._id, v._id AS video_id, v.path, v.media_uri,"
				+ " v.mime_type, v.title, v.author_name, v.filesize, v.width, v.height, v.duration,"
				+ " p.name AS playlist_name FROM playlist_videos m JOIN videos v ON v._id = m.video_id"
				+ " JOIN playlists p ON p._id = m.playlist_id WHERE m.playlist_id = ? ORDER BY m.position",
				new String[] { String.valueOf(playlistId) });
	}

	static SQLiteDatabase db(Context context) {
		return PlaylistDatabase.getInstance(context).getWritableDatabase();
	}
}
