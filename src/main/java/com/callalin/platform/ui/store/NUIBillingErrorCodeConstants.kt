package com.callalin.platform.ui.store

/** 
 * @description
 * StoreKit에서 선언된 에러 코드들을 추가/수정한 경우
 */
// 예) 100100 ~100199는 StoreKit에서 사용하는 에러 번호
internal enum class NUIBillingErrorCodeConstants(val rawValue: Int) {
    /**
     * This enum owns the 100100–100199 block, and 100102 is currently unused. A new entry needs a
     * rawValue that stays unique and inside this block.
     */
    InvalidTransactionState(100100), // transaction 상태가 올바르지 않은 경우
    ParameterInvalid(100101),        // parameter 가 올바르지 않은 경우
    UnknownOrderState(100103),       // transaction 상태가 unserialize  경우
    InvalidFailState(100104),        // 트랜잭션을 실패 처리할 수 없를 경우
    RestoreDeliveryError(100105),
    RestorePartialDeliveryError(100106), // 구매복원 부분성공
    RestoreEmptyTransactions(100107),    // 구매복원할 거래가 없음
    PaymentDeliveryError(100108),    // 상품 지급중 오류
    PreorderNoReward(100109),        // 사전예약 상품인데 보상 정보 없을 경우
    PreorderRewardDeliveryError(100110), // 사전예약 상품인데 보상 상품 지급시 오류
}
