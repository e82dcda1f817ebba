package com.callalin.tm.data.model.request

/**
 * Codes skip 6 to 11 and end at 10010, so map by value, never by ordinal.
 */
enum class TableType(val value: Int) {
    NONE(0),

    /** 친구 */
    NPC_FRIEND_TABLE(1),

    /** 말풍선 */
    SPEECH_BUBBLE(2),

    /** 스튜디오 배경 */
    STUDIO_BACKGROUND(3),

    /** 이모지 */
    EMOJI(4),

    /** FAQ */
    FAQ(5),

    /** 온보딩 배너 */
    ONBOARDING_BANNER_TABLE(12),

    TM_BGB_TAG_ID(13),

    TM_BGB_PLAY_LIST(14),

    TM_BGB_THEME_IMAGE(15),

    TM_PROFILE(16),

    /** 운세 */
    TM_FORTUNE(17),

    /** 위젯 배경 */
    TM_WIDGET_BACKGROUND(18),

    /** 위젯 액션 시간 */
    TM_WIDGET_ACTION_DURATION(19),

    TM_BGB_BGM_CONTAINER(10010)
}
