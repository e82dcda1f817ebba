/*
 * Resolves forum icon names to drawable ids through a run-time lookup by name in the app's own
 * package.
 */
package io.lorralor.sdk.forum.activity

import android.content.Context
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.model.CampaignParticipant

/**
 * Forum profile icons are drawables named by the entries of the forum profile icon array; an
 * unknown or missing name gives the plain icon background.
 */
object ForumIcons {
    /**
     * getIdentifier reports a failed lookup as 0; takeIf turns that 0 into null so the elvis
     * operator can substitute the fallback.
     */
    fun getProfileIcon(context: Context, icon: String?): Int =
        icon?.let { context.resources.getIdentifier(it, "drawable", context.packageName) }?.takeIf { it != 0 }
            ?: SharedResources.SharedDrawables.forumIconBackground

    /**
     * A null account yields a null icon and so the fallback drawable.
     */
    fun getProfileIcon(context: Context, account: CampaignParticipant?): Int = getProfileIcon(context, account?.forumIcon)
}
