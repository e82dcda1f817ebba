/*
 * A callable object holding one invited user's prompt data; invoking it starts the email and
 * screen-name prompt.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmInvitedUser
import kotlinx.coroutines.launch

internal class StatusUpdateLauncher(
    private val context: Any?,
    private val invitedUser: KmmInvitedUser,
    private val screenName: String,
    private val showScreenNameField: Boolean
) : (() -> Unit) {
    override fun invoke() {
        // Launching on KmmBYOUManager.scope lets invoke return at once while the prompt runs
        // there.
        KmmBYOUManager.scope.launch {
            KmmBYOUManager.showEmailAndScreenNamePrompt(context, invitedUser, screenName, showScreenNameField)
        }
    }
}
