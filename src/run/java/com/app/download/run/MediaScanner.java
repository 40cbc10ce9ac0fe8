package com.app.download.run;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

/**
 * The start command's media scanner, as a device's: each scanned file becomes a row of the media store
 * ({@link MediaProvider}), and on a background thread the listener gets its path and content URI (null for a file
 * that is not there or of no known type).
 */
@Implements(MediaScannerConnection.class)
public class MediaScanner extends ShadowMediaScannerConnection {

	@Implementation
	protected static void scanFile(final Context context, final String[] paths, final String[] mimeTypes,
			final OnScanCompletedListener callback) {
		// The listener is not passed here, so it is called only from the thread below, once per
		// path.
		ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Paths are scanned in order. A given mimeTypes array is read at the same index,
				// so it must be at least as long as paths.
				for (int i = 0; i < paths.length; i++) {
					Uri uri = scan(context, new File(paths[i]), mimeTypes == null ? null : mimeTypes[i]);
					if (callback != null) {
						callback.onScanCompleted(paths[i], uri);
					}
				}
			}
		}).start();
	}

	static Uri scan(Context context, File file, String mimeType) {
		ContentValues values = new ContentValues();
		values.put("_data", file.getAbsolutePath());
		values.put("mime_type", mimeType);
		// This goes through the resolver, so the row lands in whichever provider holds "media". A
		// null type makes the provider take it from the suffix.
		return context.getContentResolver().insert(Uri.parse("content://media/external/file"), values);
	}
}
