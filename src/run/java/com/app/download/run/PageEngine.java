/*
 * Shadows WebView so that pages the app loads are fetched over URLConnection and reported through
 * the app's WebViewClient and WebChromeClient. loadUrl, goBack and reload each call load, which
 * posts a task to the main looper. That task fetches the page on the main thread and stores its
 * HTML in pages, keyed by URL, where getTitle and evaluateJavascript read it for the current URL.
 * Nothing is fetched or reported until the main looper runs.
 */
package com.app.download.run;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command's stand-in for the WebView engine, which Robolectric lacks, and no more: it fetches each page
 * the app loads, adds it to the history and runs the page-load callbacks; script that reads the document's HTML
 * gets the fetched page's HTML, any other script null.
 */
@Implements(WebView.class)
public class PageEngine extends ShadowWebView {

	/**
	 * Matches scripts such as "document.documentElement.outerHTML" or "document.body.innerHTML".
	 */
	private static final Pattern READS_HTML = Pattern.compile("document\\.[\\w.\\[\\]()'\"]*(outer|inner)HTML");
	private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	/**
	 * Last fetched HTML per URL; a failed fetch stores an empty string.
	 */
	private final Map<String, String> pages = new HashMap<String, String>();

	@Implementation
	@Override
	protected void loadUrl(String url, Map<String, String> headers) {
		// javascript: URLs neither enter the history nor load.
		if (url.startsWith("javascript:")) {
			return; // the app evaluates script through evaluateJavascript
		}
		super.loadUrl(url, headers);
		pushEntryToHistory(url);
		load(url);
	}

	@Implementation
	@Override
	protected void goBack() {
		// Checked before super.goBack moves the history, so a page loads only when there was an
		// entry to go back to.
		boolean back = canGoBack();
		super.goBack();
		if (back) {
			load(getUrl());
		}
	}

	@Implementation
	@Override
	protected void reload() {
		super.reload();
		load(getUrl());
	}

	@Implementation
	@Override
	protected String getTitle() {
		// Uses the trimmed text of the current page's first title element, falling back to the
		// shadow's title when there is none.
		Matcher m = TITLE.matcher(page());
		return m.find() ? m.group(1).trim() : super.getTitle();
	}

	@Implementation
	@Override
	protected void evaluateJavascript(String script, final ValueCallback<String> callback) {
		super.evaluateJavascript(script, callback);
		// The value is computed now, from the current page, so a later load does not change it. It
		// is delivered on the main looper as an asynchronous result.
		final String value = READS_HTML.matcher(script).find() ? quote(page()) : "null";
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onReceiveValue(value);
				}
			});
		}
	}

	private String page() {
		String html = pages.get(getUrl());
		return html == null ? "" : html;
	}

	private void load(final String url) {
		// The fetch blocks the main thread inside the task, for up to the 10 s connect and 30 s
		// read timeouts.
		final WebView view = (WebView) realView;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				WebViewClient client = getWebViewClient();
				WebChromeClient chrome = getWebChromeClient();
				if (chrome != null) {
					// Callback order: progress 10, page started, fetch (with onReceivedError on
					// failure), title, progress 100, then page finished.
					chrome.onProgressChanged(view, 10);
				}
				if (client != null) {
					client.onPageStarted(view, url, null);
				}
				try {
					pages.put(url, fetch(url));
				} catch (Exception e) {
					pages.put(url, "");
					if (client != null) {
						client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
					}
				}
				if (chrome != null) {
					chrome.onReceivedTitle(view, getTitle());
					chrome.onProgressChanged(view, 100);
				}
				if (client != null) {
					client.onPageFinished(view, url);
				}
			}
		});
	}

	private static String fetch(String url) throws Exception {
		// Other schemes, such as about:, give an empty page without reporting an error.
		if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("file:")) {
			return "";
		}
		URLConnection connection = new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(30000);
		String type = connection.getContentType();
		// For HTTP status 400 or above, the body is read from the error stream, so the error page
		// is stored and no onReceivedError is sent.
		boolean failed = connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400;
		InputStream in = failed ? ((HttpURLConnection) connection).getErrorStream() : connection.getInputStream();
		if (in == null) {
			return "";
		}
		try {
			// Content that is not text, HTML or XML gives an empty page; a missing content type is
			// read as text.
			if (type != null && !type.startsWith("text/") && !type.contains("html") && !type.contains("xml")) {
				return "";
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			// "text/html; charset=ISO-8859-1" decodes as ISO-8859-1; without a charset, UTF-8 is
			// used.
			Matcher m = Pattern.compile("charset=([\\w-]+)").matcher(type == null ? "" : type);
			return out.toString(m.find() ? m.group(1) : "UTF-8");
		} finally {
			in.close();
		}
	}

	/** A string as the engine hands it to evaluateJavascript's callback: JSON, with '<' escaped. */
	static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			int escape = "\"\\\n\r\t\b\f".indexOf(c);
			if (escape >= 0) {
				sb.append('\\').append("\"\\nrtbf".charAt(escape));
			} else if (c < 0x20 || c == '<' || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04X", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}
}
