package com.callalin.platform.ui.store

import android.app.Activity
import com.callalin.platform.ui.store.model.NUIPaymentParams
import com.callalin.platform.ui.store.model.NUIProductsParams
import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreItem
import com.callalin.platform.ui.store.model.NUIStoreProduct
import com.callalin.platform.ui.store.model.NUIStoreTransaction
import com.callalin.platform.ui.store.model.NUIVendorType

/**
 * NUIStore.store returns NUIStoreClientImpl for supported vendors and NUIStoreNotInitializedImpl
 * otherwise, so every member must also work on the placeholder.
 */
interface NUIStoreClientInterface {
    suspend fun checkPurchasableItem(clientId: String, userId: String, itemCode: String): Result<NUIStoreItem>
    val vendorType: NUIVendorType
    /**
     * This is mutable here, but NUIStore exposes it read-only.
     */
    var deliveryVersion: Int
    val marketType: String
    var storeInitialized: Boolean
    val vendorInitialized: Boolean
    suspend fun requestProducts(params: NUIProductsParams): Result<List<NUIStoreProduct>>
    /**
     * It returns a pair rather than a Result, so the transaction comes back alongside the error in
     * every case.
     */
    suspend fun requestPayment(activity: Activity, params: NUIPaymentParams): Pair<NUIStoreError?, NUIStoreTransaction>

    /**
     * 구매 복원 (Restore) 요청 함수
     *
     * @param activity 스토어 바인딩 및 UI 컨텍스트를 위한 Activity (null 허용)
     * @param params NUIRestoreParams
     * @return Pair<NUIStoreError, List<NUIStoreTransaction>> - 복구된 거래 목록 또는 에러
     */
    suspend fun restore(activity: Activity?, params: NUIRestoreParams): Pair<NUIStoreError?, List<NUIStoreTransaction>>

    suspend fun setOutOfAppPurchasesObserver(observer: () -> Unit)
    fun requestStoreReview(activity: Activity)
    /**
     * productId may be null.
     */
    fun openSubscriptionManagement(activity: Activity, productId: String?)

    /**
     * 결제 방법 관리 화면(Payment Methods Management)으로 이동합니다.
     *
     * @param activity 화면 이동에 사용할 Activity
     */
    fun openPaymentMethodsManagement(activity: Activity)
}
