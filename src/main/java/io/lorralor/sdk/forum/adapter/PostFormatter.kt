/*
 * Forwards avatar and time formatting to ForumIcons.getProfileIcon and formatDate, so its results
 * match those functions exactly.
 */
package io.lorralor.sdk.forum.adapter

import android.content.Context
import io.lorralor.sdk.forum.activity.ForumIcons
import io.lorralor.sdk.forum.display.formatDate

object PostFormatter {
    fun avatarRes(context: Context, icon: String?): Int = ForumIcons.getProfileIcon(context, icon)
    fun formatTime(iso: String?): String = formatDate(iso)
}
