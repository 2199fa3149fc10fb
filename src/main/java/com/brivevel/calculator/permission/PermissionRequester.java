/*
 * Turns runtime permission results into a single callback report and remembers permanent refusals.
 * onRequestPermissionsResult dispatches by request code to the location, phone-state or combined
 * handler. Each handler tells the optional callback which permission type ended up granted and
 * which request phase produced it. When a permission is denied and PermissionUtils reports that it
 * can no longer be asked, a true flag is written to the MMKV store with ID
 * permission_authorize_states, which persists across launches.
 */
package com.brivevel.calculator.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import unnamed.PermissionUtils;

/**
 * Activity 或 Fragment 权限申请处理助手。
 */
public final class PermissionRequester {

    /**
     * Shared by both mark methods. Flags are only ever written as true and are never cleared here.
     */
    public final MMKV store;

    public Activity activity;
    public Fragment fragment;
    public OnPermissionApplyCallback callback;

    /**
     * Sets only the activity; the mark methods fall back to the fragment's activity when activity
     * is null.
     */
    public PermissionRequester(@NonNull final Activity activity, @Nullable final OnPermissionApplyCallback callback) {
        this.store = MMKV.mmkvWithID("permission_authorize_states");
        this.activity = activity;
        this.callback = callback;
    }

    public void onLocationResult(@NonNull final int[] grantResults) {
        if (PermissionUtils.isAllGranted(grantResults)) {
            if (callback != null) {
                callback.onPermissionResult(OnPermissionApplyCallback.PermissionType.TYPE_LOCATE,
                    OnPermissionApplyCallback.GrantSource.PHASE_REQUEST_LOCATE);
            }
        } else {
            if (callback != null) {
                callback.onPermissionResult(OnPermissionApplyCallback.PermissionType.TYPE_NONE,
                    OnPermissionApplyCallback.GrantSource.PHASE_REQUEST_LOCATE);
            }
            // Marking runs only on denial, and only after the callback has been told.
            markLocationNeverAsk();
        }
    }

    public void onLocationAndPhoneResult(@NonNull final String[] permissions, @NonNull final int[] grantResults) {
        boolean phoneStatePermissionGranted = false; // 用来记录READ_PHONE_STATE的权限申请结果
        boolean locationPermissionGranted = false; // 用来记录纯粹地址相关的权限申请结果
        // Results are paired with permissions by index, so both arrays must have the same length.
        // A permission missing from the array leaves its flag false and counts as denied. Empty
        // arrays, which Android delivers for a cancelled request, end in TYPE_NONE with both
        // marks.
        final int nSize = permissions.length; // 循环处理本次权限申请中每一个权限的授权结果
        for (int i = 0; i < nSize; i++) {
            final String permission = permissions[i]; // 当前循环处理的权限
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                phoneStatePermissionGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)
                || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                // Fine and coarse share one flag, so the later entry wins: for [FINE, COARSE] with
                // results [DENIED, GRANTED], location counts as granted.
                locationPermissionGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        // There are four outcomes. Both granted gives TYPE_LOCATE_AND_PHONE. Only location gives
        // TYPE_LOCATE and marks phone state. Only phone gives TYPE_PHONE and marks location.
        // Neither gives TYPE_NONE and marks both.
        if (phoneStatePermissionGranted && locationPermissionGranted) {
            // 状态权限和定位权限都同意授权了，告知调用方
            if (callback != null) {
                callback.onPermissionResult(OnPermissionApplyCallback.PermissionType.TYPE_LOCATE_AND_PHONE,
                    OnPermissionApplyCallback.GrantSource.PHASE_REQUEST_LOCATE_AND_PHONE);
            }
        } else if (!phoneStatePermissionGranted && locationPermissionGranted) {
            // 状态权限被拒绝了，但定位权限被授权了
            if (callback != null) {
                callback.onPermissionResult(OnPermissionApplyCallback.PermissionType.TYPE_LOCATE,
                    OnPermissionApplyCallback.GrantSource.PHASE_REQUEST_LOCATE_AND_PHONE);
            }
            markPhoneStateNeverAsk();
        } else {
            // 1. 状态权限被授权了，但是定位权限被拒绝了
            // 2. 状态权限和定位权限都被拒绝了
            if (phoneStatePermissionGranted) {
                if (callback != null) {
                    callback.onPermissionResult(OnPermissionApplyCallback.PermissionType.TYPE_PHONE,
                        OnPermissionApplyCallback.GrantSource.PHASE_REQUEST_LOCATE_AND_PHONE);
                }
                markLocationNeverAsk();
            } else {
                if (callback != null) {
                    callback.onPermissionResult(OnPermissionApplyCallback.PermissionType.TYPE_NONE,
                        OnPermissionApplyCallback.GrantSource.PHASE_REQUEST_LOCATE_AND_PHONE);
                }
                markPhoneStateNeverAsk();
                markLocationNeverAsk();
            }
        }
    }

    public void onPhoneResult(@NonNull final int[] grantResults) {
        if (PermissionUtils.isAllGranted(grantResults)) {
            if (callback != null) {
                callback.onPermissionResult(OnPermissionApplyCallback.PermissionType.TYPE_PHONE,
                    OnPermissionApplyCallback.GrantSource.PHASE_REQUEST_PHONE);
            }
        } else {
            if (callback != null) {
                callback.onPermissionResult(OnPermissionApplyCallback.PermissionType.TYPE_NONE,
                    OnPermissionApplyCallback.GrantSource.PHASE_REQUEST_PHONE);
            }
            // Only a denied result can lead to the never-ask flag; a grant leaves the store
            // untouched.
            markPhoneStateNeverAsk();
        }
    }

    public void markLocationNeverAsk() {
        Activity context = activity;
        if (context == null) {
            // Fallback when the requester serves a fragment; the result can still be null if the
            // fragment is detached.
            context = fragment == null ? null : fragment.getActivity();
        }
        if (!PermissionUtils.canAskLocationAgain(context)) {
            // 如果用户拒绝了定位权限，而且勾选了禁止再次弹窗，则标记用户选择了禁止再次询问
            store.encode("key_never_ask_location_again", true);
        }
    }

    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        // 调用方确保传入的入参不为null
        switch (requestCode) {
            // These codes must match the ones used when requesting; any other code is ignored
            // without a callback.
            case 666: // 定位权限
                onLocationResult(grantResults);
                break;
            case 333: // 电话状态权限
                onPhoneResult(grantResults);
                break;
            case 999: // 定位和电话状态权限
                onLocationAndPhoneResult(permissions, grantResults);
                break;
            default:
                break;
        }
    }

    public void markPhoneStateNeverAsk() {
        Activity context = activity;
        if (context == null) {
            context = fragment == null ? null : fragment.getActivity();
        }
        if (!PermissionUtils.canAskPhoneStateAgain(context)) {
            // 如果用户拒绝了电话状态权限，而且勾选了禁止再次弹窗，则标记用户选择了禁止再次询问
            store.encode("key_never_ask_phone_state_again", true);
        }
    }
}
