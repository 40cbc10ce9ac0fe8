package com.app.download;

/**
 * A marker for {@link android.app.Activity} to indicate that banner ads should be shown.
 */
public interface BannerAdCapable {

}
