package com.app.ui.resources;

import com.app.download.R;

/**
 * Holds array identifiers as compile-time int constants, equal to the generated R values.
 */
public final class ArrayIds {
    /**
     * Each constant mirrors a resource name, so renaming an array resource means renaming it here
     * too.
     */
    public static final int adcolony_zone_ids = R.array.adcolony_zone_ids;
    public static final int bead_prioritized_interstitial_ad_types = R.array.bead_prioritized_interstitial_ad_types;
    public static final int featured_bookmark_titles = R.array.featured_bookmark_titles;
    public static final int featured_bookmark_urls = R.array.featured_bookmark_urls;
}
