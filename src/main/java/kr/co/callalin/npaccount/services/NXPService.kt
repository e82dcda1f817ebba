/*
 * A process-wide singleton holding one immutable ServiceInfo. update swaps in a whole new
 * snapshot, and every getter reads the snapshot that is current at the time of the call, so two
 * getter calls can see different snapshots if an update falls between them.
 */
package kr.co.callalin.npaccount.services

import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.service.INXPService
import kr.co.callalin.npaccount.auth.result.internal.model.NXPLivestreamUsage
import kr.co.callalin.npaccount.auth.result.internal.model.NXPLorralorUsage

/**
 * The service settings the toy server sends with initialize: which features this service uses and
 * the authentication environment. Until initialize has answered, every feature reads as off and
 * the environment as UNKNOWN. The instance is bound to core_ktx's NXPService, which forwards its
 * calls here.
 */
class NXPService private constructor() : INXPService {

    /**
     * The settings as the server sent them. Each feature flag is 1 for on.
     */
    data class ServiceInfo(
        val authenticationEnvironment: String = NXPAuthenticationEnvironment.UNKNOWN.name,
        val appAuthLoginIconUrl: String = "",
        val useArena2FA: Int = 0,
        val canDeleteKRPCAccount: Int = 0,
        val canDeleteGlobalAccount: Int = 0,
        val lorralorUsage: NXPLorralorUsage = NXPLorralorUsage(0, 0, 0),
        val livestreamUsage: NXPLivestreamUsage? = null,
    )

    /**
     * Volatile, so a snapshot stored by update on one thread is seen by getters on others; as
     * ServiceInfo is immutable, its fields arrive together.
     */
    @Volatile
    private var serviceInfo = ServiceInfo()

    val lorralorUsage: NXPLorralorUsage
        get() = serviceInfo.lorralorUsage

    val livestreamUsage: NXPLivestreamUsage?
        get() = serviceInfo.livestreamUsage

    /**
     * Any value other than 1, such as 0 or 2, reads as off.
     */
    fun useArena2FA(): Boolean = serviceInfo.useArena2FA == 1

    fun canDeleteKRPCAccount(): Boolean = serviceInfo.canDeleteKRPCAccount == 1

    fun canDeleteGlobalAccount(): Boolean = serviceInfo.canDeleteGlobalAccount == 1

    /**
     * An environment name the SDK does not know reads as UNKNOWN.
     */
    override fun getAuthenticationEnvironment(): NXPAuthenticationEnvironment =
        NXPAuthenticationEnvironment.entries.firstOrNull { it.name == serviceInfo.authenticationEnvironment }
            ?: NXPAuthenticationEnvironment.UNKNOWN

    override fun getAppAppAuthLoginIconUrl(): String = serviceInfo.appAuthLoginIconUrl

    /**
     * Replaces rather than merges: a field not set in info takes its ServiceInfo default.
     */
    internal fun update(info: ServiceInfo) {
        serviceInfo = info
    }

    companion object {
        @Volatile
        private var instance: NXPService? = null

        @JvmStatic
        fun getInstance(): NXPService = instance ?: synchronized(this) {
            instance ?: NXPService().also { instance = it }
        }
    }
}
