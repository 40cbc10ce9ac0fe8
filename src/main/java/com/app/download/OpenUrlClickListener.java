package com.app.download;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Loads the typed location; one without a scheme is taken as http.
 */
class OpenUrlClickListener implements DialogInterface.OnClickListener {

	final WebFragment fragment;
	final EditText editView;

	OpenUrlClickListener(WebFragment fragment, EditText editView) {
		this.fragment = fragment;
		this.editView = editView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String url = editView.getText().toString().trim();
		if (!TextUtils.isEmpty(url)) {
			if (Uri.parse(url).getScheme() == null) {
				url = "http://" + url;
			}
			fragment.getWebView2().loadUrl(url);
		}
	}
}
