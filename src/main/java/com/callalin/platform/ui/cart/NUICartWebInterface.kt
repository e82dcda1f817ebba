/*
 * Lets a page in the web dialog request product data and payments. Each call brings Base64-encoded
 * JSON, which is decoded into the request specs and passed to the store delegate. The delegate's
 * reply is turned into a map of errorCode, errorText, errorDetail and result. That map is
 * serialized to JSON, Base64-encoded and delivered by invoking the page's named callback function.
 * Input that cannot be parsed still reaches the delegate as an empty request.
 */
package com.callalin.platform.ui.cart

import android.app.Activity
import android.webkit.JavascriptInterface
import com.callalin.core_ktx.core.extensions.base64DecodeStr
import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.web.NUIWebDialog
import com.callalin.platform.ui.web.jsinterface.NUIWebJavascriptInterface

class NUICartWebInterface(
    private val activity: Activity,
    private val webDialog: NUIWebDialog,
    private val storeDelegate: NUIStoreDelegate
) : NUIWebJavascriptInterface {

    override val name: String = "Commerce"

    /**
     * Builds a javascript: URL that calls callback with data as one single-quoted argument;
     * callers pass Base64 text, whose alphabet has no single quote.
     */
    private fun makeJavaScript(callback: String, data: String): String {
        return "javascript:${callback}('${data}');"
    }

    @JavascriptInterface
    fun requestPayment(data: String) {
        ToyLog.dd("requestPayment received data: ${data.base64DecodeStr()}")

        // The incoming data is Base64 text, so it is decoded before JSON parsing; a failed parse
        // leaves json null.
        var json: RequestPaymentSpec? =
            NXPJsonUtil.fromObject<RequestPaymentSpec>(data.base64DecodeStr())

        // On a null parse, an empty request is used instead: no products, no meta or payload, and
        // an empty callback name.
        if (json == null) {
            json = RequestPaymentSpec(
                RequestPaymentParamSpec(
                    PaymentInfoSpec(
                        products = emptyList(),
                        meta = null,
                        servicePayload = null
                    )
                ), ""
            )
        }

        ToyLog.dd("requestPayment json parse result: $json")

        val productJsonList = json.params.paymentInfo.products
        val callbackRequestPayment = json.callback
        // Absent meta or servicePayload become empty maps because the delegate takes non-null
        // maps.
        val meta = json.params.paymentInfo.meta ?: emptyMap()
        val servicePayload = json.params.paymentInfo.servicePayload ?: emptyMap()

        storeDelegate.purchase(
            activity = activity,
            products = productJsonList,
            meta = meta,
            servicePayload = servicePayload
        ) { errorCode, errorText, errorDetail ->
            val payOptionReturnDic = mutableMapOf<String, Any?>()
            // The integer code is sent as a string, for example 37000 becomes "37000".
            payOptionReturnDic["errorCode"] = errorCode.toString()
            payOptionReturnDic["errorText"] = errorText
            payOptionReturnDic["errorDetail"] = errorDetail
            // Payment replies carry no result data, only an empty string.
            payOptionReturnDic["result"] = ""

            // If serialization returns null, an empty JSON object is sent instead.
            val payOptionReturnDicJsonString = NXPJsonUtil.toJsonString(payOptionReturnDic) ?: "{}"

            ToyLog.dd("requestPayment callback json string: $payOptionReturnDicJsonString")

            // The JSON is Base64-encoded before it is embedded, so the page must decode its
            // argument.
            webDialog.evaluateJavascript(makeJavaScript(callbackRequestPayment, payOptionReturnDicJsonString.base64EncodeStr()))
        }
    }

    @JavascriptInterface
    fun requestProducts(data: String) {
        ToyLog.dd("requestProducts received data: ${data.base64DecodeStr()}")

        var json: RequestProductsSpec? =
            NXPJsonUtil.fromObject<RequestProductsSpec>(data.base64DecodeStr())

        // Same fallback as requestPayment: an empty id list and an empty callback name.
        if (json == null) {
            json = RequestProductsSpec(
                RequestProductsParamSpec(
                    productIds = emptyList()
                ), ""
            )
        }

        ToyLog.dd("requestProducts json parse result: $json")

        val products = json.params.productIds
        val callbackRequestProducts = json.callback
        storeDelegate.getProducts(
            context = activity,
            productIds = products
        ) { errorCode, errorText, errorDetail, productList ->

            val productReturnDic = mutableMapOf<String, Any?>()
            productReturnDic["errorCode"] = errorCode.toString()
            productReturnDic["errorText"] = errorText
            productReturnDic["errorDetail"] = errorDetail
            // The delegate's list is nested under products, for example {"products": [...]}; a
            // null list is passed through as null.
            productReturnDic["result"] = mapOf("products" to productList)

            val productReturnDicJsonString = NXPJsonUtil.toJsonString(productReturnDic) ?: "{}"

            ToyLog.dd("requestProducts callback json string: $productReturnDicJsonString")

            webDialog.evaluateJavascript(makeJavaScript(callbackRequestProducts, productReturnDicJsonString.base64EncodeStr()))
        }
    }

}
