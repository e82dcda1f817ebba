/*
 * Saves a Home object and an ordered list of home item type ints as Gson JSON in the private
 * "homePref" preferences. Each getter returns from inside let when a string is stored, and the
 * elvis branch returns the fallback only when the key is missing. Each save replaces the stored
 * value whole through apply.
 */
package com.callalin.tm.data.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callalin.tm.data.model.home.Home
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class HomePref @Inject constructor(
    @ApplicationContext context: Context,
) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(HOME_PREF, Context.MODE_PRIVATE)

//region HomeKey
    fun getHome(): Home? {
        val home = sharedPreferences.getString(HOME_KEY, null)
        // The return inside let leaves getHome directly, so the elvis branch runs only when the
        // stored string is null.
        home?.let {
            val gson = Gson()
            return gson.fromJson(home, object : TypeToken<Home?>() {}.type)
        } ?: return null
    }

    fun saveHome(home: Home) {
        val editor = sharedPreferences.edit()
        val gson = Gson()

        editor.putString(HOME_KEY, gson.toJson(home))
        editor.apply()
    }
//endregion

//region homeItemTypeListKey
    fun getHomeItemTypeList(): List<Int> {
        // A missing key falls back to the default order 0, 1, 2, 3.
        val homeItemTypeList = sharedPreferences.getString(HOME_ITEM_TYPE_LIST_KEY, null)
        homeItemTypeList?.let {
            val gson = Gson()
            // A stored "[]" parses to an empty list and is returned as it is; the default is not
            // used for it.
            return gson.fromJson(homeItemTypeList, object : TypeToken<List<Int>?>() {}.type)
        } ?: return listOf(0, 1, 2, 3)
    }

    fun saveHomeItemTypeList(homeItemTypeList: List<Int>) {
        val editor = sharedPreferences.edit()
        val gson = Gson()

        editor.putString(HOME_ITEM_TYPE_LIST_KEY, gson.toJson(homeItemTypeList))
        editor.apply()
    }
//endregion

    companion object {
        private const val HOME_PREF = "homePref"
        private const val HOME_KEY = "homeKey"
        private const val HOME_ITEM_TYPE_LIST_KEY = "homeItemTypeListKey"
    }
}
