/*
 * Holds one local push as a JSON-serializable record and converts it to and from JSON or base64
 * text. pushType picks how NXPLocalNotificationTime becomes a Calendar: an absolute date, an
 * offset from now, or now.
 */
package com.callalin.platform.ui.localpush

import com.google.gson.reflect.TypeToken
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.core_ktx.core.utils.NXPStringUtil
import java.lang.reflect.Type
import java.util.Calendar

data class NUINotificationData @JvmOverloads constructor(
    val notificationID: Int = 0,
    val title: String? = "",
    val message: String? = "",
    val meta: String? = "",
    var time: NXPLocalNotificationTime? = null,
    var confirmedNotification: Boolean = false,
    val pushType:Int = LOCAL_PUSH_TYPE_NOW
) {

    companion object {
        //단순 로컬푸시(특정 날짜/시간 정보를 등록합니다.)
        const val LOCAL_PUSH_TYPE_ON = 0
        //지연형 로컬푸시(지금 기준에서 다음 발송시간 설정에 지정된 시간 이후로 발송합니다.)
        const val LOCAL_PUSH_TYPE_AFTER = 1
        // 즉시 실행형 로컬푸시(등록 (요청) 시점부터 노티가 발행됩니다.)
        const val LOCAL_PUSH_TYPE_NOW = 2

        /**
         * Returns a copy with title, message and meta base64-decoded; null fields stay null and
         * the other fields are copied unchanged.
         */
        fun decode(data: NUINotificationData): NUINotificationData {
            return NUINotificationData(
                data.notificationID,
                data.title?.let { NXPStringUtil.base64DecodeStr(it) },
                data.message?.let { NXPStringUtil.base64DecodeStr(it) },
                data.meta?.let { NXPStringUtil.base64DecodeStr(it) },
                data.time,
                data.confirmedNotification,
                data.pushType
            )
        }

        @JvmStatic
        fun from(jsonData: String): NUINotificationData {
            // Returns a default record (ID 0, empty texts, no time) when parsing yields null.
            return NXPJsonUtil.fromObject<NUINotificationData>(jsonData, NUINotificationData::class.java) ?: NUINotificationData()
        }

        @JvmStatic
        fun froms(strings: String): List<NUINotificationData> {
            // A TypeToken keeps the List element type, which a plain class object would lose to
            // erasure; a null result becomes an empty list.
            val type: Type = object : TypeToken<List<NUINotificationData>>() {}.type

            return NXPJsonUtil.fromObject<List<NUINotificationData>>(strings, type) ?: emptyList()
        }
    }

    override fun toString(): String {
        return NXPJsonUtil.toJsonString(this) ?: "{}"
    }

    data class NXPLocalNotificationTime(
        val year: Int = 0,
        val month: Int = 0, // 1 ~ 12
        val day: Int = 0, // 1 ~ 31
        val hour: Int = 0, // 0 ~ 23
        val minute: Int = 0, // 0~ 59
        val sec: Int = 0 // 0~ 59
    ) {
        /**
         * Starts from the current time, so fields it never sets, such as milliseconds, keep their
         * current values. Any pushType other than ON or AFTER, including NOW, returns the current
         * time unchanged.
         */
        fun getCalendarTime(pushType: Int): Calendar {
            val calendar = Calendar.getInstance()
            when (pushType) {
                LOCAL_PUSH_TYPE_ON -> {
                    calendar[Calendar.YEAR] = year
                    // Calendar months are zero-based, so month 3 becomes Calendar.MARCH.
                    calendar[Calendar.MONTH] = month - 1
                    calendar[Calendar.DAY_OF_MONTH] = day
                    calendar[Calendar.HOUR_OF_DAY] = hour
                    calendar[Calendar.MINUTE] = minute
                    calendar[Calendar.SECOND] = sec
                }

                LOCAL_PUSH_TYPE_AFTER -> {
                    // Fields are offsets added to now: hour 1 and minute 30 give now plus 90
                    // minutes, and Calendar carries any overflow into the larger fields.
                    calendar.add(Calendar.YEAR, year)
                    calendar.add(Calendar.MONTH, month)
                    calendar.add(Calendar.DAY_OF_MONTH, day)
                    calendar.add(Calendar.HOUR_OF_DAY, hour)
                    calendar.add(Calendar.MINUTE, minute)
                    calendar.add(Calendar.SECOND, sec)
                }
            }

            return calendar
        }
    }
}
