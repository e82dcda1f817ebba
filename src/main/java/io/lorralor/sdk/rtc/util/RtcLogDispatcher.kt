package io.lorralor.sdk.rtc.util

/**
 * RTC 로그 디스패처
 *
 * setCallback()으로 등록한 콜백에 dispatch()로 받은 로그 메시지를 전달합니다.
 */
object RtcLogDispatcher {
    /**
     * Starts as a no-op, so messages dispatched before setCallback are dropped.
     */
    private var callback: (String) -> Unit = {}

    fun dispatch(message: String) {
        callback(message)
    }

    /**
     * Holds a single callback; each call replaces the previous one.
     */
    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }
}
