package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.LinkedAccount

/**
 * 코디 변경 하기 Result
 */
data class ChangeCodiResult(
        @SerializedName("codiselect")
        val codiSelect: LinkedAccount
)
