package com.common.ads.points.client.api;

/**
 * Stand-in (point service client): the answer of a point request.
 */
public class PointResponse {
	public static final int OK = 0;
	public static final int ALREADY_OWNED = 1;
	public static final int POINT_SHORTAGE = 2;

	private final String itemId;
	private final int status;

	public PointResponse(String itemId, int status) {
		this.itemId = itemId;
		this.status = status;
	}

	/** @return the item of a purchase, or null for a change of points alone */
	public String getItemId() {
		return itemId;
	}

	public int getStatus() {
		return status;
	}
}
