/*
 * Looks up users by public ID or by theme nickname. Both calls take the same ConfSearchIdRequest
 * and return SearchUserResponse, and they differ only in the path they post to.
 */
package com.callalin.tm.data.internet.api

import com.callalin.tm.data.model.SearchUserResponse
import com.callalin.tm.data.model.request.ConfSearchIdRequest
import com.callalin.tm.data.model.response.share.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserSearchApi {
    @POST("/ml/maplethemebox/user/search/publicid")
    suspend fun searchThemeId(@Body confSearchIdRequest: ConfSearchIdRequest) : Response<SearchUserResponse>

    @POST("/ml/maplethemebox/user/search/themenick")
    suspend fun searchThemenick(@Body confSearchIdRequest: ConfSearchIdRequest): Response<SearchUserResponse>
}
