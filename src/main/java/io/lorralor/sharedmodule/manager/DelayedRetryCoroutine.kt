/*
 * Shows the given error message as a toast on the main thread.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmUtility

internal suspend fun delayedRetryCoroutine(context: Any?, errorMessage: String) {
    KmmUtility.toastOnMainThread(context, errorMessage, 3)
}
