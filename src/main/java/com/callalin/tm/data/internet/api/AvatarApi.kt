/*
 * Retrofit interface with one suspend POST call that sends an avatar code request body and returns
 * the avatar code list in the shared Response wrapper.
 */
package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.model.AvatarCodes
import com.callalin.tm.data.model.request.AvatarCodeRequest
import com.callalin.tm.data.model.response.share.Response

/**
 * Retrofit generates the implementation at runtime, so no class implements this interface.
 */
interface AvatarApi {

    /**
     * @param avatarCodeRequest 아바타 코드 요청.
     * @return 아바타 코드 목록.
     */
    @POST("/ml/maplethemebox/web/codi/mapleavatar/imagecode")
    suspend fun fetchAvatarCode(
        @Body avatarCodeRequest: AvatarCodeRequest
    ): Response<AvatarCodes>
}
