/*
 * Plain data class of four nullable strings, with no Room entity annotation.
 */
package com.callalin.tm.data.db.entity

data class BackgroundCache(
    val url: String?,
    val key: String?,
    val pose: String?,
    val extraPose: String?
)
