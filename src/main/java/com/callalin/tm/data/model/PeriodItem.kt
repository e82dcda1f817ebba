/*
 * Pairs a year with an ordinal, both mapped from JSON by Gson.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class PeriodItem(
	@SerializedName("year") val year: Int,
	@SerializedName("ordinal") val ordinal: Int
)
