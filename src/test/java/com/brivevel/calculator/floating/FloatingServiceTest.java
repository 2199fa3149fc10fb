package com.brivevel.calculator.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager())).getViews();
    }

    private static ServiceController<FloatingService> start(Intent intent) {
        ServiceController<FloatingService> controller = Robolectric.buildService(FloatingService.class, intent).create();
        controller.startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void floatsThePanelUntilTheAppShowsAgain() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.iv_floating_window).performClick();
        Intent started = shadowOf(activity).getNextStartedService();
        FloatingService service = start(started).get();

        assertTrue(addedViews().contains(service.panelView));
        int width = DensityUtils.getScreenWidth(activity);
        assertEquals((int) (width * 0.618f), service.layoutParams.width);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, service.layoutParams.type);
        assertTrue(shadowOf(activity).isTaskMovedToBack());

        service.panelView.findViewById(R.id.ib_seven).performClick();
        service.panelView.findViewById(R.id.ib_multiply).performClick();
        service.panelView.findViewById(R.id.ib_six).performClick();
        service.panelView.findViewById(R.id.ib_equal).performClick();
        assertEquals("42", ((TextView) service.panelView.findViewById(R.id.et_input)).getText().toString());

        service.panelView.findViewById(R.id.iv_switch_window).performClick();
        Intent back = shadowOf(service).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("", ((TextView) service.panelView.findViewById(R.id.et_input)).getText().toString());

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        service.onDestroy();
        assertTrue(!addedViews().contains(service.panelView));
    }

    private static int[] release(FloatingService service, int x, int y) {
        service.layoutParams.x = x;
        service.layoutParams.y = y;
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0);
        service.panelView.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return new int[]{service.layoutParams.x, service.layoutParams.y};
    }

    @Test
    public void aReleasedPanelSnapsBackOnScreen() {
        FloatingService service = start(new Intent(RuntimeEnvironment.getApplication(), FloatingService.class)).get();
        service.layoutParams.width = 667;
        service.layoutParams.height = 1000;
        service.panelWidth = 135;
        service.panelHeight = 135;
        service.maxX = 945;
        service.maxY = 2070;
        assertEquals(-532, release(service, -600, 100)[0]);
        assertEquals(945, release(service, 1000, 100)[0]);
        assertEquals(135 - 1000, release(service, 100, -950)[1]);
        assertEquals(2070, release(service, 100, 2100)[1]);
        int[] inside = release(service, 100, 200);
        assertEquals(100, inside[0]);
        assertEquals(200, inside[1]);
    }

    @Test
    public void aNullIntentStopsTheService() {
        FloatingService service = Robolectric.buildService(FloatingService.class).create().get();
        service.onStartCommand(null, 0, 3);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(3, shadowOf(service).getStopSelfId());
    }
}
