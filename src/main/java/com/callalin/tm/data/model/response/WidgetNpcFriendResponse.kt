/*
 * Wraps the JSON array under key NpcFriendTable as a list of entries.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName

data class WidgetNpcFriendResponse(@SerializedName("NpcFriendTable") val npcFriends: List<WidgetNpcFriendContentResponse>)
