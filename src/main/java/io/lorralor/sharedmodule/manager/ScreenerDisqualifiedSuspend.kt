/*
 * Shows the localized disqualified-application alert through KmmUtility.showAlert and returns the
 * Boolean that call yields after it completes.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

internal suspend fun Screener_Disqualified_(context: Any?): Boolean {
    return KmmUtility.showAlert(
        rootController = context,
        message = KmmStrings.getString(context, "common_msg_application_disqualified")
    )
}
