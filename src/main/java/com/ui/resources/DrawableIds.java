/*
 * Each of the twelve fields copies the R.drawable value of the same name, so callers can read the
 * ids from this class instead of R. The four segmented_button_background ids and
 * segmented_button_text match the StyleBuilder setters for the first, middle, last and unique
 * backgrounds and the text.
 */
package com.ui.resources;

import com.app.download.R;

/**
 * Holds drawable identifiers as compile-time int constants, equal to the generated R values.
 */
public final class DrawableIds {
    public static final int facebook = R.drawable.facebook;
    public static final int icon = R.drawable.icon;
    public static final int mkey_bookmark = R.drawable.mkey_bookmark;
    public static final int mkey_dl = R.drawable.mkey_dl;
    public static final int mkey_history = R.drawable.mkey_history;
    public static final int mkey_url = R.drawable.mkey_url;
    public static final int segmented_button_background_first = R.drawable.segmented_button_background_first;
    public static final int segmented_button_background_last = R.drawable.segmented_button_background_last;
    public static final int segmented_button_background_middle = R.drawable.segmented_button_background_middle;
    public static final int segmented_button_background_unique = R.drawable.segmented_button_background_unique;
    public static final int segmented_button_text = R.drawable.segmented_button_text;
    public static final int twitter = R.drawable.twitter;
}
