/*
 * Asks the user to confirm that phone verification is needed to proceed.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

internal suspend fun cancelConfirmCoroutine(context: Any?): Boolean {
    // The confirm dialog's result is inverted before being returned, so callers get the opposite
    // of what showConfirmDialog yields.
    return !KmmUtility.showConfirmDialog(
        title = KmmStrings.getString(context, "common_text_are_you_sure"),
        message = KmmStrings.getString(
            context,
            "common_msg_phone_verification_needed_to_proceed"
        ),
        positiveText = KmmStrings.getString(context, "common_text_verify")
    )
}
