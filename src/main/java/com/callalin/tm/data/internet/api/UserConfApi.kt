/*
 * Saves user configuration: the my-room public scope through the conf/save path, and a public ID
 * and a theme nickname through two calls that share ConfChangeIdRequest. Only the scope save
 * returns a typed, possibly null, MyRoomPublicScopeContent, and the others use Response<Any>.
 */
package com.callalin.tm.data.internet.api

import com.callalin.tm.data.model.MyRoomPublicScopeContent
import com.callalin.tm.data.model.request.ConfChangeIdRequest
import com.callalin.tm.data.model.request.widget.MyRoomPublicScopeRequest
import com.callalin.tm.data.model.response.share.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserConfApi {

    @POST("/ml/maplethemebox/user/conf/save")
    suspend fun setMyRoomPublicScope(@Body myRoomPublicScopeRequest: MyRoomPublicScopeRequest) : Response<MyRoomPublicScopeContent?>
    @POST("/ml/maplethemebox/user/conf/publicid")
    suspend fun setThemeId(@Body confChangeIdRequest: ConfChangeIdRequest): Response<Any>
    @POST("/ml/maplethemebox/user/conf/themenick")
    suspend fun setThemeNick(@Body confChangeIdRequest: ConfChangeIdRequest): Response<Any>

}
