/*
 * Accumulates the state of one store transaction as it moves through the purchase flow, then turns
 * it into an immutable NUIStoreTransaction through get(). Callers feed it through the write-only
 * properties paymentParams, restoreParams, vendorProduct and vendorPurchase; their setters spread
 * each input over the plain fields and the private StampPayload, and reading them throws. Status
 * changes are logged in a list that begins with the starting status. The JSON-valued fields hold
 * base64EncodeStr output and start as an encoded empty JSONObject.
 */
package com.callalin.platform.ui.store.model

import com.callalin.core_ktx.core.extensions.base64DecodeStr
import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.core_ktx.core.extensions.observable
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampStatus
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.vendor.common.NUIVendorProduct
import com.callalin.platform.ui.store.vendor.common.NUIVendorPurchase
import com.callalin.platform.ui.store.vendor.common.NUIVendorSubscription
import kotlin.properties.Delegates
import org.json.JSONObject

/**
 * Only _status is in the primary constructor, so the generated equals, hashCode and copy use only
 * that value. Two transactions with the same starting status compare equal whatever else was set,
 * and copy() starts every other field at its default.
 */
data class NUIStoreMutableTransaction(
    private val _status: NUIStoreTransactionStatus
) {
    internal var error: NUIStoreError? = null
    internal var stampId: String = ""
    internal var stampToken: String = ""
    internal var servicePayload: String = JSONObject().base64EncodeStr()
    internal var meta: String = JSONObject().base64EncodeStr()

    // Every status change is appended to the status history.
    internal var status: NUIStoreTransactionStatus by Delegates.observable(_status) {
        _statusHistories.add(status.rawValue)
    }
    internal var paymentProducts: MutableList<NUIPaymentProduct> = mutableListOf()
    internal var billingPlanType: NUIBillingPlan = NUIBillingPlan.Purchase
    internal var quantityDialogFlag: Boolean = true
    internal var userId: String = ""
    internal var purchaseData: String = JSONObject().base64EncodeStr()
    internal var vendorToken: String = ""
    internal var vendorCountryCode: String = ""
    internal var deliveryStatus: NXPStampStatus = NXPStampStatus.Unknown

    /**
     * Rebuilt and re-encoded on every read from the current StampPayload fields, so it reflects
     * the characterId, price and currency last assigned.
     */
    internal val stampPayload: String
        get() = _stampPayload.base64EncodeStr

    internal val statusHistories: List<Int>
        get() = _statusHistories

    private val _stampPayload = StampPayload()
    /**
     * Seeded with the starting status, so the history opens with it even if status is never
     * reassigned; the status observer adds only later assignments.
     */
    private val _statusHistories: MutableList<Int> = mutableListOf(_status.rawValue)

    internal var paymentParams: NUIPaymentParams
        get() {
            // Write-only: any read throws Error, so callers may only assign this property.
            throw Error("You cannot read from this object.")
        }
        set(value) {
            // Appends to paymentProducts rather than replacing it, so assigning paymentParams
            // twice keeps both product lists.
            setPaymentProduct(value.products)
            userId = value.userId
            _stampPayload.characterId = value.characterId
            meta = value.meta
            servicePayload = value.servicePayload
            presentFlag = value.presentFlag
            presentMeta = value.presentMeta
            quantityDialogFlag = value.quantityDialogFlag
            inflowPath = value.inflowPath
            cartId = value.cartId
        }

    internal var restoreParams: NUIRestoreParams
        get() {
            throw Error("You cannot read from this object.")
        }
        set(value) {
            // Sets only identity and payload fields; products, flags, inflowPath and cartId keep
            // their current values.
            userId = value.userId
            _stampPayload.characterId = value.characterId
            meta = value.meta
            servicePayload = value.servicePayload
        }

    internal var vendorProduct: NUIVendorProduct
        get() {
            throw Error("You cannot read from this object.")
        }
        set(value) {
            billingPlanType = value.type.plan
            // Fills in the first product if one exists, else creates it. For example, after
            // paymentParams supplied products A and B, a vendorProduct with id X turns A into X
            // and leaves B untouched.
            if (paymentProducts.firstOrNull() != null) {
                paymentProducts.first().also {
                    it.productId = value.id
                    it.productType = value.type
                }
            } else {
                addPaymentProduct(
                    NUIPaymentProduct(
                        productId = value.id,
                        productType = value.type
                    )
                )
            }
            // These feed the price and currency keys of stampPayload.
            _stampPayload.priceAmountMicros = value.priceAmountMicros
            _stampPayload.currencyCode = value.priceCurrencyCode
        }

    internal var vendorPurchase: NUIVendorPurchase
        get() {
            throw Error("You cannot read from this object.")
        }
        set(value) {
            billingPlanType = value.productType.plan
            if (paymentProducts.firstOrNull() != null) {
                paymentProducts.first().also {
                    it.productId = value.productId
                    it.quantity = value.quantity
                    it.productType = value.productType
                }
            } else {
                addPaymentProduct(
                    NUIPaymentProduct(
                        productId = value.productId,
                        quantity = value.quantity,
                        productType = value.productType
                    )
                )
            }
            purchaseData = value.purchaseData
            vendorToken = value.vendorToken

            // Only a subscription updates originalId; for other purchases it keeps its previous
            // value.
            when (value) {
                is NUIVendorSubscription -> {
                    originalId = (value as NUIVendorSubscription).getOriginalId()
                }
            }
        }

    internal fun addPaymentProduct(product: NUIPaymentProduct) {
        paymentProducts.add(product)
    }

    private fun setPaymentProduct(products: List<NUIPaymentProduct>) {
        paymentProducts.addAll(products)
    }

    /**
     * servicePayload is decoded from base64 here, while meta, purchaseData, userId and the stamp
     * payload are not passed to the result.
     */
    internal fun get(): NUIStoreTransaction {
        return NUIStoreTransaction(
            status,
            paymentProducts,
            billingPlanType,
            stampId,
            stampToken,
            servicePayload.base64DecodeStr(),
            error
        )
    }

    /**
     * A null inflowPath counts as not "eve". Purchase with null gives true, Purchase with "eve"
     * gives false, and any other plan gives false.
     */
    internal val needToCheckDelivery: Boolean
        get() = billingPlanType == NUIBillingPlan.Purchase && "eve" != inflowPath

    override fun toString(): String {
        return """${NUIStoreMutableTransaction::class.simpleName} {
        |    error : $error,
        |    stampId : $stampId,
        |    stampToken : $stampToken,
        |    status : $status,
        |    paymentProducts : $paymentProducts,
        |    billingPlanType : $billingPlanType,
        |    quantityDialogFlag : $quantityDialogFlag,
        |    userId : $userId,
        |    purchaseData : $purchaseData,
        |    originalId : $originalId,
        |    vendorToken : $vendorToken,
        |    stampPayload : $_stampPayload,
        |    statusHistories : $_statusHistories
        |}""".trimMargin()
    }

    private data class StampPayload(
        var characterId: String? = null,
        var priceAmountMicros: Long? = null,
        var currencyCode: String? = null
    ) {
        val base64EncodeStr: String
            get() = this.getToJson().base64EncodeStr()

        /**
         * Null fields are left out of the JSON entirely. The price is written as the micros value
         * in string form, so priceAmountMicros 1990000 becomes "price":"1990000".
         */
        private fun getToJson(): JSONObject =
            JSONObject().apply {
                this@StampPayload.characterId?.let { put("character_id", it) }
                this@StampPayload.priceAmountMicros?.let { put("price", it.toString()) }
                this@StampPayload.currencyCode?.let { put("currency", it) }
            }
    }

    /**
     * These are declared after the setters that assign them, but their initializers run during
     * construction, before any setter can be called.
     */
    internal var originalId: String? = null
    internal var inflowPath: String?= null
    internal var encryptedUserId: String?= null
    internal var presentMeta: String?= null
    internal var presentFlag: String?= null
    internal var cartId: String? = null
}
