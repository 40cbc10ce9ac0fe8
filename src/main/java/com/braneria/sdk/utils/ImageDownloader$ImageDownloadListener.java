package com.braneria.sdk.utils;

/**
 * Outcome of an ImageDownloader run.
 */
public interface ImageDownloader$ImageDownloadListener {
    void onSuccess(String imagePath);

    void onFailure(Exception exception);
}
