package com.a.b.download;

/**
 * An interface to track download status.
 *
 */
public interface StatusListener {

    /**
     * Called on every status change, not only completion.
     */
    public void downloadDidChangeStatus(Download source);
}
