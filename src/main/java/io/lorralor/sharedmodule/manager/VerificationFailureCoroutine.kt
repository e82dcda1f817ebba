/*
 * Toasts the exception's extracted message first, then reports failure through the result
 * callback.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmCommonUtil
import io.lorralor.sharedmodule.utils.KmmUtility

internal suspend fun verificationFailureCoroutine(context: Any?, ex: Throwable) {
    KmmUtility.toastOnMainThread(context, KmmCommonUtil.extractErrorMessage(ex), 3)
    KmmBYOUManager.onResultCallback?.invoke(false, false, null)
}
