package com.base.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /**
     * Reads at most max bytes and closes the stream. A read error ends the data early; the result
     * is never null.
     */
    public static byte[] readBytes(InputStream stream, long max) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // A max of 0 or less reads nothing, but the stream is still closed.
            while (out.size() < max) {
                // Never reads past max. Example: max 5000 reads 4096 bytes, then 904.
                int n = stream.read(buffer, 0, (int) Math.min(buffer.length, max - out.size()));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // what was read so far is returned
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
        return out.toByteArray();
    }
}
