/*
 * Implements the store delegate by forwarding product lookups and purchases to a new NPStore
 * instance per call, then flattening each NPStore result into the error code, text, detail and
 * product arguments the delegate callbacks expect. purchase builds payment parameters from the
 * session user id, the converted product maps, the store system type chosen from the
 * authentication environment, and this instance's cartId.
 */
package kr.co.callalin.npaccount.cart

import android.app.Activity
import android.content.Context

import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.ui.cart.NUIStoreDelegate
import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIPaymentProduct
import com.callalin.platform.ui.store.model.NUIStoreSystemType

import kr.co.callalin.npaccount.store.NPStore

import org.json.JSONObject

@ExcludeFromDocs
class NPStoreDelegateImpl(override val cartId: String = "") : NUIStoreDelegate {
    /**
     * Only the GAMANIA authentication environment selects the Gamania store system; every other
     * environment falls back to Universal.
     */
    private fun getSystemType(): NUIStoreSystemType {
        return when (NXPService.getAuthenticationEnvironment()) {
            NXPAuthenticationEnvironment.GAMANIA -> NUIStoreSystemType.Gamania
            else -> NUIStoreSystemType.Universal
        }
    }

    /** NUIStoreDelegate 인터페이스 함수 시작 **/
    override fun getProducts(
        context: Context,
        productIds: List<String>,
        callback: (errorCode: Int, errorText: String, errorDetail: String, products: List<Any>?) -> Unit
    ) {
        NPStore().requestProduct(context, productIds) { result ->
            callback(
                result.errorCode,
                result.errorText,
                result.errorDetail,
                result.result.products
            )
        }
    }

    override fun purchase(
        activity: Activity,
        products: List<Map<String, String>>,
        meta: Map<String, String>,
        servicePayload: Map<String, String>,
        callback: (errorCode: Int, errorText: String, errorDetail: String) -> Unit
    ) {
        // 구매관련 정보를 담은 Map을 NUIPaymentProduct 형태로 변환합니다
        val purchaseProducts: List<NUIPaymentProduct> = mutableListOf<NUIPaymentProduct>().apply {
            products.forEach { inputProduct ->
                this.add(
                    NUIPaymentProduct().apply {
                        // Absent keys fall back to defaults rather than failing: productId and
                        // meta become empty strings and quantity becomes 0. A quantity string that
                        // is not an integer, such as "2.5", makes toInt throw
                        // NumberFormatException out of purchase.
                        this.productId = inputProduct["productId"] ?: ""
                        this.quantity = inputProduct["quantity"]?.toInt() ?: 0
                        this.meta = inputProduct["meta"] ?: ""
                    }
                )
            }
        }

        // The session user id is read at call time, so the payment goes to whoever is signed in
        // when purchase runs. The meta and servicePayload maps are wrapped as JSON objects.
        val purchaseParams = NUIPaymentParams.Builder(
            NXToySessionManager.getInstance().session.userId,
            purchaseProducts,
            getSystemType(),
            null,
            JSONObject(meta),
            JSONObject(servicePayload),
            null,
            null,
            false,
            null,
            this.cartId
        ).build()

        NPStore().requestPayment(activity, purchaseParams) { result ->
            callback(result.errorCode, result.errorText, result.errorDetail)
        }
    }
    /** NUIStoreDelegate 인터페이스 함수 끝 **/
}
