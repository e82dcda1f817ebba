/*
 * Shows the given state text as a toast on the main thread.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmUtility

internal suspend fun Status_Message_(context: Any?, state: String) {
    KmmUtility.toastOnMainThread(context, state, 3)
}
