/*
 * A no-argument function object holding the prompt's arguments, so it can be passed where a plain
 * callback is expected.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.KmmInvitedUser
import kotlinx.coroutines.launch

internal class EmailPromptAction(
    private val context: Any?,
    private val invitedUser: KmmInvitedUser,
    private val email: String,
    private val showErrorMsg: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Launching in the manager's scope lets invoke return at once while the suspending prompt
        // runs.
        KmmBYOUManager.scope.launch {
            KmmBYOUManager.showEmailAndScreenNamePrompt(context, invitedUser, email, showErrorMsg)
        }
    }
}
