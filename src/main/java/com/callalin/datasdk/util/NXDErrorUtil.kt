package com.callalin.datasdk.util

/**
 * NXD SDK 내부에서 사용되는 통합 에러 코드 열거형입니다.
 *
 * 각 에러는 네트워크, 로그, 초기화 상태, DB 동작 등에서 발생하는
 * 오류 상황을 명확하게 구분하고 관리하기 위해 정의되었습니다.
 *
 * 각 enum 값은 고유한 에러 코드(`Int`)를 가집니다.
 *
 * @property code 에러를 식별하기 위한 고유 정수 코드
 *
 * 예: [SUCCESS], [NETWORK_TIMEOUT], [NXLOG_INVALID_PARAMETER] 등
 */
enum class NXDErrorUtil(val code: Int) {
    /**
     * Codes are grouped by range: 0 for success, 1004 for unknown, 100xx for network, 1501xx for
     * invalid parameters, 1502xx for sending, and 1510xx to 1512xx for state and storage. Codes
     * must stay unique.
     */
    SUCCESS(0),
    UNKNOWN_ERROR(1004),
    NETWORK_CANCELED(10007),
    NETWORK_TIMEOUT(10008),
    NETWORK_UNAVAILABLE(10009),
    NETWORK_CONNECTION_LOST(10010),
    NXLOG_INVALID_PARAMETER(150100),
    NXLOG_INVALID_PARAMETER_KEY_TYPE(150101),
    NXLOG_INVALID_PARAMETER_VALUE_INFO(150102),
    NXLOG_INVALID_PARAMETER_CONVERT_TO_MAP(150103),
    NXLOG_INVALID_PARAMETER_DEV_LOG(150104),
    NXLOG_INVALID_PARAMETER_DEV_MESSAGE(150105),
    NXLOG_INVALID_PARAMETER_STAGE_CODE(150106),
    NXLOG_INVALID_PARAMETER_CUSTOM_TYPE(150107),
    NXLOG_META_OFF_SEND_LOG(150210),
    NXLOG_NOT_INITIALIZE(151001),
    NXLOG_DB_ENQUEUE_FAILED(151110),
    NXLOG_USER_NOT_LOGIN(151210)
}
