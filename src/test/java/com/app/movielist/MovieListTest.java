package com.app.movielist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.download.BrowserActivity;
import com.app.download.WebFragment;
import com.sun.net.httpserver.HttpsServer;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import feed.FeedServer;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MovieListTest.FeedHost.class)
public class MovieListTest {
	/**
	 * Static so the static nested shadow class can read it; serve() writes it.
	 */
	private static int port;
	private HttpsServer server;

	/** movielist_datasource_host names the test's server. */
	@Implements(Resources.class)
	public static class FeedHost extends ShadowResources {
		/**
		 * The real Resources behind this shadow, needed to call through to the unshadowed method.
		 */
		@RealObject
		Resources real;

		@Implementation
		protected CharSequence getText(int id) {
			// Only the host string is replaced; for any other id, the Direct reflector call runs
			// the real getText and skips this shadow, so it does not call itself.
			return id == StringIds.movielist_datasource_host ? "127.0.0.1:" + port
					: reflector(Text.class, real).getText(id);
		}
	}

	/**
	 * Reflector interface whose Direct method reaches Resources.getText's own code instead of the
	 * shadow.
	 */
	@ForType(Resources.class)
	interface Text {
		@Direct
		CharSequence getText(int id);
	}

	/** Serves the feed stand-in from stubs/feed on a free port; trusts it. */
	private void serve() throws Exception {
		// Port 0 lets the server pick a free port, which is read back on the next line.
		server = FeedServer.start(new File("stubs/feed"), 0);
		port = server.getAddress().getPort();
		KeyStore trust = KeyStore.getInstance("PKCS12");
		trust.load(new FileInputStream("stubs/feed/feed-truststore.p12"), "feedpass".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trust);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(null, tmf.getTrustManagers(), null);
		// The default factory applies to HttpsURLConnections created afterwards, which is why
		// serve() runs before the activity is built.
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
	}

	@After
	public void stop() {
		// Null when a test failed before serve() assigned it.
		if (server != null) {
			server.stop(0);
		}
	}

	private static void idle() throws InterruptedException {
		// Gives background threads 50 ms before the posted main-thread work is drained.
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView embeddedList(BrowserActivity home) throws InterruptedException {
		ListView list = (ListView) home.findViewById(ViewIds.fragment_movie_list).findViewById(ViewIds.listview);
		// Up to 200 rounds, at least 10 seconds, until the list has an adapter.
		for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
			idle();
		}
		return list;
	}

	/** The texts of each row the list shows, in order. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// A null adapter gives an empty list instead of failing.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			rows.add(texts(adapter.getView(i, null, list)));
		}
		return rows;
	}

	/**
	 * Hidden views give "", a TextView gives its text, and a group joins its children's texts with
	 * spaces; a header holding "New movies" and "Show all" gives "New movies Show all".
	 */
	private static String texts(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		} else if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		StringBuilder s = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
		}
		// Collapses the runs of spaces that hidden children leave; a row with no visible text
		// yields "", like the third entry of the expected home list.
		return s.toString().trim().replaceAll(" +", " ");
	}

	private static String openedUrl(BrowserActivity home) throws InterruptedException {
		idle();
		Fragment page = home.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
		// Null when the container holds anything other than a WebFragment, that is, when a tap
		// opened no page.
		return page instanceof WebFragment ? page.getArguments().getString("url") : null;
	}

	@Test
	public void feedFillsHomeAndTheSegmentsAndATapOpensTheMoviePage() throws Exception {
		serve();
		String base = "https://127.0.0.1:" + port;
		BrowserActivity home = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		ListView list = embeddedList(home);
		List<String> rows = rows(list);
		assertEquals("[Featured, Harbor Lights, , New movies Show all, Mountain Trail, City at Night, Ocean Waves]",
				rows.toString());

		// Finds the row by its text instead of by a fixed position.
		list.performItemClick(null, rows.indexOf("City at Night"), 0);
		assertEquals(base + "/movie/3.html", openedUrl(home));
		home.onBackPressed();
		idle();

		// Row 3 is the "New movies Show all" header; its show_all button opens the segmented list
		// in the fragment container.
		embeddedList(home).getAdapter().getView(3, null, list).findViewById(ViewIds.show_all).performClick();
		idle();
		ListView segmented = (ListView) home.findViewById(ViewIds.fragmentContainer).findViewById(ViewIds.listview);
		assertEquals("[New Popular, Mountain Trail, City at Night, Ocean Waves]", rows(segmented).toString());

		home.findViewById(ViewIds.button_popular).performClick();
		idle();
		// The popular button refills the same list view with the other segment.
		assertEquals("[New Popular, Forest Walk, Desert Road]", rows(segmented).toString());

		segmented.performItemClick(null, 0, 0);
		// Row 0 is the segment header, so tapping it opens nothing; row 2, Desert Road, opens
		// movie 6.
		assertNull(openedUrl(home));
		segmented.performItemClick(null, 2, 0);
		assertEquals(base + "/movie/6.html", openedUrl(home));
	}

	@Test
	public void aFeedThatDoesNotParseLeavesTheListEmpty() throws Exception {
		serve();
		CountDownLatch answered = new CountDownLatch(1);
		// Replaces the feed handler with an HTML body that the parser cannot read; the latch
		// counts down once the app has fetched it.
		server.createContext("/vlist.php", exchange -> {
			// 17 is the byte length of the UTF-8 body written next.
			exchange.sendResponseHeaders(200, 17);
			exchange.getResponseBody().write("<html>busy</html>".getBytes("UTF-8"));
			exchange.close();
			answered.countDown();
		});
		BrowserActivity home = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		assertTrue(answered.await(10, TimeUnit.SECONDS));
		// Extra rounds after the answer, so any parse result has reached the main thread before
		// the check.
		for (int i = 0; i < 40; i++) {
			idle();
		}
		// After the failed parse, the list gets no adapter and the screen does not finish.
		assertNull(((ListView) home.findViewById(ViewIds.fragment_movie_list).findViewById(ViewIds.listview)).getAdapter());
		assertFalse(home.isFinishing());
	}
}
