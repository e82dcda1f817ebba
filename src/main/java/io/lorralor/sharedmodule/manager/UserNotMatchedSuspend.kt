/*
 * Shows the localized user-not-matched message with OK text; its last four arguments are null,
 * where BYOU_Status_Dialog_ passes callbacks.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

internal fun User_Not_Matched_(context: Any?) {
    KmmUtility.showDialog(
        context,
        null,
        KmmStrings.getString(context, "common_msg_complete_user_not_matched"),
        null,
        KmmStrings.getOkText(context),
        null,
        null,
        null,
        null
    )
}
