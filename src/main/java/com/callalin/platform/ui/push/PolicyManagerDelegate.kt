/*
 * Declares the policy operations the push menu uses. These cover writing push policies, fetching
 * the policy list, adding or deleting phone-number and email policies, reading the phone number
 * after a permission grant, and showing a permission notice. Most of them report through callbacks
 * that carry an NUIError.
 */
package com.callalin.platform.ui.push

import android.app.Activity
import android.content.Context

import com.callalin.core.push.NXPPolicy
import com.callalin.core.session.model.NXToyTerm
import com.callalin.platform.ui.model.NUIError

interface PolicyManagerDelegate {
    fun setPushPolicy(context: Context, pushPolicies: NUIPushPolicies?, listener: ((NUIError?) -> Unit)?)
    fun getPolicyListV2(context: Context, listener: (NUIError?, List<NXPPolicy>?) -> Unit)
    fun putPhoneNumberPolicy(phoneNumber: String, listener: (NUIError?, Int, Int, Int) -> Unit)
    fun putEmailPolicy(email: String, listener: (NUIError?, Int, Int, Int) -> Unit)
    fun getPhoneNumberAfterGrantPermission(activity: Activity, listener: ((NUIError?, String?) -> Unit))
    fun deleteEmailPolicy(email: String, listener: (NUIError?, Int, Int, Int) -> Unit)
    fun deletePhoneNumberPolicy(phoneNumber: String, listener: (NUIError?, Int, Int, Int) -> Unit)
    fun showPermissionNoticeDialog(activity: Activity, listener: (NUIError?) -> Unit)
    /**
     * Unlike the callback methods, the two terms helpers return synchronously, and this one must
     * return a non-null list even when both arguments are null.
     */
    fun getPolicyTermsListFromLoginTermsList(loginTermsList: List<NXToyTerm>?, phoneNumberPolicy: NXPPolicy?): List<NXToyTerm>
    fun getPolicyStatus(signUpTermsList: List<NXToyTerm>?, policy: NXPPolicy): Int
}
