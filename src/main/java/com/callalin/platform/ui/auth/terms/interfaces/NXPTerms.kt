/*
 * Lets callers use terms features without depending on NXPTermsManager, which implements this
 * interface and is reached through its getInstance. Fetch and agreement calls answer through the
 * listener passed in. The show calls present screens on the given Activity.
 */
package com.callalin.platform.ui.auth.terms.interfaces

import android.app.Activity
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.session.model.NXToyTerm
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener
import kr.co.callalin.npaccount.auth.result.NXToyAgreeTermResult

/**
 * Terms of the service: fetching the list, showing the agreement screens and sending the
 * agreement.
 */
internal interface NXPTerms {
    fun getTermsList(listener: NUILegacyListener?)

    fun getTermsListByGameToken(
        authRequestCredential: NXPAuthRequestCredential,
        listener: NUILegacyListener?
    )

    fun show(
        activity: Activity,
        termsList: List<NXToyTerm>,
        isCanceledConfirm: Boolean,
        ticket: String?,
        listener: NUILegacyListener?,
        updateCallback: NXPUpdateNpTokenCallback?
    )

    fun showTermsAgreementDialogForPolicy(
        activity: Activity,
        policyTermsList: List<NXToyTerm>,
        signUpTermsList: List<NXToyTerm>,
        listener: NUILegacyListener?
    )

    /**
     * In NXPTermsManager, a null or empty ticket or iivKey is left out of the request body rather
     * than sent.
     */
    fun agree(
        termsList: List<NXToyTerm>,
        ticket: String?,
        iivKey: String?,
        listener: NXPAgreeTermsListener?
    )

    fun agreeTermsWithoutUpdateToyToken(termsList: List<NXToyTerm>, listener: NUILegacyListener?)

    /**
     * Receives the new npToken that an agreement returned.
     */
    interface NXPUpdateNpTokenCallback {
        fun onUpdate(npToken: String)
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda. NXPTermsManager always hands it an
     * NXToyAgreeTermResult, even when the reply had another type.
     */
    fun interface NXPAgreeTermsListener {
        fun onResult(result: NXToyAgreeTermResult)
    }
}
