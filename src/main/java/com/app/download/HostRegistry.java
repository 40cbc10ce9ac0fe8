package com.app.download;

/**
 * Takes the host listener registered at start-up.
 */
class HostRegistry {

	/**
	 * Called once at start-up with the listener that suits the app.
	 */
	static void register(HostListener hostListener) {
	}
}
