/*
 * Orders home content by a fixed sequence of view types and sorts alarms by their time of day.
 */
package com.callalin.tm.util

import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.content.ProductContent
import com.callalin.tm.data.type.HomeViewType
import java.time.Instant
import java.time.ZoneId

object SortUtil {

    /**
     * Seven passes collect items by type in this order: BG_LIST, WATCH_LIST, the three GOODNOTE
     * lists, KAKAOTALK_THEME_LIST, PC_BG_LIST. Items keep their input order within a type, and
     * other types are dropped.
     */
    fun sortProductContent(list: List<ProductContent>) : List<ProductContent> {
        val sortContentList = arrayListOf<ProductContent>()

        list.forEach {
            if (it.type == HomeViewType.BG_LIST) {
                sortContentList.add(it)
            }
        }
        list.forEach {
            if (it.type == HomeViewType.WATCH_LIST) {
                sortContentList.add(it)
            }
        }
        list.forEach {
            if (it.type == HomeViewType.GOODNOTE_VERTICAL_LIST) {
                sortContentList.add(it)
            }
        }
        list.forEach {
            if (it.type == HomeViewType.GOODNOTE_HORIZONTAL_LIST) {
                sortContentList.add(it)
            }
        }
        list.forEach {
            if (it.type == HomeViewType.GOODNOTE_STICKER_LIST) {
                sortContentList.add(it)
            }
        }
        list.forEach {
            if (it.type == HomeViewType.KAKAOTALK_THEME_LIST) {
                sortContentList.add(it)
            }
        }
        list.forEach {
            if (it.type == HomeViewType.PC_BG_LIST) {
                sortContentList.add(it)
            }
        }

       return sortContentList
    }


    fun sortAlarms(alarms: List<Alarm>): List<Alarm> {
        // The key is seconds since midnight in the device zone, so the date is ignored. For
        // example, 08:30:15 gives 30615 and sorts before 23:00 on an earlier day. The sort is
        // stable, so alarms in the same second keep their input order.
        return alarms.sortedBy { alarm ->
            Instant
                .ofEpochMilli(alarm.alarmTime)
                .atZone(ZoneId.systemDefault())
                .toLocalTime().let {
                it.hour * 3600 + it.minute * 60 + it.second
            }
        }
    }
}
