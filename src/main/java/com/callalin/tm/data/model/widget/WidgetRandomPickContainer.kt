/*
 * Gson-mapped holder of three nullable RandomUser values, each read from its own JSON key and null
 * when missing.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName

data class WidgetRandomPickContainer(
    @SerializedName("friendfollowing")
    val friendfollowing: RandomUser?,

    @SerializedName("friendfollower")
    val friendfollower: RandomUser?,

    @SerializedName("usersomeone")
    val usersomeone: RandomUser?,
)
