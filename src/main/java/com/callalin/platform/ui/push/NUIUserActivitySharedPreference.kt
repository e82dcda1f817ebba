/*
 * Stores activity-detection flags, previous action info, the notification type, detection
 * conditions and a map of push info keyed by push id in an NPTEncryptedSharedPreferences store
 * named encryptedUserActivityInfoPref. Each property reads straight from the store with a fixed
 * default and writes through one shared editor with a synchronous commit. The condition list and
 * the push map are kept as JSON strings and parsed again on every read. Because of this,
 * savePushInfo and removePushInfo read the whole map, change it and write all of it back.
 */
package com.callalin.platform.ui.push

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.reflect.TypeToken
import com.callalin.core.preference.NPTEncryptedSharedPreferences
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.push.model.NUIActivityDetectionCondition
import com.callalin.platform.ui.push.model.NUIPushInfo

class NUIUserActivitySharedPreference(context: Context) {

    private lateinit var preferences : SharedPreferences
    /**
     * The editor is created on the first write, after init has set preferences, and every setter
     * and save method reuses it.
     */
    private val editor: SharedPreferences.Editor by lazy { preferences.edit() }

    init {
        preferences = NPTEncryptedSharedPreferences(context, "encryptedUserActivityInfoPref")
    }

    var grantedActivityDetection: Boolean
        get() = preferences.getBoolean("grantedActivityDetection", false)
        set(value) {
            editor.putBoolean("grantedActivityDetection", value).commit()
        }

    var requestActivityDetectionResult: Boolean
        get() = preferences.getBoolean("requestActivityDetectionResult", false)
        set(value) {
            editor.putBoolean("requestActivityDetectionResult", value).commit()
        }

    var firstTimeAskingActivityDetection: Boolean
        get() = preferences.getBoolean("firstTimeAskingActivityDetection", false)
        set(value){
            editor.putBoolean("firstTimeAskingActivityDetection", value).commit()
        }

    var previousActionInfo: String
        get() = preferences.getString("previousActionInfo", "UNKNOWN")!!
        set(value) {
            editor.putString("previousActionInfo", value).commit()
        }

    var enableActivityDetection: Boolean
        get() = preferences.getBoolean("enableActivityDetection", false)
        set(value) {
            editor.putBoolean("enableActivityDetection", value).commit()
        }

    var notificationType: String
        get() = preferences.getString("notificationType", "ALWAYS_CHANGE_POINT")!!
        set(value) {
            editor.putString("notificationType", value).commit()
        }

    val detectionConditionList: List<NUIActivityDetectionCondition>
        get() {
            val jsonObject = preferences.getString("detectionConditionList", "[]") ?: "[]"
            // If fromObject yields null, the getter returns an empty list instead of null.
            return NXPJsonUtil.fromObject<List<NUIActivityDetectionCondition>>(jsonObject) ?: emptyList()
        }

    fun saveDetectionConditionList(detectionConditionList: List<NUIActivityDetectionCondition>) {
        val jsonObject = NXPJsonUtil.toJsonString(detectionConditionList) ?: "[]"
        editor.putString("detectionConditionList", jsonObject).commit()
    }


    val pushInfoList: Map<String, NUIPushInfo>
        get() {
            // Passing the full Map<String, NUIPushInfo> type lets the parser build NUIPushInfo
            // values rather than untyped ones.
            val type = TypeToken.getParameterized(Map::class.java, String::class.java, NUIPushInfo::class.java).type
            val jsonObject = preferences.getString("pushInfoList", "{}") ?: "{}"
            return NXPJsonUtil.fromObject<Map<String, NUIPushInfo>>(jsonObject, type) ?: emptyMap()
        }

    fun savePushInfo(pushId: String, pushInfo: NUIPushInfo) {
        // Adding a pair replaces any entry with the same pushId, so {a, b} plus (a to x) becomes
        // {a: x, b}.
        savePushInfo(pushInfoList + (pushId to pushInfo))
    }
    private fun savePushInfo(pushValues: Map<String, NUIPushInfo>) {
        val jsonObject = NXPJsonUtil.toJsonString(pushValues) ?: "{}"
        editor.putString("pushInfoList", jsonObject).commit()
    }

    fun removePushInfo(pushId: String) {
        // If pushId is absent, the unchanged map is written back.
        savePushInfo(pushInfoList - pushId)
    }

    fun removeAllPushInfo() {
        // Writes the same "{}" that the getter uses as its default, so later reads give an empty
        // map.
        editor.putString("pushInfoList", "{}").commit()
    }

}
