package com.base.common.net;

import com.base.core.StreamUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An HTTP GET that reads the whole response body and reports to its listener on the thread that
 * executes it.
 */
public class Request {

    private final String url;
    private final RequestListener listener;
    private byte[] responseBytes;

    public Request(String url, RequestListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The body of a successful request, else null.
     */
    public byte[] getResponseBytes() {
        return responseBytes;
    }

    /**
     * Blocks on network I/O, so run it off the main thread.
     */
    public void execute() {
        boolean success = false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any code outside 200 to 299 leaves responseBytes null and reports failure.
            if (connection.getResponseCode() / 100 == 2) {
                // No size cap applies. A read error returns the bytes that arrived so far and
                // still counts as success.
                responseBytes = StreamUtils.readBytes(connection.getInputStream(), Long.MAX_VALUE);
                success = true;
            }
        } catch (IOException e) {
            success = false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Runs after disconnect, on the calling thread. A null listener is allowed.
        if (listener != null) {
            listener.onRequestFinished(this, success);
        }
    }
}
