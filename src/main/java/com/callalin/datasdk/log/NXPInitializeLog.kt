/*
 * An NXPLog subclass whose createLogBody writes the SDK version and build number, plus the custom
 * config if it was set before the body is created.
 */
package com.callalin.datasdk.log

import com.callalin.datasdk.util.DataSDKVersion

/**
 * The first log of a run: the SDK version and, when the game gave one, its custom config.
 */
class NXPInitializeLog : NXPLog(false, NXPNXLogType.Initialize.logType) {
    private var customConfig: Map<String, Any>? = null

    fun setCustomConfig(customConfig: Map<String, Any>?) {
        this.customConfig = customConfig
    }

    fun getCustomConfig(): Map<String, Any>? = customConfig

    override fun createLogBody(): Boolean {
        logBody["sdkversion"] = DataSDKVersion.VERSION
        logBody["buildnumber"] = DataSDKVersion.BUILD_NUMBER
        // A null config leaves the key out rather than writing null.
        customConfig?.let { logBody["customconfig"] = it }
        return true
    }
}
