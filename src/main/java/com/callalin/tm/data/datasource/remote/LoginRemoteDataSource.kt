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

/**
 * Every call follows one pattern: build the common request, turn a timeout there into an Error
 * result, run the API call inside handleNetworkResult while copying statusCode and message out of
 * the response, then pass both to getAfterNetworkResult.
 */
class LoginRemoteDataSource @Inject constructor(
    private val loginApi: LoginApi,
    private val commonRequestDataManager: CommonRequestDataManager,
    private val toyLocalDataSource: ToyLocalDataSource,
) {

    suspend fun checkNexonSnAndLogout(nexonSn: String): NetworkResult<Any> {
        // A timeout while building the common request is reported as an error result
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            // Only TimeoutCancellationException is turned into a result here; any other exception
            // from building the common request reaches the caller. The Error carries the enum's
            // own code as its code.
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        // code and message keep -1 and the empty string when the API call throws before a response
        // arrives, and getAfterNetworkResult then receives these defaults.
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            // also hands back the response unchanged, so handleNetworkResult sees the same value
            // while the status code and message are copied out on the side.
            loginApi.checkNexonSnAndLogout(commonRequest, nexonSn).also {
                code = it.statusCode
                message = it.message
            }
        }
        return networkResult.getAfterNetworkResult(code, message)
    }

    suspend fun checkTmUid(tmUid: String): NetworkResult<Any> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            loginApi.checkTmUid(commonRequest, tmUid).also {
                code = it.statusCode
                message = it.message
            }
        }
        return networkResult.getAfterNetworkResult(code, message)
    }

    suspend fun linkAccountWithMapleStoryId(mapleStoryId: String, mapleStoryPassword: String): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            loginApi.linkAccountWithMapleStoryId(commonRequest, mapleStoryId, mapleStoryPassword).also {
                code = it.statusCode
                message = it.message
            }
        }
        // A successful link ends the previous toy user session
        if (networkResult !is NetworkResult.Error && networkResult is NetworkResult.Success) {
            // The clear is decided from networkResult alone and runs before code and message are
            // applied, so every Success clears, whatever getAfterNetworkResult later returns.
            toyLocalDataSource.clearPreviousToyUser()
        }
        return networkResult.getAfterNetworkResult(code, message)
    }

    suspend fun linkAccountWithToy(): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            loginApi.linkAccountWithToy(commonRequest).also {
                code = it.statusCode
                message = it.message
            }
        }
        // A failed or non-Success result leaves the stored previous toy user untouched.
        if (networkResult !is NetworkResult.Error && networkResult is NetworkResult.Success) {
            toyLocalDataSource.clearPreviousToyUser()
        }
        return networkResult.getAfterNetworkResult(code, message)
    }

    /**
     * Unlike the other link calls, a successful result here leaves the stored previous toy user in
     * place.
     */
    suspend fun linkNewToyInfo(previousAccessId: String, previousSecretKey: String): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            loginApi.linkNewToyInfo(commonRequest, previousAccessId, previousSecretKey).also {
                code = it.statusCode
                message = it.message
            }
        }
        return networkResult.getAfterNetworkResult(code, message)
    }

    /**
     * This is the only call that passes the caller's FirstContactType; every other call sends
     * FirstContactType.FALSE.
     */
    suspend fun logInToGuestMode(firstContactType: FirstContactType, isPreviousToyUser: Boolean = false): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(firstContactType)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            loginApi.logInToGuestMode(commonRequest).also {
                code = it.statusCode
                message = it.message
            }
        }
        // With the default false, a successful guest login keeps the stored previous toy user;
        // only callers that pass true clear it.
        if (isPreviousToyUser && networkResult !is NetworkResult.Error && networkResult is NetworkResult.Success) {
            toyLocalDataSource.clearPreviousToyUser()
        }
        return networkResult.getAfterNetworkResult(code, message)
    }

    suspend fun loginWithOpenPass(tmUid: String): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            loginApi.loginWithOpenPass(commonRequest, tmUid).also {
                code = it.statusCode
                message = it.message
            }
        }
        if (networkResult !is NetworkResult.Error && networkResult is NetworkResult.Success) {
            toyLocalDataSource.clearPreviousToyUser()
        }
        return networkResult.getAfterNetworkResult(code, message)
    }

    /**
     * Neither logout nor checkNexonSnAndLogout clears the stored previous toy user.
     */
    suspend fun logout(): NetworkResult<Any> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            loginApi.logout(commonRequest).also {
                code = it.statusCode
                message = it.message
            }
        }
        return networkResult.getAfterNetworkResult(code, message)
    }

    suspend fun unlinkAccount(linkType: Long, linkUid: String): NetworkResult<User> {
        val commonRequest = try {
            commonRequestDataManager.getCommonRequestParameter(FirstContactType.FALSE)
        } catch (e: TimeoutCancellationException) {
            val timeoutCode = NetworkResultCode.TIMEOUT_CANCELLATION_EXCEPTION
            return NetworkResult.Error(timeoutCode.code, networkResultCode = timeoutCode)
        }
        var code = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            loginApi.unlinkAccount(commonRequest, linkType, linkUid).also {
                code = it.statusCode
                message = it.message
            }
        }
        return networkResult.getAfterNetworkResult(code, message)
    }
}
