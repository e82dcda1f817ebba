/*
 * Reports a purchasability check as an NXToyBillingStoreItem inside a ResultSet, beside the
 * inherited error fields.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import kr.co.callalin.npaccount.auth.result.model.NXToyBillingStoreItem

/**
 * Whether an item may be bought. item stays null when the check failed.
 */
class NXToyBillingCheckPurchasableItemResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    /**
     * Declared with val, so the ResultSet object itself is fixed and callers set its item in
     * place.
     */
    val result = ResultSet()

    class ResultSet : NXClassInfo() {
        var item: NXToyBillingStoreItem? = null
    }
}
