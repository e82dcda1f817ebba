/*
 * Serves the platform UI's policy and terms delegates as one process-wide instance. Policy reads
 * and changes are posted through NXToyRequestPostman and mapped to an NUIError plus values, push
 * settings go to NUIPush, and the phone number is read from TelephonyManager after a runtime
 * permission request. Terms are matched by termID, a policy's status is derived from them, and the
 * dialogs agree pending terms on the server before marking the same objects agreed in place. Where
 * this class builds the error itself, success is NUIError(0, "") rather than null.
 */
package kr.co.callalin.npaccount.policy

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import com.callalin.core.push.NXPPolicy
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.session.model.NXToyTerm
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.terms.request.NXPAgreeTermsRequest
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.policy.permission.NUIRequestPermissionInfo
import com.callalin.platform.ui.policy.permission.NUIRuntimePermission
import com.callalin.platform.ui.push.NUIPush
import com.callalin.platform.ui.push.NUIPushPolicies
import com.callalin.platform.ui.push.PolicyManagerDelegate
import com.callalin.platform.ui.push.TermsManagerDelegate
import com.callalin.platform.ui.util.NUILocaleManager
import kr.co.callalin.npaccount.auth.request.NXToyGetPolicyListRequest
import kr.co.callalin.npaccount.auth.request.NXToySetPolicyRequest
import kr.co.callalin.npaccount.auth.result.NXToyPolicyListResult
import kr.co.callalin.npaccount.auth.result.NXToyPolicyStatusResult

/**
 * The account's policies (phone number, email, open API use) and the agreement to their terms,
 * kept by the toy server; push settings go to the push server. The platform screens reach the
 * server through this delegate.
 */
class NXPPolicyManager private constructor() : PolicyManagerDelegate, TermsManagerDelegate {

    /**
     * A null policy set is rejected here with INVALID_ARGS and never reaches NUIPush; otherwise
     * the listener goes to NUIPush as is, so its result comes from there.
     */
    override fun setPushPolicy(context: Context, pushPolicies: NUIPushPolicies?, listener: ((NUIError?) -> Unit)?) {
        if (pushPolicies == null) {
            listener?.invoke(NUIError(NXToyErrorCode.INVALID_ARGS.code, "push policies are missing"))
            return
        }
        NUIPush.getInstance().setPolicy(context, pushPolicies, listener)
    }

    /**
     * Posts the policy list request; only a success that also parsed as NXToyPolicyListResult
     * gives code 0 and the policies, and anything else gives the result's own error fields with a
     * null list.
     */
    override fun getPolicyListV2(context: Context, listener: (NUIError?, List<NXPPolicy>?) -> Unit) {
        NXToyRequestPostman.getInstance().postRequest(NXToyGetPolicyListRequest()) { result ->
            if (result.errorCode == NXToyErrorCode.SUCCESS.code && result is NXToyPolicyListResult) {
                listener(NUIError(0, ""), result.result.policies)
            } else {
                listener(NUIError(result.errorCode, result.errorText, result.errorDetail), null)
            }
        }
    }

    /**
     * Shared by the four put and delete methods, which differ only in policy type and in agree,
     * true for put and false for delete. The listener gets status, previousStatus and
     * telephonyStatus in that order, or POLICY_NONE three times on failure.
     */
    private fun setPolicy(type: Int, value: String, agree: Boolean, listener: (NUIError?, Int, Int, Int) -> Unit) {
        NXToyRequestPostman.getInstance().postRequest(NXToySetPolicyRequest(type, value, agree)) { result ->
            if (result.errorCode == NXToyErrorCode.SUCCESS.code && result is NXToyPolicyStatusResult) {
                listener(NUIError(0, ""), result.result.status, result.result.previousStatus, result.result.telephonyStatus)
            } else {
                listener(NUIError(result.errorCode, result.errorText, result.errorDetail), NXPPolicy.POLICY_NONE, NXPPolicy.POLICY_NONE, NXPPolicy.POLICY_NONE)
            }
        }
    }

    override fun putPhoneNumberPolicy(phoneNumber: String, listener: (NUIError?, Int, Int, Int) -> Unit) {
        setPolicy(NXPPolicy.CODE_POLICY_TYPE_PHONE_NUMBER, phoneNumber, true, listener)
    }

