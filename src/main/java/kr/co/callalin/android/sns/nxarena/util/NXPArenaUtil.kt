/*
 * Builds the ArenaFront terms and privacy page addresses from the configured server URL and the
 * locale code NUILocaleManager holds at call time, so each call follows the current locale.
 */
package kr.co.callalin.android.sns.nxarena.util

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.platform.ui.util.NUILocaleManager

/**
 * Addresses of the Arena account pages, on the ArenaFront server, in the SDK's locale.
 */
object NXPArenaUtil {

    /**
     * Paths are appended with no separator, so the configured URL must end with its own slash for
     * the addresses to resolve.
     */
    private fun getArenaFrontUrl(): String =
        NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.ArenaFront)

    @JvmStatic
    fun getTermURL(): String = "${getArenaFrontUrl()}terms?locale=${NUILocaleManager.getLocale().localeCode}"

    @JvmStatic
    fun getPolicyURL(): String = "${getArenaFrontUrl()}privacy?locale=${NUILocaleManager.getLocale().localeCode}"
}
