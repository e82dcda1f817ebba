/*
 * Gives one access point to locally kept data-table values. The widget NPC friend list lives in
 * DataTablePref, while widget backgrounds and action durations go to their DAOs.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.data.db.dao.ActionDurationDao
import com.callalin.tm.data.db.dao.WidgetBackgroundDao
import com.callalin.tm.data.db.entity.ActionDurationEntity
import com.callalin.tm.data.db.entity.WidgetBackgroundEntity
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.pref.DataTablePref
import javax.inject.Inject

class DataTableLocalDataSource @Inject constructor(private val dataTablePref: DataTablePref, private val widgetBackgroundDao: WidgetBackgroundDao, private val actionDurationDao: ActionDurationDao) {
    /**
     * Each read and write goes straight to the preference store, so no copy is held here.
     */
    var widgetNpcFriends: List<Friend>
        get() = dataTablePref.getWidgetNpcFriends()
        set(friends) {
            dataTablePref.setWidgetNpcFriends(friends)
        }

    /**
     * Suspends until the DAO upsert completes; how existing rows are matched and replaced is up to
     * the DAO.
     */
    suspend fun upsertWidgetBackgrounds(entities: List<WidgetBackgroundEntity>) {
        widgetBackgroundDao.upsertBackgrounds(entities)
    }

    suspend fun upsertActionDuration(entities: List<ActionDurationEntity>) {
        actionDurationDao.upsertActionDuration(entities)
    }
}
