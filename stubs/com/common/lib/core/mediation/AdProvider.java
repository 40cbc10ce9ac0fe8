package com.common.lib.core.mediation;

/**
 * Stand-in (ad SDK mediation): supplies one ad source.
 */
public interface AdProvider {
	AdSourceEntry getSource();
}
