/*
 * Adapts a login dialog to two sign-in interfaces: the plugin API and the NXPSignIn provider API.
 * signIn calls login, which shows NXPArenaLoginDialog and passes the dialog's result straight
 * back. signIn then turns a non-success code into an NXPAuthError and turns success into an
 * NXPProviderAuthenticationInfo built from the id and password in the result extras. The other
 * plugin methods answer their listener right away with fixed values and do not use the dialog.
 */
package kr.co.callalin.android.sns.nxarena

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core_ktx.core.extensions.isValidEmail
import com.callalin.platform.auth.NXPProviderAuthenticationListener
import com.callalin.platform.auth.NXPSignIn
import com.callalin.platform.auth.model.NXPAuthError
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo

import kr.co.callalin.android.sns.NPAuthFriendsListener
import kr.co.callalin.android.sns.NPAuthListener
import kr.co.callalin.android.sns.NPAuthPlugin
import kr.co.callalin.android.sns.nxarena.ui.NXPArenaLoginDialog

class NUIArena(applicationContext: Context?) : NPAuthPlugin(applicationContext), NXPSignIn {

    companion object {
        private const val SERVICE_NAME = "Arena"
        const val CODE_CLOSE_CLICK = 90203
        const val CODE_BACK_CLICK = 90204
        /**
         * signIn reads the entered id and password from the login dialog's result extras under
         * these two keys.
         */
        const val KEY_EMAIL_ID_TO_PASS_BUNDLE = "KEY_EMAIL_ID"
        const val KEY_PASSWORD_TO_PASS_BUNDLE = "KEY_PASSWORD"
    }

    /**
     * Reports success at once, with both token entries present but set to empty strings.
     */
    override fun getAccessToken(applicationContext: Context?, listener: NPAuthListener?) {
        listener?.onResult(
            AuthErrorCode.Success.value,
            null,
            Bundle().apply {
                putString("KEY_ACCESSTOKEN", "")
                putString("KEY_SECRETTOKEN", "")
            }
        )
    }

    /**
     * Always reports success with an empty Bundle, and getUserInfo returns exactly this result.
     */
    override fun isConnect(applicationContext: Context?, listener: NPAuthListener?) {
        listener?.onResult(AuthErrorCode.Success.value, null, Bundle())
    }

    override fun getFriends(
        applicationContext: Context?,
        nextPage: Boolean,
        listener: NPAuthFriendsListener?
    ) {
        // Sends the fixed code 90200 with null and false arguments, whatever nextPage is.
        listener?.onResult(
            90200,
            null,
            false,
            null
        )
    }

    /**
     * The dialog result is forwarded unchanged, and a null listener means the result is dropped.
     * The activity is passed on even when it is null.
     */
    override fun login(activity: Activity?, listener: NPAuthListener?) {
        val npDialog = NXPArenaLoginDialog.newInstance(activity).apply {
            setResultListener { errorCode, errorMessage, extra ->
                listener?.onResult(errorCode, errorMessage, extra)
            }
        }

        npDialog.showDialog(activity, "NXPArenaLoginDialog")
    }

    override fun getServiceName(): String {
        return SERVICE_NAME
    }

    override fun isConnected(): Boolean {
        // Returns a fixed false, whether or not login has succeeded.
        return false
    }

    override fun logout(applicationContext: Context?, listener: NPAuthListener?) {
        // Reports success with null extras, and no state is cleared here.
        listener?.onResult(AuthErrorCode.Success.value, null, null)
    }

    override fun getUserInfo(applicationContext: Context?, listener: NPAuthListener?) {
        // Delegates to isConnect, so the result is always success with an empty Bundle.
        isConnect(applicationContext) { value: Int, message: String?, extra: Bundle? ->
            listener?.onResult(
                value,
                message,
                extra
            )
        }
    }

    override fun getProviderCode(): Int {
        return NXToyLoginType.LoginTypeNXArena.value
    }

    override fun signIn(activity: Activity, listener: NXPProviderAuthenticationListener) {
        login(activity, object : NPAuthListener {
            override fun onResult(value: Int, message: String?, extra: Bundle?) {
                // Any code other than success is a failure. The message fills both text fields of
                // NXPAuthError, and the return stops onSuccess from running.
                if (AuthErrorCode.Success.value != value) {
                    listener.onFailure(
                        NXPAuthError(
                            value,
                            message,
                            message
                        )
                    )
                    return
                }

                // Null extras or missing keys give empty strings, so onSuccess still runs, with an
                // empty id or password.
                val emailUsedForIdentification = extra?.getString(KEY_EMAIL_ID_TO_PASS_BUNDLE) ?: ""
                val password = extra?.getString(KEY_PASSWORD_TO_PASS_BUNDLE) ?: ""

                // The email field is filled only when the id passes isValidEmail. An id such as
                // "player1" is still sent as id, but email becomes "".
                val guestUserId = if (emailUsedForIdentification.isValidEmail) {
                    emailUsedForIdentification
                } else { "" }

                listener.onSuccess(
                    NXPProviderAuthenticationInfo(
                        loginType = NXToyLoginType.LoginTypeNXArena.value,
                        id = emailUsedForIdentification,
                        passwordChars = password.toCharArray(),
                        email = guestUserId
                    )
                )
            }
        })
    }
}
