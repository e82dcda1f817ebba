/*
 * Logs the current session into the Lorralor SDK on every session change or update and records
 * whether it did. Each attempt reads the user id and token from the session. It reads the service
 * id, server URL and environment from the application config and builds a fresh MTKUsage. isReady
 * is what MTKSDK checks before calling the SDK. It becomes true once NexonGSMTKManager.login
 * returns, and false whenever a required value is missing or no feature is enabled.
 */
package kr.co.callalin.npaccount.lorralor

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.session.NXPToySessionObserver
import com.callalin.core.session.NXToySession
import com.callalin.core.toylog.ToyLog
import io.lorralor.apptest.NexonGSMTKManager

class MTKToySessionManager : NXPToySessionObserver {
    private var isReady = false

    private fun getEnv() : String {
        // Only the Live server environment maps to "prod". Every other environment maps to
        // "debug".
        return if (NXPApplicationConfigManager.getInstance().serverEnvironment == NXPApplicationConfigInterface.ServerEnvironment.Live) "prod" else "debug"
    }

    private fun getServerURL(): String {
        return NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Lorralor)
    }

    private fun getServiceId(): String {
        return NXPApplicationConfigManager.getInstance().serviceId
    }

    private fun login(session: NXToySession?) {
        // Built on each attempt, so the feature flags reflect the service state when the session
        // event arrives.
        val lorralorUsage = MTKUsage()
        val guid = session?.userId
        val npToken = session?.nptoken
        val serviceId = getServiceId()
        val serverURL = getServerURL()
        val environment = getEnv()

        // The token itself is not written to the log
        ToyLog.dd("MTKSDK - toyInitialize (serviceId : $serviceId, guid : $guid, npToken : ${if (npToken.isNullOrEmpty()) npToken else "<hidden>"}, serverURL : $serverURL, lorralorUsage : $lorralorUsage, environment : $environment)")

        // The guid, token and service id must all be non-empty, and at least one feature enabled,
        // before login is called.
        if (guid.isNullOrEmpty() || npToken.isNullOrEmpty() || serviceId.isEmpty() || !lorralorUsage.serviceAvailable()) {
            isReady = false
            return
        }
        NexonGSMTKManager.login(
            serviceId,
            guid,
            npToken,
            serverURL,
            lorralorUsage.useStreaming,
            lorralorUsage.useSurvey,
            lorralorUsage.useScreenshot,
            environment
        )
        
        // If login throws, this line is not reached and isReady keeps its previous value.
        isReady = true
    }

    fun isReady(): Boolean {
        return isReady
    }

    override fun onChange(session: NXToySession?) {
        login(session)
    }

    override fun onUpdate(session: NXToySession) {
        login(session)
    }
}
