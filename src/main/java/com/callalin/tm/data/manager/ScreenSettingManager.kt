package com.callalin.tm.data.manager

import com.callalin.tm.data.pref.TMPrefManager
import i0.a_2

/**
 * Defaults when unset: lock screen on, standby off.
 */
class ScreenSettingManager
@a_2
constructor(
    private val tmpPrefManager: TMPrefManager,
) {

    // 잠금 화면 설정 여부.
    fun isLockScreenOnOff(): Boolean = tmpPrefManager.getBoolean("isLockScreenOnOff", true)

    // 대기화면 사용 여부
    fun isStandbyOnOff(): Boolean = tmpPrefManager.getBoolean("isStandByOnOff", false)
}
