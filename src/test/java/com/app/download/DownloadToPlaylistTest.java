/*
 * Runs a download end to end against a local HTTP server, then follows the movie into the playlist
 * screens and the media player service. The Scanner shadow makes each scan call its completion
 * listener at once, so the app's scan-completed path runs inside the test. download() starts
 * DownloadActivity with a DOWNLOAD intent and builds the DownloadService that the activity asked
 * for. It then pumps the main looper while the transfer runs on other threads. The single test
 * checks the playlist listing, the playback notification and its stop action. It also checks that
 * turning the addDownloadsToPlaylist preference off keeps a second file out of the playlist while
 * the file is still scanned.
 */
package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.MediaPlayerService;
import app.playlist.activity.PlaylistActivity;
import app.playlist.activity.VideoPlayActivity;
import app.playlist.util.PlaylistUtil;

import com.sun.net.httpserver.HttpServer;
import com.ui.resources.ViewIds;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * A downloaded movie goes to the default playlist, whose screen lists and plays it. The app keeps the first
 * download manager of the process; this class's own sandbox (its scanner) makes its app the first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadToPlaylistTest.Scanner.class)
public class DownloadToPlaylistTest {
	/** The phone's media scanner: reports each scanned file back. */
	@Implements(MediaScannerConnection.class)
	public static class Scanner extends ShadowMediaScannerConnection {
		/**
		 * Records the paths through the stock shadow with no listener, so getSavedPaths counts
		 * them, then calls the app's listener itself with a null URI; only paths[0] is reported.
		 */
		@Implementation
		protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
				OnScanCompletedListener callback) {
			ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
			callback.onScanCompleted(paths[0], null);
		}
	}

	/** Downloads a movie named Clip by the app's DOWNLOAD intent; gives the default playlist's video count. */
	private static int download(AppBase app, String path) throws Exception {
		// Port 0 binds a free port, which is read back below for the URL; every request path gets
		// a 200 with 100 zero bytes.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The declared length of 100 matches the body written next, so the client sees a
			// complete response.
			exchange.sendResponseHeaders(200, 100);
			exchange.getResponseBody().write(new byte[100]);
			exchange.close();
		});
		server.start();
		Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + path);
		// setDataAndType is used because setData and setType each clear the other; the NAME extra
		// is the title that the playlist row and the notification show later.
		Intent intent = new Intent("DOWNLOAD", null, app, DownloadActivity.class).setDataAndType(uri, "video/mp4")
				.putExtra("MODE", "direct").putExtra("TYPE", "Movies").putExtra("NAME", "Clip");
		Activity screen = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
		// The activity only records the service start; Robolectric does not run it, so the test
		// builds the service from the recorded intent.
		Robolectric.buildService(DownloadService.class, shadowOf(screen).getNextStartedService()).create();
		// Waits up to 40 rounds of 50 ms, about 2 seconds, for the transfer and scan, draining
		// posted main-thread work each round.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop(0);
		// Counts the videos in the default playlist after the server has stopped.
		return PlaylistUtil.queryVideos(app, PlaylistUtil.getDefaultPlaylistId(app)).getCount();
	}

	/**
	 * Binds row 0 straight from the adapter, with no recycled view, and reads one text view from
	 * it.
	 */
	private static String firstRow(ListView list, int textId) {
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(textId)).getText().toString();
	}

	@Test
	public void aDownloadedMovieIsListedInTheDefaultPlaylistAndPlaysUnlessCollectingIsOff() throws Exception {
		AppBase app = (AppBase) RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The shadowed external storage must report mounted before the download starts.
		assertEquals(1, download(app, "/clip.mp4"));

		PlaylistActivity screen = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(ViewIds.listview);
		assertEquals("Default", firstRow(list, ViewIds.text_title));
		// Clicking the Default row starts another PlaylistActivity, which is built from the
		// recorded intent to list that playlist's videos.
		list.performItemClick(null, 0, 0);
		screen = Robolectric.buildActivity(PlaylistActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		list = (ListView) screen.findViewById(ViewIds.listview);
		assertEquals("Clip", firstRow(list, ViewIds.text_video_title));

		list.performItemClick(null, 0, 0);
		// Gives every data source empty media info, so the shadow media player accepts whatever
		// source the service sets.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class,
				shadowOf(screen).getNextStartedService()).create().startCommand(0, 1);
		// Playing puts the service in the foreground, with the video title and the playlist name
		// in its notification.
		Notification shown = shadowOf(service.get()).getLastForegroundNotification();
		assertEquals("Clip", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Default", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(VideoPlayActivity.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
		// Sends the intent of the notification's first action back to the same service as start id
		// 2; the service then stops itself.
		service.withIntent(shadowOf(shown.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());

		// commit writes synchronously, so the next download already sees collecting turned off.
		app.getPreferences().edit().putBoolean("addDownloadsToPlaylist", false).commit();
		// The count stays at 1, so the second movie is not added, while the two saved scan paths
		// show its file was still scanned.
		assertEquals(1, download(app, "/clip2.mp4"));
		assertEquals(2, ShadowMediaScannerConnection.getSavedPaths().size());
	}
}
