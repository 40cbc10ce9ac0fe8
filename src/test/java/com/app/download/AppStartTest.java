/*
 * Starts the app as the launcher would and checks that the splash finishes and opens
 * BrowserActivity with a visible search field and button. It also checks the history capacity read
 * from preferences: 30 by default, a value below 10 raised to 10, and others taken as given.
 */
package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ui.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the splash's next intent can be started
        // the same way.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Drains the main looper so work posted during setup has run before checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherLeadsToHomeScreenWithSearchField() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The splash finishes itself once it launches the next screen.
        assertTrue(splash.isFinishing());

        Activity home = start(shadowOf(splash).getNextStartedActivity());
        assertSame(BrowserActivity.class, home.getClass());
        View search = home.findViewById(ViewIds.searchText);
        assertTrue(search.isShown());
        assertTrue(home.findViewById(ViewIds.button_search).isShown());
    }

    @Test
    public void historyCapacityDefaultsTo30IsAtLeast10AndFollowsThePreference() {
        AppBase app = (AppBase) RuntimeEnvironment.getApplication();
        assertEquals(30, app.getHistoryCapacity());
        app.getPreferences().edit().putString("historyCapacity", "5").commit();
        // "5" is below the floor, so 10 is returned.
        assertEquals(10, app.getHistoryCapacity());
        app.getPreferences().edit().putString("historyCapacity", "45").commit();
        assertEquals(45, app.getHistoryCapacity());
    }
}
