/*
 * Carries the store products answering a product request, with requestTag forwarded to NXToyResult
 * so the answer can be matched to the request that asked.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import kr.co.callalin.npaccount.auth.result.model.NXToyBillingProduct

/**
 * Store product information, one entry per requested product the store knows.
 */
class NXToyRequestProductsResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = "",
    requestTag: Int = 0
) : NXToyResult(errorCode, errorText, errorDetail, requestTag) {

    val result = ResultSet()

    class ResultSet : NXClassInfo() {
        var products: List<NXToyBillingProduct> = listOf()
    }

    /**
     * Prints the whole result as JSON through NXPJsonUtil, products included, so a log line shows
     * every product field.
     */
    override fun toString(): String = NXPJsonUtil.toJsonString(this).orEmptyJsonString()
}
