package com.callalin.tm.data.repository

import com.callalin.tm.data.pref.TMPrefManager
import javax.inject.Inject

/**
 * 버전 관련 레포지토리 입니다.
 * @property tmPrefManager 쉐어드 프리퍼런스 관리 객체
 */
class VersionRepository @Inject constructor(private val tmPrefManager: TMPrefManager) {

    /**
     * Returns 0 when setCurrentUpdateTime has never run.
     */
    fun getUpdateTime(): Long{
        return tmPrefManager.getLong(TMPrefManager.Key.PREF_UPDATE_TIME, 0)
    }


    /**
     * Stores wall-clock milliseconds, so getUpdateTime gives the time of the latest call.
     */
    fun setCurrentUpdateTime() {
        val currentTime = System.currentTimeMillis()
        tmPrefManager.set(TMPrefManager.Key.PREF_UPDATE_TIME, currentTime)
    }

}
