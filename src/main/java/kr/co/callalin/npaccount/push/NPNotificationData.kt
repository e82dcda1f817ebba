package kr.co.callalin.npaccount.push

import com.callalin.core_ktx.core.utils.NXPJsonUtil

data class NPNotificationData @JvmOverloads constructor(
    // 알림 ID
    val notificationID: Int = 0,
    // 타이틀
    val title: String? = "",
    // 내용
    val message: String? = "",
    // 추가 데이터
    val meta: String? = "",
    // Local 전용
    var time: NPLocalNotificationTime? = null,
    var confirmedNotification: Boolean = false,
    // Local 전용
    val pushType: Int = 2
) {
    /**
     * pushType holds one of these values; its default 2 is LOCAL_PUSH_TYPE_NOW.
     */
    companion object {
        const val LOCAL_PUSH_TYPE_ON = 0
        const val LOCAL_PUSH_TYPE_AFTER = 1
        const val LOCAL_PUSH_TYPE_NOW = 2
    }

    data class NPLocalNotificationTime(
        // 년
        val year: Int = 0,
        // 월
        val month: Int = 0,
        // 일
        val day: Int = 0,
        // 시
        val hour: Int = 0,
        // 분
        val minute: Int = 0,
        // 초
        val sec: Int = 0
    )

    /**
     * 푸시 직렬화 데이터 : 원형 그대로
     */
    override fun toString(): String =
        NXPJsonUtil.toJsonString(this) ?: "{}"
}
