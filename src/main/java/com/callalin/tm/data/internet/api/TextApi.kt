/*
 * Submits text for a server-side check through a suspend POST, and the reply payload stays untyped
 * as Response<Any>.
 */
package com.callalin.tm.data.internet.api

import com.callalin.tm.data.model.request.TextCheckRequest
import com.callalin.tm.data.model.response.share.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TextApi {

    @POST("/ml/maplethemebox/codi/text/check")
    suspend fun checkText(
        @Body textCheckRequest: TextCheckRequest
    ): Response<Any>
}
