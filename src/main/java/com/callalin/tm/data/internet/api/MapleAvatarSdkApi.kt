/*
 * Fetches avatar image info for one request and a per-user character list. The paths have no
 * leading slash, so Retrofit appends them to the base URL's path instead of replacing it.
 */
package com.callalin.tm.data.internet.api

import com.callalin.tm.data.model.AvatarInfo
import com.callalin.tm.data.model.CharacterList
import com.callalin.tm.data.model.request.AvatarInfoRequest
import com.callalin.tm.data.model.request.AvatarListRequest
import com.callalin.tm.data.model.response.share.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MapleAvatarSdkApi {
    @POST("image/info")
    suspend fun fetchAvatarInfo(@Body avatarInfoRequest: AvatarInfoRequest): Response<AvatarInfo>

    @POST("image/list/byuser")
    suspend fun fetchAvatarList(@Body avatarListRequest: AvatarListRequest) : Response<CharacterList>
}
