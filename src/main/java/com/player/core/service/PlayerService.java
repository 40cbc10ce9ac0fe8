/*
 * The service starts playback through the subclass's onPlayIntent for every start intent except
 * the stop action, which ends it. Registered listeners are told in turn on onCreate, on each
 * notifyMediaChanged call, and on onDestroy, before the superclass teardown. The stop intent is
 * built by createStopIntent for the given subclass.
 */
package com.player.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * A background player. Its listeners hear of its creation, each media change and its end; the
 * stop intent stops it.
 */
public abstract class PlayerService extends Service {
	public static final String ACTION_STOP = "com.player.core.service.STOP";

	private final List<PlayerServiceListener> listeners = new ArrayList<PlayerServiceListener>();

	public static Intent createStopIntent(Context context, Class<? extends PlayerService> serviceClass) {
		return new Intent(context, serviceClass).setAction(ACTION_STOP);
	}

	protected void addListener(PlayerServiceListener listener) {
		listeners.add(listener);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Only listeners added before this method runs hear the attach.
		for (PlayerServiceListener listener : listeners) {
			listener.onServiceAttached(this);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent is not a stop request and is passed to onPlayIntent.
		if (intent != null && ACTION_STOP.equals(intent.getAction())) {
			stopSelf();
		} else {
			onPlayIntent(intent);
		}
		// After being killed, the system does not restart the service on its own.
		return START_NOT_STICKY;
	}

	/**
	 * Handles a start intent other than stop.
	 */
	protected abstract void onPlayIntent(Intent intent);

	protected void notifyMediaChanged(MediaItem item) {
		for (PlayerServiceListener listener : listeners) {
			listener.onMediaChanged(item);
		}
	}

	@Override
	public void onDestroy() {
		// Listeners are detached before the superclass teardown, while the service is still
		// usable.
		for (PlayerServiceListener listener : listeners) {
			listener.onServiceDetached(this);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; clients talk to it only through start intents.
		return null;
	}
}
