/*
 * Shows a popup with localized "successfully applied" and "contact later" strings and returns the
 * result of KmmUtility.showPopup cast to Boolean, which throws if that result is not a Boolean.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

private suspend fun KmmBYOUManager.successfullyAppliedPopupContinuation(
    platformContext: Any?
): Boolean {
    return KmmUtility.showPopup(
        context = platformContext,
        title = KmmStrings.getString(platformContext, "common_text_successfully_applied"),
        body = KmmStrings.getString(platformContext, "common_msg_application_completed_contact_later"),
    ) as Boolean
}
