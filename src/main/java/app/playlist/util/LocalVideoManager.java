package app.playlist.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Registers local videos (a file, or a media URI) in the playlist store.
 */
public class LocalVideoManager {
	/**
	 * Created eagerly at class load; it holds no state.
	 */
	private static LocalVideoManager instance = new LocalVideoManager();

	public static LocalVideoManager getInstance() {
		return instance;
	}

	/**
	 * file may be null for a video known only by its URI.
	 */
	public VideoSpec newVideo(File file, String mimeType) {
		VideoSpec spec = new VideoSpec();
		// With no file the path is NULL, and the player then falls back to media_uri.
		spec.values.put("path", file == null ? null : file.getAbsolutePath());
		spec.values.put("mime_type", mimeType);
		return spec;
	}

	/**
	 * Gets the id of the registered video, on the main thread.
	 */
	public interface ImportCompletionHandler {
		void onImportComplete(long videoId);
	}

	/**
	 * The details of one video to register.
	 */
	public static class VideoSpec {
		/**
		 * Only the columns set here are inserted. The rest stay NULL, which the list rows show as
		 * unknown.
		 */
		final ContentValues values = new ContentValues();

		public VideoSpec filesize(long size) {
			values.put("filesize", size);
			return this;
		}

		public VideoSpec title(String title) {
			values.put("title", title);
			return this;
		}

		public VideoSpec authorName(String authorName) {
			values.put("author_name", authorName);
			return this;
		}

		public VideoSpec dimension(int width, int height) {
			values.put("width", width);
			values.put("height", height);
			return this;
		}

		/**
		 * In seconds.
		 */
		public VideoSpec duration(int seconds) {
			values.put("duration", seconds);
			return this;
		}

		public VideoSpec dateAdded(long millis) {
			values.put("date_added", millis);
			return this;
		}

		public VideoSpec dateModified(long millis) {
			values.put("date_modified", millis);
			return this;
		}

		public VideoSpec mediaUri(Uri uri) {
			values.put("media_uri", uri == null ? null : uri.toString());
			return this;
		}

		/**
		 * Stores the video on the executor, then hands its id to the handler.
		 */
		public void register(final Context context, Executor executor,
				final ImportCompletionHandler handler) {
			// Each call inserts a new row, so registering one spec twice stores the video twice.
			new AsyncTask<Void, Void, Long>() {
				@Override
				protected Long doInBackground(Void... params) {
					// insert returns -1 when the row cannot be written, and that value reaches the
					// handler unchanged.
					return PlaylistUtil.db(context).insert("videos", null, values);
				}

				@Override
				protected void onPostExecute(Long videoId) {
					// onPostExecute runs on the main thread.
					handler.onImportComplete(videoId);
				}
			}.executeOnExecutor(executor);
		}
	}
}
