package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to defaults: no users, unpaid, zero bonus.
 */
@Serializable
data class KmmReferralCodeRedemption(
    // 추천 코드 소유자
    val codeOwner: User2? = null,
    // 추천 코드를 사용한 사용자
    val user: User2? = null,

    // 결제 여부 (DEFAULT: 미결제)
    val isPaid: Boolean = false,
    // 결제 화폐
    val currency: String? = null,
    // 추천 보너스
    val bonus: Int = 0
): TimedRecord()
