/*
 * Single app-wide entry point for terms. List, agreement and detail requests go straight to
 * NXToyRequestPostman. The agreement screens are delegated to an NUIGDPRTerms that is built on
 * first use and given this manager. Each request answers through its callback by handing the
 * result to the given listener, and a null listener drops the result silently. The methods without
 * override adapt these calls to a lambda callback or open a web page.
 */
package com.callalin.platform.ui.auth.terms

import android.app.Activity
import android.net.Uri
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.model.NXToyTerm
import com.callalin.platform.ui.auth.terms.impl.NUIGDPRTerms
import com.callalin.platform.ui.auth.terms.interfaces.NXPTerms
import com.callalin.platform.ui.auth.terms.request.NXPAgreeTermsRequest
import com.callalin.platform.ui.auth.terms.request.NXPGetTermsListByGameTokenRequest
import com.callalin.platform.ui.board.NUIWeb
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUIWebInfo
import kr.co.callalin.npaccount.auth.request.NXToyGetTermsListRequest
import kr.co.callalin.npaccount.auth.result.NXToyAgreeTermResult

/**
 * Terms of the service. The lists and agreements go to the Toy server; the agreement screens are
 * those of NUIGDPRTerms.
 */
internal class NXPTermsManager private constructor() : NXPTerms {

    /**
     * Built on first use, by which time the manager is fully constructed. This matters because
     * NUIGDPRTerms receives this instance.
     */
    private val termsScreens: NXPTerms by lazy { NUIGDPRTerms(this) }

    override fun getTermsList(listener: NUILegacyListener?) {
        // Always asks for the sign-in terms key. The result goes to the listener whatever its
        // error code.
        NXToyRequestPostman.getInstance().postRequest(NXToyGetTermsListRequest(TERMS_KEY_SIGN_IN)) { result ->
            listener?.onResult(result)
        }
    }

    override fun getTermsListByGameToken(
        authRequestCredential: NXPAuthRequestCredential,
        listener: NUILegacyListener?
    ) {
        // The credential decides whose terms and agreement state come back. The credential stored
        // in the session is not used.
        NXToyRequestPostman.getInstance().postRequest(NXPGetTermsListByGameTokenRequest(authRequestCredential)) { result ->
            listener?.onResult(result)
        }
    }

    /**
     * Pure delegation to the agreement screens, as is the policy variant below.
     */
    override fun show(
        activity: Activity,
        termsList: List<NXToyTerm>,
        isCanceledConfirm: Boolean,
        ticket: String?,
        listener: NUILegacyListener?,
        updateCallback: NXPTerms.NXPUpdateNpTokenCallback?
    ) = termsScreens.show(activity, termsList, isCanceledConfirm, ticket, listener, updateCallback)

    override fun showTermsAgreementDialogForPolicy(
        activity: Activity,
        policyTermsList: List<NXToyTerm>,
        signUpTermsList: List<NXToyTerm>,
        listener: NUILegacyListener?
    ) = termsScreens.showTermsAgreementDialogForPolicy(activity, policyTermsList, signUpTermsList, listener)

    override fun agree(
        termsList: List<NXToyTerm>,
        ticket: String?,
        iivKey: String?,
        listener: NXPTerms.NXPAgreeTermsListener?
    ) {
        // Sends updateToken as true, unlike agreeTermsWithoutUpdateToyToken. A result of another
        // type is copied into an NXToyAgreeTermResult (code, text and detail), so the listener
        // always gets that type.
        NXToyRequestPostman.getInstance().postRequest(NXPAgreeTermsRequest(termsList, ticket, iivKey, true)) { result ->
            listener?.onResult(
                result as? NXToyAgreeTermResult
                    ?: NXToyAgreeTermResult(result.errorCode, result.errorText, result.errorDetail)
            )
        }
    }

    override fun agreeTermsWithoutUpdateToyToken(termsList: List<NXToyTerm>, listener: NUILegacyListener?) {
        // The same request with no ticket, no verification key and updateToken false. The raw
        // result goes to the listener.
        NXToyRequestPostman.getInstance().postRequest(NXPAgreeTermsRequest(termsList, null, null, false)) { result ->
            listener?.onResult(result)
        }
    }

    /**
     * The policy screen's outcome as an NUIError; code 0 means the terms were agreed.
     */
    fun showTermsAgreementFromPolicyDialog(
        activity: Activity,
        termsList: List<NXToyTerm>,
        loginTermsList: List<NXToyTerm>,
        callback: (NUIError) -> Unit
    ) {
        // Goes through the NXPTerms method, so it opens the same NUIGDPRTerms screens.
        showTermsAgreementDialogForPolicy(activity, termsList, loginTermsList, object : NUILegacyListener {
            override fun onResult(result: NXToyResult) {
                // A null text or detail becomes an empty string, so the NUIError fields are never
                // null.
                callback(NUIError(result.errorCode, result.errorText.orEmpty(), result.errorDetail.orEmpty()))
            }
        })
    }

    /**
     * Shows the full text of one term, the page "<page server>/terms/<termID>" in the current locale.
     */
    fun showTermsDetail(activity: Activity, termID: Int) {
        // Uri.Builder encodes each part. For example, termID 12 with locale code en gives the path
        // /terms/12 and the query locale=en. The locale is read at each call.
        val url = Uri.parse(
            NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Page)
        ).buildUpon()
            .appendPath("terms")
            .appendPath(termID.toString())
            .appendQueryParameter("locale", NUILocaleManager.getLocale().localeCode)
            .build()
            .toString()
        NUIWeb.showWeb(activity, NUIWebInfo(url), true)
    }

    companion object {
        /**
         * Key of the terms a player agrees to on sign-in.
         */
        private const val TERMS_KEY_SIGN_IN = "signin"

        /**
         * Created on the first getInstance. by lazy is synchronized by default, so concurrent
         * first calls still share one instance.
         */
        private val sharedInstance: NXPTermsManager by lazy { NXPTermsManager() }

        @JvmStatic
        fun getInstance(): NXPTermsManager = sharedInstance
    }
}
