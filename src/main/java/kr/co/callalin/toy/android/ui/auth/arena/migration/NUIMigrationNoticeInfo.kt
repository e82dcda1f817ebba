/*
 * Holds migration notice data: the current user's provider code and optional email, the previous
 * user's last access date, and a link.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration

data class NUIMigrationNoticeInfo(
    val currentUser : NUICurrentUser,
    val prevUser : NUIPrevUser,
    val migrationNoticeLinkUrlString : String
) {
    data class NUICurrentUser(
        val providerCode : Int,
        val email : String = ""
    )

    data class NUIPrevUser(
        val lastAccessDate : String
    )
}
