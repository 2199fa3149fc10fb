package com.brivevel.calculator.permission;

/**
 * Told which of the requested permissions were granted, and by which request.
 */
public interface OnPermissionApplyCallback {
    void onPermissionResult(PermissionType type, GrantSource source);

    enum PermissionType {
        TYPE_NONE, TYPE_LOCATE, TYPE_PHONE, TYPE_LOCATE_AND_PHONE
    }

    enum GrantSource {
        PHASE_REQUEST_LOCATE, PHASE_REQUEST_PHONE, PHASE_REQUEST_LOCATE_AND_PHONE
    }
}
