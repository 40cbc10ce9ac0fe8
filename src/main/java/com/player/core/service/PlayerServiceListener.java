package com.player.core.service;

/**
 * Follows a player service from its creation to its end.
 */
public interface PlayerServiceListener {
	void onServiceAttached(PlayerService service);

	/**
	 * Called once for each call of notifyMediaChanged, on that caller's thread, with the item it
	 * passes.
	 */
	void onMediaChanged(MediaItem item);

	void onServiceDetached(PlayerService service);
}
