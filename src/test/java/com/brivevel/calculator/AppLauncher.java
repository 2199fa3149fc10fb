package com.brivevel.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does: the manifest's MAIN/LAUNCHER activity, then every activity it
 * starts in turn, running the main looper until the app settles.
 */
public final class AppLauncher {
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity of the intent and those it goes on to; returns the last one. */
    public static Activity follow(Intent intent) {
        Activity shown = null;
        while (intent != null) {
            Class<? extends Activity> type = activityClass(intent);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            shown = controller.get();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (shown.isFinishing()) {
                controller.pause().stop().destroy();
            }
        }
        return shown;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
