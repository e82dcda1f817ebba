/*
 * View model for a terms agreement screen whose results reach a bound view only through observable
 * fields. initialize indexes the full sign-up list, filters the consent sub-list, wraps each term
 * in an observable item, links child items to their parent items, and then publishes the list, the
 * header text and the initial visibility. In the ARENA environment, when parental
 * identity-verification terms are shown, the screen stays hidden behind a confirm dialog event.
 * Confirming issues a web token, and the resulting key comes back through setIIVKey. agree either
 * requests another token or submits the terms, and the outcome lands in agreementResult or error,
 * with isInProgress true while a request runs.
 */
package com.callalin.platform.ui.auth.terms.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core_ktx.auth.NXPAuth
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.localization.NXPLocale
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.terms.NXPTermsManager
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NUITermsAgreementViewModel : NUIOnCheckedChangeListener, NUIObservableTermsItem.NUITermsItemClickListener {

    /**
     * Set by setIIVKey while the terms view is hidden. The next agree call made without a key uses
     * it once and clears it.
     */
    private var pendingIdentityVerificationCode: String? = null
    /**
     * Passed unchanged to the agreement request; it stays null if setTicket is never called.
     */
    private var ticket:String? = null
    /**
     * Full sign-up list, sent as a whole on every agreement request, not just the displayed
     * subset.
     */
    private var signUpTermsList:List<NXToyTerm> = emptyList()
    /**
     * Index by termID, used by createObservableTermsItem to look up a child term's parent.
     */
    private var signupTermsMap:Map<Int, NXToyTerm> = emptyMap()

    /**
     * 사용자가 클릭한 약관의 id값입니다.
     */
    val clickedTermsID = ObservableField<Int>()
    /**
     * 사용자가 클릭한 링크의 url입니다.
     */
    val clickedLinkUrl = ObservableField<String>()
    /**
     * False only while the parental confirm dialog replaces the screen. setIIVKey reads it to
     * decide between agreeing now and deferring.
     */
    val termsViewVisible = ObservableBoolean(true)
    /**
     * Carries a callback rather than a value; the view answers the dialog by calling onResult.
     */
    val parentalIVConfirmDialogEvent = ObservableField<ViewModelEvent<Boolean>>()
    val listOfRequiringConsent = ObservableField<List<NUIObservableTermsItem>>()
    val headerDescriptionList = ObservableField<List<String>>()
    /**
     * Starts true and is recomputed by initialize and after every checkbox change.
     */
    val didAgreeAllRequiringTerms = ObservableBoolean(true)
    // (webToken, state)
    val iivRequestParameter = ObservableField<Pair<String, String>>()
    val isInProgress = ObservableBoolean(false)
    val error = ObservableField<NUIError>()
    /**
     * Pair of the submitted sign-up list and the token. The token is null when the result comes
     * from agreeWithoutTokenUpdate.
     */
    val agreementResult = ObservableField<Pair<List<NXToyTerm>, String?>>()

    private fun createObservableTermsItem(
        krLocaleContext: Context,
        country: NXPLocale.COUNTRY,
        terms: NXToyTerm,
    ): NUIObservableTermsItem {
        // Only Korea gets a label, always read from the Korean-locale context. For example,
        // optional == 0 yields the required string wrapped in parentheses, and any other value
        // yields the optional one.
        val optionalText = when (country) {
            NXPLocale.COUNTRY.Korea -> {
                if (terms.optional == 0) {
                    val requiredText =
                        krLocaleContext.getString(R.string.npterms_required)
                    "($requiredText)"
                } else {
                    val optionalText =
                        krLocaleContext.getString(R.string.npterms_optional)
                    "($optionalText)"
                }
            }

            else -> {
                ""
            }
        }

        // Terms without a parent start checked. A child term starts checked only if its parent in
        // signupTermsMap has isAgree == 1; a parent missing from the map leaves it unchecked.
        val isChecked = if (terms.pTermsID <= 0) {
            ObservableBoolean(true)
        } else {
            val parentTerms = signupTermsMap[terms.pTermsID]
            ObservableBoolean(parentTerms?.isAgree == 1)
        }

        return NUIObservableTermsItem(terms, isChecked, optionalText)
    }

    private fun initHeaderDescription(
        localizedContext: Context,
        uiTermsList: List<NUIObservableTermsItem>,
    ) {
        val hilightTextStr =
            localizedContext.getString(R.string.npres_terms_description_text)
        // The base description always comes first, and the parental text is appended after it.
        val descriptionList = mutableListOf(hilightTextStr)
        if (isContainsParentalIVTerms(uiTermsList)) {
            descriptionList.add(
                localizedContext.getString(R.string.npres_terms_description_text_for_parental_iv)
            )
        }
        headerDescriptionList.set(descriptionList)
    }

    private fun isContainsParentalIVTerms(
        uiTermsList: List<NUIObservableTermsItem>,
    ): Boolean {
        // A null types list counts as having no "parentaliv" entry.
        return uiTermsList.any { item ->
            (item.types ?: emptyList()).contains("parentaliv")
        }
    }

    private fun issueWebToken() {
        isInProgress.set(true)
        NXPAuth.issueWebToken(
            object : NXPAuth.EncryptForIdentityVerificationCallback {
                override fun onComplete(state: String, webToken: String) {
                    isInProgress.set(false)
                    // The callback gives (state, webToken), but the pair is stored as (webToken,
                    // state) to match the documented order of iivRequestParameter.
                    iivRequestParameter.set(Pair(webToken, state))
                }

                override fun onFailure(error: NXPError) {
                    isInProgress.set(false)
                    this@NUITermsAgreementViewModel.error.set(
                        NUIError(
                            code = error.errorCode,
                            message = error.errorText ?: "",
                            detail = error.errorDetail ?: "",
                        )
                    )
                }
            }
        )
    }

    /**
     * A non-blank key means verification is done. Otherwise verification is needed only if some
     * sign-up term is typed "parentaliv" and has isAgree == 1. For example, a key of null or ""
     * together with such a term returns true.
     */
    private fun needParentalIV(iivKey: String?): Boolean {
        if (iivKey?.isNotBlank() == true) {
            return false
        }
        return signUpTermsList.any { term ->
            (term.type ?: emptyList()).contains("parentaliv")
                    && term.isAgree == 1
        }
    }

    private fun requestAgreement(ticket:String?, iivKey:String?) {
        isInProgress.set(true)
        NXPTermsManager.getInstance().agree(
            signUpTermsList,
            ticket,
            iivKey,
        ) { result ->
            isInProgress.set(false)
            // On success the npToken is published together with the full sign-up list.
            if (result.errorCode == AuthErrorCode.Success.value) {
                val authToken = result.result.npToken
                agreementResult.set(Pair(signUpTermsList, authToken))
            } else {
                error.set(
                    NUIError(
                        code = result.errorCode,
                        message = result.errorText,
                        detail = result.errorDetail,
                    )
                )
            }
        }
    }

    private fun setupInitialUIState(
        localizedContext: Context,
        authenticationEnvironment: NXPAuthenticationEnvironment,
        uiTermsList: List<NUIObservableTermsItem>
    ) {
        // The dialog path needs both conditions; any other environment shows the list at once.
        if (authenticationEnvironment == NXPAuthenticationEnvironment.ARENA
            && isContainsParentalIVTerms(uiTermsList)
        ) {
            termsViewVisible.set(false)
            parentalIVConfirmDialogEvent.set(
                object : ViewModelEvent<Boolean> {
                    override fun onResult(result: Boolean) {
                        if (result) {
                            issueWebToken()
                        } else {
                            this@NUITermsAgreementViewModel.error.set(
                                NUIError(
                                    AuthErrorCode.UserCancel.value,
                                    localizedContext.getString(R.string.npres_logincancel)
                                )
                            )
                        }
                    }
                }
            )
        } else {
            termsViewVisible.set(true)
            // ObservableBoolean.set only notifies when the value changes, so notifyChange makes
            // observers fire even when the field was already true.
            termsViewVisible.notifyChange()
        }
    }

    fun agree(iivKey:String? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            // An explicit key takes priority. The pending code is used only when no key is given,
            // and it is cleared so it cannot be reused.
            val code = if (iivKey == null && pendingIdentityVerificationCode != null) {
                pendingIdentityVerificationCode.also {
                    pendingIdentityVerificationCode = null
                }
            } else {
                iivKey
            }
            // If there is still no usable key and a parental term is agreed, a web token is
            // requested instead of submitting. The flow continues once a key arrives through
            // setIIVKey.
            if (needParentalIV(code)) {
                issueWebToken()
            } else {
                requestAgreement(ticket, code)
            }
        }
    }

    fun agreeWithoutTokenUpdate() {
        CoroutineScope(Dispatchers.Main).launch {
            isInProgress.set(true)
            // Submits the same sign-up list but returns no token, so agreementResult carries null
            // as its second value.
            NXPTermsManager.getInstance().agreeTermsWithoutUpdateToyToken(
                signUpTermsList,
                object : NUILegacyListener {
                    override fun onResult(result: NXToyResult) {
                        isInProgress.set(false)
                        if (result.errorCode == AuthErrorCode.Success.value) {
                            agreementResult.set(Pair(signUpTermsList, null))
                        } else {
                            error.set(
                                NUIError(
                                    code = result.errorCode,
                                    message = result.errorText,
                                    detail = result.errorDetail,
                                )
                            )
                        }
                    }
                },
            )
        }
    }

    fun initialize(
        applicationContext: Context,
        authenticationEnvironment: NXPAuthenticationEnvironment,
        country: NXPLocale.COUNTRY,
        signUpTermsList: List<NXToyTerm>,
        subListOfRequiringConsent: List<NXToyTerm>,
        termsFilter: (NXToyTerm) -> Boolean
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // The index and the list fields are assigned inside this block before any item is
            // built, because createObservableTermsItem reads signupTermsMap.
            val displayList = withContext(Dispatchers.Default) {
                signupTermsMap = signUpTermsList
                    .fold(mutableMapOf<Int, NXToyTerm>()) { acc, it -> acc[it.termID] = it; acc }
                    .toMap()
                this@NUITermsAgreementViewModel.signUpTermsList = signUpTermsList

                ToyLog.dd("subListOfRequiringConsent:$subListOfRequiringConsent")
                var regacyTypeUpgradeExist = false
                // termsFilter decides which consent terms are displayed; see FILTER_FOR_SIGN_IN
                // and FILTER_FOR_POLICY.
                val uiTermsList = subListOfRequiringConsent
                    .filter(termsFilter)
                    .map { terms ->
                        if (terms.pTermsID > 0) {
                            regacyTypeUpgradeExist = true
                        }

                        // Overwrites isAgree on the caller's NXToyTerm objects for every displayed
                        // term.
                        terms.isAgree = 2
                        createObservableTermsItem(
                            NUILocaleManager.localizedContext(applicationContext, NXPLocale.LOCALE.KO_KR),
                            country,
                            terms,
                        ).also {
                            // The view model receives clicks and registers as a LOW-priority check
                            // listener, while parent-to-child links use HIGH.
                            it.termsItemClickListener = this@NUITermsAgreementViewModel
                            it.addCheckedChangeListener(this@NUITermsAgreementViewModel, NUIOnCheckedChangeListener.Priority.LOW)
                        }
                    }

                // Runs only when some displayed term has a parent. Each child item is registered
                // on its parent item so it is notified of the parent's check changes; a parent
                // that was filtered out is skipped.
                if (regacyTypeUpgradeExist) {
                    val uiTermsMap = uiTermsList
                        .fold(mutableMapOf<Int, NUIObservableTermsItem>()) { acc, item -> acc[item.id] = item; acc }
                    uiTermsList.forEach { item ->
                        if (item.parentTermsID > 0) {
                            uiTermsMap[item.parentTermsID]
                                ?.addCheckedChangeListener(item, NUIOnCheckedChangeListener.Priority.HIGH)
                        }
                    }
                }
                uiTermsList
            }

            ToyLog.dd("displayList:$displayList")
            listOfRequiringConsent.set(displayList)
            // Runs after the list is set, because validate reads listOfRequiringConsent.
            didAgreeAllRequiringTerms.set(
                validate(true)
            )

            // Header text and the dialog's cancel message use the default localized context,
            // unlike the Korean context used for labels.
            NUILocaleManager.localizedContext(applicationContext).run {
                initHeaderDescription(this, displayList)
                setupInitialUIState(this, authenticationEnvironment, displayList)
            }
        }
    }

    override fun onCheckedChanged(item: NUIObservableTermsItem, isChecked: Boolean) {
        didAgreeAllRequiringTerms.set(
            validate(true)
        )
    }

    fun onCleared() {
        // Each item is cleared before the list is dropped, so no item is left in use without being
        // cleared.
        listOfRequiringConsent.get()?.forEach { it.onCleared() }
        listOfRequiringConsent.set(null)
    }

    override fun onClickSpannableText(link: String) {
        ToyLog.dd("onClickSpannableText:$link")
        // Tapping the same link again would not notify through set, so notifyChange re-fires it
        // and lets the view react to repeated taps.
        if (link == clickedLinkUrl.get()) {
            clickedLinkUrl.notifyChange()
        } else {
            clickedLinkUrl.set(link)
        }
    }

    override fun onClickTerms(termsID: Int) {
        ToyLog.dd("onClickTerms:$termsID")
        // Same re-notify rule as for links, so that clicking the same terms twice still reaches
        // observers.
        if (termsID == clickedTermsID.get()) {
            clickedTermsID.notifyChange()
        } else {
            clickedTermsID.set(termsID)
        }
    }

    /**
     * When the screen is visible the key is submitted at once. Otherwise it is stored for the next
     * keyless agree call, and the screen is shown.
     */
    fun setIIVKey(iivKey: String) {
        if (termsViewVisible.get()) {
            agree(iivKey)
        } else {
            pendingIdentityVerificationCode = iivKey
            termsViewVisible.set(true)
        }
    }

    fun setTicket(ticket: String) {
        this.ticket = ticket
    }

    /**
     * 동의가 필요한 약관이 모두 체크되었는지 검사합니다.
     *
     * @param onlyRequiredTerms 필수약관만 검사를 할 경우 true를 명시합니다.
     */
    fun validate(onlyRequiredTerms: Boolean) : Boolean {
        // A null or empty list passes, because all() on an empty list returns true. Example: a
        // checked item with optional 0 and an unchecked one with optional 1 give validate(true)
        // true but validate(false) false.
        val termsList = listOfRequiringConsent.get() ?: listOf()
        return (if (onlyRequiredTerms) {
            termsList.filter { it.optional == 0 }
        } else {
            termsList
        }).all { it.checked }
    }

    interface ViewModelEvent<T> {
        fun onResult(result : T)
    }

    companion object {
        /**
         * Sign-in shows only terms with isAgree == 0, while the policy filter shows every term not
         * already at isAgree == 1.
         */
        val FILTER_FOR_SIGN_IN : (NXToyTerm) -> Boolean = { it.isAgree == 0 }

        val FILTER_FOR_POLICY : (NXToyTerm) -> Boolean = { it.isAgree != 1 }
    }
}
