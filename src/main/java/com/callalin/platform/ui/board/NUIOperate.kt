/*
 * Connects the UI to the batch-notice and user-consent services. It builds the batch-notice web
 * address from the configured server URL, the service id and the current locale, and it opens the
 * notice and consent dialogs. The consent popup reads the current valid session, fetches popup
 * info on the main dispatcher, and then either reports an existing agreement straight to the
 * caller or passes the serialized result to a consent dialog. Consent query failures become
 * NUIError values through getUserConsentStateErrorResult. All members sit in the companion object
 * and keep no state of their own beyond the configuration and session singletons.
 */
package com.callalin.platform.ui.board

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.model.NXPUserConsentAgreementStatus
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.response.NXPUserConsentResponse
import com.callalin.core_ktx.core.networking.rpcs.operate.response.NXPExistBatchNoticeResponse
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.core_ktx.operate.batchnotice.NXPBatchNotice
import com.callalin.core_ktx.operate.userconsent.NXPUserConsent
import com.callalin.platform.ui.R
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NUIOperate {
    companion object {
        const val BATCH_NOTICE_SCREEN_NAME = "batch_notice"
        const val PATH_BATCH_NOTICE_VIEW = "batch-notice"
        const val PATH_BATCH_NOTICE_LIST = "list"
        const val BATCH_NOTICE_TAG = "NUIBatchNoticeDialog"

        /**
         * Appends the view segment, then an optional sub-path, then the query. For example, with
         * urlPath "list" and communityId "7", the result is
         * <server>/batch-notice/list?gid=<serviceId>&locale=<code>&commId=7. A null or empty
         * urlPath or communityId leaves that part out entirely.
         */
        fun getBatchNoticeUri(urlPath: String? = null, communityId: String? = null): Uri {
            val screenUrl = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.BatchNotice)
            val gameCode = NXPApplicationConfigManager.getInstance().getServiceId()
            val language = NUILocaleManager.getLocale().localeCode

            val builder = Uri.parse(screenUrl).buildUpon()
            builder.appendPath(PATH_BATCH_NOTICE_VIEW)
            if (!urlPath.isNullOrEmpty()) {
                builder.appendPath(urlPath)
            }
            builder.appendQueryParameter("gid", gameCode)
            builder.appendQueryParameter("locale", language)
            if (!communityId.isNullOrEmpty()) {
                builder.appendQueryParameter("commId", communityId)
            }
            return builder.build()
        }

        /**
         * Passes the request straight to NXPBatchNotice, so the caller's callback receives the
         * response or the error unchanged.
         */
        fun fetchBatchNotice(communityId: Long, callback: NXPNetworkCallback<NXPExistBatchNoticeResponse>) = NXPBatchNotice.fetchBatchNotice(communityId, callback)

        fun showBatchNotice(activity: Activity, closeCallback: (String, Int) -> Unit) {
            NUIBatchNoticeDialog.newInstance().apply {
                // The listener is attached before showDialog so that a close that happens during
                // or right after showing still reaches the caller.
                closeListener = closeCallback
                showDialog(activity, BATCH_NOTICE_TAG)
            }
        }

        fun showUserConsentPopup(activity: Activity, placementCode: String, userConsentStateCallback: (Int, String) -> Unit, failedCallback: (NUIError) -> Unit) {
            // Without a valid session, no request is made and the run branch reports an
            // authentication error instead.
            NXToySessionManager.getInstance().getValidSession()?.apply {
                // A new Main-dispatcher scope is created on each call, so the success and failure
                // callbacks and the dialog creation all run on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    NXPUserConsent.getConsentPopupInfo(
                        gid = NXPApplicationConfigManager.getInstance().getServiceId(),
                        placementCode = placementCode,
                        guid = userId,
                        country = NUILocaleManager.getCountry().countryCode,
                        locale = NUILocaleManager.getLocale().localeCode
                    ).onSuccess { info ->
                        if (info.result.agreementStatus.value > NXPUserConsentAgreementStatus.None.value) {
                            // Any status above None counts as already decided, so no dialog is
                            // shown. A missing agreedAt is passed on as an empty string.
                            userConsentStateCallback(info.result.agreementStatus.value, info.result.agreedAt ?: "")
                        } else {
                            // The dialog receives the popup info as JSON. If serialization returns
                            // null, the dialog gets "{}".
                            NUIUserConsentDialog.newInstance(activity, NXPJsonUtil.toJsonString(info.result) ?: "{}").apply {
                                this.userConsentStateCallback = userConsentStateCallback
                                this.failedCallback = failedCallback
                                showDialog(activity, "NUIUserConsentDialog")
                            }
                        }
                    }.onFailure { error ->
                        failedCallback(getUserConsentStateErrorResult(activity.applicationContext, error as NXPError))
                    }
                }
            } ?: run {
                // This produces the same code and message as the 401 case in
                // getUserConsentStateErrorResult, with an empty detail.
                failedCallback(NUIError(
                        NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code,
                        NUILocaleManager.getString(activity.applicationContext, R.string.npres_get_userinfo_fail), ""))
            }
        }

        fun getUserConsentStateErrorResult(context: Context, error: NXPError): NUIError {
            // A 401 becomes the localized session-failure error. Every other code keeps the
            // server's code, and a null text or detail is replaced with an empty string.
            return when (error.errorCode) {
                401 -> {
                    NUIError(
                        code = NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code,
                        message = NUILocaleManager.localizedContext(context).getString(R.string.npres_get_userinfo_fail),
                        detail = ""
                    )
                }
                else -> {
                    NUIError(
                        code = error.errorCode,
                        message = error.errorText ?: "",
                        detail = error.errorDetail ?: ""
                    )
                }
            }
        }

        fun showUserConsentList(activity: Activity, title: String, meta: String) {
            // When there is no valid session this does nothing and gives the caller no callback.
            NXToySessionManager.getInstance().getValidSession()?.apply {
                NUIUserConsentListDialog.newInstance(activity, title, meta).showDialog(activity, "NUIUserConsentListDialog")
            }
        }

        suspend fun getUserConsentState(placementCode: String): Result<NXPUserConsentResponse> {
            val session = NXToySessionManager.getInstance().getValidSession()
            val gameCode = NXPApplicationConfigManager.getInstance().getServiceId()
            // When no session is valid, the request is still sent, with an empty user id.
            return NXPUserConsent.getUserConsent(gameCode, session?.userId ?: "", placementCode)
        }

        suspend fun setUserConsentState(placementCode: String, isConsent: Boolean): Result<NXPUserConsentResponse> {
            val session = NXToySessionManager.getInstance().getValidSession()
            val gameCode = NXPApplicationConfigManager.getInstance().getServiceId()
            // As with the getter, a missing session is sent as an empty user id, and isConsent is
            // forwarded unchanged.
            return NXPUserConsent.sendUserConsent(gameCode, session?.userId ?: "", placementCode, isConsent)
        }
    }
}
