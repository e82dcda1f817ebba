package com.callalin.platform.ui.store

/**
 * @description
 * Google Play Store에서 선언된 에러 코드들을 추가/수정한 경우
 */
// 예) 100300 ~ 100399는 GooglePlay에서 사용하는 에러 번호로 확인됨
internal enum class NUIGoogleStoreErrorCodeConstants(
    val rawValue: Int
) {
    /**
     * This enum owns the 100300–100399 block, and 100307–100312 are unused here. Each store enum
     * has its own hundred-block, so a rawValue alone identifies the store.
     */
    UnknownError(100300),               //요청한 작업이 구글 내부 오류로 인해 처리되지 않았습니다.
    ServiceUnavailable(100301),         //인터넷 연결과 같은 네트워크 관련 문제로 인해 요청이 처리되지 않았습니다.
    BillingUnavailable(100302),         //현재 기기에서는 구글플레이의 결제 기능을 지원하지 않습니다.
    ItemUnavailable(100303),            //해당 도서는 현재 결제 할 수 없습니다.
    DeveloperError(100304),             //Google Play에서 요청을 처리하는 데 필요한 인수를 잘못 사용했습니다.
    Error(100305),                      //서버 측 문제가 발생했습니다.
    NetworkError(100306),               //네트워크 오류가 발생했습니다.
    /**
     * Numbering jumps here, so the next free code is not simply the last one plus one.
     */
    FeatureNotSupported(100313),        //고객님의 스마트폰 환경에서는 구독 결제가 지원되지 않습니다.
    ServiceDisconnected(100314),        //Google Play 서비스에 접속할 수 없습니다. 인터넷 연결을 확인해주세요.
    PurchasePendingTransaction(100315), //결제가 아직 보류 중입니다. 확인이 완료되면 구매가 완료됩니다.
}
