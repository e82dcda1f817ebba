/*
 * Fully qualified names of the preferred and fallback local-push broadcast receivers.
 */
package com.callalin.platform.ui.localpush

internal const val NPNOTIFICATION_RECEIVER_CLASS = "kr.co.callalin.npaccount.push.NPNotificationReceiver"

internal const val LEGACY_RECEIVER_CLASS = "kr.co.callalin.mdev.android.push.local.NPNotification"
