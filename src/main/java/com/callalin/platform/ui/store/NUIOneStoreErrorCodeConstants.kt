package com.callalin.platform.ui.store

/**
 * @description
 * OneStore에서 선언된 에러 코드들을 추가/수정한 경우
 */
// 예) 100500 ~100599는 OneStore에서 사용하는 에러 번호로 확인됨
internal enum class NUIOneStoreErrorCodeConstants(
    val rawValue: Int
) {
    /**
     * This enum owns the 100500–100599 block, and codes run without gaps up to 100522. A new code
     * must stay unique and inside the block.
     */
    UnknownError(100500),               //알 수 없는 에러
    ServiceUnavailable(100501),         //서비스에 연결할 수 없음 (네트워크)|원스토어 설치 및 환경 확인|앱이 원스토어 서비스에 연결되어 있지 않습니다. 원스토어 설치/설정 상태를 확인해주세요.
    BillingUnavailable(100502),         //결제 불가능 (OneStore 네트워크)|기기가 결제를 지원하지 않습니다
    ItemUnavailable(100503),            //상품을 찾을 수 없음 (OneStore)
    DeveloperError(100504),             //개발자 에러 (잘못된 요청)
    Error(100505),                      //일반 에러
    PurchaseFailed(100506),             //구매 실패
    NeedLogin(100507),                  //로그인 필요|로그인 필요|원스토어에 로그인된 계정이 없습니다. 로그인 필요
    NeedUpdate(100508),                 //원스토어 업데이트 필요|OneStore 버전|구매는 성공적으로 진행되었지만, OneStore 버전으로 인해 상품이 지급되지 않았습니다. 관리자에게 문의해 주세요.
    SecurityError(100509),              //보안 에러|시스템 보안 설정이 변경되지 않아 사용할 수 없습니다.
    BlockedApp(100510),                 //업데이트가 필요한 앱|OneStore 버전|사용 중인 원스토어가 최신 버전이 아닙니다. 업데이트가 필요합니다.
    NotSupportSandbox(100511),          //샌드박스를 지원하지 않음
    DataParsing(100512),                //데이터를 파싱 하지 못함 (e.g: "gzip deflate error")|데이터 파싱 실패
    SignatureVerification(100513),      //서명 검증 실패
    IllegalArgument(100514),            //잘못 된 인수
    /**
     * This has the same description as UnknownError but a different code, so callers can tell them
     * apart only by rawValue.
     */
    UndefinedCode(100515),              //알 수 없는 에러
    SignatureNotValidation(100516),     //구매한 상품에 대한 구매 권한이 존재하지 않음 
    PaymentModuleUpdateOrInstallFailed(100517), //원스토어 결제 모듈 업데이트 및 설치 실패
    ServiceDisconnected(100518),            //원스토어 서비스 연결 끊어짐
    FeatureNotSupported(100519),            //특정 기능(예: 구독)을 지원하지 않는 앱 버전
    ServiceTimeout(100520),                 //서비스 연결시간 초과
    ClientNotEnabled(100521),               //원스토어 개발자센터 개발자 계정의 판매관리자 정보에 기재된 이메일주소로 원스토어가 설치된 기기에서 원스토어 로그인이 필요합니다.
    /**
     * The last entry has no trailing comma, so appending an entry requires adding one here.
     */
    EmergencyError(100522)                  //예기치 못한 에러가 발생하였습니다.
}
