/*
 * Adapts the NgsX library to the game-security interface. initialize and run forward to the NgsX
 * singleton and relay each response as (success, code, message), while detection events are
 * wrapped into NPNgsResult. Token requests get an immediate not-supported error, and pause and
 * resume do nothing. When NgsX passes a null response to initialize or run, no listener call is
 * made.
 */
package kr.co.callalin.npaccount.security

import android.app.Activity
import android.content.Context
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.constant.NXPIntegrationTestCode
import com.callalin.core_ktx.core.log.model.Security
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.ngsx.NgsX
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager
import kr.co.callalin.npaccount.listener.NPNgsListener
import kr.co.callalin.npaccount.listener.NXPGetNgsmTokenListener
import kr.co.callalin.npaccount.security.ngsm.model.NPNgsInfo
import kr.co.callalin.npaccount.security.ngsm.result.NPNgsResult
import kr.co.callalin.npaccount.security.ngsm.result.NXPGetNgsmTokenResult

@ExcludeFromDocs
internal class NPNgsx @Throws(ClassNotFoundException::class) constructor() : NPNexonGameSecurity {

    /**
     * Construction fails with ClassNotFoundException when NgsX is not on the class path, so no
     * instance of this class exists without the library.
     */
    init {
        Class.forName("com.callalin.ngsx.NgsX", false, NPNgsx::class.java.classLoader)
    }

    override fun initialize(
        activity: Activity,
        serviceId: Int,
        listener: (Boolean, Int, String) -> Unit
    ) {
        ToyLog.it(
            Security.NGSX,
            NXPIntegrationTestCode.UseNGSX,
            "initialize ngs-x. native version: ${NgsX.getInstance().version}"
        )
        // Logs the native version first; the listener fires only when NgsX passes a non-null
        // response, so otherwise the caller gets no callback.
        NgsX.getInstance().init(activity, serviceId) { response ->
            response?.apply {
                ToyLog.d(
                    Security.NGSX,
                    "NGS-X Init completed. response:${code}, message:${message}"
                )
                // Reordered to match the listener's (success, code, message).
                listener(isSuccess, code, message)
            }
        }
    }

    override fun run(
        npaCode: String,
        guid: String,
        listener: (Boolean, Int, String) -> Unit
    ) {
        // run2 takes the guid before the code, the reverse of this method's parameter order.
        NgsX.getInstance().run2(guid, npaCode) { response ->
            response?.apply {
                ToyLog.d(
                    Security.NGSX,
                    "NGS-X Run completed. response:${code}, message:${message}"
                )
                listener(isSuccess, code, message)
            }
        }
    }

    override fun getNgsToken(
        applicationContext: Context,
        listener: NXPGetNgsmTokenListener
    ) {
        // Always reports NGSM_FEATURE_NOT_SUPPORTED with a message localized through the given
        // context, and replies on the calling thread before returning.
        val result = NXPGetNgsmTokenResult().apply {
            errorCode = NXToyErrorCode.NGSM_FEATURE_NOT_SUPPORTED.code
            errorDetail = NUILocaleManager.localizedContext(applicationContext).getString(
                R.string.ngsm_feature_not_supported
            )
        }

        listener.onResult(result)
    }

    override fun setNgsDetect(listener: NPNgsListener) {
        // Each detection response is copied into the ngsInfo of a new NPNgsResult before it
        // reaches the listener.
        NgsX.getInstance().setDetectionCallback { response ->
            val result = NPNgsResult().apply {
                this.result.ngsInfo =
                    NPNgsInfo(
                        response.isSuccess,
                        response.code,
                        response.message
                    )
            }
            listener.onResult(result)
        }
    }

    /**
     * Left empty, so the background and foreground events that the factory forwards have no effect
     * here.
     */
    override fun onPause() {

    }

    override fun onResume() {

    }
}
