package com.app.download.run;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.lib.common.FileOpener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The start command's stand-in for the device's media store (authority "media"), and no more: the media scanner
 * inserts a row for each file it scans; a query of content://media/external/video/media (audio, images; file: all)
 * lists the rows of that kind whose file is still there, with the columns a device gives, sorted by the order's
 * column. Selections are not read (the app makes none).
 */
public class MediaProvider extends ContentProvider {

	private static final String[] COLUMNS = { "_id", "_data", "_display_name", "mime_type", "title", "artist",
			"duration", "_size", "resolution", "width", "height", "date_added", "date_modified" };

	private final List<ContentValues> rows = new ArrayList<ContentValues>();

	@Override
	public boolean onCreate() {
		return true;
	}

	/** The scanner's row for a file: its path and type (null: the type of its suffix); gives the file's URI. */
	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		// A null "_data" is not handled here, so the scanner always sends the file's absolute
		// path.
		File file = new File(values.getAsString("_data"));
		String type = values.getAsString("mime_type") != null ? values.getAsString("mime_type")
				: FileOpener.getMimeType(file);
		// A missing file or an unknown type gives no row and a null URI, which the scanner passes
		// on to its listener.
		if (!file.isFile() || type == null) {
			return null;
		}
		ContentValues row = null;
		// A rescan of the same path updates the row it matches, so the file keeps its _id and
		// date_added.
		for (ContentValues r : rows) {
			row = file.getPath().equals(r.getAsString("_data")) ? r : row;
		}
		if (row == null) {
			row = new ContentValues();
			// Ids start at 1. Rows are only ever added, so size + 1 is never reused.
			row.put("_id", rows.size() + 1);
			row.put("date_added", System.currentTimeMillis() / 1000);
			rows.add(row);
		}
		row.put("_data", file.getPath());
		row.put("_display_name", file.getName());
		// "clip.mp4" gives "clip", "a.b.mkv" gives "a.b", and a name with no dot is kept whole.
		row.put("title", file.getName().contains(".") ? file.getName().substring(0, file.getName().lastIndexOf('.')) : file.getName());
		row.put("mime_type", type);
		row.put("_size", file.length());
		row.put("date_modified", file.lastModified() / 1000);
		String kind = type.startsWith("video/") ? "video" : type.startsWith("audio/") ? "audio" : type.startsWith("image/") ? "images" : null;
		Uri item = ContentUris.withAppendedId(Uri.parse("content://media/external/" + (kind == null ? "file" : kind + "/media")), row.getAsLong("_id"));
		getContext().getContentResolver().notifyChange(item, null);
		return item;
	}

	/**
	 * The URI picks the kind and, optionally, one id. Rows whose file has since gone are left out
	 * but kept.
	 */
	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, final String order) {
		// For external/video/media, segment 1 is "video". A URI with only "external" lists every
		// kind.
		String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "file";
		String prefix = kind.equals("images") ? "image/" : kind.equals("file") ? "" : kind + "/";
		// An item URI has four segments (external/video/media/3), or three for the file kind
		// (external/file/3).
		String id = uri.getPathSegments().size() > 3 || kind.equals("file") && uri.getPathSegments().size() > 2 ? uri.getLastPathSegment() : null;
		List<ContentValues> found = new ArrayList<ContentValues>();
		for (ContentValues row : rows) {
			if (row.getAsString("mime_type").startsWith(prefix) && new File(row.getAsString("_data")).isFile()
					&& (id == null || id.equals(row.getAsString("_id")))) {
				found.add(row);
			}
		}
		if (order != null) {
			Collections.sort(found, new Comparator<ContentValues>() {
				@Override
				public int compare(ContentValues a, ContentValues b) {
					// "date_modified DESC" sorts on date_modified. Values compare as strings, so
					// "10" sorts before "9", and a missing column compares as "null".
					String column = order.trim().split("\\s+")[0];
					int c = String.valueOf(a.getAsString(column)).compareTo(String.valueOf(b.getAsString(column)));
					return order.trim().toUpperCase().endsWith(" DESC") ? -c : c;
				}
			});
		}
		// A projected column that a row lacks comes out null.
		MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
		for (ContentValues row : found) {
			Object[] values = new Object[cursor.getColumnCount()];
			for (int i = 0; i < values.length; i++) {
				values[i] = row.get(cursor.getColumnName(i));
			}
			cursor.addRow(values);
		}
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
