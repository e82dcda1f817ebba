/*
 * Gson fills a tag's name, icon number and refcount, and getCheckTagName picks the label to show.
 */
package com.callalin.tm.data.model.todo

import com.callalin.tm.R
import android.content.Context
import com.google.gson.annotations.SerializedName

data class TodoStatisticsMonthTags(
    @SerializedName("tagname")      val tagName:        String,
    @SerializedName("tagicon")      val tagIcon:        Int,
    @SerializedName("refcount")     val refCount:       Int
) {
    /**
     * Only an empty name is replaced; a name made of spaces is returned unchanged.
     */
    fun getCheckTagName(context: Context): String {
        // string resource shown when no tag is set
        return if (tagName.isEmpty()) context.getString(R.string.popup_button_alarm_minigame_notset) else tagName
    }
}
