package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class _CompensationDetail (
        val currency: String? = null,
        val required: Compensation? = null,
        val optional: List<Compensation>? = null,
        val total: Compensation? = null,
        val interviewCompensation: Compensation? = null,
) {
    /**
     * Stays 0 when optional is null or empty.
     */
    var totalOptionalCompensation: Float = 0F
    // Sum of the optional compensation values, added on top of any decoded total
    init {
        optional?.forEach {
            // An entry without a compensation value counts as zero rather than skipping the sum.
            totalOptionalCompensation += it.compensation?.toFloat() ?: 0F
        }
    }
}
