/*
 * Process-wide values read when logs are built. The app locale and the snapshot switch are set
 * from outside and read back through volatile fields. getEmulatorType checks the Build fields on
 * every call.
 */
package com.callalin.datasdk.feature.systemsnapshot

import android.os.Build

/**
 * System facts sent with the logs: the app's language, whether the device is an emulator, and
 * whether system snapshot logs are switched on.
 */
internal object NPASystemInfo {
    @Volatile
    private var currentAppLocale: String? = null

    @Volatile
    private var systemSnapshotOn: Boolean = false

    fun getInstance(): NPASystemInfo = this

    fun setAppLocale(appLocale: String?) {
        currentAppLocale = appLocale
    }

    /**
     * Returns an empty string until a locale is set, or after the locale is set to null.
     */
    fun getAppLocale(): String = currentAppLocale ?: ""

    fun setSystemSnapshotOn(on: Boolean) {
        systemSnapshotOn = on
    }

    fun isSystemSnapshotOn(): Boolean = systemSnapshotOn

    /**
     * "emulator" when the build looks like an emulator's, else "device".
     */
    fun getEmulatorType(): String {
        // One match is enough. Each Build field is null-checked, so a null field counts as no
        // match.
        val emulator = Build.FINGERPRINT?.startsWith("generic") == true
            || Build.FINGERPRINT?.contains("emulator") == true
            || Build.MODEL?.contains("Emulator") == true
            || Build.MODEL?.contains("Android SDK built for") == true
            || Build.HARDWARE?.contains("goldfish") == true
            || Build.HARDWARE?.contains("ranchu") == true
            || Build.PRODUCT?.contains("sdk") == true
        return if (emulator) "emulator" else "device"
    }
}
