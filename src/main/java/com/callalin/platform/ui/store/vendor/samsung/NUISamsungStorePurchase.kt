/*
 * Wraps a Samsung IAP PurchaseVo as an NUIVendorPurchase with the same field mapping as
 * NUISamsungStoreOwnedPurchase, except that the pass-through param is exposed unchanged as
 * restoreToken. The purchase id serves as vendorToken. purchaseData is rebuilt on every read as a
 * Base64-encoded JSON object holding the product id, the raw receipt JSON and quantity 1.
 */
package com.callalin.platform.ui.store.vendor.samsung

import android.annotation.SuppressLint
import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.vendor.common.NUIVendorPurchase
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo
import java.text.SimpleDateFormat
import org.json.JSONObject

data class NUISamsungStorePurchase(
    val original: PurchaseVo
) : NUIVendorPurchase {
    private val packageName: String = ""

    @SuppressLint("SimpleDateFormat")
    private val purchaseTime: Long = SimpleDateFormat("yyyy-MM-DD HH:mm:ss").parse(original.purchaseDate)?.time ?: 0L

    private var purchaseState = 0
    override val productId: String = original.itemId
    override val quantity = 1
    private val originalJson: String = original.jsonString

    private val purchaseId: String = original.purchaseId
    private val itemType: String = original.type
    private val paymentId: String = original.paymentId

    override val vendorToken: String = original.purchaseId
    /**
     * No Base64 or JSON decoding happens here: the SDK's pass-through string is the restore token
     * as is.
     */
    override val restoreToken: String = original.passThroughParam

    override val purchaseData: String
        get() {
            val data = JSONObject()
            data.put("product_id", productId)
            // The receipt goes in as a JSON string value, not a nested object, so its quotes are
            // escaped inside the encoded payload.
            data.put("receipt", originalJson)
            data.put("quantity", quantity)
            return data.base64EncodeStr()
        }

    override val productType: NUIProductType
        get() {
            // Only the exact type "subscription" yields AutoRenewable; anything else is treated as
            // Consumable.
            return if (original.type == "subscription") NUIProductType.AutoRenewable else NUIProductType.Consumable
        }
}
