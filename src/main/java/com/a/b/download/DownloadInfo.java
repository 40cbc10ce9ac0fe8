/*
 * Read-only view of a download's title, status, byte counts and completion.
 */
package com.a.b.download;

interface DownloadInfo {

    public String getTitle();

    public int getStatus();

    public long getDownloadedSize();

    public long getTotalSize();

    boolean isComplete();
}
