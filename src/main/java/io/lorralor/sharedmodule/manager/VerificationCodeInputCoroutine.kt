/*
 * Prompts for the numeric code sent by email, then either validates it against that email or ends
 * the flow with failure.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.enum_.InputType
import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

internal suspend fun verificationCodeInputCoroutine(context: Any?, email: String) {
    val code = KmmUtility.showInputDialog(
        context,
        message = KmmStrings.getString(context, "common_msg_byou_email_code_sent"),
        hint = KmmStrings.getString(context, "common_text_enter_code"),
        inputType = InputType.NUMBER
    )

    // Only a null result reports failure; an empty string still goes to validation.
    if (code != null) {
        KmmBYOUManager.validateBYOUVerificationCode(context, code, email)
    } else {
        KmmBYOUManager.onResultCallback?.invoke(false, false, null)
    }
}
