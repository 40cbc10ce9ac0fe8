package com.base.core.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a base class to the app's class that stands in for it. A class with no entry maps to itself.
 */
public class ClassRegistry {
	private static final ClassRegistry instance = new ClassRegistry();

	private final Map<Class, Class> implementations = new HashMap<Class, Class>();

	public static ClassRegistry getInstance() {
		return instance;
	}

	public void register(Class base, Class implementation) {
		implementations.put(base, implementation);
	}

	public Class getImplementation(Class base) {
		final Class implementation = implementations.get(base);
		return implementation == null ? base : implementation;
	}
}
