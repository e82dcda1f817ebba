/*
 * Wraps the list of TmItem entries that Gson reads from the tmitem key.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

data class ProfileInfo(
	@SerializedName("tmitem") val tmItem: List<TmItem>
)
