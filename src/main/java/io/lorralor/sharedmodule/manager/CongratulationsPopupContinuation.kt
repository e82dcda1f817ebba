/*
 * Shows a popup with localized congratulations and participant-selection strings and returns the
 * result of KmmUtility.showPopup cast to Boolean, which throws if that result is not a Boolean.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

private suspend fun KmmBYOUManager.congratulationsPopupContinuation(
    platformContext: Any?
): Boolean {
    return KmmUtility.showPopup(
        context = platformContext,
        title = KmmStrings.getString(platformContext, "common_text_congratulations"),
        body = KmmStrings.getString(platformContext, "common_msg_selected_as_participant"),
    ) as Boolean
}