    override fun putEmailPolicy(email: String, listener: (NUIError?, Int, Int, Int) -> Unit) {
        setPolicy(NXPPolicy.CODE_POLICY_TYPE_EMAIL, email, true, listener)
    }

    override fun deleteEmailPolicy(email: String, listener: (NUIError?, Int, Int, Int) -> Unit) {
        setPolicy(NXPPolicy.CODE_POLICY_TYPE_EMAIL, email, false, listener)
    }

    override fun deletePhoneNumberPolicy(phoneNumber: String, listener: (NUIError?, Int, Int, Int) -> Unit) {
        setPolicy(NXPPolicy.CODE_POLICY_TYPE_PHONE_NUMBER, phoneNumber, false, listener)
    }

    /**
     * Asks for the phone permissions, then reads the device's own number. A refused permission or
     * a device that does not know its number gives FAILED_GET_PHONE_NUMBER.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    override fun getPhoneNumberAfterGrantPermission(activity: Activity, listener: (NUIError?, String?) -> Unit) {
        // Both permissions are asked for together and both must be granted before the number is
        // read; READ_PHONE_NUMBERS covers line1Number on newer Android versions and
        // READ_PHONE_STATE on older ones.
        val permissionInfo = NUIRequestPermissionInfo().apply {
            addPermission(Manifest.permission.READ_PHONE_STATE)
            addPermission(Manifest.permission.READ_PHONE_NUMBERS)
        }
        // REQUEST_PHONE_NUMBER ties the grant results to this call; the callback ignores the
        // echoed code and permission names and checks only the grant results.
        NUIRuntimePermission.requestPermissionsInternal(activity, permissionInfo, REQUEST_PHONE_NUMBER) { _, _, grantResults ->
            val phoneNumber = if (NUIRuntimePermission.isGrantsAllPermission(grantResults)) {
                // line1Number may still throw SecurityException, and a missing TelephonyManager
                // gives null through the safe cast; both end in the FAILED_GET_PHONE_NUMBER path.
                try {
                    (activity.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.line1Number
                } catch (e: SecurityException) {
                    null
                }
            } else {
                null
            }
            // isNullOrEmpty treats an empty number like a missing one, so success always carries a
            // non-empty number.
            if (phoneNumber.isNullOrEmpty()) {
                listener(NUIError(NXToyErrorCode.FAILED_GET_PHONE_NUMBER.code, "failed to get phone number"), null)
            } else {
                listener(NUIError(0, ""), phoneNumber)
            }
        }
    }

    /**
     * Shows a one-button notice about the phone permission group, with strings from a context
     * localized by NUILocaleManager; confirming dismisses it and reports code 0, cancelling it
     * reports USER_CANCEL.
     */
    override fun showPermissionNoticeDialog(activity: Activity, listener: (NUIError?) -> Unit) {
        val context = NUILocaleManager.localizedContext(activity.applicationContext)
        NUIAlertDialog(activity).apply {
            setMessage(context.getString(R.string.npres_runtime_permission_group_phone_description))
            setPositiveButton(context.getString(R.string.confirm)) {
                dismiss()
                listener(NUIError(0, ""))
            }
            setOnCancelListener {
                listener(NUIError(NXToyErrorCode.USER_CANCEL.code, "user canceled"))
            }
        }.show()
    }

    /**
     * The terms of the policy as the user's sign-in terms record them; a policy term the sign-in
     * did not list is taken as the policy sends it.
     */
    override fun getPolicyTermsListFromLoginTermsList(loginTermsList: List<NXToyTerm>?, phoneNumberPolicy: NXPPolicy?): List<NXToyTerm> {
        // Only a null policy or null terms list returns early; a policy with an empty terms list
        // gives an empty list too.
        val policyTerms = phoneNumberPolicy?.termsList ?: return listOf()
        // Index of sign-in terms by termID; if two share an id the later one wins.
        val loginTerms = loginTermsList.orEmpty().associateBy { it.termID }
        // Order and count follow the policy: policy terms [A, B] with sign-in terms [B'] give [A,
        // B'], holding the sign-in's own B' object, so marking it agreed changes the sign-in list
        // too.
        return policyTerms.map { loginTerms[it.termID] ?: it }
    }

