/*
 * Holds nine int constants whose values rise by exactly one per declaration, from 2131034112 to
 * 2131034120, with names declared in ASCII order so each later name gets the next higher value.
 */
package com.ui.resources;

public final class PreferenceIds {
    public static final int preferences_base = 2131034112;
    public static final int preferences_base_interesting_items = 2131034113;
    public static final int preferences_base_playlist = 2131034114;
    public static final int preferences_extra_adless_app = 2131034115;
    public static final int preferences_extra_hide_ad = 2131034116;
    public static final int preferences_extra_points_google_play_only = 2131034117;
    public static final int preferences_extra_points_multi = 2131034118;
    public static final int preferences_extra_points_v2 = 2131034119;
    /**
     * This highest value stays below the lowest value in ThemeIds, 2131623936, so the two classes
     * never share a value.
     */
    public static final int preferences_extra_tapjoy = 2131034120;
}
