/*
 * Declares the Retrofit calls for signing in and linking accounts: guest and OpenPass sign-in,
 * linking by MapleStory ID or toy, relinking, unlinking, logout variants and OTP fetch. Each
 * method is a suspend POST whose single argument is serialized as the body by the configured
 * converter. Sign-in, link, relink and unlink calls return Response<User>, getOtp returns
 * Response<Otp>, and logout and check calls return Response<Any>, leaving their payload untyped.
 * Paths begin with a slash, so they resolve against the base URL's host, not its path.
 */
package com.callalin.tm.data.internet.api

import com.callalin.tm.data.model.Otp
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.CheckNexonSnAndLogoutRequest
import com.callalin.tm.data.model.request.CheckTmUidAndLogoutRequest
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.LinkNewToyInfoRequest
import com.callalin.tm.data.model.request.LoginWithMapleStoryIdRequest
import com.callalin.tm.data.model.request.LoginWithToyRequest
import com.callalin.tm.data.model.request.OpenPassRequest
import com.callalin.tm.data.model.request.OtpRequest
import com.callalin.tm.data.model.request.UnlinkAccountRequest
import com.callalin.tm.data.model.response.share.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    /**
     * Posts to the toylogin path, which linkNewToyInfo extends with /relink, and sends only the
     * shared CommonRequest.
     */
    @POST("/ml/maplethemebox/user/toylogin")
    suspend fun logInToGuestMode(@Body commonRequest: CommonRequest) : Response<User>

    @POST("/ml/maplethemebox/link/openpass")
    suspend fun loginWithOpenPass(@Body openPassRequest: OpenPassRequest) : Response<User>

    @POST("/ml/maplethemebox/link/mapleid")
    suspend fun linkAccountWithMapleStoryId(@Body loginWithMapleStoryIdRequest: LoginWithMapleStoryIdRequest) : Response<User>

    @POST("/ml/maplethemebox/link/toykrpc")
    suspend fun linkAccountWithToy(@Body loginWithToyRequest: LoginWithToyRequest): Response<User>

    @POST("/ml/maplethemebox/user/logout")
    suspend fun logout(@Body commonRequest: CommonRequest): Response<Any>

    @POST("/ml/maplethemebox/user/otp")
    suspend fun getOtp(@Body otpRequest: OtpRequest): Response<Otp>

    /**
     * Shares its request type with checkTmUidAndLogout but posts to the link/openpass/check path
     * instead of a logout path.
     */
    @POST("/ml/maplethemebox/link/openpass/check")
    suspend fun checkTmUid(@Body checkTmUidAndLogoutRequest: CheckTmUidAndLogoutRequest): Response<Any>

    @POST("/ml/maplethemebox/user/logout/openpass")
    suspend fun checkTmUidAndLogout(@Body checkTmUidAndLogoutRequest: CheckTmUidAndLogoutRequest): Response<Any>

    /**
     * Takes its own request type and posts under user/logout/toykrpc, beside the openpass logout
     * path used by checkTmUidAndLogout.
     */
    @POST("/ml/maplethemebox/user/logout/toykrpc")
    suspend fun checkNexonSnAndLogout(@Body checkNexonSnAndLogoutRequest: CheckNexonSnAndLogoutRequest): Response<Any>

    @POST("/ml/maplethemebox/user/toylogin/relink")
    suspend fun linkNewToyInfo(@Body linkNewToyInfoRequest: LinkNewToyInfoRequest): Response<User>

    @POST("/ml/maplethemebox/unlink/linkedaccount")
    suspend fun unlinkAccount(@Body unlinkAccountRequest: UnlinkAccountRequest): Response<User>
}
