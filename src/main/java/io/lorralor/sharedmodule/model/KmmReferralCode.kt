/*
 * Serializable referral record extending TimedRecord; customer code and user default to null, so
 * either may be absent when decoded.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmReferralCode(
    val customerCode: String? = null,
    val user: User2? = null
) : TimedRecord()
