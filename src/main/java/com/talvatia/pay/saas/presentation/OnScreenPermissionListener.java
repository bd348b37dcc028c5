package com.talvatia.pay.saas.presentation;

/**
 * The answer to the customer display's request for the overlay permission.
 */
public interface OnScreenPermissionListener {
    void onScreenPermission(boolean success, String msg);
}
