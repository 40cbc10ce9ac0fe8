/*
 * Drives the download manager and its history screen end to end against a local HTTP server on a
 * free loopback port. setUp points the shared DownloadManager at the one the test's application
 * made, waits for its history to load, and starts the server. serve answers three kinds of path: a
 * slow body held open on a latch, a 404 for names containing "missing", and the 3000-byte body
 * otherwise. Tests enqueue Download objects, show DownloadActivity, run the service it starts, and
 * poll while draining the main looper. They then check row status text, saved files, dialogs, the
 * notification and the stored history. tearDown opens the latch so a held handler can end before
 * the server stops.
 */
package com.a.b.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.app.download.AppBase;
import com.app.download.DownloadActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.ui.resources.ViewIds;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Filled with the byte 7 in setUp; 3000 bytes / 1024 ≈ 2.93, which the screen shows as "2.9
     * KB".
     */
    private static final byte[] BODY = new byte[3000];
    /**
     * Holds the slow.bin handler open; the cancel test or tearDown counts it down.
     */
    private final CountDownLatch slowBody = new CountDownLatch(1);
    private HttpServer server;
    private AppBase app;
    private DownloadManager manager;

    @Before
    public void setUp() throws Exception {
        app = (AppBase) RuntimeEnvironment.getApplication();
        // The first manager of the JVM stays the shared one; each test's app made its own.
        ReflectionHelpers.setStaticField(DownloadManager.class, "instance", app.getDownloadProgressDelegateProxy());
        // getInstance now returns the manager that belongs to this test's application.
        manager = DownloadManager.getInstance();
        // the app loads its history on a thread of its own
        awaitLoaded(manager);
        // Downloads are written under external storage, which must report as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Arrays.fill(BODY, (byte) 7);
        // Port 0 lets the system pick a free port; uri reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", this::serve);
        server.start();
    }

    @After
    public void tearDown() {
        slowBody.countDown();
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        OutputStream out = exchange.getResponseBody();
        if (path.endsWith("slow.bin")) {
            // The declared 1,000,000-byte length is far above the 3000 bytes sent, so the client
            // sees a transfer still in progress. The handler then waits up to 10 seconds on
            // slowBody.
            exchange.sendResponseHeaders(200, 1000000);
            out.write(BODY);
            out.flush();
            try {
                slowBody.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // On interrupt the handler returns without closing the exchange.
                return;
            }
        } else if (path.contains("missing")) {
            // A length of -1 means the 404 has no body.
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, BODY.length);
            out.write(BODY);
        }
        // The slow path reaches this only once the latch opens or its 10-second wait runs out.
        exchange.close();
    }

    private Uri uri(String path) {
        return Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    /** Shows the history screen for the intent and runs the service its onResume starts. */
    private Activity show(Intent intent) throws Exception {
        // setup runs create, start and resume. onResume starts a service, which Robolectric
        // records but does not run.
        Activity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        Intent service = shadowOf(activity).getNextStartedService();
        // The service class is taken from the started intent's component, so the test does not
        // name it.
        Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
        Robolectric.buildService(cls, service).create();
        // Runs the main-thread work the service and screen posted.
        idle();
        return activity;
    }

    private void idle() {
        // Runs every task queued on the main looper. Results that background threads post there
        // are handled only when this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the started flag up to 500 times, 10 ms apart (about 5 s). It returns quietly on
     * timeout and leaves the caller's assertions to fail.
     */
    private static void awaitLoaded(DownloadManager loading) throws InterruptedException {
        for (int i = 0; i < 500 && !loading.started; i++) {
            Thread.sleep(10);
        }
    }

    /**
     * Up to 500 rounds of 20 ms sleep plus a looper drain, about 10 s. It ends early once every
     * given download is complete and does not fail on timeout.
     */
    private void waitFor(Download... downloads) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            boolean done = true;
            for (Download download : downloads) {
                // &= keeps done false once any download is still incomplete.
                done &= download.isComplete();
            }
            if (done) {
                return;
            }
            Thread.sleep(20);
            idle();
        }
    }

    private String rowStatus(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so any
        // position can be checked.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(ViewIds.status)).getText().toString();
    }

    @Test
    public void servedFileCompletesAndMissingFileFailsWithItsReason() throws Exception {
        // Registers 1000 total, free and available blocks for external storage, so the space check
        // finds room for the 3000-byte file.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        ArrayList<Download> list = new ArrayList<Download>();
        list.add(new Download(uri("/files/clip.mp4"), "clip.mp4", "Movies", (String) null, null));
        list.add(new Download(uri("/files/missing.mp4"), "missing.mp4", "Movies", (String) null, null));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The enqueue intent carries the list; show starts the screen and runs the service it
        // starts.
        Activity screen = show(DownloadActivity.newIntentToEnqueue(home, list));
        waitFor(list.get(0), list.get(1));

        File saved = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        assertEquals(saved, list.get(0).getSavedFile());
        assertArrayEquals(BODY, Files.readAllBytes(saved.toPath()));
        // 3000 / 1024 = 2.93, shown to one decimal as 2.9 KB.
        assertEquals("Completed (2.9 KB)", rowStatus(screen, 0));
        assertEquals("Failed: Download failed", rowStatus(screen, 1));
        // The 404 fails the download and raises an alert that names the file.
        assertEquals("Download failed: missing.mp4",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ListView rows = (ListView) screen.findViewById(android.R.id.list);
        // Tapping a completed row starts an ACTION_VIEW intent on the saved file's URI.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(saved), open.getData());

        List stored = DownloadHistory.open(app).loadAll();
        assertEquals(2, stored.size());
        // Stored order is not assumed. The row with status 4, the completed state in the status
        // test below, is taken as the served file.
        Download row = (Download) stored.get(((Download) stored.get(0)).getStatus() == 4 ? 0 : 1);
        assertEquals(saved, row.getSavedFile());
        assertEquals(BODY.length, row.getDownloadedSize());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 must open DownloadActivity when tapped.
        Notification notification = shadowOf(nm).getNotification(1);
        assertNotNull(notification);
        assertEquals(DownloadActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void lowSpaceWarningCancelsTheRunningDownload() throws Exception {
        ArrayList<Download> list = new ArrayList<Download>();
        list.add(new Download(uri("/files/slow.bin"), "slow.bin", "Downloads", (String) null, null));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity screen = show(DownloadActivity.newIntentToEnqueue(home, list));
        Download download = list.get(0);
        // Waits for any alert to appear, here the low-space warning, about 10 s at most. This test
        // registers no file system stats.
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // Status 3 is the downloading state, so the warning arrives while the body is still held
        // open.
        assertEquals(3, download.getStatus());
        assertTrue(rowStatus(screen, 0).startsWith("Downloading "));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Low disk space", shadowOf(warning).getTitle().toString());

        // The warning's negative button cancels the download; status 5 with reason "Canceled"
        // follows.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(5, download.getStatus());
        assertEquals("Failed: Canceled", rowStatus(screen, 0));
        // a canceled download shows no error dialog, and its partial data is removed
        assertEquals(warning, ShadowAlertDialog.getLatestAlertDialog());
        // Letting the handler finish lets the connection end. The loop then waits up to about 10 s
        // for the partial file to vanish.
        slowBody.countDown();
        File dir = new File(Environment.getExternalStorageDirectory(), "Downloads");
        for (int i = 0; i < 500 && dir.list().length > 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(0, dir.list().length);
    }

    private AlertDialog longPress(ListView list, int position, String... expectedItems) {
        // Uses getChildAt, so the position must be among the rows currently laid out. The latest
        // dialog is taken as the context menu, and its labels are checked in order.
        list.getChildAt(position).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = menu.getListView().getAdapter();
        assertEquals(expectedItems.length, items.getCount());
        for (int i = 0; i < expectedItems.length; i++) {
            assertEquals(expectedItems[i], items.getItem(i).toString());
        }
        return menu;
    }

    @Test
    public void contextMenuCancelsAPendingDownloadThenDeletesIt() throws Exception {
        Download download = new Download(uri("/files/a.bin"), "a.bin", "Downloads", (String) null, null);
        manager.enqueue(download);
        Activity screen = Robolectric.buildActivity(DownloadActivity.class,
                DownloadActivity.newIntentToView(Robolectric.setupActivity(Activity.class))).setup().get();
        idle();
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        shadowOf(longPress(list, 0, "Cancel", "Info")).clickOnItem(0);
        idle();
        assertEquals("Failed: Canceled", rowStatus(screen, 0));
        shadowOf(longPress(list, 0, "Delete", "Info")).clickOnItem(0);
        idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, DownloadHistory.open(app).loadAll().size());
    }

    @Test
    public void aRemovedPendingDownloadIsNotStarted() throws Exception {
        Download download = new Download(uri("/files/a.bin"), "a.bin", "Downloads", (String) null, null);
        manager.enqueue(download);
        // Removed before show runs the service, so the service must not start it.
        manager.removeDownload(download);
        show(DownloadActivity.newIntentToView(Robolectric.setupActivity(Activity.class)));
        assertFalse(download.hasStarted());
    }

    @Test
    public void downloadIntentEnqueuesOneUriOrReportsAMissingFinder() throws Exception {
        // A "DOWNLOAD" action with a data URI in "direct" mode enqueues that single URI. TYPE
        // "Music" picks the Music folder, and the title comes from the last path segment,
        // song.mp3.
        Intent intent = new Intent("DOWNLOAD", uri("/files/dir/song.mp3"), app, DownloadActivity.class);
        intent.putExtra("MODE", "direct");
        intent.putExtra("TYPE", "Music");
        show(intent);
        Download download = (Download) manager.getAllDownloads().get(0);
        waitFor(download);
        assertEquals("song.mp3", download.getTitle());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Music/song.mp3"), download.getSavedFile());
        assertEquals(4, download.getStatus());

        Intent finder = new Intent("DOWNLOAD", uri("/files/page.html"), app, DownloadActivity.class);
        // In "finder" mode the served body has no movie link, so nothing new is enqueued and an
        // alert explains why.
        finder.putExtra("MODE", "finder");
        show(finder);
        assertEquals(1, manager.getAllDownloads().size());
        assertEquals("The movie file cannot be found on this page.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void historyReloadsAfterRestartNewestRowsOnceEach() throws Exception {
        // Capacity 10 with 12 saved rows (created_at 0 to 11) means a reload keeps only the 10
        // newest, f2 to f11, oldest first.
        app.getPreferences().edit().putString("historyCapacity", "10").commit();
        DownloadHistory history = DownloadHistory.open(app);
        for (int i = 0; i < 12; i++) {
            Download download = new Download(Uri.parse("http://example.com/" + i), "f" + i, "Downloads", (String) null, null);
            download.setCreatedAt(i);
            history.save(download);
        }
        // A separate manager configured from the app, not the shared instance, so it must read the
        // database afresh.
        DownloadManager restarted = new DownloadManager(app).setConfig(app);
        synchronized (restarted) {
            // the caller goes on at once; the loader can't finish while the caller holds the manager
            restarted.startLoading();
            assertFalse(restarted.started);
        }
        // Waits outside the lock so the loader can finish.
        awaitLoaded(restarted);
        List all = restarted.getAllDownloads();
        assertEquals(10, all.size());
        assertEquals("f2", ((Download) all.get(0)).getTitle());
        assertEquals("f11", ((Download) all.get(9)).getTitle());
        assertEquals(Uri.parse("http://example.com/11"), ((Download) all.get(9)).getSourceUri());
    }

    private static Download row(final int status, final long length, final int errorCode) {
        // fromReader reads through casts of these map values, so the key types must match: id and
        // length as Long, status and error_code as Integer. Names not in the map read as null.
        final Map<String, Object> values = new HashMap<String, Object>();
        values.put("id", 1L);
        values.put("resource_uri", "http://example.com/a");
        values.put("status", status);
        values.put("length", length);
        values.put("error_code", errorCode);
        return Download.fromReader(new PreferenceReader() {
            public String readString(String name) { return (String) values.get(name); }
            public Integer readInteger(String name) { return (Integer) values.get(name); }
            public Double readDouble(String name) { return (Double) values.get(name); }
            public Long readLong(String name) { return (Long) values.get(name); }
        });
    }

    @Test
    public void rowsShowEachStatusAndAnEmptyHistoryShowsTheEmptyIndicator() throws Exception {
        Activity empty = show(DownloadActivity.newIntentToView(Robolectric.buildActivity(Activity.class).setup().get()));
        assertTrue(empty.findViewById(ViewIds.empty_indicator).isShown());
        assertFalse(empty.findViewById(ViewIds.loading_indicator).isShown());

        // The list returned here is the one the next screen displays, so the rows added to it
        // appear there.
        List all = manager.getAllDownloads();
        all.add(row(1, -1, 0));
        all.add(row(2, -1, 0));
        all.add(row(3, 2048, 0));
        all.add(row(3, -1, 0));
        all.add(row(4, 1536, 0));
        all.add(row(5, -1, 6));
        all.add(row(5, -1, 2));
        Activity screen = show(DownloadActivity.newIntentToView(empty));
        String[] expected = { "Pending", "Preparing", "Downloading 0.0 KB of 2.0 KB (0.0%)",
                "Downloading 0.0 KB (total size unknown)", "Completed (1.5 KB)",
                "Failed: Payment required", "Failed: Cannot write the file" };
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], rowStatus(screen, i));
        }
    }
}
