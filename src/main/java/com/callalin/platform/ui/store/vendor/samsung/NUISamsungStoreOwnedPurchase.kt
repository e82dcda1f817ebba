/*
 * Wraps a Samsung IAP OwnedProductVo as an NUIVendorPurchase, copying its ids and raw JSON into
 * fields when the object is built. The purchase id doubles as the vendor token. purchaseData and
 * restoreToken are recomputed on every read. The first packs the product id, the raw receipt JSON
 * and a fixed quantity of 1 into a JSON object and Base64-encodes it. The second pulls a stamp id
 * out of the pass-through param.
 */
package com.callalin.platform.ui.store.vendor.samsung

import com.callalin.core_ktx.core.extensions.base64DecodeStr
import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.core_ktx.core.extensions.isBase64Encoded
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.vendor.common.NUIVendorPurchase
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo
import java.text.SimpleDateFormat
import org.json.JSONObject

data class NUISamsungStoreOwnedPurchase(
    val original: OwnedProductVo
) : NUIVendorPurchase{
    private val packageName: String = ""
    private val purchaseTime: Long = SimpleDateFormat("yyyy-MM-DD HH:mm:ss").parse(original.purchaseDate)?.time ?: 0L

    private var purchaseState = 0
    override val productId: String = original.itemId
    override val quantity = 1
    private val originalJson: String = original.jsonString

    private val purchaseId: String = original.purchaseId
    private val itemType: String = original.type
    private val paymentId: String = original.paymentId

    override val vendorToken: String = original.purchaseId

    override val purchaseData: String
        get() {
            val data = JSONObject()
            data.put("product_id", productId)
            data.put("receipt", originalJson)
            data.put("quantity", quantity)
            return data.base64EncodeStr()
        }

    // A Base64-encoded pass-through param carries the token as JSON under "stamp_id"
    override val restoreToken: String
        get() = original.passThroughParam.run {
            // A param that is not Base64 is returned unchanged as the token.
            if (!isBase64Encoded()) return this

            var exception: Throwable? = null
            try {
                val data = JSONObject(base64DecodeStr())
                // A decoded JSON object without stamp_id, for example {"other":1}, skips this
                // return and ends with an empty string without logging, because exception stays
                // null.
                if (data.has("stamp_id")) return data.getString("stamp_id")
            } catch (e: Throwable) {
                exception = e
            }

            // Logging happens only when decoding or JSON parsing threw. The catch takes every
            // Throwable, so malformed input yields an empty string instead of an exception.
            exception?.run {
                NUIStoreLog.e(
                    category = Store.VENDOR,
                    message = "In getRestoreToken, exception:$this",
                )
            }

            return ""
        }

    override val productType: NUIProductType
        get() {
            // Only the exact string "subscription" maps to AutoRenewable; every other type value
            // falls back to Consumable.
            return if (original.type == "subscription") NUIProductType.AutoRenewable else NUIProductType.Consumable
        }
}
