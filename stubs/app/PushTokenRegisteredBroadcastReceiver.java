package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in (push): the push service is not connected, so no token is ever registered and there is
 * nothing to listen for.
 */
public class PushTokenRegisteredBroadcastReceiver extends BroadcastReceiver {
	public static void register(Context context) {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
