/*
 * Draws at most one fortune per local day and returns the same draw on every later call that day.
 * getTodayFortune first looks up today's history row and returns its fortune if that row still
 * exists in tm_fortune. Otherwise it picks a random fortune and records it under today's date.
 * History is looked up by the date string from today(), so the first call on a new day draws
 * again.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.data.db.dao.TMFortuneDao
import com.callalin.tm.data.db.dao.TMFortuneHistoryDao
import com.callalin.tm.data.model.FortuneHistoryEntity
import com.callalin.tm.data.model.FortuneInfo
import com.callalin.tm.data.model.TMFortuneEntity
import com.callalin.tm.data.pref.FortunePref
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Fortune texts (table TM_FORTUNE) in "tm_fortune", and the fortune drawn on each day in
 * "fortune_history" (date as ISO yyyy-MM-dd, local time).
 */
class TMFortuneLocalDataSource @Inject constructor(
    private val tmFortuneDao: TMFortuneDao,
    private val tmFortuneHistoryDao: TMFortuneHistoryDao,
    private val fortunePref: FortunePref,
) {
    /**
     * LocalDate.now() uses the device's default time zone, so the day changes at local midnight;
     * toString joins a four-digit year, month and day with hyphens.
     */
    private fun today(): String = LocalDate.now().toString()

    fun getFortunes(): Flow<List<FortuneInfo>> =
        tmFortuneDao.observeAll().map { list -> list.map { it.toFortuneInfo() } }

    /**
     * Today's fortune: the one already drawn today, else a random one, which is recorded for
     * today. Null when there is no fortune stored at all.
     */
    suspend fun getTodayFortune(): TMFortuneEntity? {
        // If the recorded fortune no longer exists in tm_fortune, select returns null, the code
        // falls through, and a new fortune is drawn and another history entry is inserted for
        // today.
        getFortuneByDate()?.let { history ->
            tmFortuneDao.select(history.fortuneId)?.let { return it }
        }
        val fortune = tmFortuneDao.getRandomFortune() ?: return null
        // History is written only after a fortune was found; an empty tm_fortune returns null
        // above and writes nothing.
        tmFortuneHistoryDao.insert(FortuneHistoryEntity(fortuneId = fortune.id, date = today()))
        return fortune
    }

    /**
     * The record of the fortune drawn on the given day (today by default), or null.
     */
    suspend fun getFortuneByDate(date: String = today()): FortuneHistoryEntity? =
        tmFortuneHistoryDao.getFortuneByDate(date)

    suspend fun select(id: String): FortuneInfo? = tmFortuneDao.select(id)?.toFortuneInfo()

    suspend fun deleteAllFortuneHistory() {
        tmFortuneHistoryDao.deleteAll()
    }

    fun getBackgroundDrawble(): Int = fortunePref.getDailyRandomDrawable()

    suspend fun upsertAllTmItem(items: List<FortuneInfo>) {
        tmFortuneDao.upsertAll(items.map { it.toEntity() })
    }
}
