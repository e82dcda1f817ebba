/*
 * Gson model of a widget room response that holds the widget, its comment users, raw relation and
 * public-scope codes, a public id and a theme nick. Two computed getters turn the integer codes
 * into enum types each time they are read.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.comment.CommentUser
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.RoomPublicScopeType

data class UserWidgetRoomContainer (

        @SerializedName("widget")
        val widgetData: WidgetData?,

        @SerializedName("users")
        val commentUsers: List<CommentUser>?,

        @SerializedName("relationwith")
        val relation: Int = 0,


        @SerializedName("roompublic")
        val roompublic: Int?,

        @SerializedName("publicid")
        val publicid: String,

        @SerializedName("themenick")
        val themenick: String

) {

    /**
     * This is recomputed on every access by passing the raw relation code through
     * FriendRelationType.fromType.
     */
    val friendRelationType: FriendRelationType
        get() = FriendRelationType.fromType(relation)


    /**
     * A missing roompublic value falls back to ALL, and any present code goes through fromType.
     */
    val roomPublicScopeType: RoomPublicScopeType
        get() =  if (roompublic == null) {
                RoomPublicScopeType.ALL
            } else {
                RoomPublicScopeType.fromType(roompublic)
            }

}
