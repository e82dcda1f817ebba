/*
 * Tells the user an expired code was replaced by toasting, then requests a new verification code
 * from KmmBYOUManager.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

internal suspend fun Code_Expired_Resend_(context: Any?, verificationCode: String) {
    KmmUtility.toastOnMainThread(
        context,
        KmmStrings.getString(context, "common_msg_code_expired_new_email_sent"),
        3
    )
    KmmBYOUManager.requestBYOUVerificationCode(context, verificationCode, null)
}
