/*
 * Passes calls through to HomePref for the stored Home object and its list of home item type ids.
 * Each property read goes to the preference store again, and home can be null.
 */
package com.callalin.tm.data.datasource.local

import com.callalin.tm.data.model.home.Home
import com.callalin.tm.data.pref.HomePref
import javax.inject.Inject

class HomeLocalDataSource @Inject constructor(private val homePref: HomePref) {
    val home: Home?
        get() = homePref.getHome()
    val homeItemTypeList: List<Int>
        get() = homePref.getHomeItemTypeList()

    fun saveHome(home: Home) {
        homePref.saveHome(home)
    }

    fun saveHomeItemTypeList(homeItemTypeList: List<Int>) {
        homePref.saveHomeItemTypeList(homeItemTypeList)
    }
}
