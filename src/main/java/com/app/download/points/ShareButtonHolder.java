/*
 * State for each service's button: its views, share URI, bonus item key and label string resource.
 */
package com.app.download.points;

import android.net.Uri;
import android.widget.ImageButton;
import android.widget.TextView;

class ShareButtonHolder {
	ImageButton button;
	TextView label;
	ShareService shareService;
	Uri shareUri;
	String bonusKey;
	int labelResId;
}
