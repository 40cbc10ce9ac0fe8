package com.app.download.points.wrapper.v2;

import com.app.download.points.PurchaseResult;
import com.app.download.points.ResultCallback;
import com.common.ads.points.client.api.PointRequestCallback;
import com.common.ads.points.client.api.PointResponse;

/**
 * Hands the service's answer to the app's callback, if any, as a purchase result: an item already
 * owned is pending, a shortage of points is canceled.
 */
class PurchaseResponse implements PointRequestCallback, PurchaseResult {
    private final ResultCallback callback;
    private PointResponse response;

    PurchaseResponse(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(PointResponse response) {
        this.response = response;
        // Without a callback the response is still kept, so the status can be read later.
        if (callback != null) {
            callback.onResult(this);
        }
    }

    @Override
    public boolean isSuccess() {
        // Call only after onResponse has run; until then response is null and every status check
        // throws.
        return response.getStatus() == PointResponse.OK;
    }

    @Override
    public boolean isPending() {
        return response.getStatus() == PointResponse.ALREADY_OWNED;
    }

    @Override
    public boolean isCanceled() {
        return response.getStatus() == PointResponse.POINT_SHORTAGE;
    }

    @Override
    public String getMessage() {
        // Any status that is neither OK nor ALREADY_OWNED is reported as POINT_SHORTAGE.
        return isSuccess() ? "OK" : isPending() ? "ALREADY_OWNED" : "POINT_SHORTAGE";
    }
}
