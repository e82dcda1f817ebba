package com.callalin.tm.data.type.alarm

/**
 * Entries carry no explicit code, so reordering them changes each ordinal.
 */
enum class AlarmFrequency {
    /**
     * 1회 알람
     */
    ONCE,

    /**
     * 매일 알람
     */
    DAILY,

    /**
     * 매주 알람
     */
    WEEKLY,

    /**
     * 매달 알람
     */
    MONTHLY,

    /**
     * 매년 알람
     */
    YEARLY,

    /**
     * 지정 날짜 1회 알람
     */
    SCHEDULED_ONCE
}
