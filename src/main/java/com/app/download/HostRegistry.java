package com.app.download;

/**
 * Holds the host listener registered at start-up.
 */
class HostRegistry {
	private static HostListener listener;

	static void register(HostListener hostListener) {
		listener = hostListener;
	}
}
