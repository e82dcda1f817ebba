/*
 * Shows a dialog with the gig-requirements message and cancel and proceed labels. DenyAction
 * reports false to onResult, ConfirmAction reports true, and NoOpAction is passed as the third
 * handler.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

class CheckGigRecommendedSuspend(private val context: Any, private val onResult: (Boolean) -> Unit) {
    operator fun invoke() {
        KmmUtility.showDialog(context, null, KmmStrings.getString(context, "common_msg_gig_not_meet_requirements"), KmmStrings.getCancelText(context),
            KmmStrings.getString(context, "common_text_proceed"),
            null,
            DenyAction(onResult),
            ConfirmAction(onResult),
            NoOpAction,
        )
    }
}
