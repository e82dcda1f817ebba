package com.callalin.tm.data.internet.api

import retrofit2.http.POST
import retrofit2.http.Body
import com.callalin.tm.data.TMChallengeInfo
import com.callalin.tm.data.model.request.challenge.ChallengeCreateCheckRequest
import com.callalin.tm.data.model.request.challenge.ChallengeCreateRequest
import com.callalin.tm.data.model.request.challenge.ChallengeDelRequest
import com.callalin.tm.data.model.request.challenge.ChallengeDisJoinRequest
import com.callalin.tm.data.model.request.challenge.ChallengeGoalInRequest
import com.callalin.tm.data.model.request.challenge.ChallengeInfoMemberRequest
import com.callalin.tm.data.model.request.challenge.ChallengeInfoRequest
import com.callalin.tm.data.model.request.challenge.ChallengeJoinRequest
import com.callalin.tm.data.model.request.challenge.ChallengeListRequest
import com.callalin.tm.data.model.request.challenge.ChallengePushOnOffRequest
import com.callalin.tm.data.model.request.challenge.ChallengeSearchRequest
import com.callalin.tm.data.model.response.challenge.ChallengeCreateResponse
import com.callalin.tm.data.model.response.challenge.ChallengeDelResponse
import com.callalin.tm.data.model.response.challenge.ChallengeDisJoinResponse
import com.callalin.tm.data.model.response.challenge.ChallengeInfoMember
import com.callalin.tm.data.model.response.challenge.ChallengeJoinInfo
import com.callalin.tm.data.model.response.challenge.ChallengeListResponse
import com.callalin.tm.data.model.response.challenge.ChallengePushOnOffResponse
import com.callalin.tm.data.model.response.challenge.ChallengeSearchList
import com.callalin.tm.data.model.response.share.Response

/**
 * 도전 과제 API 인터페이스.
 */
interface ChallengeApi {

    /**
     * @param challengeCreateCheckRequest 생성 체크 도전 과제 요청.
     */
    @POST("/ml/maplethemebox/user/challenge/create/check")
    suspend fun createCheckChallenge(
        @Body challengeCreateCheckRequest: ChallengeCreateCheckRequest
    ): Response<Any>

    /**
     * @param challengeCreateRequest 도전 과제 생성 요청.
     * @return 도전 과제 생성 정보.
     */
    @POST("/ml/maplethemebox/user/challenge/create")
    suspend fun createChallenge(
        @Body challengeCreateRequest: ChallengeCreateRequest
    ): Response<ChallengeCreateResponse>

    /**
     * @param challengeDelRequest 도전 과제 삭제 요청.
     * @return 도전 과제 삭제 결과.
     */
    @POST("/ml/maplethemebox/user/challenge/del")
    suspend fun delChallenge(
        @Body challengeDelRequest: ChallengeDelRequest
    ): Response<ChallengeDelResponse>

    /**
     * @param challengeDisJoinRequest 도전 과제 탈퇴 요청.
     * @return 도전 과제 탈퇴 결과.
     */
    @POST("/ml/maplethemebox/user/challenge/disjoin")
    suspend fun disJoinChallenge(
        @Body challengeDisJoinRequest: ChallengeDisJoinRequest
    ): Response<ChallengeDisJoinResponse>

    /**
     * @param challengeListRequest 도전 과제 목록 요청.
     * @return 도전 과제 목록.
     */
    @POST("/ml/maplethemebox/user/challenge/list")
    suspend fun getChallengeList(
        @Body challengeListRequest: ChallengeListRequest
    ): Response<ChallengeListResponse>

    /**
     * @param challengeGoalInRequest 도전 과제 골인 요청.
     * @return 도전 과제 정보.
     */
    @POST("/ml/maplethemebox/user/challenge/goalin")
    suspend fun goalInChallenge(
        @Body challengeGoalInRequest: ChallengeGoalInRequest
    ): Response<TMChallengeInfo>

    /**
     * @param challengeInfoRequest 도전 과제 정보 요청.
     * @return 도전 과제 정보.
     */
    @POST("/ml/maplethemebox/user/challenge/info")
    suspend fun infoChallenge(
        @Body challengeInfoRequest: ChallengeInfoRequest
    ): Response<TMChallengeInfo>

    /**
     * @param challengeInfoMemberRequest 도전 과제 멤버 정보 요청.
     * @return 도전 과제 멤버 정보.
     */
    @POST("/ml/maplethemebox/user/challenge/info/member")
    suspend fun infoMemberChallenge(
        @Body challengeInfoMemberRequest: ChallengeInfoMemberRequest
    ): Response<ChallengeInfoMember>

    /**
     * @param challengeJoinRequest 도전 과제 참여 요청.
     * @return 도전 과제 참여 정보.
     */
    @POST("/ml/maplethemebox/user/challenge/join")
    suspend fun joinChallenge(
        @Body challengeJoinRequest: ChallengeJoinRequest
    ): Response<ChallengeJoinInfo>

    /**
     * @param challengePushOnOffRequest 도전 과제 알림 설정 On/Off.
     * @return 도전 과제 알림 설정 On/Off 결과.
     */
    @POST("/ml/maplethemebox/user/challenge/push/onoff")
    suspend fun pushOnOffChallenge(
        @Body challengePushOnOffRequest: ChallengePushOnOffRequest
    ): Response<ChallengePushOnOffResponse>

    /**
     * @param challengeSearchRequest 도전 과제 검색 요청.
     * @return 검색한 도전 과제 목록.
     */
    @POST("/ml/maplethemebox/user/challenge/search")
    suspend fun searchChallenge(
        @Body challengeSearchRequest: ChallengeSearchRequest
    ): Response<ChallengeSearchList>
}
