/*
 * Runs the video import screen under Robolectric against a fake media store holding two videos. It
 * checks three paths: a tap outside selection mode plays the video, the picker's first entry
 * copies the checked videos into the default playlist, and its last entry asks for a name and
 * imports into a new playlist. Work that finishes off the main thread is awaited by repeated idle
 * calls, each loop bounded to 100 tries.
 */
package com.app.playlist.importer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.VideoImportActivity;
import app.playlist.util.PlaylistUtil;

import com.ui.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoImportTest {
	/** The device's MediaStore with two videos. */
	public static class FakeMediaStore extends ContentProvider {
		/**
		 * Returning true tells the framework the provider loaded; nothing needs setting up because
		 * query builds its rows on each call.
		 */
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every argument is ignored, so any URI, projection or selection under this authority
			// returns both rows with all ten columns.
			MatrixCursor c = new MatrixCursor(new String[] { "_id", "_data", "mime_type", "title", "artist",
					"duration", "_size", "resolution", "date_added", "date_modified" });
			// Beach has a duration of 90500 ms, which the list is expected to show as 1:30, so the
			// half second is dropped rather than rounded up.
			c.addRow(new Object[] { 1, "/sdcard/Movies/beach.mp4", "video/mp4", "Beach", "Ann", 90500, 2000000,
					"1280x720", 1400000000, 1400000000 });
			// Party carries the edge values: a null artist, zero duration, size and dates, and a
			// resolution with no width part.
			c.addRow(new Object[] { 2, "/sdcard/Movies/party.3gp", "video/3gpp", "Party", null, 0, 0, "480", 0, 0 });
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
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

	/**
	 * The sleep gives work on other threads time to post its result; idling the main looper then
	 * runs what is queued there.
	 */
	private static void idle() throws InterruptedException {
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsDeviceVideosPlaysATapAndImportsTheCheckedOnes() throws Exception {
		// Registers the fake under the authority "media", the one MediaStore URIs use, so the
		// activity's video queries reach it.
		Robolectric.buildContentProvider(FakeMediaStore.class).create("media");
		VideoImportActivity activity = Robolectric.buildActivity(VideoImportActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(ViewIds.listview);
		// The list fills asynchronously; polling stops once both rows are present or after 100
		// rounds of at least 50 ms each, after which the assertions below fail.
		for (int i = 0; i < 100 && list.getCount() < 2; i++) {
			idle();
		}
		// Passing a null convertView makes the adapter build a fresh row for position 0.
		assertEquals("Beach", ((TextView) list.getAdapter().getView(0, null, list).findViewById(ViewIds.text_video_title)).getText().toString());
		assertEquals("1:30", ((TextView) list.getAdapter().getView(0, null, list).findViewById(ViewIds.text_duration)).getText().toString());

		// Outside selection mode a tap plays the video instead of checking it.
		list.performItemClick(null, 0, 0);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		// The data URI is the row's _data path with a file scheme, and the type is the row's
		// mime_type.
		assertEquals("file:///sdcard/Movies/beach.mp4 video/mp4", play.getData() + " " + play.getType());

		// In selection mode the same taps check rows, here both of them.
		activity.findViewById(ViewIds.enterSelectionModeButton).performClick();
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 1);
		VideoImportFragment importer = (VideoImportFragment) activity.getSupportFragmentManager()
				.findFragmentById(ViewIds.fragmentContainer);
		// Importing first shows a picker; idle lets it become the latest dialog, and item 0
		// targets the default playlist.
		importer.importChecked();
		idle();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		// The toast comes only when the import has finished off the main thread, so it is polled
		// like the list.
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			idle();
		}
		assertEquals("2 items imported", ShadowToast.getTextOfLatestToast());
		Cursor videos = PlaylistUtil.queryVideos(activity, PlaylistUtil.getDefaultPlaylistId(activity));
		assertEquals(2, videos.getCount());
		// Party, the second row checked, is expected last.
		videos.moveToLast();
		assertEquals("Party", videos.getString(videos.getColumnIndex("title")));

		// The picker's last entry imports into a playlist under the name typed; an empty name creates none.
		activity.findViewById(ViewIds.enterSelectionModeButton).performClick();
		// Beach is checked for both rounds below.
		list.performItemClick(null, 0, 0);
		// The empty name goes first and should leave only the default playlist; the second round
		// imports again without new taps, so Beach is expected to stay checked after the refused
		// name.
		for (String name : new String[] { "", "Trips" }) {
			importer.importChecked();
			idle();
			// Item 1 is the picker's last entry; it opens the name dialog, which idle makes the
			// latest dialog.
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
			idle();
			AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
			((EditText) ask.findViewById(ViewIds.edit_playlist_name)).setText(name);
			ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
			assertEquals(name.isEmpty() ? 1 : 2, PlaylistUtil.getPlaylists(activity).size());
		}
		// The new playlist is expected at index 1, after the default one.
		long trips = PlaylistUtil.getPlaylists(activity).get(1).id;
		// The copy into Trips also finishes asynchronously, so its count is polled before reading.
		for (int i = 0; i < 100 && PlaylistUtil.queryVideos(activity, trips).getCount() < 1; i++) {
			idle();
		}
		Cursor tripVideos = PlaylistUtil.queryVideos(activity, trips);
		tripVideos.moveToFirst();
		// Joining playlist_name to the title checks both that the row belongs to Trips and that it
		// is Beach.
		assertEquals("Trips Beach", tripVideos.getString(tripVideos.getColumnIndex("playlist_name")) + " "
				+ tripVideos.getString(tripVideos.getColumnIndex("title")));
	}
}
