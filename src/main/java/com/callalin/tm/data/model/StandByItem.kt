/*
 * Describes one stand-by entry. Every field has a default, so callers set only the fields that
 * apply, such as a widget or a friend.
 */
package com.callalin.tm.data.model

import com.callalin.tm.R
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.widget.MyWidget
import java.io.Serializable

data class StandByItem(
    val contentId: Long = -1,
    val contentName: String = "",
    val iconUrl: String = "",
    val contentUrl: String = "",
    val imgResources: Int = R.drawable.ic_shortcut_back,
    val myWidget: MyWidget? = null,
    val friend: Friend? = null,
    val friendSlotName: String = ""
) : Serializable
