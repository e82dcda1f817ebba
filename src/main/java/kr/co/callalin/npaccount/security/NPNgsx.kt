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
     * Construction throws ClassNotFoundException when NgsX cannot be loaded, before any member
     * touches it.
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
            "initialize ngs-x. native version: ${NgsX.s().c()}"
        )
        // A null response is dropped, so the listener is not called in that case.
        NgsX.s().d(activity, serviceId) { response ->
            // response code: a(), success: b(), message: c()
            response?.apply {
                ToyLog.d(
                    Security.NGSX,
                    "NGS-X Init completed. response:${a()}, message:${c()}"
                )
                // a() is the response code, b() is success and c() is the message, reordered to
                // match the listener's (success, code, message).
                listener(b(), a(), c())
            }
        }
    }

    override fun run(
        npaCode: String,
        guid: String,
        listener: (Boolean, Int, String) -> Unit
    ) {
        // NgsX takes guid before npaCode, the reverse of this method's parameters.
        NgsX.s().g(guid, npaCode) { response ->
            response?.apply {
                ToyLog.d(
                    Security.NGSX,
                    "NGS-X Run completed. response:${a()}, message:${c()}"
                )
                listener(b(), a(), c())
            }
        }
    }

    override fun getNgsToken(
        applicationContext: Context,
        listener: NXPGetNgsmTokenListener
    ) {
        // Token retrieval is not supported with NGS-X, so this always reports
        // NGSM_FEATURE_NOT_SUPPORTED with a localized message, synchronously.
        val result = NXPGetNgsmTokenResult().apply {
            errorCode = NXToyErrorCode.NGSM_FEATURE_NOT_SUPPORTED.code
            errorDetail = NUILocaleManager.localizedContext(applicationContext).getString(
                R.string.ngsm_feature_not_supported
            )
        }

        listener.onResult(result)
    }

    override fun setNgsDetect(listener: NPNgsListener) {
        NgsX.s().f { response ->
            val result = NPNgsResult().apply {
                // Same order as the listeners: success, response code, message.
                result.ngsInfo =
                    NPNgsInfo(
                        response.b(),
                        response.a(),
                        response.c()
                    )
            }
            listener.onResult(result)
        }
    }

    /**
     * NGS-X does nothing on background or foreground.
     */
    override fun onPause() {

    }

    override fun onResume() {

    }
}
