package com.app.ui.resources;

import com.app.download.R;

/**
 * Holds plurals identifiers as compile-time int constants, equal to the generated R values.
 */
public final class PluralIds {
    /**
     * Resource ids for Resources.getQuantityString, which picks the plural form from the count.
     */
    public static final int pts_current_pts = R.plurals.pts_current_pts;
    public static final int pts_points_added = R.plurals.pts_points_added;
}
