package com.app.movielist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
import com.ui.resources.ViewIds;

import feed.FeedServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovieListTest {
	private HttpsServer server;

	/** Serves the feed stand-in from dir on the port movielist_datasource_host names; trusts it. */
	private void serve(File dir) throws Exception {
		server = FeedServer.start(dir, 8443);
		KeyStore trust = KeyStore.getInstance("PKCS12");
		trust.load(new FileInputStream("stubs/feed/feed-truststore.p12"), "feedpass".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trust);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(null, tmf.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static void idle() throws InterruptedException {
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView embeddedList(BrowserActivity home) throws InterruptedException {
		ListView list = (ListView) home.findViewById(ViewIds.fragment_movie_list).findViewById(ViewIds.listview);
		for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
			idle();
		}
		return list;
	}

	/** The texts of each row the list shows, in order. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			rows.add(texts(adapter.getView(i, null, list)));
		}
		return rows;
	}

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
		return s.toString().trim().replaceAll(" +", " ");
	}

	private static String openedUrl(BrowserActivity home) throws InterruptedException {
		idle();
		Fragment page = home.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
		return page instanceof WebFragment ? page.getArguments().getString("url") : null;
	}

	@Test
	public void feedFillsHomeAndTheSegmentsAndATapOpensTheMoviePage() throws Exception {
		serve(new File("stubs/feed"));
		BrowserActivity home = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		ListView list = embeddedList(home);
		List<String> rows = rows(list);
		assertEquals("[Featured, Harbor Lights, , New movies Show all, Mountain Trail, City at Night, Ocean Waves]",
				rows.toString());

		list.performItemClick(null, rows.indexOf("City at Night"), 0);
		assertEquals("https://127.0.0.1:8443/movie/3.html", openedUrl(home));
		home.onBackPressed();
		idle();

		embeddedList(home).getAdapter().getView(3, null, list).findViewById(ViewIds.show_all).performClick();
		idle();
		ListView segmented = (ListView) home.findViewById(ViewIds.fragmentContainer).findViewById(ViewIds.listview);
		assertEquals("[New Popular, Mountain Trail, City at Night, Ocean Waves]", rows(segmented).toString());

		home.findViewById(ViewIds.button_popular).performClick();
		idle();
		assertEquals("[New Popular, Forest Walk, Desert Road]", rows(segmented).toString());

		segmented.performItemClick(null, 0, 0);
		assertNull(openedUrl(home));
		segmented.performItemClick(null, 2, 0);
		assertEquals("https://127.0.0.1:8443/movie/6.html", openedUrl(home));
	}

	@Test
	public void aFeedThatDoesNotParseLeavesTheListEmpty() throws Exception {
		File dir = Files.createTempDirectory("feed").toFile();
		Files.copy(new File("stubs/feed/feed-keystore.p12").toPath(), new File(dir, "feed-keystore.p12").toPath());
		FileOutputStream out = new FileOutputStream(new File(dir, "vlist.json"));
		out.write("<html>busy</html>".getBytes("UTF-8"));
		out.close();
		serve(dir);
		BrowserActivity home = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		for (int i = 0; i < 40; i++) {
			idle();
		}
		assertNull(((ListView) home.findViewById(ViewIds.fragment_movie_list).findViewById(ViewIds.listview)).getAdapter());
		assertFalse(home.isFinishing());
	}
}
