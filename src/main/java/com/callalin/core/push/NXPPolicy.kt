/*
 * Holds one policy entry with its title, status, list of terms and two toast flags, and prints
 * itself as JSON through the shared utility.
 */
package com.callalin.core.push

import com.callalin.core.session.model.NXToyTerm
import com.callalin.core_ktx.core.utils.NXPJsonUtil

data class NXPPolicy(
    var type: Int = 0,
    var title: String? = null,
    var status: Int = 0,
    var termsList: List<NXToyTerm> = listOf(),
    val isAgreeToast: Int = 0,
    val isDisagreeToast: Int = 0,
) {
    companion object {
        const val POLICY_NONE = 0
        const val POLICY_AGREE = 1
        const val POLICY_DISAGREE = 2
        const val CODE_POLICY_TYPE_PHONE_NUMBER = 1
        const val CODE_POLICY_TYPE_EMAIL = 2
        const val CODE_POLICY_TYPE_FUNDS_SETTLEMENT = 3
        const val CODE_POLICY_TYPE_AD_PUSH = 4
        const val CODE_POLICY_TYPE_NIGHT_PUSH = 5
        const val CODE_POLICY_TYPE_NEXON_OPEN_API = 6
    }

    /**
     * Falls back to an empty JSON object text when the utility returns null, so logging a policy
     * never shows a null.
     */
    override fun toString(): String {
        return NXPJsonUtil.toJsonString(this) ?: "{}"
    }
}
