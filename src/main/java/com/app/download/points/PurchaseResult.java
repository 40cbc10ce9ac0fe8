/*
 * Outcome of a point operation. The callbacks here act only when isSuccess is true.
 */
package com.app.download.points;

public interface PurchaseResult {
    boolean isSuccess();
    String getMessage();
    boolean isPending();
    boolean isCanceled();
}
