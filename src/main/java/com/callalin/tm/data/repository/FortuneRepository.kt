/*
 * Keeps today's fortune and a "checked today" flag as observable state, filled from the local
 * fortune store, and refreshes that store from a remote fortune table. checkTodayFortune looks up
 * the record for the current date, sets the flag and loads the matching fortune by id.
 * getTodayFortune fills the same state from a different local query. getFortuneText reads whatever
 * one of these last stored, so it yields the empty FortuneInfo's text until one has run.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.local.TMFortuneLocalDataSource
import com.callalin.tm.data.datasource.remote.DataTableRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.FortuneInfo
import com.callalin.tm.data.type.LocaleType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

@Singleton
class FortuneRepository @Inject constructor(
    private val dataTableRemoteDataSource: DataTableRemoteDataSource,
    private val tmFortuneLocalDataSource: TMFortuneLocalDataSource,
    private val localeManager: LocaleManager,
) {
    val fortunes = tmFortuneLocalDataSource.getFortunes()

    private val _todayFortune = MutableStateFlow(FortuneInfo())

    private val _isTodayFortuneChecked = MutableStateFlow(false)
    val isTodayFortuneChecked: StateFlow<Boolean> = _isTodayFortuneChecked

    suspend fun getTodayFortune() {
        val fortune = tmFortuneLocalDataSource.getTodayFortune()

        // A missing fortune becomes an empty FortuneInfo, so observers never receive null.
        _todayFortune.value = fortune?.toFortuneInfo() ?: FortuneInfo()
    }
    suspend fun checkTodayFortune(): Boolean {
        val fortune = tmFortuneLocalDataSource.getFortuneByDate()
        // With no record for the date, both flows are reset, so an earlier fortune does not stay
        // visible.
        if (fortune == null) {
            _isTodayFortuneChecked.value = false
            _todayFortune.value = FortuneInfo()
        }else{
            _isTodayFortuneChecked.value = true
            // The flag is set true even when select finds no fortune for that id; todayFortune
            // then holds an empty FortuneInfo.
            _todayFortune.value = tmFortuneLocalDataSource.select(fortune.fortuneId) ?: FortuneInfo()
        }
        // Returns the flag just written, which matches whether a dated record existed.
        return _isTodayFortuneChecked.value
    }

    val todayFortune: MutableStateFlow<FortuneInfo> = _todayFortune

    suspend fun deleteAllFortuneHistory() {
        tmFortuneLocalDataSource.deleteAllFortuneHistory()
    }
    fun getBackgroundDrawble(): Int {
        return tmFortuneLocalDataSource.getBackgroundDrawble()
    }
    suspend fun getFortuneTable() {
        val result = dataTableRemoteDataSource.getFortuneTable()
        // Any result other than Success is dropped, and the local table keeps its previous
        // contents.
        if (result is NetworkResult.Success) {
            // The bulk upsert is moved to the IO dispatcher, whatever dispatcher the caller is on.
            withContext(Dispatchers.IO) {
                tmFortuneLocalDataSource.upsertAllTmItem(result.data.tmfortune)
            }
        }
    }
    fun getFortuneText():String{
        return when( localeManager.getLocale()){
            LocaleType.Korea       -> _todayFortune.value.desc_ko
            LocaleType.UnitedStatesOfAmerica  -> _todayFortune.value.desc_en
            LocaleType.Japan    -> _todayFortune.value.desc_jp
            LocaleType.China    -> _todayFortune.value.desc_cng
            LocaleType.Taiwan   -> _todayFortune.value.desc_cnb
            // An unknown locale falls back to the English text.
            null -> _todayFortune.value.desc_en
        }
    }
    suspend fun select(id: String): FortuneInfo? {
        return tmFortuneLocalDataSource.select(id)
    }
}
