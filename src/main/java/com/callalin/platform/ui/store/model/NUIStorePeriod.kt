package com.callalin.platform.ui.store.model

/**
 * Represents a period as a number of period units.
 * @param numberOfPeriods The number of periods.
 * @param unit The time unit of the period.
 */
public data class NUIStorePeriod(
    public val numberOfPeriods: Int,
    public val unit: NUIPeriodUnit
)
