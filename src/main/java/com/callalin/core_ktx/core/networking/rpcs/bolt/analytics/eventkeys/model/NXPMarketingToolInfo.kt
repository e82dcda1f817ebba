package com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.model

/**
 * 마케팅 툴 정보(미들웨어)
 */
data class NXPMarketingToolInfo(
    val useFA: Boolean,
    val useNxLog: Boolean,
    val useAdjust: Boolean,
    val adjustAppToken: String,
    val appSecret: NXPAppSecretInfo
)
