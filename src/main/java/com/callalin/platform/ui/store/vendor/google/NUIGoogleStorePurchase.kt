package com.callalin.platform.ui.store.vendor.google

import com.android.billingclient.api.Purchase
import com.callalin.core_ktx.core.extensions.base64DecodeStr
import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIStoreLog
import com.callalin.platform.ui.store.model.NUIProductType
import com.callalin.platform.ui.store.vendor.common.NUIVendorPurchase
import com.callalin.platform.ui.store.vendor.common.NUIVendorSubscription
import org.json.JSONObject

data class NUIGoogleStorePurchase(val type: String, val original: Purchase): NUIVendorPurchase, NUIVendorSubscription {
    private val isSubscription = "subs" == type
    override val productId: String = original.products[0] ?: ""
    override val productType: NUIProductType
        get() = if (isSubscription) NUIProductType.AutoRenewable else NUIProductType.Consumable
    override val purchaseData: String
        get() = JSONObject().apply {
            // The order id here is the empty string when the Purchase carries none.
            put("order_id", orderId)
            put("product_id", productId)
            put("receipt", original.originalJson)
            put("quantity", quantity)
        }.base64EncodeStr()
    override val vendorToken: String = original.purchaseToken
    override val restoreToken: String
        get() {
            // Falls back to the stamp or subscription id in the developer payload
            return obfuscatedProfileId ?: run {
                original.developerPayload.runCatching {
                    val payload = JSONObject(base64DecodeStr())
                    payload.takeIf { it.has("stamp_id") }?.run { return this.getString("stamp_id") }
                    payload.takeIf { it.has("subscription_id") }?.run { return this.getString("subscription_id") }
                }.exceptionOrNull()?.let {
                    NUIStoreLog.e(Store.VENDOR, "In getStampIdFromDeveloperPayload, exception:$it")
                }
                return ""
            }
        }

    // Consumable
    val orderId: String = original.orderId ?: ""
    override val quantity: Int = original.quantity
    val obfuscatedAccountId: String?
        get() = original.accountIdentifiers?.obfuscatedAccountId
    val obfuscatedProfileId: String?
        get() = original.accountIdentifiers?.obfuscatedProfileId

    // Subscription
    private val originalId = original.purchaseToken
    private val isAcknowledged = original.isAcknowledged
    private val isAutoRenewing = original.isAutoRenewing
    private val packageName = original.packageName
    private val purchaseTime = original.purchaseTime
    private val purchaseState = original.purchaseState
    private val originalJson = original.originalJson
    private val signature = original.signature

    /**
     * The original id is the purchase token itself, the same value as vendorToken.
     */
    override fun getOriginalId(): String = originalId
    override fun isAcknowledged(): Boolean = isAcknowledged
    override fun isAutoRenewing(): Boolean = isAutoRenewing
}
