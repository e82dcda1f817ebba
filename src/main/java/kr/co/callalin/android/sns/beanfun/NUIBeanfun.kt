package kr.co.callalin.android.sns.beanfun

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.util.NXJsonUtil
import com.callalin.platform.auth.NXPProviderAuthenticationListener
import com.callalin.platform.auth.NXPSignIn
import com.callalin.platform.auth.model.NXPAuthError
import com.callalin.platform.auth.model.NXPProviderAuthenticationInfo
import com.callalin.platform.ui.R
import kr.co.callalin.android.sns.NPAuthFriendsListener
import kr.co.callalin.android.sns.NPAuthListener
import kr.co.callalin.android.sns.NPAuthPlugin
import kr.co.callalin.mdev.android.activity.NPActivityResultManager
import kr.co.callalin.mdev.android.web.NXPWebInfo
import kr.co.callalin.npaccount.NXToyLocaleManager
import org.json.JSONObject

class NUIBeanfun
    constructor(applicationContext: Context?) :
    NPAuthPlugin(applicationContext),
    NXPSignIn {
        companion object {
            private const val SERVICE_NAME = "beanfun"
            /**
             * Used both as the request code passed to startActivityForResult and as the key for
             * the result callback, so the two must stay the same.
             */
            private const val REQ_BEANFUN_LOGIN = 0xBEAF
        }

        override fun getServiceName(): String = SERVICE_NAME

        override fun getProviderCode(): Int = NXToyLoginType.LoginTypeBeanfun.value

        private fun getBeanfunAppLoginIntent(
            packageName: String,
            clientId: String,
            gameName: String,
        ): Intent {
            val uri = Uri.parse("beanfunapp://gameLogin")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri

            val jsonObject = JSONObject()
            jsonObject.put("packageName", packageName)
            jsonObject.put("gamaId", clientId)
            jsonObject.put("gameName", gameName)

            intent.putExtra("openid_request_data", jsonObject.toString())

            return intent
        }

        private fun startBeanfunLoginWithApp(
            activity: Activity,
            beanfunLoginIntent: Intent,
            listener: NPAuthListener,
        ) {
            // Reports any failure with a null Bundle, so listeners get data only on the success
            // path.
            val finishBeanfunLogin: (code: Int, msg: String) -> Unit = { code: Int, msg: String ->
                listener.onResult(code, msg, null)
            }

            // The callback is registered before the launch at the end of this method, so it is
            // already in place when the app returns a result.
            NPActivityResultManager.getInstance().registerActivityResultCallback(REQ_BEANFUN_LOGIN) { requestCode, resultCode, data ->
                if (requestCode != REQ_BEANFUN_LOGIN) {
                    return@registerActivityResultCallback
                }

                // Any code other than RESULT_OK, including RESULT_CANCELED, is reported as a user
                // cancel with the localized cancel message.
                if (resultCode != Activity.RESULT_OK) {
                    val code = AuthErrorCode.UserCancel.value
                    val msg = NXToyLocaleManager.getInstance(activity.applicationContext).getString(R.string.npres_logincancel)
                    finishBeanfunLogin(code, msg)
                    return@registerActivityResultCallback
                }

                if (data == null) {
                    finishBeanfunLogin(AuthErrorCode.BeanfunInvalidSignInResponse.value, "beanfun signIn response is invalid.")
                    return@registerActivityResultCallback
                }

                // The app's reply is expected as a JSON string in the "openid_result_data" extra.
                // A missing or empty extra counts as an invalid response.
                val jsonString = data.getStringExtra("openid_result_data")
                if (jsonString.isNullOrEmpty()) {
                    finishBeanfunLogin(AuthErrorCode.BeanfunInvalidSignInResponse.value, "beanfun signIn response is invalid.")
                    return@registerActivityResultCallback
                }

                // Only AccessToken decides success. ResultCode and ResultErrorMessage are parsed
                // but not consulted.
                val openIdResult = NXJsonUtil.fromObject(jsonString, NUIBeanfunOpenIdResult::class.java)
                if (openIdResult.accessToken.isEmpty()) {
                    finishBeanfunLogin(AuthErrorCode.BeanfunInvalidSignInResponse.value, "beanfun signIn response is invalid.")
                    return@registerActivityResultCallback
                }

                val loginResult =
                    Bundle().apply {
                        putString("KEY_ACCESSTOKEN", openIdResult.accessToken)
                    }

                listener.onResult(AuthErrorCode.Success.value, "", loginResult)
            }

            activity.startActivityForResult(beanfunLoginIntent, REQ_BEANFUN_LOGIN)
        }

        // Fallback used when no activity resolves the beanfunapp intent. The token then comes from
        // the web dialog's redirect handling instead of an activity result.
        private fun startBeanfunLoginWithWebView(
            activity: Activity,
            listener: NPAuthListener,
        ) {
            val clientId = NXPApplicationConfigManager.getInstance().beanfunClientId
            // This recheck only matters for other callers, because login has already rejected an
            // empty client id before choosing this path.
            if (clientId.isEmpty()) {
                listener.onResult(AuthErrorCode.BeanfunInvalidClientId.value, "beanfun clientID is invalid.", null)
                return
            }

            val loginUrl = "https://openid.beanfun.com/Login?clientId=$clientId"
            val loginWebDialog =
                NUIBeanfunLoginWebDialog.newInstance(
                    activity,
                    NXPWebInfo(loginUrl).apply {
                        setTitleBar(false)
                    },
                )

            // A load failure and a user close both dismiss the dialog and are reported the same
            // way, as a user cancel.
            val onFail: () -> Unit = {
                loginWebDialog.dismiss()
                listener.onResult(
                    AuthErrorCode.UserCancel.value,
                    NXToyLocaleManager
                        .getInstance(activity.applicationContext)
                        .getString(R.string.npres_logincancel),
                    null,
                )
            }
            loginWebDialog.setFailListener(onFail)
            loginWebDialog.setCloseListener(onFail)
            // The expiry value from the redirect is dropped, so only the token reaches the
            // listener.
            loginWebDialog.setSuccessListener { accessToken, _ ->
                loginWebDialog.dismiss()
                // An empty token means the redirect carried no access_token. It is reported as an
                // invalid response rather than as a cancel.
                if (accessToken.isEmpty()) {
                    listener.onResult(AuthErrorCode.BeanfunInvalidSignInResponse.value, "beanfun signIn response is invalid.", null)
                    return@setSuccessListener
                }

                val loginResult =
                    Bundle().apply {
                        putString("KEY_ACCESSTOKEN", accessToken)
                    }

                listener.onResult(AuthErrorCode.Success.value, "", loginResult)
            }

            loginWebDialog.showDialog(activity, "NUIBeanfunLoginWebDialog")
        }

        override fun login(
            activity: Activity,
            listener: NPAuthListener,
        ) {
            val config = NXPApplicationConfigManager.getInstance()
            val packageName = activity.applicationContext.packageName
            val clientId = config.beanfunClientId
            val gameName = config.beanfunGameName

            // Both values are required here, even though the web path only uses the client id. An
            // empty game name therefore blocks the web login too.
            if (clientId.isEmpty() || gameName.isEmpty()) {
                listener.onResult(AuthErrorCode.BeanfunInvalidClientId.value, "beanfun clientID is invalid.", null)
                return
            }

            val beanfunLoginIntent = getBeanfunAppLoginIntent(packageName, clientId, gameName)

            // Use the beanfun app when it is installed, otherwise fall back to the web login.
            if (beanfunLoginIntent.resolveActivity(activity.packageManager) != null) {
                startBeanfunLoginWithApp(activity, beanfunLoginIntent, listener)
            } else {
                startBeanfunLoginWithWebView(activity, listener)
            }
        }

        // Logout keeps no session to clear and reports success with the text "not supported".
        override fun logout(
            applicationContext: Context?,
            listener: NPAuthListener?,
        ) {
            if (listener == null) {
                return
            }
            listener.onResult(NXToyErrorCode.SUCCESS.code, "not supported", null)
        }

        // Always false, because this class stores no login state.
        override fun isConnected(): Boolean =
            false

        override fun isConnect(
            applicationContext: Context?,
            listener: NPAuthListener?,
        ) {
            if (listener == null) {
                return
            }
            listener.onResult(NXToyErrorCode.SUCCESS.code, "", null)
        }

        // Friend lists are not offered. The listener gets code 90200, "not supported", and no
        // data.
        override fun getFriends(
            applicationContext: Context?,
            nextPage: Boolean,
            listener: NPAuthFriendsListener?,
        ) {
            if (listener == null) {
                return
            }
            listener.onResult(90200, "not supported", false, null)
        }

        // No token from login is kept in this class, so the Bundle always carries an empty
        // "KEY_ACCESSTOKEN".
        override fun getAccessToken(
            applicationContext: Context?,
            listener: NPAuthListener?,
        ) {
            if (listener == null) {
                return
            }
            listener.onResult(
                NXToyErrorCode.SUCCESS.code,
                "",
                Bundle().apply {
                    putString("KEY_ACCESSTOKEN", "")
                },
            )
        }

        override fun getUserInfo(
            applicationContext: Context?,
            listener: NPAuthListener?,
        ) {
            if (listener == null) {
                return
            }
            listener.onResult(NXToyErrorCode.SUCCESS.code, "", Bundle())
        }

        // Adapts the NPAuthListener result from login to the provider listener: one callback comes
        // in and exactly one of onFailure or onSuccess goes out.
        override fun signIn(
            activity: Activity,
            listener: NXPProviderAuthenticationListener,
        ) {
            login(
                activity,
            ) { resultCode, description, data ->
                if (NXToyErrorCode.SUCCESS.code != resultCode) {
                    listener.onFailure(NXPAuthError(resultCode, description, description))
                    return@login
                }
                listener.onSuccess(
                    NXPProviderAuthenticationInfo(
                        NXToyLoginType.LoginTypeBeanfun.getValue(),
                        "",
                        data?.getString("KEY_ACCESSTOKEN", "")?.toCharArray(),
                        "",
                    ),
                )
            }
        }
    }
