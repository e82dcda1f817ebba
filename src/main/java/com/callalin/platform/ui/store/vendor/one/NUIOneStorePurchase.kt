/*
 * Adapts a gaa IAP PurchaseData, plus the store code it came from, to NUIVendorPurchase, and
 * always reports the product as Consumable. The product id, token, package name and receipt JSON
 * fall back to empty strings at construction when null. purchaseData and restoreToken are
 * recomputed from the wrapped object on each access.
 */
package com.callalin.platform.ui.store.vendor.one

import com.gaa.sdk.iap.PurchaseData
import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.vendor.common.NUIVendorPurchase
import org.json.JSONObject

data class NUIOneStorePurchase(
    val original: PurchaseData,

    val storeCode: String

): NUIVendorPurchase {

    override val productId: String = original.productId ?: ""
    override val quantity: Int = original.quantity
    override val vendorToken: String = original.purchaseToken ?: ""
    override val productType: NUIProductType
        get() = NUIProductType.Consumable
    private val packageName: String = original.packageName ?: ""
    private val purchaseTime: Long = original.purchaseTime
    private val purchaseState: Int = original.purchaseState
    private val originalJson: String = original.originalJson ?: ""
    private val signature: String = original.signature
    private val orderId: String = original.orderId
    private val purchaseId: String = original.purchaseId
    private val purchaseToken: String = original.purchaseToken
    override val purchaseData: String
        get() {
            // The order_id key is filled from purchaseId, and the raw originalJson goes in as the
            // receipt; the whole object is then passed through base64EncodeStr.
            val jsonObject = JSONObject().apply {
                put("order_id", purchaseId)
                put("product_id", productId)
                put("receipt", originalJson)
                put("quantity", quantity)
                put("onestore_market", storeCode)
            }
            return jsonObject.base64EncodeStr()
        }
    override val restoreToken: String
        get() {
            val developerPayload = original.developerPayload
            // Takes the first comma-separated field of developerPayload, so "abc,123" gives "abc"
            // and a payload without commas is returned whole. A null payload throws at !!, which
            // is logged and yields an empty token.
            try {
                val developerPayloadArray = developerPayload!!.split(",")
                return developerPayloadArray[0]
            } catch (e: Throwable) {
                NUIStoreLog.e(Store.VENDOR, "In getRestoreToken, exception:$e")
                return ""
            }
        }
}
