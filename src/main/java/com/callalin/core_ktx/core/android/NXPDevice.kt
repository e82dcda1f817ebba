package com.callalin.core_ktx.core.android

object NXPDevice {
    var appSetScope: Int = -1

    /**
     * Reads never return null, even before setAppSetIdInfo is called.
     */
    var appSetId: String? = null
        get() = if (field == null) "" else field

    fun setAppSetIdInfo(scope: Int, idValue: String) {
        this.appSetScope = scope
        this.appSetId = idValue
    }
}
