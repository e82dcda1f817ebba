/*
 * Declares the terms actions the push menu uses: agreeing to terms without updating the toy token,
 * and showing a terms agreement dialog from a policy.
 */
package com.callalin.platform.ui.push

import android.app.Activity
import android.content.Context

import com.callalin.core.session.model.NXToyTerm
import com.callalin.platform.ui.model.NUIError

interface TermsManagerDelegate {
    fun agreeTermsWithoutUpdateToyToken(context: Context, terms: List<NXToyTerm>?, listener: ((NUIError?) -> Unit)?)
    fun showTermsAgreementFromPolicyDialog(
        activity: Activity,
        termsList: List<NXToyTerm>?,
        loginTermsList: List<NXToyTerm>?,
        function: (NUIError?) -> Unit
    )
}
