/*
 * Declares a single Retrofit POST call that sets the base character and returns user data in the
 * shared Response wrapper.
 */
package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.maple_character.SetBaseMapleStoryCharacterRequest
import com.callalin.tm.data.model.response.share.Response

/**
 * The endpoint path starts with a slash, so Retrofit resolves it from the base URL's host and
 * drops any base path.
 */
interface CharacterApi {

    /**
     * @param setBaseMapleStoryCharacterRequest 메이플 스토리 기본 캐릭터 설정 요청.
     * @return 유저 정보.
     */
    @POST("/ml/maplethemebox/link/maple/charselect")
    suspend fun setBaseMapleStoryCharacter(
        @Body setBaseMapleStoryCharacterRequest: SetBaseMapleStoryCharacterRequest
    ): Response<User>
}
