/*
 * Robolectric tests that build each activity with setup, which runs onCreate through onResume.
 * They then click the activity's views and check what was started, or that the page is finishing.
 * They compare against the live Build fields, so they hold for whatever device values Robolectric
 * reports.
 */
package com.weltarel.networkrefresh.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.widget.TextView;

import com.weltarel.networkrefresh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    private static String nextStarted(Activity activity) {
        // getNextStartedActivity takes the oldest intent not yet read, so each call checks the
        // page that the previous click started. If nothing was started it returns null, and
        // getComponent then throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void categoryPageOpensTheInfoPages() {
        gigantic_CategoryPage page = Robolectric.buildActivity(gigantic_CategoryPage.class).setup().get();
        page.signalButton.performClick();
        assertEquals(gigantic_SignalInfoPage.class.getName(), nextStarted(page));
        page.findViewById(R.id.signalIcon).performClick();
        assertEquals(gigantic_SignalInfoPage.class.getName(), nextStarted(page));
        page.findViewById(R.id.phoneButton).performClick();
        assertEquals(gigantic_PhoneInfoPage.class.getName(), nextStarted(page));
        page.findViewById(R.id.backButton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void phoneInfoPageShowsTheDevice() {
        gigantic_PhoneInfoPage page = Robolectric.buildActivity(gigantic_PhoneInfoPage.class).setup().get();
        assertEquals(Build.MANUFACTURER, ((TextView) page.findViewById(R.id.manufacturerText)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) page.findViewById(R.id.modelText)).getText().toString());
        assertEquals(Build.VERSION.RELEASE, ((TextView) page.findViewById(R.id.versionText)).getText().toString());
        // The page turns the int into text with String.valueOf, so the expected value is built the
        // same way.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), ((TextView) page.findViewById(R.id.apiLevelText)).getText().toString());
        page.findViewById(R.id.backButton).performClick();
        assertTrue(page.isFinishing());
    }
}
