package com.common.ads.points.client.api;

/**
 * Stand-in (point service client): receives the answer of a point request.
 */
public interface PointRequestCallback {
	void onResponse(PointResponse response);
}
