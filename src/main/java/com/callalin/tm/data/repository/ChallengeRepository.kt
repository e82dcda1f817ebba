/*
 * Wraps the challenge remote data source and returns its NetworkResult values untouched. Its own
 * work is choosing request codes: list calls pick a ChallengeReq type and text search picks
 * ChallengeSearchType.TextMatch, each routed through a private helper. Every other method forwards
 * its arguments directly and adds no validation, retries or ordering rules.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.TMChallengeInfo
import com.callalin.tm.data.datasource.remote.ChallengeRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.request.challenge.ChallengeSearchType
import com.callalin.tm.data.model.response.challenge.ChallengeInfoMember
import com.callalin.tm.data.model.response.challenge.ChallengeJoinInfo
import com.callalin.tm.data.model.response.challenge.ChallengeReq
import com.callalin.tm.data.model.response.challenge.ChallengeSearchList
import com.callalin.tm.data.model.response.challenge.TMChallenge
import javax.inject.Inject

class ChallengeRepository @Inject constructor(
    private val challengeRemoteDataSource: ChallengeRemoteDataSource
) {
    /**
     * Each constant's type code matches its position, Participating 0 through Overflow 4. Code
     * that needs the number should read type rather than ordinal, since reordering the constants
     * would change only the ordinal.
     */
    enum class ChallengeFilterType(val type: Int) {
        Participating(0),
        Completed(1),
        Progress(2),
        Recruiting(3),
        Overflow(4)
    }

    /**
     * Sends the ShowAllChallenge code through the shared helper. lastToDoId and pageSize arrive at
     * the data source unchanged, as last_todo_id and size.
     */
    suspend fun getAllChallengeList(lastToDoId: Int, pageSize: Int): NetworkResult<List<TMChallenge>> {
        return getChallengeList(ChallengeReq.ShowAllChallenge.type, lastToDoId, pageSize)
    }

    /**
     * Same path as the list of all challenges, but with the MyChallengeInProgress code.
     */
    suspend fun getMyChallengeList(lastToDoId: Int, pageSize: Int): NetworkResult<List<TMChallenge>> {
        return getChallengeList(ChallengeReq.MyChallengeInProgress.type, lastToDoId, pageSize)
    }

    /**
     * The only place where list requests reach the data source, so both public list methods differ
     * only in the req_type they pass.
     */
    private suspend fun getChallengeList(req_type: Int, last_todo_id: Int, size: Int): NetworkResult<List<TMChallenge>> {
        return challengeRemoteDataSource.getChallengeList(req_type, last_todo_id, size)
    }

    /**
     * Only text matching is exposed. The keyword is passed as the search data with no trimming or
     * empty check.
     */
    suspend fun searchTextMatchChallenge(keyword: String, pageSize: Int): NetworkResult<ChallengeSearchList> {
        return searchChallenge(ChallengeSearchType.TextMatch.type, keyword, pageSize)
    }

    private suspend fun searchChallenge(type: Int, data: String, size: Int): NetworkResult<ChallengeSearchList> {
        return challengeRemoteDataSource.searchChallenge(type, data, size)
    }

    suspend fun createChallenge(challenge: TMChallenge): NetworkResult<TMChallenge> {
        return challengeRemoteDataSource.createChallenge(challenge)
    }

    suspend fun createCheckChallenge(): NetworkResult<Any> {
        return challengeRemoteDataSource.createCheckChallenge()
    }

    suspend fun delChallenge(toDoId: Long): NetworkResult<Long> {
        return challengeRemoteDataSource.delChallenge(toDoId)
    }

    suspend fun disJoinChallenge(joinCode: String): NetworkResult<Long> {
        return challengeRemoteDataSource.disJoinChallenge(joinCode)
    }

    suspend fun goalInChallenge(toDoId: Long): NetworkResult<TMChallengeInfo> {
        return challengeRemoteDataSource.goalInChallenge(toDoId)
    }

    suspend fun infoChallenge(toDoId: Long): NetworkResult<TMChallengeInfo> {
        return challengeRemoteDataSource.infoChallenge(toDoId)
    }

    suspend fun infoMemberChallenge(joinCode: String): NetworkResult<ChallengeInfoMember> {
        return challengeRemoteDataSource.infoMemberChallenge(joinCode)
    }

    suspend fun joinChallenge(joinCode: String): NetworkResult<ChallengeJoinInfo> {
        return challengeRemoteDataSource.joinChallenge(joinCode)
    }

    /**
     * onOff is forwarded as any Int, with no range check at this layer.
     */
    suspend fun pushOnOffChallenge(toDoId: Long, onOff: Int): NetworkResult<Long> {
        return challengeRemoteDataSource.pushOnOffChallenge(toDoId, onOff)
    }
}
