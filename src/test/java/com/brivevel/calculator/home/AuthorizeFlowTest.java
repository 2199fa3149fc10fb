/*
 * Robolectric tests of MainActivity's permission dialogs, found by fragment tag. On first launch a
 * non-cancelable authorize dialog appears, and its button requests fine location and phone state
 * with code 999; a full grant shows a toast. Abandoning it shows an unauthorized dialog that can
 * still make the request, and that dialog comes back after the activity is recreated.
 */
package com.brivevel.calculator.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.brivevel.calculator.AppLauncher;
import com.laughland.android.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class AuthorizeFlowTest {
    private static DialogFragment dialog(MainActivity activity, String tag) {
        // Fragment transactions commit asynchronously, so the main looper is idled before the
        // lookup. A tag with no fragment gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void firstLaunchAsksForAuthorizationAndReportsTheGrant() {
        // AppLauncher follows every activity started in turn, so the cast holds only if
        // MainActivity is the last one started.
        MainActivity activity = (MainActivity) AppLauncher.launch();
        DialogFragment authorize = dialog(activity, "authorize");
        assertNotNull(authorize);
        assertFalse(authorize.isCancelable());
        // The dialog is the screen width less 44 dp, converted to pixels by DensityUtils.
        assertEquals(DensityUtils.getScreenWidth(activity) - DensityUtils.dpToPx(activity, 44f),
                authorize.getDialog().getWindow().getAttributes().width);

        authorize.getDialog().findViewById(R.id.tv_authorize).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(999, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                request.requestedPermissions);

        // The permission result is passed in by hand. Both grants together must bring the
        // authorized toast.
        activity.onRequestPermissionsResult(999, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.authorized), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void abandoningShowsTheUnauthorizedDialogWhichCanStillAuthorize() {
        MainActivity activity = (MainActivity) AppLauncher.launch();
        dialog(activity, "authorize").getDialog().findViewById(R.id.tv_abandon).performClick();
        DialogFragment unauthorized = dialog(activity, "unauthorized");
        assertNotNull(unauthorized);
        // Once abandoned, the authorize dialog must be gone or at least no longer added.
        assertTrue(dialog(activity, "authorize") == null || !dialog(activity, "authorize").isAdded());
        assertFalse(unauthorized.isCancelable());
        unauthorized.getDialog().findViewById(R.id.tv_authorize).performClick();
        assertEquals(999, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void theUnauthorizedDialogComesBackAfterTheActivityIsRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        dialog(controller.get(), "authorize").getDialog().findViewById(R.id.tv_abandon).performClick();
        // recreate destroys the activity and builds a new one from saved state, and the
        // unauthorized dialog must return with it.
        controller.recreate();
        DialogFragment unauthorized = dialog(controller.get(), "unauthorized");
        assertNotNull(unauthorized);
        // Abandoning from the unauthorized dialog must dismiss it, leaving no fragment under its
        // tag.
        unauthorized.getDialog().findViewById(R.id.tv_abandon).performClick();
        assertNull(dialog(controller.get(), "unauthorized"));
    }
}
