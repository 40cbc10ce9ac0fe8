package com.base.core.ads;

/**
 * Maps a base class to the app's class that stands in for it; the app's registrar puts none in place, so each
 * class maps to itself.
 */
public class ClassRegistry {
	private static final ClassRegistry instance = new ClassRegistry();

	public static ClassRegistry getInstance() {
		return instance;
	}

	public Class getImplementation(Class base) {
		// Identity mapping: callers always get back the class they passed in.
		return base;
	}
}
