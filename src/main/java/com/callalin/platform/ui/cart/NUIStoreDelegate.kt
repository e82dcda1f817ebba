/*
 * Defines the contract the host implements for product lookup and purchase; results come back only
 * through callbacks that carry an integer code, text and detail.
 */
package com.callalin.platform.ui.cart

import android.app.Activity
import android.content.Context

interface NUIStoreDelegate {
    val cartId: String
    /**
     * The callback receives the error code, text and detail, then the product list, which may be
     * null.
     */
    fun getProducts(context: Context, productIds: List<String>, callback: (Int, String, String, List<Any>?) -> Unit)

    /**
     *  결제요청
     *
     *  @param activity  결제창 표시를 위한 Activity
     *  @param products  결제 요청 상품정보
     *  @param meta 메타
     *  @param servicePayload 서비스 페이로드
     *  @param callback 결제 결과 콜백
     */
    fun purchase(
        activity: Activity,
        products: List<Map<String, String>>,
        meta: Map<String, String>,
        servicePayload: Map<String, String>,
        callback: (Int, String, String) -> Unit
    )
}
