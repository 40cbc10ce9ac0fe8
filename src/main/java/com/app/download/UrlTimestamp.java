/*
 * Plain holder pairing a URL string with a long timestamp.
 */
package com.app.download;

public class UrlTimestamp {
    String url;
    long timestamp;
}
