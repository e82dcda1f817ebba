package com.callalin.core_ktx.store

/**
 * @suppress
 */

enum class NXPStampErrorCodeConstants(val rawValue: Int) {
    /**
     * The code is carried by rawValue, not by declaration order; values jump between ranges, so
     * keep each one unique.
     */
    NeedToRestoreError(24001),                // 24001 : 복구 필요 : Need entitlement restore

    FailedPurchaseVerify(24100),              //  24100 : '결제 실패 : Purchase verification failed.'

    NotConsumedReceipt(24701),
    AlreadyConsumedReceipt(24702),
    PurchaseCanceled(24703),                  //  24703 : '구매취소'
    ExceedLimitPurchase(24705),               //  24705 : 구매한도를 초과했습니다.
    NotFoundStampId(24706),                   //  24706 : '찾는 스탬프가 없을 때'
    NotFoundLimitCondition(24708),            //  24708 : 스탬프 제한조건 오류

    InvalidParameter(28001),                  //  '유효하지 않습니다.'
    InvalidPurchaseData(29009),
    InvalidTransactionFlow(29013),
    AlreadyUsedReceipt(29015),
    InvalidOrderId(29018),
    AlreadyOwned(29020),
    InvalidSubscriptionId(29023),
    InvalidSubscriptionReceipt(29024),
    ExpireOrderId(29027),
    AlreadyFinishedUUID(29049),
    NotMatchingUserId(29050),
    InvalidQuantity(29052),
    RefundCompleted(29053),
}
