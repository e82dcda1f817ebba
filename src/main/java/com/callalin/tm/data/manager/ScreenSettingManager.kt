/*
 * Reads screen settings from TMPrefManager. When nothing is stored, the lock screen defaults to on
 * and standby defaults to off.
 */
package com.callalin.tm.data.manager

import com.callalin.tm.data.pref.TMPrefManager
import javax.inject.Inject

class ScreenSettingManager
@Inject
constructor(
    private val tmpPrefManager: TMPrefManager,
) {

    // 잠금 화면 설정 여부.
    fun isLockScreenOnOff(): Boolean = tmpPrefManager.getBoolean(TMPrefManager.Key.IS_LOCKSCREEN_ONOFF, true)

    // 대기화면 사용 여부
    fun isStandbyOnOff(): Boolean = tmpPrefManager.getBoolean(TMPrefManager.Key.IS_STANDBY_ONOFF, false)
}
