package com.app.ui.resources;

import com.app.download.R;

/**
 * Holds bool identifiers as compile-time int constants, equal to the generated R values.
 */
public final class BoolIds {
    /**
     * Each value is a resource id, not the setting itself. Read the actual boolean through
     * Resources.getBoolean.
     */
    public static final int adcolony_option_skippable = R.bool.adcolony_option_skippable;
    public static final int adcolony_reward_enabled = R.bool.adcolony_reward_enabled;
    public static final int bead_has_higher_priority = R.bool.bead_has_higher_priority;
    public static final int bead_optional_enabled = R.bool.bead_optional_enabled;
    public static final int disable_ads_until_unlocked = R.bool.disable_ads_until_unlocked;
}
