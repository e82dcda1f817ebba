package com.callalin.tm.data.internet.api

import retrofit2.http.POST as o
import retrofit2.http.Body as a_2
import com.callalin.tm.data.model.AvatarCodes
import com.callalin.tm.data.model.request.AvatarCodeRequest
import com.callalin.tm.data.model.response.share.Response

/**
 * The avatar code list arrives wrapped in Response, not as a bare AvatarCodes value.
 */
interface AvatarApi {

    /**
     * @param avatarCodeRequest 아바타 코드 요청.
     * @return 아바타 코드 목록.
     */
    @o("/ml/maplethemebox/web/codi/mapleavatar/imagecode")
    suspend fun fetchAvatarCode(
        @a_2 avatarCodeRequest: AvatarCodeRequest
    ): Response<AvatarCodes>
}
