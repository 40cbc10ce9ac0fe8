/*
 * Callback through which DownloadRequestHandler reports request errors, such as a missing media
 * source.
 */
package com.a.b.download;

public interface ErrorListener {
    void onError(DownloadError error);
}
