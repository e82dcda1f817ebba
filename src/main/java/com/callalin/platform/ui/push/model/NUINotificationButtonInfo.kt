/*
 * Describes one notification button, built from one JSON object in a push's button array. `from()`
 * takes the button label from its "title" field and builds the action from that same object. It
 * also keeps the array position it is given. `asMap()` turns the button into a generic key-value
 * map by serializing it to a JSON string and reading that string back. It returns an empty map if
 * that read fails.
 */
package com.callalin.platform.ui.push.model

import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class NUINotificationButtonInfo(val name: String, val index: Int, val actionInfo: NUINotificationActionInfo = NUINotificationActionInfo(
    NUINotificationActionInfo.Action.NotDefined)): Parcelable {
    companion object {
        fun from(jsonObject: JsonObject, index: Int): NUINotificationButtonInfo{
            return NUINotificationButtonInfo(
                name = NXPJsonUtil.getStringFromJsonObject(jsonObject, "title"),
                index = index,
                NUINotificationActionInfo.from(jsonObject)
            )
        }


    }

    /**
     * Reading the string back as `Map<String, Any>` gives nested values, such as `actionInfo`, as
     * nested maps rather than their original types.
     */
    fun asMap() : Map<String, Any> {
        val jsonString = NXPJsonUtil.toJsonString(this).orEmptyJsonString()
        val map: Map<String, Any>? = try {
            NXPJsonUtil.serializeNullsGson.fromJson(jsonString, object : TypeToken<Map<String, Any>>() {}.type)
        } catch (e: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "NXPJsonUtil.fromObject exception $e\n originalJsonString:$jsonString")
            // A failed parse is logged with the offending string, and the result falls back to an
            // empty map instead of throwing.
            null
        }
        return (map ?: emptyMap())
    }
}
