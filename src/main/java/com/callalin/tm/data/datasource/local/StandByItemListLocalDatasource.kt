/*
 * Provides a fixed list of stand-by items, each pairing a content id with a drawable icon, in list
 * order.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.R
import com.callalin.tm.data.model.StandByItem
import javax.inject.Inject

class StandByItemListLocalDatasource @Inject constructor() {
    /**
     * Content ids are 0 and then 2 through 8, with no 1, so an item's id does not equal its
     * position in the list after the first entry.
     */
    val standByItems: List<StandByItem> = listOf(
        StandByItem(contentId = 0, imgResources = R.drawable.ic_time),
        StandByItem(contentId = 2, imgResources = R.drawable.ic_change_background),
        StandByItem(contentId = 3, imgResources = R.drawable.ic_change_theme),
        StandByItem(contentId = 4, imgResources = R.drawable.ic_change_font),
        StandByItem(contentId = 5, imgResources = R.drawable.ic_my_friends),
        StandByItem(contentId = 6, imgResources = R.drawable.ic_anniversary),
        StandByItem(contentId = 7, imgResources = R.drawable.ic_alarm),
        StandByItem(contentId = 8, imgResources = R.drawable.ic_emoticon),
    )
}
