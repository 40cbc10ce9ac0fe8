package com.app.download;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;

/**
 * Fragment base: reports its screen name as a page view when it resumes.
 */
public class BaseFragment extends SherlockFragment {

    /**
     * A null name reports nothing.
     */
    protected String getTrackerScreenName() {
        // Subclasses return a name to be tracked. Null opts out.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        final String name = getTrackerScreenName();
        // Only an AdActivity host can report, so other hosts skip tracking. The check runs on
        // every resume, so each return to the screen counts again.
        if (name != null && getActivity() instanceof AdActivity) {
            ((AdActivity) getActivity()).trackPageView(name, false);
        }
    }

    /**
     * Finishes the hosting activity.
     */
    protected void finish() {
        // getActivity is null once the fragment is detached, so calling this then throws.
        getActivity().finish();
    }

    /**
     * Does nothing when the activity has no action bar.
     */
    protected void setActionBarHidden(boolean hidden) {
        final ActionBar actionBar = getSherlockActivity().getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (hidden) {
            actionBar.hide();
        } else {
            actionBar.show();
        }
    }
}
