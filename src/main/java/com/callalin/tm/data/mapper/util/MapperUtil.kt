/*
 * Picks the CDN base used to turn image and BGM paths into full URLs, switching from live to
 * review whenever tempReviewWebCodiUrl is set. Nothing is cached.
 */
package com.callalin.tm.data.mapper.util

import com.callalin.tm.data.internet.module.ServerUrl
import com.callalin.tm.tempReviewWebCodiUrl

object MapperUtil {
    fun checkValidStringFormatAndReturnWithImageBaseUrl(value: String?): String {
        // 1. "null"인지 확인
        // 2. "http" 으로 시작하는지 확인
        // 3 둘다 아니면 imageBaseUrl 붙여서 return
        return if(value.isNullOrEmpty() || value == "null"){
            ""
        } else if(value.startsWith("http")){
            value
        } else{
            getImageBaseUrl() + value
        }
    }

    val imageBaseUrl: String
        /**
         * Renamed on the JVM because the default getter name would clash with getImageBaseUrl
         * below.
         */
        @JvmName("imageBaseUrl") get() = getImageBaseUrl()

    fun getImageBaseUrl(): String{
        return if(tempReviewWebCodiUrl == null){
            ServerUrl.of("cdn/live")
        } else {
            ServerUrl.of("cdn/review")
        }
    }

    fun getBGMBaseUrl(): String{
        return if(tempReviewWebCodiUrl == null){
            ServerUrl.of("cdn/live")
        } else {
            ServerUrl.of("cdn/review")
        }
    }
}
