package com.app.download.points;

/**
 * Social networking services to share with.
 */
public enum ShareService {
    /** Twitter service. */
    Twitter, 
    /** Facebook service. */
    Facebook
}
