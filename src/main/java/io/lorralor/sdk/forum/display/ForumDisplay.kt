package io.lorralor.sdk.forum.display

import android.content.Context
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.model.KmmForumSection
import io.lorralor.sharedmodule.model.KmmParseDate
import io.lorralor.sharedmodule.utils.KmmUtility

/** An ISO time as the locale's short date and time; empty when there is none. */
fun formatDate(iso: String?): String =
    iso?.let { KmmUtility.formatDateTime("yMMMdjm", KmmParseDate(it)) } ?: ""

/** Sections carry no icon of their own, so every section shows the plain forum icon. */
fun getCategoryIconRes(context: Context, section: KmmForumSection?): Int =
    SharedResources.SharedDrawables.forumIconBackground
