/*
 * Sends login, link, unlink, logout and identity-check calls to LoginApi and turns each outcome
 * into a NetworkResult. Each public method first gets the shared CommonRequest fields from
 * CommonRequestDataManager, returning a timeout Error if that step times out. It then runs a
 * helper inside handleNetworkResult, which sends the call and writes the server's code and message
 * into Ref holders. The method passes those holders to getAfterNetworkResult once
 * handleNetworkResult returns. Four of the methods also clear the previous toy user in
 * ToyLocalDataSource when the raw result is a Success.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.datasource.local.ToyLocalDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.internet.api.LoginApi
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.model.User
import com.callalin.tm.data.type.FirstContactType
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import com.callalin.tm.data.model.request.CheckNexonSnAndLogoutRequest
import com.callalin.tm.data.model.request.CheckTmUidAndLogoutRequest
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.LinkNewToyInfoRequest
import com.callalin.tm.data.model.request.LoginWithMapleStoryIdRequest
import com.callalin.tm.data.model.request.LoginWithToyRequest
import com.callalin.tm.data.model.request.OpenPassRequest
import com.callalin.tm.data.model.request.UnlinkAccountRequest
import com.callalin.tm.data.model.response.share.Response
import com.callalin.tm.util.TimeUtil
import kotlin.jvm.internal.Ref

/**
 * The class holds only its three injected collaborators. Every call makes its own code and message
 * holders, so calls running at the same time never share them.
 */
