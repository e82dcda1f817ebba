/*
 * Turns each challenge operation into a NetworkResult by a fixed three-step path: fetch the shared
 * request parameters, run the network call inside handleNetworkResult, then pass its outcome
 * together with the server code and message to getAfterNetworkResult. Most entry methods pair with
 * a builder method below that merges the shared parameters and the operation's own arguments into
 * a typed request, sends it through ChallengeApi and unwraps one part of the response. The search
 * entry hands the work to a SearchChallengeNetworkCall object instead. Builders report the server
 * code and message through two mutable boxes rather than their return value, so an entry method
 * must read the boxes only after handleNetworkResult finishes. No state is kept between calls;
 * each call makes its own request and boxes.
 */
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
import com.callalin.tm.data.model.request.CommonRequest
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
import com.callalin.tm.data.model.response.challenge.ChallengePushOnOffResponse
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * Wraps ChallengeApi. Every method first builds the common request parameters, then sends the call
 * through its request builder below. The server's code and message go to getAfterNetworkResult
 * along with the payload.
 */
class ChallengeRemoteDataSource @Inject constructor(
    internal val challengeApi: ChallengeApi,
    private val commonRequestDataManager: CommonRequestDataManager
) {
    /**
     * Sends a new challenge and yields the challenge taken from the response payload, not the
     * argument that was passed in.
     */
    suspend fun createChallenge(challenge: TMChallenge): NetworkResult<TMChallenge> {
        // Shared parameters are fetched before any network work. If that lookup times out, the
        // method returns an Error tagged TIMEOUT_CANCELLATION_EXCEPTION at once, so neither
        // handleNetworkResult nor the API is reached. TimeoutCancellationException is a
        // CancellationException, so catching it here turns a timeout into an ordinary result
        // instead of letting it propagate. Other exceptions from the lookup are not caught.
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        // code and message act as out-parameters that the builder fills from inside the lambda.
        // They start at -1 and an initial message, so if the call throws before the response is
        // read, getAfterNetworkResult receives those starting values.
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            createChallengeNetworkResult(request, challenge, code, message)
        }
        // The boxes are read only now, after handleNetworkResult has run the block, so they hold
        // whatever the builder stored; reading them earlier would always give the starting values.
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * Sends only the common parameters and returns the whole response as an untyped payload.
     */
    suspend fun createCheckChallenge(): NetworkResult<Any> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            // Unlike the other builders, this one returns the full Response, so the success
            // payload carries the code and message as well as the boxes.
            createCheckChallengeNetworkResult(request, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    suspend fun delChallenge(toDoId: Long): NetworkResult<Long> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            delChallengeNetworkResult(request, toDoId, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    suspend fun disJoinChallenge(joinCode: String): NetworkResult<Long> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            disJoinChallengeNetworkResult(request, joinCode, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * reqType, lastToDoId and pageSize go into the request unchanged. There is no range check
     * here, so zero or negative values reach the server as they are.
     */
    suspend fun getChallengeList(reqType: Int, lastToDoId: Int, pageSize: Int): NetworkResult<List<TMChallenge>> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            getChallengeListNetworkResult(request, reqType, lastToDoId, pageSize, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    suspend fun goalInChallenge(toDoId: Long): NetworkResult<TMChallengeInfo> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            goalInChallengeNetworkResult(request, toDoId, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * Has the same request shape and payload type as goalInChallenge. The two differ only in the
     * request class and the API method their builders use.
     */
    suspend fun infoChallenge(toDoId: Long): NetworkResult<TMChallengeInfo> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            infoChallengeNetworkResult(request, toDoId, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * joinCode is passed through unchecked, so an empty code is still sent. The payload is
     * returned as ChallengeInfoMember.
     */
    suspend fun infoMemberChallenge(joinCode: String): NetworkResult<ChallengeInfoMember> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            infoMemberChallengeNetworkResult(request, joinCode, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * Uses the same joinCode input as infoMemberChallenge, but the payload type is
     * ChallengeJoinInfo.
     */
    suspend fun joinChallenge(joinCode: String): NetworkResult<ChallengeJoinInfo> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            joinChallengeNetworkResult(request, joinCode, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    suspend fun pushOnOffChallenge(toDoId: Long, onOff: Int): NetworkResult<Long> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            pushOnOffChallengeNetworkResult(request, toDoId, onOff, code, message)
        }
        return getAfterNetworkResult(networkResult, code.element, message.element)
    }

    /**
     * This has the same setup as the other entry methods, but the call is made by a separate
     * object rather than a builder in this class.
     */
    suspend fun searchChallenge(reqType: Int, keyword: String, pageSize: Int): NetworkResult<ChallengeSearchList> {
        val request = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            return NetworkResult.Error(code = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION.code, networkResultCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            // SearchChallengeNetworkCall is built with this data source, the shared request, the
            // search arguments and both boxes, then invoked immediately with ().
            SearchChallengeNetworkCall(this, request, reqType, keyword, pageSize, code, message)()
        }
        // The cast is unchecked: generic arguments are erased at runtime, so it only checks that
        // the value is a NetworkResult and never the payload type.
        return getAfterNetworkResult(networkResult, code.element, message.element) as NetworkResult<ChallengeSearchList>
    }

    /**
     * Builds the create request from the challenge plus every shared field and returns only
     * data.data.challenge.
     */
    suspend fun createChallengeNetworkResult(
        commonRequest: CommonRequest,
        challenge: TMChallenge,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): TMChallenge {
        // run makes commonRequest the receiver, so uuid, device, secretKey and the rest below
        // resolve to its properties. A return inside the inline run exits the whole method.
        commonRequest.run {
            // bias comes from TimeUtil.getBiasMinutes() when the request is built, not from
            // commonRequest, so each request gets its own reading.
            val data = challengeApi.createChallenge(
                ChallengeCreateRequest(
                    challenge = challenge,
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = uuid,
                    adidoridfa = adidoridfa,
                    appsetidoridfv = appsetidoridfv,
                    npacode = npacode,
                    ngsmtoken = ngsmtoken,
                    ngsmVersion = ngsmVersion,
                    device = device,
                    market = market,
                    toycountrycode = toycountrycode,
                    language = language,
                    accessId = accessId,
                    secretKey = secretKey,
                    firstContact = firstContact,
                    testAuth = testAuth
                )
            )
            // code and message are written after the API call returns but before the payload is
            // unwrapped. They are therefore set even if unwrapping fails, and if the API call
            // itself throws they keep their starting values.
            code.element = data.code
            message.element = data.message
            return data.data.challenge
        }
    }

    /**
     * Sends only the shared fields plus bias. It copies the response code and message into the
     * boxes and then returns the whole Response.
     */
    suspend fun createCheckChallengeNetworkResult(
        commonRequest: CommonRequest,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): Response<Any> {
        commonRequest.run {
            val data = challengeApi.createCheckChallenge(
                ChallengeCreateCheckRequest(
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = uuid,
                    adidoridfa = adidoridfa,
                    appsetidoridfv = appsetidoridfv,
                    npacode = npacode,
                    ngsmtoken = ngsmtoken,
                    ngsmVersion = ngsmVersion,
                    device = device,
                    market = market,
                    toycountrycode = toycountrycode,
                    language = language,
                    accessId = accessId,
                    secretKey = secretKey,
                    firstContact = firstContact,
                    testAuth = testAuth
                )
            )
            code.element = data.code
            message.element = data.message
            // The Response object itself is returned, so nothing is unwrapped and no payload field
            // is read.
            return data
        }
    }

    suspend fun delChallengeNetworkResult(
        commonRequest: CommonRequest,
        toDoId: Long,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): Long {
        commonRequest.run {
            val data = challengeApi.delChallenge(
                ChallengeDelRequest(
                    toDoId = toDoId,
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = uuid,
                    adidoridfa = adidoridfa,
                    appsetidoridfv = appsetidoridfv,
                    npacode = npacode,
                    ngsmtoken = ngsmtoken,
                    ngsmVersion = ngsmVersion,
                    device = device,
                    market = market,
                    toycountrycode = toycountrycode,
                    language = language,
                    accessId = accessId,
                    secretKey = secretKey,
                    firstContact = firstContact,
                    testAuth = testAuth
                )
            )
            code.element = data.code
            message.element = data.message
            return data.data.toDoId
        }
    }

    suspend fun disJoinChallengeNetworkResult(
        commonRequest: CommonRequest,
        joinCode: String,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): Long {
        commonRequest.run {
            val data = challengeApi.disJoinChallenge(
                ChallengeDisJoinRequest(
                    joinCode = joinCode,
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = uuid,
                    adidoridfa = adidoridfa,
                    appsetidoridfv = appsetidoridfv,
                    npacode = npacode,
                    ngsmtoken = ngsmtoken,
                    ngsmVersion = ngsmVersion,
                    device = device,
                    market = market,
                    toycountrycode = toycountrycode,
                    language = language,
                    accessId = accessId,
                    secretKey = secretKey,
                    firstContact = firstContact,
                    testAuth = testAuth
                )
            )
            code.element = data.code
            message.element = data.message
            return data.data.toDoId
        }
    }

    /**
     * The three paging arguments are placed ahead of the shared fields. All other fields match the
     * create request.
     */
    suspend fun getChallengeListNetworkResult(
        commonRequest: CommonRequest,
        reqType: Int,
        lastToDoId: Int,
        pageSize: Int,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): List<TMChallenge> {
        commonRequest.run {
            val data = challengeApi.getChallengeList(
                ChallengeListRequest(
                    reqType = reqType,
                    lastToDoId = lastToDoId,
                    pageSize = pageSize,
                    bias = TimeUtil.getBiasMinutes(),
                    uuid = uuid,
                    adidoridfa = adidoridfa,
                    appsetidoridfv = appsetidoridfv,
                    npacode = npacode,
                    ngsmtoken = ngsmtoken,
                    ngsmVersion = ngsmVersion,
                    device = device,
                    market = market,
                    toycountrycode = toycountrycode,
                    language = language,
                    accessId = accessId,
                    secretKey = secretKey,
                    firstContact = firstContact,
                    testAuth = testAuth
                )
            )
            code.element = data.code
            message.element = data.message
            // The list is returned as it comes in data.data.challengeList, with no filtering or
            // sorting here.
            return data.data.challengeList
        }
    }

    internal suspend fun goalInChallengeNetworkResult(
        commonRequest: CommonRequest,
        toDoId: Long,
        code : Ref.LongRef,
        message : Ref.ObjectRef<String>
    ): TMChallengeInfo {
        // the completion flag is left at the request's default value
        val request = ChallengeGoalInRequest(
            todoid = toDoId,
            bias = TimeUtil.getBiasMinutes(),
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            ngsmVersion = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            language = commonRequest.language,
            toycountrycode = commonRequest.toycountrycode,
            accessId = commonRequest.accessId,
            secretKey = commonRequest.secretKey,
            testAuth = commonRequest.testAuth,
            firstContact = commonRequest.firstContact
        )
        // If goalInChallenge throws, the two assignments below never run and getAfterNetworkResult
        // sees the starting code and message.
        val response = challengeApi.goalInChallenge(request)
        code.element = response.code
        message.element = response.message
        // response.data is returned whole; no nested field is unwrapped, unlike the list, create
        // and delete builders.
        return response.data
    }

    /**
     * Built field for field like the goal-in request but as a ChallengeInfoRequest sent to
     * infoChallenge. It returns the same TMChallengeInfo payload type.
     */
    internal suspend fun infoChallengeNetworkResult(
        commonRequest: CommonRequest,
        toDoId: Long,
        code : Ref.LongRef,
        message : Ref.ObjectRef<String>
    ): TMChallengeInfo {
        val request = ChallengeInfoRequest(
            todoid = toDoId,
            bias = TimeUtil.getBiasMinutes(),
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            ngsmVersion = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            language = commonRequest.language,
            toycountrycode = commonRequest.toycountrycode,
            accessId = commonRequest.accessId,
            secretKey = commonRequest.secretKey,
            testAuth = commonRequest.testAuth,
            firstContact = commonRequest.firstContact
        )
        val response = challengeApi.infoChallenge(request)
        code.element = response.code
        message.element = response.message
        return response.data
    }

    /**
     * Sends joinCode with the shared fields and returns response.data as ChallengeInfoMember once
     * the boxes are filled.
     */
    internal suspend fun infoMemberChallengeNetworkResult(
        commonRequest: CommonRequest,
        joinCode: String,
        code : Ref.LongRef,
        message : Ref.ObjectRef<String>
    ): ChallengeInfoMember {
        val request = ChallengeInfoMemberRequest(
            joinCode = joinCode,
            bias = TimeUtil.getBiasMinutes(),
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            ngsmVersion = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            language = commonRequest.language,
            toycountrycode = commonRequest.toycountrycode,
            accessId = commonRequest.accessId,
            secretKey = commonRequest.secretKey,
            testAuth = commonRequest.testAuth,
            firstContact = commonRequest.firstContact
        )
        val response = challengeApi.infoMemberChallenge(request)
        code.element = response.code
        message.element = response.message
        return response.data
    }

    /**
     * Has the same request shape as the member-info builder, but it is sent to joinChallenge and
     * its payload is ChallengeJoinInfo.
     */
    internal suspend fun joinChallengeNetworkResult(
        commonRequest: CommonRequest,
        joinCode: String,
        code : Ref.LongRef,
        message : Ref.ObjectRef<String>
    ): ChallengeJoinInfo{
        val request = ChallengeJoinRequest(
            joinCode = joinCode,
            bias = TimeUtil.getBiasMinutes(),
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            ngsmVersion = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            language = commonRequest.language,
            toycountrycode = commonRequest.toycountrycode,
            accessId = commonRequest.accessId,
            secretKey = commonRequest.secretKey,
            testAuth = commonRequest.testAuth,
            firstContact = commonRequest.firstContact
        )
        val response =challengeApi.joinChallenge(request)
        code.element = response.code
        message.element = response.message
        return response.data
    }

    internal suspend fun pushOnOffChallengeNetworkResult(
        commonRequest: CommonRequest,
        toDoId: Long,
        onOff: Int,
        code : Ref.LongRef,
        message : Ref.ObjectRef<String>
    ): Long{
        val request = ChallengePushOnOffRequest(
            toDoId = toDoId,
            onOff = onOff,
            bias = TimeUtil.getBiasMinutes(),
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            ngsmVersion = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            language = commonRequest.language,
            toycountrycode = commonRequest.toycountrycode,
            accessId = commonRequest.accessId,
            secretKey = commonRequest.secretKey,
            testAuth = commonRequest.testAuth,
            firstContact = commonRequest.firstContact
        )
        val response = challengeApi.pushOnOffChallenge(request)
        code.element = response.code
        message.element = response.message
        return (response.data as ChallengePushOnOffResponse).toDoId
    }
}
