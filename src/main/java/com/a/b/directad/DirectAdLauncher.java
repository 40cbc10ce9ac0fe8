/*
 * Starts the DirectTap interface on a given WebView, using an app code read from a string
 * resource.
 */
package com.a.b.directad;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ui.resources.StringIds;
import com.directtap.DirectTap;

public class DirectAdLauncher {

    public static void launch(Activity activity, WebView webView) {
        if (webView != null) {
            String code = activity.getString(StringIds.metaps_directad_app_code);
            // Nothing starts when the WebView is null or the configured code is empty.
            if (!TextUtils.isEmpty(code)) {
                DirectTap.Starter starter = new DirectTap.Starter(activity, code);
                starter.setInterfaceForThisWebView(webView).start();
            }
        }
    }
}
