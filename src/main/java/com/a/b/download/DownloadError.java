/*
 * Error kinds passed to ErrorListener; the single value marks a media request with no matching
 * source.
 */
package com.a.b.download;

public enum DownloadError {
    NoFinderAvailable
}
