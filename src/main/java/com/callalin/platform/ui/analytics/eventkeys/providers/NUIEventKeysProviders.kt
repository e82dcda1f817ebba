/*
 * Builds the list of providers that the server's marketing-tool flags enable.
 */
package com.callalin.platform.ui.analytics.eventkeys.providers

import com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.model.NXPMarketingToolInfo
import com.callalin.platform.ui.analytics.eventkeys.providers.adjust.NUIEventKeysAdjust
import com.callalin.platform.ui.analytics.eventkeys.providers.firebaseanalytics.NUIEventKeysFirebaseAnalytics
import com.callalin.platform.ui.analytics.eventkeys.providers.nxlog.NUIEventKeysNXLog

internal class NUIEventKeysProviders {
    internal companion object {

        /**
         * Each call returns the same singleton objects, added in the fixed order NXLog, Firebase
         * Analytics, Adjust when their flags are set; null info or all flags off gives an empty
         * list.
         */
        fun getProviders(marketingToolInfo: NXPMarketingToolInfo?): List<NUIEventKeysProvider> {
            val result = arrayListOf<NUIEventKeysProvider>()
            marketingToolInfo?.also {
                if (it.useNxLog) {
                    result.add(NUIEventKeysNXLog)
                }
                if (it.useFA) {
                    result.add(NUIEventKeysFirebaseAnalytics)
                }
                if (it.useAdjust) {
                    result.add(NUIEventKeysAdjust)
                }
            }
            return result
        }
    }
}
