package com.callalin.core_ktx.core.log.model

/**
 * Log categories with major "Social" and each constant's name as sub.
 */
internal enum class Social : NXPLogCategory {
    GAME_CENTER,
    TWITTER,
    FACEBOOK,
    KAKAO;
    override val sub = name
}
