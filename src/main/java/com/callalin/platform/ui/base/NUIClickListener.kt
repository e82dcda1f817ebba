/*
 * Base click listener that drops clicks arriving too soon after the previous one and forwards the
 * rest to onSwallowClick.
 */
package com.callalin.platform.ui.base

import android.os.SystemClock
import android.view.View

abstract class NUIClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var clickEventDelayTime: Long = MIN_DELAY_TIME

    protected abstract fun onSwallowClick(view: View)

    override fun onClick(v: View) {
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - lastClickTime
        // The timestamp moves on every click, even a dropped one, so steady tapping keeps being
        // dropped; with the 300 ms default, clicks at 1000, 1200 and 1600 ms forward only the
        // first and third.
        lastClickTime = currentClickTime
        if (elapsedTime <= clickEventDelayTime) {
            return
        }
        onSwallowClick(v)
    }

    /*
    * 클릭 이벤트 연속 호출 방어 시간을 설정한다.
    * @param millisecond 시간(millisecond), 300 millsecond 보다 작을 수 없다.
    */
    fun setClickEventDelayTime(millisecond: Long) {
        if (millisecond >= MIN_DELAY_TIME) {
            clickEventDelayTime = millisecond
        }
    }

    companion object {
        const val MIN_DELAY_TIME: Long = 300
        const val DEFAULT_DELAY_TIME: Long = 600
    }
}
