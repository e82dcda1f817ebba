package com.callalin.platform.ui.store

/**
 * @description
 * SamsungStore에서 선언된 에러 코드들을 추가/수정한 경우
 */
// 예) 100600 ~ 100699는 SamsungStore에서 사용하는 에러 번호로 확인됨
internal enum class NUISamsungStoreErrorCodeConstants(
    val rawValue: Int
) {
    /**
     * This enum owns the 100600–100699 block, and codes run without gaps up to 100611. The last
     * entry has no trailing comma, so appending one means adding it.
     */
    UnknownError(100600),               //확인할 수 없는 에러
    ServiceUnavailable(100601),         //일시적으로 서비스를 이용할 수 없습니다
    BillingUnavailable(100602),         //Samsung IAP를 사용할 수 없습니다.
    ItemUnavailable(100603),            //회원님의 계정은 특정 도서 구매가 제한되어 있습니다.
    DeveloperError(100604),             //개발자 계정관리 오류입니다.
    InitializationError(100605),        //Samsung IAP API 초기화에 실패했습니다. 앱이 종료됩니다.
    NotSupportCountry(100606),          //현재 국가는 다른 국가의 Samsung 계정으로 결제를 지원하지 않습니다
    NetworkError(100607),               //네트워크 연결이 해제되었습니다. 다시 시도해주세요.
    BlockedSuspiciousTransaction(100608),    //비정상적인 거래 승인 시도 발견시 이용을 제한합니다.
    CertificationFailed(100609),        //구매할 수 없는 상품입니다.
    UnexpectedError(100610),            //확인할 수 없는 에러입니다.
    DisagreeRuntimePermission(100611)   //삼성 인증 결제를 위하여 권한이 필요합니다
}
