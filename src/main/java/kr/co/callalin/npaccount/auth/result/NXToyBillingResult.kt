/*
 * Carries the transactions of a payment, restore or finish, and passes requestTag through to
 * NXToyResult so a caller can match the result to its request.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import kr.co.callalin.npaccount.auth.result.model.NXToyBillingTransaction

/**
 * Result of a payment, restore or finish. The transactions are listed in the order the store
 * reported them.
 */
class NXToyBillingResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = "",
    requestTag: Int = 0
) : NXToyResult(errorCode, errorText, errorDetail, requestTag) {

    val result = ResultSet()

    class ResultSet : NXClassInfo() {
        var billingTransactions: List<NXToyBillingTransaction> = listOf()
    }

    /**
     * Prints the whole result as JSON from NXPJsonUtil, error fields and transactions included,
     * with the text passed through orEmptyJsonString before it is returned.
     */
    override fun toString(): String = NXPJsonUtil.toJsonString(this).orEmptyJsonString()
}
