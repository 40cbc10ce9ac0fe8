package com.app.download;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Runs script on the page shown and hands its JSON-encoded result to a callback.
 */
class JavaScriptBridge {

	final String interfaceName = "appBridge";

	void evaluate(WebView webView, String expression, ValueCallback<String> callback) {
		// The result arrives on the main thread as a JSON value. This call needs API level 19 or
		// later.
		webView.evaluateJavascript(expression, callback);
	}
}
