/*
 * Reports a verification error as a toast of toastMsg, then shows displayString through
 * KmmBYOUManager.showMessage.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmUtility

internal suspend fun Code_Verification_Error_(context: Any?, toastMsg: String, displayString: String) {
    KmmUtility.toastOnMainThread(context, toastMsg, 3)
    KmmBYOUManager.showMessage(context, displayString)
}
