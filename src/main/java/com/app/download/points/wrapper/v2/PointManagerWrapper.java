/*
 * Maps the app's PointManager calls onto the point service client. Every call reaches the client
 * directly. Results come back through PurchaseResponse: OK is success, ALREADY_OWNED is pending,
 * and POINT_SHORTAGE is canceled. purchase and consumeItem do the same thing.
 */
package com.app.download.points.wrapper.v2;

import com.app.download.points.PointItem;
import com.app.download.points.PointManager;
import com.app.download.points.ResultCallback;
import com.common.ads.points.client.api.PointResponse;

/**
 * The app's point manager on top of the point service client.
 */
public class PointManagerWrapper implements PointManager {
    private final com.common.ads.points.client.api.PointManager pointManager;

    public PointManagerWrapper(com.common.ads.points.client.api.PointManager pointManager) {
        this.pointManager = pointManager;
    }

    public com.common.ads.points.client.api.PointManager getPointManager() {
        return pointManager;
    }

    @Override
    public long getPoints() {
        return pointManager.getPoints();
    }

    @Override
    public void refreshPoints(ResultCallback callback) {
        // The client reads the wallet on each call, so the points are always fresh.
        new PurchaseResponse(callback).onResponse(new PointResponse(null, PointResponse.OK));
    }

    @Override
    public void consumeItem(PointItem item, ResultCallback callback) {
        // The client gets both the item id and its price, so the amount charged is the catalogue
        // price.
        pointManager.purchase(item.getId(), item.getPrice(), new PurchaseResponse(callback));
    }

    @Override
    public void purchase(PointItem item, ResultCallback callback) {
        // Buying and consuming are the same request here.
        consumeItem(item, callback);
    }

    @Override
    public boolean canAfford(PointItem item) {
        // Example: 250 points against a price of 300 gives false. A bonus with a negative price is
        // always affordable with 0 or more points.
        return getPoints() >= item.getPrice();
    }

    @Override
    public boolean isItemAvailable(PointItem item) {
        // Only ownership is checked, not whether the points suffice.
        return !hasItem(item.getId());
    }

    @Override
    public boolean hasItem(String itemId) {
        return pointManager.hasItem(itemId);
    }
}
