/*
 * Robolectric tests of FloatingService, the floating calculator panel. They cover starting it from
 * MainActivity, its foreground notification, replacing the panel on a second start, calculating,
 * switching back to the app, dragging the panel and stopping on a null intent. The helpers read
 * the shadow window manager to see which views are attached, and build screen-relative touches for
 * drags. The tests read the service's panelView, layoutParams, panelWidth, panelHeight, maxX and
 * maxY fields directly, so those must stay visible to this package.
 */
package com.brivevel.calculator.floating;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivevel.calculator.ad.SplashActivity;
import com.brivevel.calculator.home.MainActivity;
import com.laughland.android.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {
    private static WindowManager windowManager() {
        return (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
    }

    private static java.util.List<android.view.View> addedViews() {
        // ShadowWindowManagerImpl lists the views currently added, so a removed panel shows up as
        // missing from this list.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager())).getViews();
    }

    private static ServiceController<FloatingService> start(Intent intent) {
        ServiceController<FloatingService> controller = Robolectric.buildService(FloatingService.class, intent).create();
        // After onStartCommand the main looper is drained, so work the service posted has run
        // before the test looks at it.
        controller.startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void floatsThePanelUntilTheAppShowsAgain() throws PackageManager.NameNotFoundException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.iv_floating_window).performClick();
        Intent started = shadowOf(activity).getNextStartedService();
        ServiceController<FloatingService> controller = start(started);
        FloatingService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotEquals(0, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(notification.getSmallIcon());
        assertNotNull(((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(notification.getChannelId()));
        // The manifest entry for this service must declare the special-use foreground service
        // type.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, service.getPackageManager()
                .getServiceInfo(started.getComponent(), 0).getForegroundServiceType());

        // A second start replaces the panel that shows.
        View first = service.panelView;
        // Sends start id 2 to the same instance. The old panel must be removed and must also lose
        // its click listeners.
        controller.startCommand(0, 2);
        assertFalse(addedViews().contains(first));
        assertFalse(first.findViewById(R.id.ib_seven).hasOnClickListeners());
        assertTrue(addedViews().contains(service.panelView));
        int width = DensityUtils.getScreenWidth(activity);
        // The panel is 0.618 of the screen width. For example, a 1080 px screen gives (int) 667.44
        // = 667.
        assertEquals((int) (width * 0.618f), service.layoutParams.width);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, service.layoutParams.type);
        // Showing the panel sends the activity's task to the back.
        assertTrue(shadowOf(activity).isTaskMovedToBack());

        service.panelView.findViewById(R.id.ib_seven).performClick();
        service.panelView.findViewById(R.id.ib_multiply).performClick();
        service.panelView.findViewById(R.id.ib_six).performClick();
        service.panelView.findViewById(R.id.ib_equal).performClick();
        // The keys work as a calculator: 7, ×, 6, = leaves 42 in the input.
        assertEquals("42", ((TextView) service.panelView.findViewById(R.id.et_input)).getText().toString());

        service.panelView.findViewById(R.id.iv_switch_window).performClick();
        Intent back = shadowOf(service).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        // Switching back starts SplashActivity, not MainActivity, and clears the input.
        assertEquals("", ((TextView) service.panelView.findViewById(R.id.et_input)).getText().toString());

        Robolectric.buildActivity(MainActivity.class).setup();
        // A new MainActivity showing must lead the service to stop itself. Idling lets whatever
        // the activity posted be delivered first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // onDestroy is called directly here, and it must take the panel out of the window manager.
        service.onDestroy();
        assertTrue(!addedViews().contains(service.panelView));
    }

    private static void touch(FloatingService service, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // The finger is at (x, y) on the screen; the panel sees it relative to its window.
        event.offsetLocation(-service.layoutParams.x, -service.layoutParams.y);
        service.panelView.dispatchTouchEvent(event);
    }

    /** A finger goes down on a key, moves by (dx, dy) in ten steps and lifts; returns where the panel settles. */
    private static int[] drag(FloatingService service, int key, int dx, int dy) {
        View view = service.panelView.findViewById(key);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Screen position of the key's centre: the window origin from layoutParams, plus the key's
        // offset inside the window, plus half its size.
        float x = service.layoutParams.x + at[0] + view.getWidth() / 2f;
        float y = service.layoutParams.y + at[1] + view.getHeight() / 2f;
        touch(service, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            // Each move goes a tenth further. For example, step 3 of a -100 px drag is at -30 px.
            touch(service, MotionEvent.ACTION_MOVE, x + dx * step / 10f, y + dy * step / 10f);
        }
        touch(service, MotionEvent.ACTION_UP, x + dx, y + dy);
        // Runs up to one second of main-looper time, so anything the panel schedules after the
        // lift has run before its position is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return new int[]{service.layoutParams.x, service.layoutParams.y};
    }

    @Test
    public void aPanelDraggedFromAKeySnapsBackOnScreen() {
        FloatingService service = start(new Intent(RuntimeEnvironment.getApplication(), FloatingService.class)).get();
        // A drag of zero distance acts as a plain tap and must still type the key.
        drag(service, R.id.ib_seven, 0, 0);
        assertEquals("7", ((TextView) service.panelView.findViewById(R.id.et_input)).getText().toString());
        WindowManager.LayoutParams params = service.layoutParams;
        assertArrayEquals(new int[]{service.panelWidth - params.width, service.panelHeight - params.height},
                drag(service, R.id.ib_all_clear, -400, -400));
        assertArrayEquals(new int[]{service.maxX, service.maxY}, drag(service, R.id.et_input, 1000, 1000));
        // The key keeps the first 40 px: the takeover comes past 25 px, and the panel follows from the next move.
        assertArrayEquals(new int[]{service.maxX - 60, service.maxY - 60}, drag(service, R.id.iv_switch_window, -100, -100));
    }

    @Test
    public void aNullIntentStopsTheService() {
        FloatingService service = Robolectric.buildService(FloatingService.class).create().get();
        // With a null intent the service must stop itself using the start id it was given, here 3.
        service.onStartCommand(null, 0, 3);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(3, shadowOf(service).getStopSelfId());
    }
}
