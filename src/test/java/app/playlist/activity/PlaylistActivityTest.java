package app.playlist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.MediaPlayerService;
import app.playlist.entity.Playlist;
import app.playlist.util.LocalVideoManager;
import app.playlist.util.PlaylistUtil;

import com.a.b.download.TaskExecutor;
import com.app.download.AppBase;
import com.ui.resources.ViewIds;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest {
	private static String firstRow(ListView list, int textId) {
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(textId)).getText().toString();
	}

	@Test
	public void oneDefaultPlaylistListsItsVideosWhichPlayWithANotificationUntilStopped() throws Exception {
		final AppBase app = (AppBase) RuntimeEnvironment.getApplication();
		ReflectionHelpers.callInstanceMethod(app, "setupPlaylist");
		List<Playlist> playlists = PlaylistUtil.getPlaylists(app);
		assertEquals(1, playlists.size());
		assertEquals(playlists.get(0).id, PlaylistUtil.getDefaultPlaylistId(app));
		final long[] added = { 0 };
		LocalVideoManager.getInstance().newVideo(new File("/sdcard/Movies/beach.mp4"), "video/mp4").title("Beach")
				.register(app, TaskExecutor.getInstance().getExecutor(), new LocalVideoManager.ImportCompletionHandler() {
					@Override
					public void onImportComplete(long videoId) {
						PlaylistUtil.addVideos(app, PlaylistUtil.getDefaultPlaylistId(app), new long[] { videoId });
						added[0] = videoId;
					}
				});
		for (int i = 0; i < 100 && added[0] == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		PlaylistActivity screen = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(ViewIds.listview);
		assertEquals("Default", firstRow(list, ViewIds.text_title));
		list.performItemClick(null, 0, 0);
		screen = Robolectric.buildActivity(PlaylistActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		list = (ListView) screen.findViewById(ViewIds.listview);
		assertEquals("Beach", firstRow(list, ViewIds.text_video_title));

		list.performItemClick(null, 0, 0);
		Intent play = shadowOf(screen).getNextStartedService();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class, play).create()
				.startCommand(0, 1);
		Notification shown = shadowOf(service.get()).getLastForegroundNotification();
		assertEquals("Beach", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Default", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(VideoPlayActivity.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

		service.withIntent(shadowOf(shown.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}
}
