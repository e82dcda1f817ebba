/*
 * Runs the Arena account sign-up and migration flow and publishes each outcome through observable
 * fields that the UI can bind to. createOrGet first tries a sign-up. A success becomes an e-mail
 * verification error code, an already-existing ID falls through to a user-info lookup, and any
 * other failure is published as an error. fetchUserInfo runs only the lookup, and
 * updateUserInfoResult turns its result into either a linked guid or a pending sign-up user.
 * linkAccount posts a membership link and sets didCompleteMigration on success. Each public call
 * launches a coroutine on the main dispatcher, does its network work on the IO dispatcher and
 * wraps it in isLoading; the text listeners keep canRequest in step with the typed input.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.toylog.ToyLog
import com.callalin.platform.ui.listener.NUITextViewChangeListener
import com.callalin.platform.ui.model.NUIError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.co.callalin.npaccount.auth.request.NXPArenaSignUpRequest
import kr.co.callalin.npaccount.auth.request.NXPGetGlobalUserNoByArenaLoginRequest
import kr.co.callalin.npaccount.auth.request.NXPLinkMembershipRequest
import kr.co.callalin.npaccount.auth.result.NXPArenaSignUpResponse
import kr.co.callalin.npaccount.auth.result.NXPGetGlobalUserNoByArenaLoginResponse

class NUIArenaSignUpViewModel {
    val isLoading = ObservableBoolean(false)
    val canRequest = ObservableBoolean(false)

    /**
     * Cleared at the start of each lookup, so it holds a value only when the latest lookup
     * returned a non-empty guid.
     */
    val arenaAccountLinkedGuid =  ObservableField<String>()
    val error = ObservableField<NUIError>()
    val pendingSignUpUser = ObservableField<NUIPendingSignUpUser>()
    val didCompleteMigration = ObservableBoolean(false)

    /**
     * Keeps the latest text from both listeners, so either listener can recompute canRequest from
     * both fields.
     */
    private var emailCache: CharSequence = ""
    private var passwordCache: CharSequence = ""

    /**
     * Blocks on the IO dispatcher. It succeeds only when the success code comes back on an
     * NXPArenaSignUpResponse. Every other case fails with an NUIError carrying the response's code
     * and text, which lets callers cast the exception back. A missing globalUserNo becomes an
     * empty string.
     */
    private suspend fun requestSignUp(emailID: String, encryptedPassword: String, locale: String, uuid: String) : Result<NUIPendingSignUpUser> {
        return withContext(Dispatchers.IO) {
            val request = NXPArenaSignUpRequest(emailID, encryptedPassword, locale, uuid)
            val arenaSignUpResult = NXToyRequestPostman.getInstance().postSyncRequest(request)
            if(arenaSignUpResult.errorCode == AuthErrorCode.Success.value) {
                if(arenaSignUpResult is NXPArenaSignUpResponse) {
                    Result.success(NUIPendingSignUpUser(emailID, arenaSignUpResult.result.globalUserNo ?: ""))
                }
                else {
                    Result.failure(NUIError(arenaSignUpResult.errorCode, arenaSignUpResult.errorText))
                }
            }
            else {
                Result.failure(NUIError(arenaSignUpResult.errorCode, arenaSignUpResult.errorText))
            }
        }
    }

    /**
     * Uses the same success rule as requestSignUp but returns the whole response, so
     * updateUserInfoResult can read both guid and globalUserNo.
     */
    private suspend fun requestUserInfo(emailID: String, encryptedPassword: String, uuid: String, uuid2: String) : Result<NXPGetGlobalUserNoByArenaLoginResponse> {
        return withContext(Dispatchers.IO) {
            val userInfoRequest = NXPGetGlobalUserNoByArenaLoginRequest(emailID, encryptedPassword, uuid, uuid2)
            val userInfoResult = NXToyRequestPostman.getInstance().postSyncRequest(userInfoRequest)
            if(userInfoResult.errorCode == AuthErrorCode.Success.value) {
                if(userInfoResult is NXPGetGlobalUserNoByArenaLoginResponse) {
                    Result.success(userInfoResult)
                }
                else {
                    Result.failure(NUIError(userInfoResult.errorCode, userInfoResult.errorText))
                }
            }
            else {
                Result.failure(NUIError(userInfoResult.errorCode, userInfoResult.errorText))
            }
        }
    }

    /**
     * Both a null guid and an empty guid lead to a pending sign-up user. A failure is copied into
     * error only when it is an NUIError; any other throwable is dropped without a trace.
     */
    private fun updateUserInfoResult(emailID: String, userInfoResult: Result<NXPGetGlobalUserNoByArenaLoginResponse>) {
        if(userInfoResult.isSuccess) {
            // requestUserInfo succeeds only with this response type, so the cast matches every
            // success it produces.
            val userInfo = userInfoResult.getOrNull() as NXPGetGlobalUserNoByArenaLoginResponse
            // An account already linked to a guid is reported as linked; otherwise it still awaits sign-up.
            userInfo.result.guid?.let {
                if(it.isNotEmpty()) {
                    arenaAccountLinkedGuid.set(it)
                }
                else {
                    pendingSignUpUser.set(NUIPendingSignUpUser(emailID, userInfo.result.globalUserNo ?: ""))
                }
            } ?: run {
                pendingSignUpUser.set(NUIPendingSignUpUser(emailID, userInfo.result.globalUserNo ?: ""))
            }
        }
        if(userInfoResult.exceptionOrNull() != null) {
            val nuiError = userInfoResult.exceptionOrNull()
            if(nuiError is NUIError) {
                error.set(NUIError(nuiError.code, nuiError.message))
            }
        }
    }

    /**
     * The steps run in order: reset state, try a sign-up, then branch on the result. isLoading is
     * cleared on every exit path.
     */
    fun createOrGet(emailID: String, encryptedPassword: String, uuid: String, uuid2: String, locale: String) {
        CoroutineScope(Dispatchers.Main).launch {
            error.set(null)
            isLoading.set(true)
            arenaAccountLinkedGuid.set(null)
            val arenaSignUpResult = requestSignUp(emailID, encryptedPassword, locale, uuid)
            // A fresh sign-up has to be confirmed by e-mail first.
            if(arenaSignUpResult.isSuccess) {
                // A success is reported through error using the verification code and empty text.
                // pendingSignUpUser is left untouched on this path.
                error.set(NUIError(AuthErrorCode.ArenaAuthNeedEmailVerification.value, ""))
                isLoading.set(false)
                return@launch
            }
            // A failure that is not an NUIError is only logged, so error stays null and the UI
            // gets no message.
            val nuiError = (arenaSignUpResult.exceptionOrNull() as? NUIError) ?: run {
                ToyLog.e("unexpected arenaSignUpResult. original:" + arenaSignUpResult)
                isLoading.set(false)
                return@launch
            }
            // Only the already-existing-ID code continues to the lookup; every other error code
            // ends the call here.
            if(nuiError.code != AuthErrorCode.ArenaAuthAlreadyExistID.value) {
                error.set(nuiError)
                isLoading.set(false)
                return@launch
            }
            // The ID already exists, so look up the existing account instead.
            val userInfoResult = requestUserInfo(emailID, encryptedPassword, uuid, uuid2)
            updateUserInfoResult(emailID, userInfoResult)
            isLoading.set(false)
        }
    }

    /**
     * Runs the same lookup as createOrGet without attempting a sign-up first.
     */
    fun fetchUserInfo(emailID: String, encryptedPassword: String, uuid: String, uuid2: String) {
        CoroutineScope(Dispatchers.Main).launch {
            error.set(null)
            isLoading.set(true)
            arenaAccountLinkedGuid.set(null)
            val userInfoResult = requestUserInfo(emailID, encryptedPassword, uuid, uuid2)
            updateUserInfoResult(emailID, userInfoResult)
            isLoading.set(false)
        }
    }

    /**
     * Unlike the lookup paths, this call does not reset arenaAccountLinkedGuid. The login type is
     * fixed to the Arena value.
     */
    fun linkAccount(memberID: String, prevGuid: String, prevMemberID: String) {
        CoroutineScope(Dispatchers.Main).launch {
            error.set(null)
            isLoading.set(true)
            val loginType = NXToyLoginType.LoginTypeNXArena.value
            val request = NXPLinkMembershipRequest(memberID, loginType, prevGuid, prevMemberID)
            val linkResult = withContext(Dispatchers.IO) {
                NXToyRequestPostman.getInstance().postSyncRequest(request)
            }
            // isLoading is cleared before the result is checked, so it is already false when
            // didCompleteMigration or error changes.
            isLoading.set(false)
            if(linkResult.errorCode == AuthErrorCode.Success.value) {
                didCompleteMigration.set(true)
            }
            else {
                error.set(NUIError(linkResult.errorCode, linkResult.errorText))
            }
        }
    }

    val emailTextChangeListener = object : NUITextViewChangeListener {
        override fun onTextViewChanged(sequence: CharSequence) {
            emailCache = sequence
            // Requires a non-empty email and a password of at least 8 characters. For example, a
            // 7-character password gives 7 > 7, which is false, so canRequest stays off.
            canRequest.set(emailCache.isNotEmpty() && passwordCache.length > 7)
        }
    }

    val passwordTextChangeListener = object : NUITextViewChangeListener {
        override fun onTextViewChanged(sequence: CharSequence) {
            passwordCache = sequence
            canRequest.set(emailCache.isNotEmpty() && passwordCache.length > 7)
        }
    }
}
