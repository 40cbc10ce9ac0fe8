package com.base.core.ads.session;

/**
 * Stand-in (ad SDK): an optional host for the ad controller.
 */
public interface AdHost {
}
