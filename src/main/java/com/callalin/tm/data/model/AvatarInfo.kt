/*
 * Gson model listing the available avatar actions, each parsed into AvatarAction.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class AvatarInfo(
    @SerializedName("available_avatar_action")
    val availableAvatarAction: List<AvatarAction>
)
