/*
 * Toasts the localized invalid-code text, then passes screenName on to KmmBYOUManager.showMessage.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

internal suspend fun Invalid_Code_(context: Any?, screenName: String) {
    KmmUtility.toastOnMainThread(context, KmmStrings.getString(context, "common_text_invalid_code"), 3)
    // screenName fills the same slot that Code_Verification_Error_ fills with displayString.
    KmmBYOUManager.showMessage(context, screenName)
}
