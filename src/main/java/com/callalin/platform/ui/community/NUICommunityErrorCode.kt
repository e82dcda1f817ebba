package com.callalin.platform.ui.community

/**
 *
 * @property [Unknown] 1, 알 수 없는 에러
 * @property [InvalidParameter] 4, 잘못된 parameter
 * @property [DataIntegrityViolation] 7, 데이터 무결성 위반
 * @property [NoContents] 8, 게시물이 존재하지 않음
 * @property [UnAuthorized] 14
 * @property [Maintenance] 99, 점검 중
 * @property [RegionChangeFailed] 33915 이전지역 처리 실패
 * @property [RestrictCountry] 33920 차단국가 접근
 */

internal enum class NUICommunityErrorCode(val value: Int) {
    Unknown(1),
    InvalidParameter(4),
    DataIntegrityViolation(7),
    NoContents(8),
    UnAuthorized(14),
    Maintenance(99),
    RegionChangeFailed(33915),
    RestrictCountry(33920)
}
