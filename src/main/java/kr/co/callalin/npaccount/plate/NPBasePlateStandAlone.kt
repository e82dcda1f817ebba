/*
 * Shows the stand-alone base plate screens: game info, the signed-in user's account and the terms
 * list. The game info and terms functions each post a request. On a success code they cast the
 * result to its specific type and open a dialog. On any other code they log the failure and show a
 * localized alert with the result's error text on the UI thread. The account screen sends no
 * request and reads the current session directly. These functions share the NPBasePlate facade
 * with the dialog code in the same package.
 */
@file:JvmName("NPBasePlate")
@file:JvmMultifileClass

package kr.co.callalin.npaccount.plate

import android.app.Activity
import com.google.gson.Gson
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Policy
import com.callalin.core_ktx.core.log.model.Service
import com.callalin.platform.ui.R
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.util.NUILocaleManager
import kr.co.callalin.npaccount.auth.request.NXToyGetTermsListRequest
import kr.co.callalin.npaccount.auth.result.NXToyTermsListResult
import kr.co.callalin.npaccount.plate.request.NXToyGetGameInfoRequest
import kr.co.callalin.npaccount.plate.result.NXToyGameInfoResult
import kr.co.callalin.toy.android.ui.baseplate.NPGameInfoDialog
import kr.co.callalin.toy.android.ui.baseplate.NPTermsListDialog
import kr.co.callalin.toy.android.ui.baseplate.NPUserInfoDialog

@Deprecated("As of release 1.5.54. Will be removed on January 2023.")
fun showGameInfo(activity: Activity) {
    val request = NXToyGetGameInfoRequest()
    // The failure branch switches to the UI thread with runOnUiThread before it creates the alert.
    NXToyRequestPostman.getInstance().postRequest(request) { baseResult ->
        if (baseResult.errorCode == NXToyErrorCode.SUCCESS.code) {
            // The result payload is handed to the dialog as a JSON string made by Gson.
            NPGameInfoDialog.newInstance(activity, Gson().toJson((baseResult as NXToyGameInfoResult).result))
                .showDialog(activity, "NPGameInfoDialog")
        } else {
            ToyLog.e(Service.GAME_INFO, "failed GetGameInfo. result:$baseResult")
            activity.runOnUiThread {
                NUIAlertDialog(activity)
                    .apply {
                        setMessage(baseResult.errorText)
                        setPositiveButton(
                            NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.confirm),
                            null
                        )
                    }.show()
            }
        }
    }
}

fun showMyAccount(activity: Activity, title: String) {
    val sessionManager = NXToySessionManager.getInstance()
    // A user who is not logged in gets no dialog and no feedback, and the call returns silently.
    if (sessionManager.session.type == NXToyLoginType.LoginTypeNotLogined.value) {
        return
    }

    val session = sessionManager.session
    // The login type, display name and npaCode are read from the session fetched again after the
    // login check.
    NPUserInfoDialog.newInstance(activity, title, session.type, session.displayName, session.npaCode)
        .showDialog(activity, "NPUserInfoDialog")
}

fun showTermsList(activity: Activity, title: String) {
    val request = NXToyGetTermsListRequest("baseplate")
    NXToyRequestPostman.getInstance().postRequest(request) { baseResult ->
        if (baseResult.errorCode == NXToyErrorCode.SUCCESS.code) {
            with(baseResult as NXToyTermsListResult) {
                // If there is GDPR term, whole baseplate is not support.
                result.terms.forEach {
                    // A single GDPR-exposure term cancels the whole terms dialog:
                    // return@postRequest leaves the callback without showing anything or alerting.
                    if (it.getExposureType() == NXToyTerm.ExposureType.GDPR) {
                        return@postRequest
                    }
                }
                NPTermsListDialog.newInstance(activity, title).apply {
                    setTermsList(result.terms)
                }.showDialog(activity, "NPTermsListDialog")
            }
        } else {
            ToyLog.e(Policy.TERMS, "failed GetTermsList. result:$baseResult")
            activity.runOnUiThread {
                NUIAlertDialog(activity)
                    .apply {
                        setMessage(baseResult.errorText)
                        setPositiveButton(
                            NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.confirm),
                            null
                        )
                    }.show()
            }
        }
    }
}
