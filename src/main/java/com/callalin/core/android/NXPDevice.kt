/*
 * Keeps one process-wide app set ID scope and value, which setAppSetIdInfo writes together; until
 * then the scope reads -1.
 */
package com.callalin.core.android

class NXPDevice private constructor() {
    var appSetIdScope: Int = -1

    /**
     * Reads never return null, even before setAppSetIdInfo is called.
     */
    var appSetId: String = ""

    fun setAppSetIdInfo(scope: Int, idValue: String) {
        this.appSetIdScope = scope
        this.appSetId = idValue
    }

    companion object {
        private val sharedInstance: NXPDevice by lazy { NXPDevice() }

        @JvmStatic
        fun getInstance(): NXPDevice = sharedInstance
    }
}
