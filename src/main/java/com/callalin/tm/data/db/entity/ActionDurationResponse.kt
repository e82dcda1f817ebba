/*
 * Gson wrapper whose actiontable JSON array holds the action-duration records.
 */
package com.callalin.tm.data.db.entity

import com.google.gson.annotations.SerializedName

data class ActionDurationResponse(

    @SerializedName("actiontable")
    val actiontable: List<ActionDuraionInfo>
)
