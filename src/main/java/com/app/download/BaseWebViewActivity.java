/*
 * Builds one WebView per activity instance in onCreate and destroys it in onDestroy; getWebView
 * returns null before onCreate.
 */
package com.app.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * An activity that owns one WebView; links open inside it.
 */
public class BaseWebViewActivity extends Activity {

	private WebView webView;

	public WebView getWebView() {
		return webView;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is not put into any layout here, so the activity shows nothing of it until it
		// is.
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
	}

	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
	}
}
