/*
 * Mutable member record; every field except isAdmin, which defaults to false, must be supplied.
 */
package com.callalin.platform.ui.community.models

data class NUICommunityUser(
    var userId: Long,
    var npsn: Long,
    var nickname: String?,
    var profileImageUrl: String?,
    var communityId: Long,
    var isAdmin: Boolean = false
)
