package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in (reward video): no video ad is available, so the screen closes at once with no reward.
 */
public class WatchVideoAdActivity extends Activity {
	public static Intent newIntent(Activity activity) {
		return new Intent(activity, WatchVideoAdActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
