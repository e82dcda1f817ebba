package com.callalin.platform.ui.store.vendor.google.client

import com.android.billingclient.api.Purchase
import com.callalin.platform.ui.store.NUIStoreError

/**
 * Google 구매결과에 대한 Sealed interface.
 *
 * 구매결과에 따라 처리가 달라 Success, Pending, AlreadyOwned 처럼 상태를 구분함.
 * 그 외의 경우 에러처리를 위해 Failure를 별도로 처리함.
 */
internal sealed interface GoogleStorePurchaseResult {

    /**
     * 구매 완료된 SKU에 대한 구매 이벤트(영수증)
     */
    data class Success(val value: com.android.billingclient.api.Purchase) : GoogleStorePurchaseResult

    /**
     * 보류(PENDING) 상태의 구매 이벤트
     */
    data class Pending(val value: com.android.billingclient.api.Purchase) : GoogleStorePurchaseResult

    /**
     * 이미 보유한 상태의 구매 이벤트
     */
    data class AlreadyOwned(val value: com.android.billingclient.api.Purchase) : GoogleStorePurchaseResult

    /**
     * 처리되지 않은 상태의 구매 이벤트
     */
    data class Unhandled(val value: com.android.billingclient.api.Purchase) : GoogleStorePurchaseResult

    /**
     * 구독 오퍼를 사용할 수 없는 경우
     */
    object NotAvailableSubscriptionOffer : GoogleStorePurchaseResult

    /**
     * 구매에서 실패한 경우
     */
    data class Failure(val error: NUIStoreError) : GoogleStorePurchaseResult

    /**
     * [Success.value], [Pending.value], [AlreadyOwned.value] 값을 반환함
     * 그 외 케이스인 경우 null을 반환함
     */
    fun getOrNull(): com.android.billingclient.api.Purchase? = when (this) {
        is Success -> value
        is Pending -> value
        is AlreadyOwned -> value
        is Failure -> null
        is Unhandled -> null
        is NotAvailableSubscriptionOffer -> null
    }

    /**
     * [Success] 상태에서 true
     */
    fun isSuccess(): Boolean = this is Success

    /**
     * [Failure] 상태에서 에러를 반환함
     */
    fun errorOrNull(): NUIStoreError? = when (this) {
        is Failure -> error
        else -> null
    }

    /**
     * 현재 상태에 해당하는 처리 함수를 호출하여 결과를 반환함.
     */
    fun <R> fold(
        onSuccess: (com.android.billingclient.api.Purchase) -> R,
        onPending: (com.android.billingclient.api.Purchase) -> R,
        onAlreadyOwned: (com.android.billingclient.api.Purchase) -> R,
        onUnhandled: (com.android.billingclient.api.Purchase) -> R,
        onNotAvailableSubscriptionOffer: () -> R,
        onFailure: (NUIStoreError) -> R,
    ): R = when (this) {
        is Success -> onSuccess(value)
        is Pending -> onPending(value)
        is AlreadyOwned -> onAlreadyOwned(value)
        is Unhandled -> onUnhandled(value)
        is NotAvailableSubscriptionOffer -> onNotAvailableSubscriptionOffer.invoke()
        is Failure -> onFailure(error)
    }
}
