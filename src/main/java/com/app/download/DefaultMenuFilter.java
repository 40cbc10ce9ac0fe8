/*
 * Decides which menu actions are enabled from feature flags: actions 2, 5 and 3 each follow one
 * flag, and every other id is enabled.
 */
package com.app.download;

public class DefaultMenuFilter implements MenuFilter{
    @Override
    public boolean isEnabled(int actionId) {
        switch (actionId){
            case 2: // playlist
                return FeatureFlags.getInstance().isAlwaysEnabled();
            case 5: // settings
                return FeatureFlags.getInstance().isMarketOnly();
            case 3:
                return FeatureFlags.getInstance().isMovieListAvailable();
            default:
                return true;
        }
    }
}
