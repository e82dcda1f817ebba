/*
 * Fetches TimeLogInfo from the timelog fortune path as a suspend POST whose only argument is the
 * shared CommonRequest.
 */
package com.callalin.tm.data.internet.api

import com.callalin.tm.data.model.TimeLogInfo
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.response.share.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TimeLogApi {
    @POST("/ml/maplethemebox/user/timelog/fortune")
    suspend fun getFortune(@Body commonRequest: CommonRequest) : Response<TimeLogInfo>
}
