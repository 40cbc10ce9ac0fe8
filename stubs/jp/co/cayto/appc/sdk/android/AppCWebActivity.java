package jp.co.cayto.appc.sdk.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in (appC ad network): the "more apps" list of extra "type"; the network has no list to
 * give, so the screen closes at once.
 */
public class AppCWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
