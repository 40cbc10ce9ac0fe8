/*
 * Single-method callback that PointManager operations call with their PurchaseResult.
 */
package com.app.download.points;

public interface ResultCallback {
    void onResult(PurchaseResult result);
}
