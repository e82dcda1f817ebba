package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.TMChallengeInfo
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.ChallengeApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.response.challenge.ChallengeInfoMember
import com.callalin.tm.data.model.response.challenge.ChallengeJoinInfo
import com.callalin.tm.data.model.response.challenge.ChallengeSearchList
import com.callalin.tm.data.model.response.challenge.TMChallenge
import com.callalin.tm.data.type.FirstContactType

import javax.inject.Inject

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Wraps ChallengeApi. Every method first builds the common request parameters, then sends the call
 * and maps the server's code to a NetworkResultCode. The server's code and message go to
 * getAfterNetworkResult along with that mapping.
 */
class ChallengeRemoteDataSource @Inject constructor(
    private val challengeApi: ChallengeApi,
    private val commonRequestDataManager: CommonRequestDataManager
) {
    suspend fun createChallenge(challenge: TMChallenge): NetworkResult<TMChallenge> {
        // A TimeoutCancellationException from building the common parameters becomes an Error
        // result before any API call is sent. Catching it here keeps it from reaching the caller
        // as a coroutine cancellation. Any other exception from this call is not caught and
        // propagates.
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        // These defaults reach getAfterNetworkResult unchanged if the block never gets a response,
        // for example when the API call throws. So -1 with an empty message means no server code
        // was read.
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.createChallenge(Request(commonRequest = request, challenge = challenge)).let {
                // The code and message are recorded before the when, so every branch passes the
                // server's own values on, including codes that fall to UNKNOWN.
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    // Only SUCCESS carries a payload. Every other branch pairs its code with null,
                    // so a non-null value implies success.
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to it.challenge

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        // The result, code and message must all come from the same response. The block above
        // writes the two vars before this line reads them.
        return getAfterNetworkResult(result, errorCode, errorMsg)
    }

    /**
     * Sends only the common parameters and returns the response's msg field as an untyped payload.
     */
    suspend fun createCheckChallenge(): NetworkResult<Any?> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.createCheckChallenge(Request(commonRequest = request)).let {
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to it.msg

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    // Only this method maps UNKNOWN_ERROR_CODE to SERVER_INNER_ERROR. In every
                    // other method that code falls through to UNKNOWN.
                    UNKNOWN_ERROR_CODE ->
                        NetworkResultCode.SERVER_INNER_ERROR to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        return getAfterNetworkResult(result, errorCode, errorMsg)
    }

    suspend fun delChallenge(toDoId: Long): NetworkResult<Long?> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.delChallenge(
                Request(
                    commonRequest = request,
                    requestToDo = RequestToDo(
                        todoId = toDoId
                    )
                )
            ).let {
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to toDoId

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        return getAfterNetworkResult(result, errorCode, errorMsg)
    }

    suspend fun disJoinChallenge(joinCode: String): NetworkResult<Long?> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.disJoinChallenge(
                Request(
                    commonRequest = request,
                    requestTM = RequestTM(
                        joinCode = joinCode
                    )
                )
            ).let {
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to it.todoId

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    NOT_EXIST_JOIN_CODE_CODE ->
                        NetworkResultCode.NOT_EXIST_JOIN_CODE to null

                    NOT_THE_JOIN_CODE_CODE ->
                        NetworkResultCode.NOT_THE_JOIN_CODE to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        return getAfterNetworkResult(result, errorCode, errorMsg)
    }

    /**
     * reqType is sent as isJoin. lastToDoId and pageSize are forwarded as given, with no range or
     * zero check here.
     */
    suspend fun getChallengeList(reqType: Int, lastToDoId: Int, pageSize: Int): NetworkResult<List<TMChallenge>?> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.getChallengeList(
                Request(
                    commonRequest = request,
                    search = Search(isJoin = reqType, lastToDoId = lastToDoId, pageSize = pageSize)
                )
            ).let {
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to it.challenges

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    // An out-of-range cursor or an oversized request is reported only through
                    // these server codes, since this method does no validation itself.
                    LAST_TODOID_OUT_OF_INT_RANGE_CODE ->
                        NetworkResultCode.LAST_TODOID_OUT_OF_INT_RANGE to null

                    TOTAL_COUNT_LIMIT_OVER_CODE ->
                        NetworkResultCode.TOTAL_COUNT_LIMIT_OVER to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        return getAfterNetworkResult(result, errorCode, errorMsg)
    }

    suspend fun goalInChallenge(toDoId: Long): NetworkResult<TMChallengeInfo?> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.goalInChallenge(
                Request(
                    commonRequest = request,
                    requestToDo = RequestToDo(
                        todoId = toDoId
                    )
                )
            ).let {
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    // On success the payload is the response's challengeList field, typed as
                    // TMChallengeInfo. infoChallenge reads the same field.
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to it.challengeList

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        return getAfterNetworkResult(result, errorCode, errorMsg)
    }

    suspend fun infoChallenge(toDoId: Long): NetworkResult<TMChallengeInfo?> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.infoChallenge(
                Request(
                    commonRequest = request,
                    requestToDo = RequestToDo(
                        todoId = toDoId
                    )
                )
            ).let {
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to it.challengeList

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        return getAfterNetworkResult(result, errorCode, errorMsg)
    }

    /**
     * Sends the join code with no local check. An unknown or mismatched code comes back as
     * NOT_EXIST_JOIN_CODE or NOT_THE_JOIN_CODE.
     */
    suspend fun infoMemberChallenge(joinCode: String): NetworkResult<ChallengeInfoMember?> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.infoMemberChallenge(
                Request(
                    commonRequest = request,
                    requestTM = RequestTM(
                        joinCode = joinCode
                    )
                )
            ).let {
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to it.valueObj

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    NOT_EXIST_JOIN_CODE_CODE ->
                        NetworkResultCode.NOT_EXIST_JOIN_CODE to null

                    NOT_THE_JOIN_CODE_CODE ->
                        NetworkResultCode.NOT_THE_JOIN_CODE to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        return getAfterNetworkResult(result, errorCode, errorMsg)
    }

    suspend fun joinChallenge(joinCode: String): NetworkResult<ChallengeJoinInfo?> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.joinChallenge(
                Request(
                    commonRequest = request,
                    requestTM = RequestTM(
                        joinCode = joinCode
                    )
                )
            ).let {
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to it.valueObj

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    NOT_EXIST_JOIN_CODE_CODE ->
                        NetworkResultCode.NOT_EXIST_JOIN_CODE to null

                    NOT_THE_JOIN_CODE_CODE ->
                        NetworkResultCode.NOT_THE_JOIN_CODE to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        return getAfterNetworkResult(result, errorCode, errorMsg)
    }

    /**
     * onOff is forwarded as an Int without limiting it to particular values. The server's valueObj
     * is returned as the Long payload.
     */
    suspend fun pushOnOffChallenge(toDoId: Long, onOff: Int): NetworkResult<Long?> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.pushOnOffChallenge(
                Request(
                    commonRequest = request,
                    requestToDo = RequestToDo(
                        todoId = toDoId,
                        onoff = onOff
                    )
                )
            ).let {
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to it.valueObj

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    NOT_EXIST_JOIN_CODE_CODE ->
                        NetworkResultCode.NOT_EXIST_JOIN_CODE to null

                    NOT_THE_JOIN_CODE_CODE ->
                        NetworkResultCode.NOT_THE_JOIN_CODE to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        return getAfterNetworkResult(result, errorCode, errorMsg)
    }

    /**
     * reqType goes into the alreadyJoin field here, not isJoin as in getChallengeList. keyword and
     * pageSize are forwarded unchecked, including an empty keyword.
     */
    suspend fun searchChallenge(reqType: Int, keyword: String, pageSize: Int): NetworkResult<ChallengeSearchList?> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, errorCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        var errorCode: Long = -1
        var errorMsg = ""

        val result = handleNetworkResult {
            challengeApi.searchChallenge(
                Request(
                    commonRequest = request,
                    search = Search(alreadyJoin = reqType, keyword = keyword, pageSize = pageSize)
                )
            ).let {
                errorCode = it.code
                errorMsg = it.message

                when (it.code) {
                    SUCCESS_CODE ->
                        NetworkResultCode.SUCCESS to it.valueObj

                    NOT_EXIST_USER_CODE ->
                        NetworkResultCode.NOT_EXIST_USER to null

                    WRONG_VALUE_CODE ->
                        NetworkResultCode.WRONG_VALUE to null

                    // A keyword problem surfaces only through this server code, because nothing is
                    // checked before sending.
                    NOT_EXIST_SEARCH_KEYWORD_CODE ->
                        NetworkResultCode.NOT_EXIST_SEARCH_KEYWORD to null

                    TOTAL_COUNT_LIMIT_OVER_CODE ->
                        NetworkResultCode.TOTAL_COUNT_LIMIT_OVER to null

                    else ->
                        NetworkResultCode.UNKNOWN to null
                }
            }
        }

        return getAfterNetworkResult(result, errorCode, errorMsg)
    }
}
