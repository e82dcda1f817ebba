/*
 * Maps TMItemDao rows into TmItem models and back, and offers one live StateFlow of all items. The
 * flow is shared on an IO scope owned by this object, so it keeps collecting as long as the object
 * lives.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.data.db.dao.TMItemDao
import com.callalin.tm.data.db.entity.toTmItemList
import com.callalin.tm.data.model.TmItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Profile items (table TM_PROFILE) in the Room table "tm_item".
 */
class TMItemLocalDataSource @Inject constructor(
    private val tmItemDao: TMItemDao,
) {
    /**
     * Each getTmItems call starts another eager collection on this scope. SupervisorJob keeps one
     * failed collection from cancelling the others, and nothing in this class cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Every stored item, kept up to date with the table; empty until the first read.
     */
    fun getTmItems(): StateFlow<List<TmItem>> =
        tmItemDao.observeAll()
            .map { it.toTmItemList() }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())

    suspend fun getByIds(ids: List<String>): List<TmItem> = tmItemDao.getByIds(ids).toTmItemList()

    /**
     * Item id to color; ids with no row or no color are absent.
     */
    suspend fun getByIdsForColor(ids: List<String>): Map<String, String>? =
        tmItemDao.getColorsByIds(ids).associate { it.id to it.color }

    suspend fun select(id: String): TmItem? = tmItemDao.select(id)?.toTmItem()

    suspend fun upsertAllTmItem(items: List<TmItem>) {
        tmItemDao.upsertAll(items.map { it.toEntity() })
    }
}
