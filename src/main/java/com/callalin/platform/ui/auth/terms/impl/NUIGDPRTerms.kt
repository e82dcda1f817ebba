/*
 * Wraps another NXPTerms. Fetching, agree and agreeTermsWithoutUpdateToyToken are passed straight
 * to the wrapped object. Both show methods are replaced with dialogs that work on copies of the
 * term lists, made by a JSON round trip, so user toggles in the dialog don't touch the caller's
 * objects. show copies agreement state back onto the caller's terms by termID only on completion.
 * The policy dialog copies nothing back. Listeners get an empty result on success, or a result
 * with code, text and detail from the NUIError on failure.
 */
package com.callalin.platform.ui.auth.terms.impl

import android.app.Activity
import com.google.gson.reflect.TypeToken
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.auth.terms.interfaces.NXPTerms
import com.callalin.platform.ui.auth.terms.view.NUIRichContentTermsAgreementDialog
import com.callalin.platform.ui.auth.terms.view.NUITermsOfPolicyDialog
import com.callalin.platform.ui.legacy.compatible.NUILegacyListener
import com.callalin.platform.ui.model.NUIError
import kr.co.callalin.npaccount.auth.result.NXToyAgreeTermResult

internal class NUIGDPRTerms(private val terms: NXPTerms) : NXPTerms {
    override fun getTermsList(listener: NUILegacyListener?) = terms.getTermsList(listener)

    override fun getTermsListByGameToken(
        authRequestCredential: NXPAuthRequestCredential,
        listener: NUILegacyListener?
    ) = terms.getTermsListByGameToken(authRequestCredential, listener)

    /**
     * Mutates the original term objects in place, and terms whose id is not in the map keep their
     * state. For example, originals 1, 2 and 3 with map {1: agreed, 3: not agreed} set 1 to true
     * and 3 to false, and leave 2 unchanged.
     */
    private fun updateAgreementState(originalList: List<NXToyTerm>, updatedTermsMap: Map<Int, NXToyTerm>) {
        originalList.forEach {
            val updatedTerm = updatedTermsMap[it.termID] ?: return@forEach
            it.isAgree = updatedTerm.isAgree
        }
    }

    override fun show(
        activity: Activity,
        termsList: List<NXToyTerm>,
        isCanceledConfirm: Boolean,
        ticket: String?,
        listener: NUILegacyListener?,
        updateCallback: NXPTerms.NXPUpdateNpTokenCallback?
    ) {
        // JSON 직렬화/역직렬화를 거쳐 약관 목록의 사본을 만든다
        val termsJsonString = NXPJsonUtil.toJsonString(termsList) ?: ""
        // If serialising yields null, the empty string is parsed. A null parse result or a thrown
        // exception both fall back to an empty list for the dialog.
        val termsListToUse: List<NXToyTerm> = try {
            NXPJsonUtil.serializeNullsGson.fromJson<List<NXToyTerm>>(
                termsJsonString,
                object : TypeToken<List<NXToyTerm>>() {}.type
            )
        } catch (e: Exception) {
            ToyLog.e(
                DefaultCategory.COMMON,
                "NXPJsonUtil.fromObject exception $e\n originalJsonString:$termsJsonString"
            )
            null
        } ?: emptyList()

        val dialog = NUIRichContentTermsAgreementDialog
                .newInstance(
                    activity = activity,
                    termsList = termsListToUse,
                    alertWhenCancel = isCanceledConfirm,
                    ticket = ticket
                ).apply {
                    callback = (object : NUIRichContentTermsAgreementDialog.Callback {
                        override fun onComplete(agreedTermsList: List<NXToyTerm>, accessToken: String?) {
                            // The new access token is handed on before the listener hears of
                            // completion.
                            accessToken?.let {
                                updateCallback?.onUpdate(it)
                            }

                            // Agreement state reaches the caller's list only here, so a failure or
                            // cancel leaves the original terms untouched.
                            updateAgreementState(termsList, agreedTermsList.associateBy { it.termID })
                            // A result with no error fields set signals success.
                            listener?.onResult(NXToyAgreeTermResult())
                        }

                        override fun onFailure(error: NUIError) {
                            listener?.onResult(NXToyAgreeTermResult().apply {
                                errorCode = error.code
                                errorText = error.message
                                errorDetail = error.detail
                            })
                        }
                    })
                }

        dialog.showDialog(activity, "NUIRichContentTermsAgreementDialog")
    }

    override fun showTermsAgreementDialogForPolicy(
        activity: Activity,
        policyTermsList: List<NXToyTerm>,
        signUpTermsList: List<NXToyTerm>,
        listener: NUILegacyListener?
    ) {
        // JSON 직렬화/역직렬화를 거쳐 가입 약관 목록의 사본을 만든다
        val signUpTermsJsonString = NXPJsonUtil.toJsonString(signUpTermsList) ?: ""
        val mutableSignUpTermsList: List<NXToyTerm> = try {
            NXPJsonUtil.serializeNullsGson.fromJson<List<NXToyTerm>>(
                signUpTermsJsonString,
                object : TypeToken<List<NXToyTerm>>() {}.type
            )
        } catch (e: Exception) {
            ToyLog.e(
                DefaultCategory.COMMON,
                "NXPJsonUtil.fromObject exception $e\n originalJsonString:$signUpTermsJsonString"
            )
            null
        } ?: emptyList()
        // Builds the policy subset in policyTermsList order from the copied sign-up terms. Policy
        // ids without a matching sign-up term are dropped. For example, policy ids [5, 2, 9] and
        // sign-up ids [2, 5, 7] give [5, 2]. The entries are the same copied objects as in
        // mutableSignUpTermsList, not further copies.
        val filteredSignUpTerms = mutableSignUpTermsList.associateBy { it.termID }.let { idMap ->
            policyTermsList.mapNotNull { policyTerm ->
                idMap[policyTerm.termID]
            }
        }

        val dialog = NUITermsOfPolicyDialog
                .newInstance(
                    activity = activity,
                    signupTermsList = mutableSignUpTermsList,
                    termsOfPolicyList = filteredSignUpTerms
                )
                .apply {
                    callback = (object : NUITermsOfPolicyDialog.Callback {
                        // The returned list is ignored, so unlike show, nothing is copied back
                        // onto the caller's sign-up terms.
                        override fun onComplete(signUpTermsList: List<NXToyTerm>) {
                            listener?.onResult(NXToyResult())
                        }

                        override fun onFailure(error: NUIError) {
                            listener?.onResult(NXToyResult().apply {
                                errorCode = error.code
                                errorText = error.message
                                errorDetail = error.detail
                            })
                        }
                    })
                }
        dialog.showDialog(activity, "NUITermsOfPolicyDialog")
    }

    /**
     * Agreement requests go to the wrapped implementation unchanged.
     */
    override fun agree(
        termsList: List<NXToyTerm>,
        ticket: String?,
        iivKey: String?,
        listener: NXPTerms.NXPAgreeTermsListener?
    ) = terms.agree(termsList, ticket, iivKey, listener)

    override fun agreeTermsWithoutUpdateToyToken(termsList: List<NXToyTerm>, listener: NUILegacyListener?) =
        terms.agreeTermsWithoutUpdateToyToken(termsList, listener)
}
