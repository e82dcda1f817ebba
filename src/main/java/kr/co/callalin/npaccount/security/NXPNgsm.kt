/*
 * Adapts the static Ngsm module to the game security interface this class implements, and keeps no
 * state of its own: every call goes straight to Ngsm. Construction only checks that Ngsm can be
 * loaded, so a caller can catch ClassNotFoundException when the module is absent. initialize sets
 * Ngsm up with the application context and run starts it for a user. getNgsToken can hand out a
 * token only after that run has completed. The initialize and run callbacks report success as code
 * == Ngsm.RESULT_SUCCESS, together with the raw code and message.
 */
package kr.co.callalin.npaccount.security

import android.app.Activity
import android.content.Context
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.constant.NXPIntegrationTestCode
import com.callalin.core_ktx.core.log.model.Security
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.ngsm.Ngsm
import kr.co.callalin.npaccount.listener.NPNgsListener
import kr.co.callalin.npaccount.listener.NXPGetNgsmTokenListener
import kr.co.callalin.npaccount.security.ngsm.model.NPNgsInfo
import kr.co.callalin.npaccount.security.ngsm.result.NPNgsResult
import kr.co.callalin.npaccount.security.ngsm.result.NXPGetNgsmTokenResult

/**
 * NGSM, the anti-cheat module that issues a token per signed-in user. The module keeps its state
 * itself, so a new instance per call sees the same set-up and token.
 */
@ExcludeFromDocs
internal class NXPNgsm @Throws(ClassNotFoundException::class) constructor() : NPNexonGameSecurity {

    /**
     * Construction throws ClassNotFoundException when Ngsm cannot be loaded.
     */
    init {
        // The false argument loads the class without running its static initializers, so this
        // check starts nothing in Ngsm.
        Class.forName("com.callalin.ngsm.Ngsm", false, NXPNgsm::class.java.classLoader)
    }

    override fun initialize(activity: Activity, serviceId: Int, listener: (Boolean, Int, String) -> Unit) {
        ToyLog.it(Security.NGSM, NXPIntegrationTestCode.UseNGSM, "initialize ngsm. version: ${Ngsm.VERSION}")
        // The application context is passed, not the activity.
        Ngsm.init(activity.applicationContext, serviceId) { code, message ->
            listener(code == Ngsm.RESULT_SUCCESS, code, message)
        }
    }

    override fun run(npaCode: String, guid: String, listener: (Boolean, Int, String) -> Unit) {
        Ngsm.run(npaCode, guid) { code, message ->
            ToyLog.d(Security.NGSM, "NGSM Run completed. response:$code, message:$message")
            listener(code == Ngsm.RESULT_SUCCESS, code, message)
        }
    }

    /**
     * The token is there only once the run for the signed-in user completed.
     */
    override fun getNgsToken(applicationContext: Context, listener: NXPGetNgsmTokenListener) {
        val result = NXPGetNgsmTokenResult()
        val token = Ngsm.getToken()
        when {
            // Completion is tested before the token, so before the run completes the caller gets
            // NOT_COMPLETED even if a token exists. In every case the listener is called once,
            // before this method returns.
            !Ngsm.isRunCompleted() -> {
                result.errorCode = NXToyErrorCode.NGSM_TOKEN_VERIFY_NOT_COMPLETED.code
                result.errorText = "NGSM token verification is not completed."
            }
            token.isNullOrEmpty() -> {
                result.errorCode = NXToyErrorCode.NGSM_TOKEN_NOT_EXIST.code
                result.errorText = "NGSM token does not exist."
            }
            else -> result.result.ngsmToken = token
        }
        listener.onResult(result)
    }

    override fun setNgsDetect(listener: NPNgsListener) {
        // Each detection is delivered as its own NPNgsResult carrying the raw code and message.
        Ngsm.setDetectCallback { code, message ->
            listener.onResult(NPNgsResult().apply {
                result.ngsInfo = NPNgsInfo(false, code, message)
            })
        }
    }

    override fun onPause() {
        Ngsm.onPause()
    }

    override fun onResume() {
        Ngsm.onResume()
    }
}
