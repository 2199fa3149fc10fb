/*
 * Feeds PermissionRequester made-up results for fine location and phone-state permissions and
 * records every callback as "type/source" in call order. Results for request code 999 are reported
 * under PHASE_REQUEST_LOCATE_AND_PHONE, 666 under PHASE_REQUEST_LOCATE and 333 under
 * PHASE_REQUEST_PHONE. Each grant combination maps to a PermissionType. Code 123 produces no
 * callback at all.
 */
package com.brivevel.calculator.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.brivevel.calculator.permission.OnPermissionApplyCallback.GrantSource;
import com.brivevel.calculator.permission.OnPermissionApplyCallback.PermissionType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    /**
     * Order matters: index 0 is location and index 1 is phone state, and every grant array below
     * lines up with this order.
     */
    private static final String[] BOTH = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    private static final int Y = PackageManager.PERMISSION_GRANTED;
    private static final int N = PackageManager.PERMISSION_DENIED;

    /**
     * Callbacks are appended in arrival order, so the final assertEquals checks their order as
     * well as their content.
     */
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private PermissionRequester requester;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        requester = new PermissionRequester(activity, (type, source) -> results.add(type + "/" + source));
    }

    /**
     * Sets the shadow package manager's rationale flag to the same value for both permissions; it
     * has to be set before any result is delivered.
     */
    private void systemWillAskAgain(boolean again) {
        for (String permission : BOTH) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, again);
        }
    }

    @Test
    public void reportsEachOutcomeOfEachRequest() {
        systemWillAskAgain(true);
        // For code 999, Y,Y reports TYPE_LOCATE_AND_PHONE, Y,N reports TYPE_LOCATE, N,Y reports
        // TYPE_PHONE and N,N reports TYPE_NONE.
        requester.onRequestPermissionsResult(999, BOTH, new int[]{Y, Y});
        requester.onRequestPermissionsResult(999, BOTH, new int[]{Y, N});
        requester.onRequestPermissionsResult(999, BOTH, new int[]{N, Y});
        requester.onRequestPermissionsResult(999, BOTH, new int[]{N, N});
        requester.onRequestPermissionsResult(666, new String[]{BOTH[0]}, new int[]{Y});
        requester.onRequestPermissionsResult(666, new String[]{BOTH[0]}, new int[]{N});
        requester.onRequestPermissionsResult(333, new String[]{BOTH[1]}, new int[]{Y});
        requester.onRequestPermissionsResult(333, new String[]{BOTH[1]}, new int[]{N});
        // Code 123 matches none of the requester's codes, so nine calls give only eight expected
        // entries.
        requester.onRequestPermissionsResult(123, BOTH, new int[]{Y, Y});
        assertEquals(List.of(
                PermissionType.TYPE_LOCATE_AND_PHONE + "/" + GrantSource.PHASE_REQUEST_LOCATE_AND_PHONE,
                PermissionType.TYPE_LOCATE + "/" + GrantSource.PHASE_REQUEST_LOCATE_AND_PHONE,
                PermissionType.TYPE_PHONE + "/" + GrantSource.PHASE_REQUEST_LOCATE_AND_PHONE,
                PermissionType.TYPE_NONE + "/" + GrantSource.PHASE_REQUEST_LOCATE_AND_PHONE,
                PermissionType.TYPE_LOCATE + "/" + GrantSource.PHASE_REQUEST_LOCATE,
                PermissionType.TYPE_NONE + "/" + GrantSource.PHASE_REQUEST_LOCATE,
                PermissionType.TYPE_PHONE + "/" + GrantSource.PHASE_REQUEST_PHONE,
                PermissionType.TYPE_NONE + "/" + GrantSource.PHASE_REQUEST_PHONE), results);
    }
}
