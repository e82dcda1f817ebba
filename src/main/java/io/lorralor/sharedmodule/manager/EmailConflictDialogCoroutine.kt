/*
 * Tells the user that the business email already exists and asks them to try again, with a single
 * confirm button.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmInvitedUser
import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

internal fun emailConflictDialogCoroutine(
    context: Any?,
    invitedUser: KmmInvitedUser,
    email: String,
    isPrimary: Boolean,
) {
    // Confirm runs StatusUpdateLauncher with the same invited user, email and primary flag; no
    // cancel text is given, yet DismissCallback is set as its action.
    KmmUtility.showDialog(
        context,
        title = null,
        message = KmmStrings.getString(
            context,
            "common_msg_existing_biz_email_try_again"
        ),
        cancelButtonText = null,
        confirmButtonText = KmmStrings.getConfirmText(context),
        neutralButtonText = null,
        cancelButtonAction = DismissCallback,
        confirmButtonAction = StatusUpdateLauncher(context, invitedUser, email, isPrimary),
        dismissAction = {}
    )
}
