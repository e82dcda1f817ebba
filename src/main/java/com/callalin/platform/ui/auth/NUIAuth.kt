/*
 * Runs parental identity verification. A web token is requested from NXPAuth only for a valid
 * session with a main-provider login type, and the token and state then open
 * NUIInsignIdentityVerification for the parent. Success hands the returned key straight to the
 * caller. Each failure path first shows a confirmation dialog and reports onFailure only when that
 * dialog is confirmed or cancelled.
 */
package com.callalin.platform.ui.auth

import android.app.Activity
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.auth.NXPAuth
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.iiv.NUIInsignIdentityVerification
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager

class NUIAuth {

    /**
     * The result is delivered through the callback, never returned.
     */
    fun verifyParentalIdentity(activity: Activity, callback: VerifyParentalIdentityCallback) {
        val session = NXToySessionManager.getInstance().validSession

        // A missing session or a login type that is not a main provider, such as a guest, goes to
        // the else branch.
        if (session != null && NXToyLoginType.isMainProviderType(session.type)) {
            NXPAuth.issueWebToken(object : NXPAuth.EncryptForIdentityVerificationCallback {
                override fun onComplete(state: String, webToken: String) {
                    NUIInsignIdentityVerification().showPage(
                        activity,
                        NUIInsignIdentityVerification.Target.PARENT,
                        state,
                        webToken,
                        { handleSuccess(it) },
                        { handleFailure(it) }
                    )
                }

                private fun handleSuccess(iivKey: String) {
                    callback.onSuccess(iivKey)
                }

                private fun handleFailure(error: NUIError) {
                    // The error is copied so it can be swapped for the cancel-specific one below.
                    var nuiError = NUIError(error.code, error.message, error.detail)
                    // A user cancel is remapped to VerifyParentalIdentityCancel. Its localized
                    // text is used as both message and detail, so the caller can tell a parent
                    // cancel from other failures.
                    if (error.code == AuthErrorCode.UserCancel.value) {
                        val errorCode = AuthErrorCode.VerifyParentalIdentityCancel.value
                        val errorMessage = NUILocaleManager.localizedContext(activity)
                            .getString(R.string.npres_parental_iv_cancel_message)
                        nuiError = NUIError(errorCode, errorMessage, errorMessage)
                    }

                    // The dialog text is the message followed by the code in parentheses, for
                    // example "Verification cancelled (code)". This is the same format that every
                    // failure path here uses.
                    showConfirmDialog(
                        activity,
                        "${nuiError.message} (${nuiError.code})"
                    ) { callback.onFailure(nuiError) }
                }

                // Token issue failed before any page was shown. The user sees a generic retry
                // message with the NXPError code, and that message also becomes the NUIError text.
                override fun onFailure(error: NXPError) {
                    val errorMessage = NUILocaleManager.localizedContext(activity)
                        .getString(R.string.npres_common_error_retry_message)
                    showConfirmDialog(
                        activity,
                        "${errorMessage} (${error.errorCode})"
                    ) { callback.onFailure(NUIError(error.errorCode, errorMessage, errorMessage)) }
                    ToyLog.e(
                        Authentication.AUTHENTICATION,
                        "[Fail] issueWetToken. errorCode:${error.errorCode} errorText:${error.errorText}"
                    )
                }
            })
        } else {
            // Without a usable session, verification is refused before any network call.
            val errorCode = AuthErrorCode.NotUsedGuestUserOrNotLoggedInUser
            val errorMessage = NUILocaleManager.localizedContext(activity)
                .getString(R.string.npres_not_used_guest_user_or_not_logined_user_message)
            showConfirmDialog(activity, "$errorMessage (${errorCode.value})") {
                callback.onFailure(
                    NUIError(errorCode.value, errorMessage, errorMessage)
                )
            }
        }
    }

    /**
     * onSuccess receives the key produced by the verification page. onFailure is only reached
     * through showConfirmDialog.
     */
    interface VerifyParentalIdentityCallback {
        fun onSuccess(iivKey: String)
        fun onFailure(error: NUIError)
    }

    /**
     * Both the positive button and the cancel listener run confirmBlock. This way the caller is
     * told of the failure even when the dialog is dismissed by an outside tap or the back key.
     */
    private fun showConfirmDialog(
        activity: Activity,
        message: String,
        confirmBlock: () -> Unit
    ) {
        val dialog = NUIAlertDialog(activity)
        dialog.setMessage(message)
        dialog.setPositiveButton(
            NUILocaleManager.localizedContext(activity).getString(R.string.confirm)
        ) { confirmBlock() }
        dialog.setOnCancelListener { confirmBlock() } // outside click or back
        dialog.show()
    }
}
