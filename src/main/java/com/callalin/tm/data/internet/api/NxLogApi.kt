/*
 * Posts a prebuilt OkHttp body without conversion, so the caller picks its bytes and media type.
 */
package com.callalin.tm.data.internet.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface NxLogApi {
    @POST("/stream-processor-proxy/ap-northeast-1/api/v2/nxlogs")
    suspend fun sendLog(
        @Body body: RequestBody,
    )
}
