/*
 * Gson model holding a user event's optional "adnpc" and "itembox" objects.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName

data class UserEventData (

        @SerializedName("adnpc")
        val adNpc: ADNpc?,

        @SerializedName("itembox")
        val itemBox: ItemBox?
)
