package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.CodiItem

/**
 * 메이플 코디 정보 Result
 */
data class EditProfileResult(
        @SerializedName("codiitem")
        val mapleCodi: CodiItem
)
