/*
 * Stores the standby-mode settings, an on/off flag and two ids called left and right, in shared
 * preferences, and exposes the standby item list read from the local data source. The getters
 * return -1 for an id that was never set and false for the flag, and the setters drop any
 * exception from the preference write.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.local.StandByItemListLocalDatasource
import com.callalin.tm.data.model.StandByItem
import com.callalin.tm.data.pref.TMPrefManager
import javax.inject.Inject

/**
 * 대기모드 관련 레포지토리 입니다.
 * @param standByItemListLocalDatasource 대기모드 아이템 리스트 local 데이터 소스
 * @property tmPrefManager 쉐어드 프리퍼런스 관리 객체
 */
class StandbyRepository @Inject constructor(standByItemListLocalDatasource: StandByItemListLocalDatasource, private val tmPrefManager: TMPrefManager) {

    /**
     * Read once at construction, so later changes in the data source are not seen here.
     */
    val standByItems: List<StandByItem> = standByItemListLocalDatasource.standByItems

    fun isStandByOnOff(): Boolean {
        return tmPrefManager.getBoolean(TMPrefManager.Key.IS_STANDBY_ONOFF, false)
    }

    fun isStandByOnOff(isStandByOnOff: Boolean){
        tmPrefManager.set(TMPrefManager.Key.IS_STANDBY_ONOFF, isStandByOnOff)
    }

    /**
     * When getLong throws, the same key is read again as an Int and widened, so an id stored as an
     * Int still loads; -1 means unset.
     */
    fun getStandbyLeft():Long{
        try {
            return tmPrefManager.getLong(TMPrefManager.Key.STANDBY_LEFT, -1)
        } catch (e: java.lang.Exception) {
            return tmPrefManager.getInt(TMPrefManager.Key.STANDBY_LEFT, -1).toLong()
        }
    }

    fun getStandbyRight():Long{
        try {
            return tmPrefManager.getLong(TMPrefManager.Key.STANDBY_RIGHT, -1)
        } catch (e: java.lang.Exception) {
            return tmPrefManager.getInt(TMPrefManager.Key.STANDBY_RIGHT, -1).toLong()
        }
    }

    /**
     * Reads the same key and default as isStandByOnOff().
     */
    fun isStandbyOn():Boolean{
        return tmPrefManager.getBoolean(TMPrefManager.Key.IS_STANDBY_ONOFF, false)
    }

    /**
     * An exception here is dropped and the earlier stored id stays in place.
     */
    fun setStandbyLeft(id:Long){
        try {
            tmPrefManager.set(TMPrefManager.Key.STANDBY_LEFT, id)
        } catch (e: java.lang.Exception) {

        }
    }

    fun setStandbyRight(id:Long){
        try {
            tmPrefManager.set(TMPrefManager.Key.STANDBY_RIGHT, id)
        } catch (e: Exception) {
        }
    }
}
