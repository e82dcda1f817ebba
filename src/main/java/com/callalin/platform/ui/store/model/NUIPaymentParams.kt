package com.callalin.platform.ui.store.model

import com.callalin.core_ktx.core.extensions.base64EncodeStr

import org.json.JSONObject

/**
 * Represents the parameters required for processing a payment.
 *
 * This data class encapsulates all necessary information for a payment transaction,
 * including user details, products, system type, and additional optional metadata.
 * It uses a builder pattern for construction, allowing flexible and readable instantiation.
 *
 * ex) NUIPaymentParams.Builder(
 *        userId = "guest",
 *        systemType = NUIStoreSystemType.Universal,
 *        characterId = "character_id",
 *        products = paymentProducts,
 *        meta = null,
 *        servicePayload = null,
 *        presentFlag = "N",
 *        presentMeta = "itemName=price$1.99;itemName2=price$2.99"
 *    )
 *
 * > Note
 * > If you use the builder method, the default parameters below are applied.
 * > you don't have to enter these values.
 * - presentFlag,
 * - presentMeta,
 * - quantityDialogFlag,
 * - inflowPath,
 * - cartId
 *
 * @property userId      The unique identifier of the user initiating the payment.
 * @property products    The products being purchased.
 * @property systemType  The type of cash store system being used (Universal if not given).
 * @property characterId  (Optional) The unique identifier of the in-game character associated with the payment.
 * @property meta        (Optional) Additional metadata related to the payment.
 * @property servicePayload (Optional) Additional data specific to the service context.
 * @property presentFlag (Optional) Flag indicating whether the purchase is a gift ("Y") or not ("N").
 * @property presentMeta (Optional) Metadata for the gift recipient.
 * @property quantityDialogFlag (Optional) Flag indicating whether to display a quantity selection dialog.
 * @property inflowPath   (Optional) The path from which the user initiated the purchase process.
 * @property cartId       (Optional) The identifier of the cart.
 */
data class NUIPaymentParams private constructor(
    val userId: String,
    val products: List<NUIPaymentProduct>,
    val systemType: NUIStoreSystemType
) {

    /**
     * These properties sit outside the primary constructor. Data-class equals, hashCode, toString
     * and copy ignore them, and copy() resets them to these defaults. Only build() assigns them.
     */
    var characterId: String? = null
        private set

    /**
     * The default is the Base64 of an empty JSON object, so meta and servicePayload are never
     * null.
     */
    var meta: String = JSONObject().base64EncodeStr()
        private set

    var servicePayload: String = JSONObject().base64EncodeStr()
        private set

    var presentFlag: String? = null
        private set

    var presentMeta: String? = null
        private set

    /**
     * Defaults to true here and in Builder, so the quantity dialog is on unless turned off.
     */
    var quantityDialogFlag: Boolean = true
        private set

    var inflowPath: String? = null
        private set

    var cartId: String? = null
        private set

    /**
     * Builder takes nullable systemType, meta and servicePayload, and build() normalises each of
     * them.
     */
    class Builder(
        private val userId: String,
        private val products: List<NUIPaymentProduct>,
        private val systemType: NUIStoreSystemType?,
        private val characterId: String? = null,
        private val meta: JSONObject? = null,
        private val servicePayload: JSONObject? = null,
        private val presentFlag: String? = null,
        private val presentMeta: String? = null,
        private val quantityDialogFlag: Boolean = true,
        private val inflowPath: String? = null,
        private val cartId: String? = null
    ) {
        fun build(): NUIPaymentParams {
            return NUIPaymentParams(
                userId = userId,
                products = products,
                systemType = systemType ?: NUIStoreSystemType.Universal
            ).apply {
                this.characterId = this@Builder.characterId
                // A null JSONObject is replaced by an empty one before encoding. This matches the
                // field default.
                this.meta = (this@Builder.meta ?: JSONObject()).base64EncodeStr()
                this.servicePayload = (this@Builder.servicePayload ?: JSONObject()).base64EncodeStr()
                this.presentFlag = this@Builder.presentFlag
                this.presentMeta = this@Builder.presentMeta
                this.quantityDialogFlag = this@Builder.quantityDialogFlag
                this.inflowPath = this@Builder.inflowPath
                this.cartId = this@Builder.cartId
            }
        }

    }
}
