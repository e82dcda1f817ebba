/*
 * A Gson model for the JSON the beanfun app returns after a login.
 */
package kr.co.callalin.android.sns.beanfun

import com.google.gson.annotations.SerializedName

data class NUIBeanfunOpenIdResult(
    @SerializedName("AccessToken")
    val accessToken: String,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultErrorMessage")
    val resultErrorMessage: String,
)
