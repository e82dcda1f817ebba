// Stand-in for the Naver login SDK (com.navercorp.nid, not served by any registry).
// No Naver account service is reachable here: sign-in never succeeds and no token is ever held.
package com.navercorp.nid.profile.data

data class NidProfileResponse(
    val resultCode: String? = null,
    val message: String? = null,
    val profile: NidProfile? = null
)

/**
 * Holds only id and email, while the Naver SDK's profile also carries name, nickname and more.
 */
data class NidProfile(
    val id: String? = null,
    val email: String? = null
)
