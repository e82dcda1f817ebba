package com.callalin.core_ktx.core.networking.rpcs.community.model

/**
 * All fields are mutable; isAdmin is false unless passed in.
 */
data class NXPCommunityUser(

    // 사용자 ID
    var userId: Long,

    // NPSN
    var npsn: Long,

    // 닉네임
    var nickname: String?,

    // 프로필 이미지
    var profileImageUrl: String?,

    // 사용자 커뮤니티 ID
    var communityId: Long,

    var isAdmin: Boolean = false

)
