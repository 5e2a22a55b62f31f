/*
 * A single Robolectric test resolves the launcher activity from the manifest and builds it with
 * the choreographer paused. It then advances the main looper's clock in 16 ms steps, so the
 * splash's progress and its hand-off to the home screen can be checked at set times.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.weltarel.networkrefresh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The start: finds the launcher activity through the manifest, lets the 3-second splash run out
 * and opens the home screen that it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Frames follow the looper's clock, so the animation takes its 3 s; one idle step runs one
     * frame.
     */
    private static void runFrames(long millis) {
        // Steps round up: runFrames(1500) runs 94 steps, or 1504 ms, and runFrames(1600) runs 100
        // steps, or 1600 ms, 3104 ms in all, just past the 3 s splash.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void launcherSplashRunsOutIntoTheHomeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Null here, when no activity declares MAIN with LAUNCHER, fails the build below with a
        // NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // Set before the build, so the animation started in setup() waits for runFrames instead of
        // running on its own.
        ShadowChoreographer.setPaused(true);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        ProgressBar bar = splash.findViewById(R.id.progressbar);

        assertEquals(0, bar.getProgress());
        runFrames(1500);
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 100);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A back press in the middle of the splash must not finish it.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        runFrames(1600);
        assertEquals(100, bar.getProgress());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(gigantic_FirstSplashActivity.class.getName(), next.getComponent().getClassName());

        // The home screen is built from the very intent the splash started.
        Activity home = Robolectric.buildActivity(gigantic_FirstSplashActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.adBox).getVisibility());
        System.out.println("Started " + launcher.activityInfo.name + "; after 3 s it opened " + home.getClass().getName());
    }
}
