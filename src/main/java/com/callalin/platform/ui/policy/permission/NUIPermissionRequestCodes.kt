package com.callalin.platform.ui.policy.permission

/**
 * Request codes used when requesting permissions and handling their results.
 */
enum class NUIPermissionRequestCodes  (val code: Int) {
    /**
     * Values run consecutively from 10_000; give a new entry the next unused value so codes stay
     * distinct.
     */
    REQUEST_TOY_PERMISSIONS(10_000),
    REQUEST_PHONE_NUMBER_PERMISSION(10_001),
    REQUEST_READ_EXTERNAL_STORAGE(10_002),
    REQUEST_GET_ACCOUNT(10_003),
    REQUEST_PERMISSIONS_FILE_CHOOSER(10_004),
    REQUEST_PUSH_NOTIFICATION(10_005),
    REQUEST_USER_ACTIVITY_TRANSITION(10_006)
}
