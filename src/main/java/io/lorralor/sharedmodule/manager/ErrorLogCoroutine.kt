/*
 * Toasts the message extracted from an exception on the main thread, without reporting any result.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmCommonUtil
import io.lorralor.sharedmodule.utils.KmmUtility

internal suspend fun errorLogCoroutine(context: Any?, ex: Throwable) {
    KmmUtility.toastOnMainThread(context, KmmCommonUtil.extractErrorMessage(ex), 3)
}
