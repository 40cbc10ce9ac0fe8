package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import app.playlist.util.PlaylistUtil;

import com.a.b.download.Download;
import com.a.b.download.DownloadManager;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DownloadToPlaylistTest {
	private static int collected(AppBase app) throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Cursor videos = PlaylistUtil.queryVideos(app, PlaylistUtil.getDefaultPlaylistId(app));
		int count = videos.getCount();
		assertTrue(count == 0 || videos.moveToFirst() && "Clip".equals(videos.getString(videos.getColumnIndex("title"))));
		return count;
	}

	@Test
	public void aFinishedMovieDownloadGoesToTheCollectingPlaylistUnlessTurnedOff() throws Exception {
		AppBase app = (AppBase) RuntimeEnvironment.getApplication();
		// The first manager of the JVM stays the shared one; this test's app made its own.
		ReflectionHelpers.setStaticField(DownloadManager.class, "instance", app.getDownloadProgressDelegateProxy());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/clip.mp4", exchange -> {
			exchange.sendResponseHeaders(200, 100);
			exchange.getResponseBody().write(new byte[100]);
			exchange.close();
		});
		server.start();
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		Download download = new Download(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4"),
				"Clip", "Movies", "video/mp4", null);
		DownloadManager.getInstance().enqueue(download);
		for (int i = 0; i < 100 && download.getStatus() != 4; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop(0);
		String path = download.getFile().getAbsolutePath();
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

		// The media scanner reports the file back.
		new MediaScanListener(service, download).onScanCompleted(path, null);
		assertEquals(1, collected(app));
		app.getPreferences().edit().putBoolean("addDownloadsToPlaylist", false).commit();
		new MediaScanListener(service, download).onScanCompleted(path, null);
		assertEquals(1, collected(app));
	}
}
