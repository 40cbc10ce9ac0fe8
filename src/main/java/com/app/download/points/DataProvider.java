/*
 * Declares a single source of raw bytes, returned by getBytes.
 */
package com.app.download.points;

public interface DataProvider {
    byte[] getBytes();
}
