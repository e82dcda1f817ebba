/*
 * Runs three auth operations from one object: a callback-based request for an identity
 * verification state and web token, a log record of an auth flow step, and a suspending primary
 * platform update that returns a Result. Both network calls go through the shared request postman
 * singleton, the first posting asynchronously and the second posting synchronously on the IO
 * dispatcher. Either call turns a non-success response into an NXPError that carries the
 * response's code, text and detail.
 */
package com.callalin.core_ktx.auth

import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.NXPStandardError
import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.stat.NXPNXLog
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.callalin.npaccount.auth.request.NXPEncryptForIdentityVerificationRequest
import kr.co.callalin.npaccount.auth.request.NXPUpdatePrimaryPlatformRequest
import kr.co.callalin.npaccount.auth.result.NXPEncryptForIdentityVerificationResponse

@ExcludeFromDocs
object NXPAuth {

    /**
     * 本人인증 수행을 위한 토큰을 발급받습니다.
     */
    @JvmStatic
    fun issueWebToken(callback: EncryptForIdentityVerificationCallback) {
        NXToyRequestPostman.getInstance().postRequest(
            NXPEncryptForIdentityVerificationRequest()
        ) { response ->
            if (response.errorCode == NXToyErrorCode.SUCCESS.value) {
                // The cast happens only in the success branch; a response of any other type would
                // throw ClassCastException here.
                response as NXPEncryptForIdentityVerificationResponse
                response.result.apply {
                    callback.onComplete(state, webToken)
                }
            } else {
                callback.onFailure(NXPError(response.errorCode, response.errorText, response.errorDetail))
            }
        }
    }

    @JvmStatic
    fun sendAuthFlowLog(type: NXPAuthFlowType, error: NXPStandardError?) {
        // A null error logs code 0 and an empty message, so every record has all three keys; for
        // example, Terms with no error gives flow terms and code 0.
        val message = NXPJsonUtil.toPrettyPrintingJsonString(
            mapOf(
                "toyautherrorcode" to (error?.standardErrorCode ?: 0),
                "toyautherrormessage" to (error?.standardErrorMessage ?: ""),
                "toyauthflow" to type.value
            )
        ).orEmptyJsonString()
        NXPNXLog.sendNXLog("TOY_Auth", message)
        ToyLog.dd("[TOY_Auth] nxlog:$message")
    }

    /**
     * The credential default is read from the core session manager on each call, and the blocking
     * synchronous post runs on Dispatchers.IO so the caller's thread is not blocked.
     */
    suspend fun updatePrimaryPlatform(
        ppToken: String,
        platformType: String,
        platformUserID: String,
        authRequestCredential: NXPAuthRequestCredential = NXToySessionManager.getInstance().authRequestCredential,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        return@withContext NXToyRequestPostman.getInstance()
            .postSyncRequest(
                NXPUpdatePrimaryPlatformRequest(
                    authRequestCredential,
                    ppToken,
                    platformType,
                    platformUserID
                )
            )
            .run {
                if (errorCode == AuthErrorCode.Success.value) {
                    Result.success(Unit)
                } else {
                    Result.failure(
                        NXPError(errorCode, errorText, errorDetail)
                    )
                }
            }
    }

    /**
     * Result handler for issueWebToken: it gets the state and web token on success, or the server
     * error otherwise.
     */
    interface EncryptForIdentityVerificationCallback {
        fun onComplete(state: String, webToken: String)
        fun onFailure(error: NXPError)
    }
}
