package com.common.core.flip.config.registry;

import com.common.core.flip.config.FlipKind;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in (ad SDK): one flip config per kind.
 */
public class FlipConfigRegistry {

	private static FlipConfigRegistry instance = new FlipConfigRegistry();

	private Map<FlipKind, FlipConfig> configs = new EnumMap<FlipKind, FlipConfig>(FlipKind.class);

	private FlipConfigRegistry() {
		for (FlipKind kind : FlipKind.values()) {
			configs.put(kind, new FlipConfig());
		}
	}

	public static FlipConfigRegistry getInstance() {
		return instance;
	}

	public FlipConfig get(FlipKind kind) {
		return configs.get(kind);
	}

	public void put(FlipKind kind, FlipConfig config) {
		configs.put(kind, config);
	}
}
