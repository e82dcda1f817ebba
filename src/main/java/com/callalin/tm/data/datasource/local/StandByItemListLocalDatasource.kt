package com.callalin.tm.data.datasource.local

import com.callalin.tm.R
import com.callalin.tm.data.model.StandByItem
import javax.inject.Inject

class StandByItemListLocalDatasource @Inject constructor() {
    /**
     * Ids are fixed identifiers, not positions. Id 1 is absent, so look items up by id, never by
     * index.
     */
    val standByItems: List<StandByItem> = listOf(
        StandByItem(id = 0, iconRes = R.drawable.ic_time),
        StandByItem(id = 2, iconRes = R.drawable.ic_change_background),
        StandByItem(id = 3, iconRes = R.drawable.ic_change_theme),
        StandByItem(id = 4, iconRes = R.drawable.ic_change_font),
        StandByItem(id = 5, iconRes = R.drawable.ic_my_friends),
        StandByItem(id = 6, iconRes = R.drawable.ic_anniversary),
        StandByItem(id = 7, iconRes = R.drawable.ic_alarm),
        StandByItem(id = 8, iconRes = R.drawable.ic_emoticon),
    )
}
