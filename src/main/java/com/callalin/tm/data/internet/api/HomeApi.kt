package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.model.home.Home
import com.callalin.tm.data.model.request.HomeRequest
import com.callalin.tm.data.model.response.share.Response

/**
 * 홈 API 인터페이스.
 */
interface HomeApi {

    /**
     * @param homeRequest 홈 요청.
     * @return 홈 정보.
     */
    @POST("/ml/maplethemebox/user/home")
    suspend fun getHome(
        @Body homeRequest: HomeRequest
    ): Response<Home>
}
