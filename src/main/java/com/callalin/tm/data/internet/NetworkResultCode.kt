package com.callalin.tm.data.internet

/**
 * Codes must stay unique, since fromCode returns the first match. Negative codes are set on the
 * client, not sent by the server.
 */
enum class NetworkResultCode(val code: Int) {
    READY(-1),
    TM_INTERNAL_ERROR(7),                       // TM 내부 오류
    MAINTENANCE_IN_PROGRESS(63),                 // 점검 중
    BLOCK_COUNTRY(67),                          // 서비스 불가능 국가

    TM_ACCOUNT_ALREADY_REMOVED(304),            // TM 계정 이미 삭제
    NOT_FOUND_OPEN_PASS(309),                   // 오픈패스가 등록 되어있지 않음

    TARGET_TM_ACCOUNT_ALREADY_REMOVED(310),            // 계약이 끝났거나 삭제된 TM 계정 (상대방)
    NGSM_VERIFICATION_FAILED(1106),             // NGSS 인증 실패

    ETC(-2),                                   // 기타 오류 코드

    FRIEND_MAX_BLOCKED_COUNT_LIMIT(322),        // 최대 블록 친구 수 제한
    MY_ROOM_ENTER_FAIL_FRIEND_RELATION_BLOCKED(345),        // 친구관계 블락상태
    MY_ROOM_ENTER_FAIL_FRIEND_RELATION_BLOCKED2(346),       // 친구관계 블락상태2

    TM_WIDGET_REACTIONS_LIMIT_OVER(361),        // TM 위젯 반응 리밋

    ERROR_TM_MAPLE_ID_ACCESS_BLOCK_TIME(329),        // 액세스 블록 타임
    ERROR_MAPLEHANDS_INCORRECT_PASSWORD(1011),       // 메이플핸즈 비밀번호 틀림
    ERROR_MAPLEHANDS_INTERNAL_ERROR(901),            // 메이플핸즈 내부 오류
    ERROR_MAPLEHANDS_CODE_IS_FAIL(907),            // 메이플핸즈 code is fail
    TEXT_CLASS_IFIERNICK_TYPE_BAD(1012),            // 수정 불가능한 닉네임 입니다.

    TM_OPEN_PASS_ACCESS_BLOCK_TIME(328),        // 오픈패스 블록 타임
    TM_ITEM_REWARDEE_STATE(364),                // 상대방이 메이플 캐릭터가 없는 상태

    TM_ITEM_GET_STATE_DISABLED(365),            // 보상 아이템 선물 불가 상태
    TM_ITEMBOX_REWARD_NOT_FOUND(366),           // ItemBox에서 보상 아이템을 찾을 수 없음

    TM_CHALLENGE_USER_CREATE_LIMIT(401),            // 챌린지 생성 제한
    TM_CHALLENGE_USER_JOIN_LIMIT(402),            // 챌린지 참여 제한
    TM_CHALLENGE_NOT_FOUND(403),            // 없는 챌린지

    TIMEOUT_CANCELLATION_EXCEPTION(-10),
    IGNORE(-200),

    NETWORK_DISCONNECTED(-3);

    companion object {
        /**
         * Any code without an entry maps to ETC, including 0, the success code.
         */
        fun fromCode(code: Int): NetworkResultCode {
            return try {
                values().find { it.code == code } ?: ETC
            } catch (e: Exception) {
                ETC
            }
        }
    }
}
