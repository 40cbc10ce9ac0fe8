package com.braneria.sdk.utils;

import java.net.URL;

/**
 * Downloads one image URL into the gallery and reports the outcome to the downloader's listeners.
 */
class ImageDownloader$Task implements Runnable {

    private final ImageDownloader downloader;
    private final String url;

    ImageDownloader$Task(ImageDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            final URL imageUrl = new URL(url);
            // Same default as ImageDownloader.DEFAULT_FILE_NAME, which is private there.
            final String fileName = downloader.getFileName(imageUrl, "gsImage.bin");
            downloader.writeToFile(fileName, imageUrl.openStream());
            downloader.fireSuccess(fileName);
        } catch (Exception e) {
            downloader.fireFailure(e);
        }
    }
}
