package com.base.core.ads.session;

/**
 * Stand-in (ad SDK): makes new unloaded sessions.
 */
public interface AdSessionFactory {
	AdSession createSession();
}
