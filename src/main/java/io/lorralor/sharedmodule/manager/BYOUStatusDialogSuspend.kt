/*
 * Shows a dialog with the given message and confirm text, attaching one callback that reports a
 * negative result and one that reopens the email and screen-name prompt.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmInvitedUser
import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

internal fun BYOU_Status_Dialog_(
    context: Any?,
    message: String,
    invitedUser: KmmInvitedUser,
    screenName: String,
    showScreenNameField: Boolean
) {
    // Title and other texts are null; only message and confirm text are set.
    KmmUtility.showDialog(
        context,
        null,
        message,
        null,
        KmmStrings.getConfirmText(context),
        null,
        DismissCallback,
        StatusUpdateLauncher(context, invitedUser, screenName, showScreenNameField),
        {}
    )
}
