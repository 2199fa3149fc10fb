/*
 * Robolectric tests of app start through AppLauncher. The first launch ends on MainActivity after
 * asking for an ad and clears the first-launch flag. A later launch reaches MainActivity without
 * asking.
 */
package com.brivevel.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivevel.calculator.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static boolean askedForAnAd() {
        // An ad request is detected only by a captured log message exactly equal to "no ad".
        return ShadowLog.getLogs().stream().anyMatch(log -> "no ad".equals(log.msg));
    }

    @Test
    public void firstLaunchAsksForAnAdThenShowsTheHomeScreen() {
        assertTrue(AppSettings.Companion.getInstance().isFirstLaunch());
        Activity shown = AppLauncher.launch();
        assertEquals(MainActivity.class, shown.getClass());
        assertTrue(askedForAnAd());
        assertFalse(AppSettings.Companion.getInstance().isFirstLaunch());
    }

    @Test
    public void laterLaunchGoesOnAtOnce() {
        // Clearing the flag before launching makes this run take the later-launch path.
        AppSettings.Companion.getInstance().setFirstLaunch(false);
        Activity shown = AppLauncher.launch();
        assertEquals(MainActivity.class, shown.getClass());
        assertFalse(askedForAnAd());
    }
}
