/*
 * Prompts for an invitation code with TextSplitUnit.ALL and returns whatever the dialog gives,
 * including null. If the dialog or its String? cast throws, the error is swallowed and the
 * fallback below decides the result.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.enum_.TextSplitUnit
import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

private suspend fun KmmBYOUManager.inviteCodeInputContinuation(
    platformContext: Any?
): String? {

    try {
        return KmmUtility.showInputDialog(
            context = platformContext,
            message = KmmStrings.getString(platformContext, "common_msg_nexon_enter_the_invitation_code"),
            label = KmmStrings.getString(platformContext, "common_text_invitation_code"),
            textSplitUnit = TextSplitUnit.ALL,
        ) as String?
    } catch (e: Throwable) {
        // Any failure of the input dialog falls through to the checks below.
    }

    // This is reached only after a failure. It yields null when checkUserExistsStatic reports an
    // existing user, and otherwise the fetched user email cast to String?.
    return if (KmmBYOUManager.checkUserExistsStatic(contextWrapper = platformContext)) {
        null
    } else {
        KmmBYOUManager.fetchUserEmailStatic(
            contextWrapper = platformContext,
        ) as String?
    }
}
