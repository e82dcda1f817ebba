package com.callalin.platform.ui.store.model

/**
 * 트랜잭션 상태 정보
 *
 * Initialized - 트랜잭션 초기화 완료
 * RecoverInitialized - 결제 내역 복원 시작
 * VendorChecked - 스토어 로그인 완료
 * ProductInfoChecked - 상품 정보 확인 완료
 * QuantityChecked - 유효한 수량 확인 완료
 * Issued - UUID 발급 완료
 * UuidRecovered - UUID 복원 완료
 * VendorPurchased - 스토어에서 구매 완료
 * Purchased - 스토어 구매 완료
 * PaymentCompleted - 결제 완료
 * Finished - 트랜잭션 완료
 * Failed - 트랜잭션 실패
 */
enum class NUIStoreTransactionStatus(val rawValue:Int) {
    /**
     * rawValue has gaps and is not the ordinal. For example, Issued has ordinal 5 but rawValue 10,
     * so convert by rawValue.
     */
    Initialized(0),
    RecoverInitialized(1),
    VendorChecked(5),
    ProductInfoChecked(8),
    QuantityChecked(9),
    Issued(10),
    UuidRecovered(11),
    VendorPurchased(15),
    Purchased(20),
    PaymentCompleted(35),
    Finished(50),
    Failed(99)
}
