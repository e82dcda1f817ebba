/*
 * Cache contract whose storage goes through the shared preference controller; the default getter
 * fetches the singleton on each access.
 */
package com.callalin.core_ktx.core.networking.interfaces

import com.callalin.core.preference.NXToyCommonPreferenceController

interface NXPIOCacheable : NXPCacheable {
    val preferenceController: NXToyCommonPreferenceController
        get() {
            return NXToyCommonPreferenceController.getInstance()
        }
}
