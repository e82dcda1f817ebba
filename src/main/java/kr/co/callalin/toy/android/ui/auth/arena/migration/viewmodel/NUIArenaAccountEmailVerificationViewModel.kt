/*
 * Drives an email code verification screen through data-binding observables. resendCode and
 * verifyCode each post a request off the main thread, then report back through either
 * didResendCode or verifyResult on success, or error on failure. Both calls share error and
 * isLoading: error is cleared and isLoading raised before the request, and isLoading is lowered
 * before the outcome is set.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.platform.ui.listener.NUITextViewChangeListener
import com.callalin.platform.ui.model.NUIError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.callalin.npaccount.auth.request.NXPArenaSendCodeByEmailRequest
import kr.co.callalin.npaccount.auth.request.NXPArenaVerifyCodeRequest

class NUIArenaAccountEmailVerificationViewModel {
    val error: ObservableField<NUIError> = ObservableField()
    val isLoading: ObservableBoolean = ObservableBoolean(false)
    val verifyResult: ObservableBoolean = ObservableBoolean(false)
    val canVerify:ObservableBoolean = ObservableBoolean(false)
    val didResendCode:ObservableBoolean = ObservableBoolean()
    val codeTextChangeListener = object : NUITextViewChangeListener {
        override fun onTextViewChanged(sequence: CharSequence) {
            // Any non-empty text enables verification; the code's content and length beyond zero
            // are not checked here.
            canVerify.set(sequence.length > 0)
        }
    }

    fun resendCode(email: String, locale: String, uuid: String){
        CoroutineScope(Dispatchers.Main).launch {
            // Reset first so that a second successful resend flips the flag from false to true,
            // giving observers a change to react to.
            didResendCode.set(false)
            error.set(null)
            isLoading.set(true)

            val request = NXPArenaSendCodeByEmailRequest(email, locale, uuid)
            // The postman call is synchronous, so it runs on the IO dispatcher and the coroutine
            // resumes on Main to update the observables.
            val result = withContext(Dispatchers.IO) {
                val postman = NXToyRequestPostman.getInstance()
                return@withContext postman.postSyncRequest(request)
            }

            isLoading.set(false)
            // Only an exact match with the success code counts; any other code becomes an NUIError
            // carrying the result's code and text.
            if (result.errorCode == AuthErrorCode.Success.value) {
                didResendCode.set(true)
            } else {
                error.set(NUIError(result.errorCode, result.errorText))
            }
        }
    }

    fun verifyCode(email: String, code: String, uuid:String) {
        CoroutineScope(Dispatchers.Main).launch {
            error.set(null)
            isLoading.set(true)

            val request = NXPArenaVerifyCodeRequest(email, code, uuid)
            val result = withContext(Dispatchers.IO) {
                val postman = NXToyRequestPostman.getInstance()
                return@withContext postman.postSyncRequest(request)
            }

            isLoading.set(false)
            if (result.errorCode == AuthErrorCode.Success.value) {
                verifyResult.set(true)
            } else {
                error.set(NUIError(result.errorCode, result.errorText))
            }
        }
    }
}
