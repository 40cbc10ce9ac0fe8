/*
 * SQLite schema for the playlist store, reached through getInstance. playlists and videos hold one
 * row per item, and playlist_videos links them, with position giving the order inside one
 * playlist.
 */
package app.playlist.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Playlists, the local videos they hold, and their members in playlist order.
 */
class PlaylistDatabase extends SQLiteOpenHelper {
	private static PlaylistDatabase instance;
	private final Context context;

	private PlaylistDatabase(Context context) {
		super(context, "playlist", null, 1);
		this.context = context;
	}

	/**
	 * One helper per application.
	 */
	static synchronized PlaylistDatabase getInstance(Context context) {
		Context app = context.getApplicationContext();
		// A new helper is made only when none exists or the application context differs, so
		// callers in one process share one helper.
		if (instance == null || instance.context != app) {
			instance = new PlaylistDatabase(app);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
		db.execSQL("CREATE TABLE videos (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, media_uri TEXT,"
				+ " mime_type TEXT, title TEXT, author_name TEXT, filesize INTEGER, width INTEGER,"
				+ " height INTEGER, duration INTEGER, date_added INTEGER, date_modified INTEGER)");
		// Nothing in the schema keeps links or positions unique, so a video may sit in several
		// playlists or twice in one.
		db.execSQL("CREATE TABLE playlist_videos (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " playlist_id INTEGER, video_id INTEGER, position INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
