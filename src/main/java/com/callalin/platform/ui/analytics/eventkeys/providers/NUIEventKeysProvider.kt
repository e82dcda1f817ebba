/*
 * Base class for vendor providers that adds a shared initialization flag and a lenient conversion
 * of purchase amounts to Double.
 */
package com.callalin.platform.ui.analytics.eventkeys.providers

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.analytics.eventkeys.core.NUIEventKey

abstract class NUIEventKeysProvider: NUIEventKey {

    protected var isInitialized = false

    /**
     * "12.5" gives 12.5 and an Int 3 gives 3.0; an unparseable string is logged and, like null or
     * any other type, gives 0.0.
     */
    protected fun getDoublePurchaseValue(value: Any?): Double {
        var result = 0.0
        try {
            if (value is String) {
                result = value.toDouble()
            } else if (value is Number) {
                result = value.toDouble()
            }
        } catch(e: NumberFormatException) {
            ToyLog.dd("[EventKeys] Fail to convert purchase price to double. $value")
        }
        return result
    }
}
