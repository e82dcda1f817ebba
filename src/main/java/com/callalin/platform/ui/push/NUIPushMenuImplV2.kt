/*
 * Opens the advertising-information dialog for push settings, but only when the session manager
 * has a valid session. Otherwise it reports an auth error to the listener and shows nothing.
 */
package com.callalin.platform.ui.push

import android.app.Activity
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.platform.ui.R
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.push.interfaces.NUIPushMenu
import com.callalin.platform.ui.push.interfaces.NUIPushSetting
import com.callalin.platform.ui.util.NUILocaleManager

class NUIPushMenuImplV2 : NUIPushMenu {
    override fun showMenu(
        activity: Activity,
        setting: NUIPushSetting,
        policyDelegate: PolicyManagerDelegate,
        termsDelegate: TermsManagerDelegate,
        currentAuthenticationEnvironment: NXPAuthenticationEnvironment,
        option: NUIPushMenuOption?,
        listener: ((NUIError?) -> Unit)?
    ) {
        // 로그인 상태가 아닐 때
        if (NXToySessionManager.getInstance().validSession == null) {
            // The error reuses the toy server's TOYSERVER_AUTH_NOT_VALID code, with a fixed
            // message and an empty detail.
            val error = NUIError(
                code = NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code,
                message = "not logged in user",
                detail = ""
            )
            listener?.invoke(error)
            return
        }

        // When no option is passed, a default option is built whose title is the localized
        // advertisement-reception setting title.
        val dialog = NUIAdInformationDialog.newInstance(
            activity, option
                ?: NUIPushMenuOption(
                    title = NUILocaleManager.getString(
                        activity.applicationContext,
                        R.string.npres_advertisement_receiption_setting_title
                    )
                )
        )

        // The delegates, environment and listener are all set before showDialog is called, and the
        // result reaches the caller only through resultListener.
        dialog.policyManagerDelegate = policyDelegate
        dialog.termsManagerDelegate = termsDelegate
        dialog.currentAuthenticationEnvironment = currentAuthenticationEnvironment
        dialog.resultListener = listener
        dialog.showDialog(activity, "NUIAdInformationDialog")

    }

}
