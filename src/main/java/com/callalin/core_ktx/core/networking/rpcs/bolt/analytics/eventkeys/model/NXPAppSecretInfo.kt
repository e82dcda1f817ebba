/*
 * Holds a secret identifier and four numeric values; the nested enum has one constant per field,
 * in field order.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.model

data class NXPAppSecretInfo(
    val secretId: Long,
    val info1: Long,
    val info2: Long,
    val info3: Long,
    val info4: Long
) {
    enum class AppSecretInfo {
        AppSecretInfoID,
        AppSecretInfo1,
        AppSecretInfo2,
        AppSecretInfo3,
        AppSecretInfo4
    }
}
