/*
 * Told once per executed Request whether a 2xx body was read.
 */
package com.base.common.net;

public interface RequestListener {
    void onRequestFinished(Request request, boolean success);
}