    /**
     * 0 when the policy does not apply to the user, 2 while some of its terms are not agreed,
     * 1 otherwise.
     */
    override fun getPolicyStatus(signUpTermsList: List<NXToyTerm>?, policy: NXPPolicy): Int {
        // Checked first, so a policy in POLICY_NONE gives 0 even when its terms are unagreed.
        if (policy.status == NXPPolicy.POLICY_NONE) return 0
        val terms = getPolicyTermsListFromLoginTermsList(signUpTermsList, policy)
        // Terms agreed as 1, 1, 0 give 2 and 1, 1, 1 give 1; a policy with no terms gives 1, since
        // any on an empty list is false.
        return if (terms.any { it.isAgree != 1 }) 2 else 1
    }

    /**
     * Null or empty terms succeed at once with no request. Otherwise agreed copies are sent, and
     * the caller's own term objects are marked agreed only once the server reports success, so a
     * failure leaves them as they were.
     */
    override fun agreeTermsWithoutUpdateToyToken(context: Context, terms: List<NXToyTerm>?, listener: ((NUIError?) -> Unit)?) {
        if (terms.isNullOrEmpty()) {
            listener?.invoke(NUIError(0, ""))
            return
        }
        NXToyRequestPostman.getInstance().postRequest(NXPAgreeTermsRequest(terms.map { it.copy(isAgree = 1) }, null, null, false)) { result ->
            if (result.errorCode == NXToyErrorCode.SUCCESS.code) {
                terms.forEach { it.isAgree = 1 }
            }
            // Success and failure both pass the result's own error fields here, so on success the
            // text is whatever the result carries rather than the empty text used elsewhere.
            listener?.invoke(NUIError(result.errorCode, result.errorText, result.errorDetail))
        }
    }

    /**
     * Lists the terms still to agree to; agreeing sends them to the server, cancelling reports
     * USER_CANCEL.
     */
    override fun showTermsAgreementFromPolicyDialog(
        activity: Activity,
        termsList: List<NXToyTerm>?,
        loginTermsList: List<NXToyTerm>?,
        function: (NUIError?) -> Unit
    ) {
        // Only terms not yet agreed are shown and sent; with none pending it reports success
        // without a dialog.
        val pending = termsList.orEmpty().filter { it.isAgree != 1 }
        if (pending.isEmpty()) {
            function(NUIError(0, ""))
            return
        }
        val context = NUILocaleManager.localizedContext(activity.applicationContext)
        NUIAlertDialog(activity).apply {
            // One line per pending term title; a null title becomes an empty line.
            setMessage(pending.joinToString("\n") { it.title.orEmpty() })
            setPositiveButton(context.getString(R.string.confirm)) {
                dismiss()
                // Agreement goes through agreeTermsWithoutUpdateToyToken, which marks the pending
                // term objects agreed on success.
                agreeTermsWithoutUpdateToyToken(activity.applicationContext, pending) { error ->
                    if (error?.code == 0) {
                        // Sign-in terms whose termID matches a pending term are marked agreed too,
                        // only when the code is 0, so a later getPolicyStatus over the sign-in
                        // list sees the change.
                        loginTermsList?.forEach { term -> if (pending.any { it.termID == term.termID }) term.isAgree = 1 }
                    }
                    function(error)
                }
            }
            // Cancelling reports USER_CANCEL and sends nothing, leaving every term as it was.
            setOnCancelListener {
                function(NUIError(NXToyErrorCode.USER_CANCEL.code, "user canceled"))
            }
        }.show()
    }

    companion object {
        private const val REQUEST_PHONE_NUMBER = 0x7A01

        @Volatile
        private var instance: NXPPolicyManager? = null

        @JvmStatic
        fun getInstance(): NXPPolicyManager = instance ?: synchronized(this) {
            // Same double-checked locking as NXBoardManager: once an instance exists the lock is
            // skipped, and the inner check stops two threads from each creating one.
            instance ?: NXPPolicyManager().also { instance = it }
        }
    }
}
