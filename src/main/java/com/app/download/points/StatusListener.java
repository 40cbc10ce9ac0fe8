package com.app.download.points;

/**
 * Reports a status code together with a failure flag.
 */
public interface StatusListener {
    /**
     * Called with the status of an operation.
     * @param failed Whether the operation failed.
     * @param status The status code.
     */
    void onStatusChanged(boolean failed, int status);
}
