package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import app.playlist.util.PlaylistUtil;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadToPlaylistTest.Scanner.class)
public class DownloadToPlaylistTest {
	/** The phone's media scanner: reports each scanned file back. */
	@Implements(MediaScannerConnection.class)
	public static class Scanner extends ShadowMediaScannerConnection {
		@Implementation
		protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
				OnScanCompletedListener callback) {
			ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
			callback.onScanCompleted(paths[0], null);
		}
	}

	/** Downloads the movie by the app's DOWNLOAD intent; gives the default playlist's videos once it is done. */
	private static int download(AppBase app, Uri uri) throws Exception {
		Intent intent = new Intent("DOWNLOAD", null, app, DownloadActivity.class).setDataAndType(uri, "video/mp4")
				.putExtra("MODE", "direct").putExtra("TYPE", "Movies").putExtra("NAME", "Clip");
		Activity screen = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
		Robolectric.buildService(DownloadService.class, shadowOf(screen).getNextStartedService()).create();
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Cursor videos = PlaylistUtil.queryVideos(app, PlaylistUtil.getDefaultPlaylistId(app));
		int count = videos.getCount();
		assertTrue(count == 0 || videos.moveToFirst() && "Clip".equals(videos.getString(videos.getColumnIndex("title"))));
		return count;
	}

	@Test
	public void aDownloadedMovieGoesToTheCollectingPlaylistUnlessTurnedOff() throws Exception {
		AppBase app = (AppBase) RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 100);
			exchange.getResponseBody().write(new byte[100]);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		assertEquals(1, download(app, Uri.parse(base + "/clip.mp4")));
		app.getPreferences().edit().putBoolean("addDownloadsToPlaylist", false).commit();
		assertEquals(1, download(app, Uri.parse(base + "/clip2.mp4")));
		assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().size());
		server.stop(0);
	}
}
