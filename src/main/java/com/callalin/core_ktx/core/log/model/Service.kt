/*
 * Log categories with major "Service"; each sub is the constant's name.
 */
package com.callalin.core_ktx.core.log.model

internal enum class Service : NXPLogCategory {
    INITIALIZE,
    NPOPTION,
    GAME_INFO,
    GAME_META_FOR_KAKAO;
    override val sub = name
}
