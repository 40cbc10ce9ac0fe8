package com.directtap;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for the DirectTap ad SDK: starting it shows nothing.
 */
public class DirectTap {

	public static class Starter {

		public Starter(Activity activity, String appCode) {
		}

		public Starter setInterfaceForThisWebView(WebView webView) {
			return this;
		}

		public void start() {
		}
	}
}
