/*
 * Keeps two counters and the map from summary id to group name in the private
 * nxp_notification_pref preferences, and every write is committed synchronously.
 */
package com.callalin.platform.ui.push

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callalin.core_ktx.core.utils.NXPJsonUtil

internal object NUINotificationSharedPreferenceUtils {
    /**
     * Returns the stored value and saves the next one, so the first call returns 1002 and leaves
     * 1003 stored.
     */
    fun getCurrentNotificationId(context: Context): Int {
        val sharedPref = context.getSharedPreferences("nxp_notification_pref", Context.MODE_PRIVATE)
        val notificationId = sharedPref.getInt("notification_id", NUINotificationManager.NOTIFICATION_DEFAULT_ID + 1)
        save(context, "notification_id", notificationId + 1)
        return notificationId
    }

    /**
     * Same pattern starting at 1: the first call returns 1 and leaves 2 stored.
     */
    fun getCurrentRequestCode(context: Context): Int {
        val sharedPref = context.getSharedPreferences("nxp_notification_pref", Context.MODE_PRIVATE)
        val requestCode = sharedPref.getInt("request_code", NUINotificationManager.NOTIFICATION_DEFAULT_GROUP_ID)
        save(context, "request_code", requestCode + 1)
        return requestCode
    }

    fun save(context: Context, key: String?, id: Int) {
        val sharedPref = context.getSharedPreferences("nxp_notification_pref", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putInt(key, id)
        editor.commit()
    }

    /**
     * A missing, empty or "{}" value, or a parse result of null, gives a new empty map. Gson
     * writes the Int keys as JSON strings, and the Int key type in the TypeToken turns them back
     * into ints.
     */
    fun getGroupsInfo(context: Context): MutableMap<Int, String> {
        val sharedPref = context.getSharedPreferences("nxp_notification_pref", Context.MODE_PRIVATE)
        val json = sharedPref.getString("notification_group_info", "") ?: ""

        if (json.isEmpty() || json == "{}") {
            return mutableMapOf()
        }

        val type = object : TypeToken<HashMap<Int, String>>() {}.type
        return NXPJsonUtil.fromObject(json, type) ?: mutableMapOf()
    }

    /**
     * Replaces the whole stored map, so callers must pass the full map they read and edited.
     */
    fun setGroupsInfo(context: Context, groupInfo: Map<Int, String>) {
        val sharedPreferences =
            context.getSharedPreferences("nxp_notification_pref", Context.MODE_PRIVATE)
        val json = sharedPreferences.edit()
        val value = Gson().toJson(groupInfo)

        json.putString("notification_group_info", value)
        json.commit()
    }

    fun delete(context: Context, key: String?) {
        val sharedPref = context.getSharedPreferences("nxp_notification_pref", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.remove(key)
        editor.commit()
    }

}