class LoginRemoteDataSource @Inject constructor(
    private val loginApi: LoginApi,
    private val commonRequestDataManager: CommonRequestDataManager,
    private val toyLocalDataSource: ToyLocalDataSource,
) {

    /**
     * Sends nexonSn together with the common fields and leaves local toy data alone. The result
     * type is Any because the response payload is returned as it is.
     */
    suspend fun checkNexonSnAndLogout(nexonSn: String): NetworkResult<Any> {
        // A timeout while building the common request is reported as an error result
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        // Starts at -1 and stays there unless the helper gets a response back from loginApi,
        // because the helper assigns code only after the API call returns.
        val code = Ref.LongRef().apply { element = -1L }
        // Starts empty and, like code, is overwritten only after a response arrives.
        val message = Ref.ObjectRef<String>().apply { element = "" }
        // The lambda returns the response and also writes into code and message as a side effect,
        // which is why Ref boxes are passed rather than plain values.
        val networkResult = handleNetworkResult {
            checkNexonSnAndLogoutNetworkResult(commonRequest, nexonSn, code, message)
        }
        // The refs are read only here, after handleNetworkResult has finished, so they hold
        // whatever the helper managed to write before it returned or failed.
        return networkResult.getAfterNetworkResult(code.element, message.element)
    }

    /**
     * Follows the same steps as checkNexonSnAndLogout, but sends tmUid in a
     * CheckTmUidAndLogoutRequest to the checkTmUid endpoint. Local toy data is not touched.
     */
    suspend fun checkTmUid(tmUid: String): NetworkResult<Any> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            checkTmUidNetworkResult(commonRequest, tmUid, code, message)
        }
        return networkResult.getAfterNetworkResult(code.element, message.element)
    }

    /**
     * Links the account using a MapleStory id and password that the caller supplies. Both values
     * go into the request body as given.
     */
    suspend fun linkAccountWithMapleStoryId(mapleStoryId: String, mapleStoryPassword: String): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            linkAccountWithMapleStoryIdNetworkResult(commonRequest, mapleStoryId, mapleStoryPassword, code, message)
        }
        // A successful link ends the previous toy user session
        if (networkResult !is NetworkResult.Error && networkResult is NetworkResult.Success) {
            toyLocalDataSource.clearPreviousToyUser()
        }
        // getAfterNetworkResult is generic, so its result is cast to the User-typed result this
        // method declares.
        return networkResult.getAfterNetworkResult(code.element, message.element) as NetworkResult<User>
    }

    /**
     * Takes no arguments because the helper reads nexonSn from the toy user held in
     * ToyLocalDataSource.
     */
    suspend fun linkAccountWithToy(): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            // The local toy user is read inside this lambda, when the request is built, not before
            // the common request is fetched.
            linkAccountWithToyNetworkResult(commonRequest, code, message)
        }
        // The previous toy user is cleared only for a Success, and this is decided on the raw
        // result before getAfterNetworkResult applies the code and message.
        if (networkResult !is NetworkResult.Error && networkResult is NetworkResult.Success) {
            toyLocalDataSource.clearPreviousToyUser()
        }
        return networkResult.getAfterNetworkResult(code.element, message.element) as NetworkResult<User>
    }

    /**
     * Sends the previous access id and secret key along with the current common ones. Unlike the
     * other link methods, it never clears the previous toy user.
     */
    suspend fun linkNewToyInfo(previousAccessId: String, previousSecretKey: String): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            linkNewToyInfoNetworkResult(commonRequest, previousAccessId, previousSecretKey, code, message)
        }
        return networkResult.getAfterNetworkResult(code.element, message.element) as NetworkResult<User>
    }

    /**
     * Unlike the other public methods, this one passes the caller's firstContactType to
     * getCommonRequestParameter instead of FirstContactType.FALSE.
     */
    suspend fun logInToGuestMode(firstContactType: FirstContactType, isPreviousToyUser: Boolean = false): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(firstContactType)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            logInToGuestModeNetworkResult(loginApi, commonRequest, code, message)
        }
        // Clearing needs both the caller's flag and a Success. With the default isPreviousToyUser
        // = false, a guest login never clears local toy data.
        if (isPreviousToyUser && networkResult !is NetworkResult.Error && networkResult is NetworkResult.Success) {
            toyLocalDataSource.clearPreviousToyUser()
        }
        return networkResult.getAfterNetworkResult(code.element, message.element)
    }

    /**
     * Logs in with tmUid through an OpenPassRequest. Any Success clears the previous toy user,
     * with no flag like the one in logInToGuestMode.
     */
    suspend fun loginWithOpenPass(tmUid: String): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            loginWithOpenPassNetworkResult(loginApi, commonRequest, tmUid, code, message)
        }
        if (networkResult !is NetworkResult.Error && networkResult is NetworkResult.Success) {
            toyLocalDataSource.clearPreviousToyUser()
        }
        return networkResult.getAfterNetworkResult(code.element, message.element)
    }

    /**
     * Sends the common request as it is, with no extra fields, and leaves local toy data alone.
     */
    suspend fun logout(): NetworkResult<Any> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            logoutNetworkResult(loginApi, commonRequest, code, message)
        }
        // The cast gives the generic result the declared Any type.
        return networkResult.getAfterNetworkResult(code.element, message.element) as NetworkResult<Any>
    }

    /**
     * linkType and linkUid are passed through to the request unchanged. The result goes back to
     * the caller with no local clean-up.
     */
    suspend fun unlinkAccount(linkType: Long, linkUid: String): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        val code = Ref.LongRef().apply { element = -1L }
        val message = Ref.ObjectRef<String>().apply { element = "" }
        val networkResult = handleNetworkResult {
            unlinkAccountNetworkResult(loginApi, commonRequest, linkType, linkUid, code, message)
        }
        return networkResult.getAfterNetworkResult(code.element, message.element)
    }

    // Sends the request, stores the response code and message in the given refs and returns the whole response.
    internal suspend fun checkNexonSnAndLogoutNetworkResult(commonRequest: CommonRequest, nexonSn: String, code: Ref.LongRef, message: Ref.ObjectRef<String>): Response<Any> {
        // Each request field except nexonSn and bias is copied one for one from commonRequest.
        // bias is read from TimeUtil at the moment the request is built, not when the common
        // request was made.
        val response: Response<Any> = loginApi.checkNexonSnAndLogout(
            CheckNexonSnAndLogoutRequest(
                nexonSn = nexonSn,
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )

        // These assignments happen only after loginApi returns. If the call throws, the caller's
        // refs keep their starting values.
        code.element = response.code
        message.element = response.message

        return response
    }

    // Sends the request, stores the response code and message in the given refs and returns the whole response.
    internal suspend fun checkTmUidNetworkResult(commonRequest: CommonRequest, tmUid: String, code: Ref.LongRef, message: Ref.ObjectRef<String>): Response<Any> {
        // The body mirrors checkNexonSnAndLogoutNetworkResult field for field, with tmUid in place
        // of nexonSn.
        val response: Response<Any> = loginApi.checkTmUid(
                CheckTmUidAndLogoutRequest(
                        tmUid = tmUid,
                        bias = TimeUtil.getBiasMinutes(),
                        uuid = commonRequest.uuid,
                        adidoridfa = commonRequest.adidoridfa,
                        appsetidoridfv = commonRequest.appsetidoridfv,
                        npacode = commonRequest.npacode,
                        ngsmtoken = commonRequest.ngsmtoken,
                        ngsmVersion = commonRequest.ngsmVersion,
                        device = commonRequest.device,
                        market = commonRequest.market,
                        toycountrycode = commonRequest.toycountrycode,
                        language = commonRequest.language,
                        accessId = commonRequest.accessId,
                        secretKey = commonRequest.secretKey,
                        firstContact = commonRequest.firstContact,
                        testAuth = commonRequest.testAuth
                )
        )

        code.element = response.code
        message.element = response.message

        return response
    }

    // Sends the request, stores the response code and message in the given refs and returns the response data.
    internal suspend fun linkAccountWithMapleStoryIdNetworkResult(commonRequest: CommonRequest, mapleStoryId: String, mapleStoryPassword: String, code: Ref.LongRef, message: Ref.ObjectRef<String>): User? {
        // The MapleStory credentials sit at the top of the request, and the remaining common
        // fields are copied unchanged.
        val response: Response<User> = loginApi.linkAccountWithMapleStoryId(
                LoginWithMapleStoryIdRequest(
                        mapleStoryId = mapleStoryId,
                        mapleStoryPassword = mapleStoryPassword,
                        bias = TimeUtil.getBiasMinutes(),
                        uuid = commonRequest.uuid,
                        adidoridfa = commonRequest.adidoridfa,
                        appsetidoridfv = commonRequest.appsetidoridfv,
                        npacode = commonRequest.npacode,
                        ngsmtoken = commonRequest.ngsmtoken,
                        ngsmVersion = commonRequest.ngsmVersion,
                        device = commonRequest.device,
                        market = commonRequest.market,
                        toycountrycode = commonRequest.toycountrycode,
                        language = commonRequest.language,
                        accessId = commonRequest.accessId,
                        secretKey = commonRequest.secretKey,
                        firstContact = commonRequest.firstContact,
                        testAuth = commonRequest.testAuth
                )
        )

        // code and message are stored before data is returned, so the caller can read both even
        // when data is null.
        code.element = response.code
        message.element = response.message

        return response.data
    }

    // Sends the request, stores the response code and message in the given refs and returns the response data.
    internal suspend fun linkAccountWithToyNetworkResult(commonRequest: CommonRequest, code: Ref.LongRef, message: Ref.ObjectRef<String>): User? {
        // nexonSn comes from toyLocalDataSource.toyUserValue at send time and is converted with
        // toLong, so the request carries the toy user stored locally at that moment.
        val response: Response<User> = loginApi.linkAccountWithToy(
                LoginWithToyRequest(
                        nexonSn = toyLocalDataSource.toyUserValue.nexonSn.toLong(),
                        bias = TimeUtil.getBiasMinutes(),
                        uuid = commonRequest.uuid,
                        adidoridfa = commonRequest.adidoridfa,
                        appsetidoridfv = commonRequest.appsetidoridfv,
                        npacode = commonRequest.npacode,
                        ngsmtoken = commonRequest.ngsmtoken,
                        ngsmVersion = commonRequest.ngsmVersion,
                        device = commonRequest.device,
                        market = commonRequest.market,
                        toycountrycode = commonRequest.toycountrycode,
                        language = commonRequest.language,
                        accessId = commonRequest.accessId,
                        secretKey = commonRequest.secretKey,
                        firstContact = commonRequest.firstContact,
                        testAuth = commonRequest.testAuth
                )
        )

        code.element = response.code
        message.element = response.message

        return response.data
    }

    // Sends the request, stores the response code and message in the given refs and returns the response data.
    internal suspend fun linkNewToyInfoNetworkResult(commonRequest: CommonRequest, previousAccessId: String, previousSecretKey: String, code: Ref.LongRef, message: Ref.ObjectRef<String>): User? {
        // The previous credentials go in their own fields. accessId and secretKey still come from
        // the current common request, so the request carries both pairs.
        val response: Response<User> = loginApi.linkNewToyInfo(
            LinkNewToyInfoRequest(
                previousAccessId = previousAccessId,
                previousSecretKey = previousSecretKey,
                bias = TimeUtil.getBiasMinutes(),
                uuid = commonRequest.uuid,
                adidoridfa = commonRequest.adidoridfa,
                appsetidoridfv = commonRequest.appsetidoridfv,
                npacode = commonRequest.npacode,
                ngsmtoken = commonRequest.ngsmtoken,
                ngsmVersion = commonRequest.ngsmVersion,
                device = commonRequest.device,
                market = commonRequest.market,
                toycountrycode = commonRequest.toycountrycode,
                language = commonRequest.language,
                accessId = commonRequest.accessId,
                secretKey = commonRequest.secretKey,
                firstContact = commonRequest.firstContact,
                testAuth = commonRequest.testAuth
            )
        )

        code.element = response.code
        message.element = response.message

        return response.data
    }

    /**
     * Private, and takes loginApi as a parameter that shadows the property. The caller passes the
     * same injected instance.
     */
    private suspend fun logInToGuestModeNetworkResult(
        loginApi: LoginApi,
        commonRequest: CommonRequest,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): User {
        // The guest endpoint takes the CommonRequest itself, so no separate request type is built
        // and no bias is added here.
        val response = loginApi.logInToGuestMode(commonRequest)
        code.element = response.code
        message.element = response.message
        return response.data
    }

    /**
     * Builds an OpenPassRequest from tmUid, the current bias and the common fields, then records
     * code and message the same way the other helpers do.
     */
    private suspend fun loginWithOpenPassNetworkResult(
        loginApi: LoginApi,
        commonRequest: CommonRequest,
        tmUid: String,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): User {
        // The request is built before the API call, so building it does not depend on any network
        // result.
        val openPassRequest = OpenPassRequest(
            tmUid = tmUid,
            bias = TimeUtil.getBiasMinutes(),
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            ngsmVersion = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            toycountrycode = commonRequest.toycountrycode,
            language = commonRequest.language,
            accessId = commonRequest.accessId,
            secretKey = commonRequest.secretKey,
            firstContact = commonRequest.firstContact,
            testAuth = commonRequest.testAuth,
        )
        // Code and message are copied only after this call returns, in the same order as in every
        // other helper.
        val response = loginApi.loginWithOpenPass(openPassRequest)
        code.element = response.code
        message.element = response.message
        return response.data
    }

    /**
     * Returns Any? because the logout response carries no typed payload here. The data is passed
     * back as it is.
     */
    private suspend fun logoutNetworkResult(
        loginApi: LoginApi,
        commonRequest: CommonRequest,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): Any? {
        // Like the guest login, logout sends the CommonRequest object directly.
        val response = loginApi.logout(commonRequest)
        code.element = response.code
        message.element = response.message
        return response.data
    }

    /**
     * Copies linkType and linkUid into an UnlinkAccountRequest ahead of the common fields.
     */
    private suspend fun unlinkAccountNetworkResult(
        loginApi: LoginApi,
        commonRequest: CommonRequest,
        linkType: Long,
        linkUid: String,
        code: Ref.LongRef,
        message: Ref.ObjectRef<String>
    ): User {
        // linkType and linkUid are kept apart from the common block, which is copied unchanged
        // from commonRequest with a freshly read bias.
        val unlinkAccountRequest = UnlinkAccountRequest(
            linkType = linkType,
            linkUid = linkUid,

            bias = TimeUtil.getBiasMinutes(),
            uuid = commonRequest.uuid,
            adidoridfa = commonRequest.adidoridfa,
            appsetidoridfv = commonRequest.appsetidoridfv,
            npacode = commonRequest.npacode,
            ngsmtoken = commonRequest.ngsmtoken,
            ngsmVersion = commonRequest.ngsmVersion,
            device = commonRequest.device,
            market = commonRequest.market,
            toycountrycode = commonRequest.toycountrycode,
            language = commonRequest.language,
            accessId = commonRequest.accessId,
            secretKey = commonRequest.secretKey,
            firstContact = commonRequest.firstContact,
            testAuth = commonRequest.testAuth,
        )
        // The server's code and message are stored in the caller's refs before the user data is
        // returned.
        val response = loginApi.unlinkAccount(unlinkAccountRequest)
        code.element = response.code
        message.element = response.message
        return response.data
    }
}
