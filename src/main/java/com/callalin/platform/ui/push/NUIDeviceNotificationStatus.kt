/*
 * Device notification permission states, each with an integer code.
 */
package com.callalin.platform.ui.push

/**
 * -1:Unknown, 1:Denied, 2:Authorized
 */
enum class NUIDeviceNotificationStatus(val code: Int) {
    Unknown(-1),
    Denied(1),
    Authorized(2);
}
