/*
 * Reports a dynamic-link event to the server as a suspend POST, and Response<Any> leaves the reply
 * payload untyped.
 */
package com.callalin.tm.data.internet.api

import com.callalin.tm.data.model.request.DynamiclinkRequest
import com.callalin.tm.data.model.response.share.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TMNxLogApi {
    @POST("/ml/maplethemebox/log/nxlog/dynamiclink")
    suspend fun setDynamicLinkLog(
        @Body dynamicLinkRequest: DynamiclinkRequest
    ): Response<Any>
}
