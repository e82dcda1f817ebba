package com.callalin.platform.ui.store.model

import com.callalin.platform.ui.store.NUIStoreError

/**
 * servicePayload defaults to "{}", an empty JSON object rather than an empty string; the stamp
 * fields default to empty, and error stays null unless set.
 */
data class NUIStoreTransaction(
    /** 상태 */
    val status: NUIStoreTransactionStatus,
    /** 소비될 상품 정보 목록 */
    val products: List<NUIPaymentProduct> = listOf(),
    /** 결제 타입 */
    val type: NUIBillingPlan = NUIBillingPlan.Purchase,
    /** 확인용 ID */
    val stampId: String = "",
    /** 확인용 토큰 */
    val stampToken: String = "",
    /** 서비스로부터 받은 커스텀 페이로드 */
    val servicePayload: String = "{}",
    /** 오류 */
    val error: NUIStoreError? = null,
)
