/*
 * Sends debug messages to ToyLog's dd function through reflection, looking up the object and the
 * function once, when this object is first used. If the lookup fails, both stay null and dd does
 * nothing.
 */
package com.callalin.platform.inface.log

import kotlin.reflect.KFunction
import kotlin.reflect.full.functions

internal object NXPInfaceLog {
    private var toyLogInstance: Any? = null
    private var ddLog: KFunction<*>? = null

    // ToyLog is looked up reflectively so logging silently does nothing when it is absent
    init {
        try {
            val toyLog = Class.forName("com.callalin.core_ktx.core.log.ToyLog")
            val toylogKclass = toyLog.kotlin

            toyLogInstance = toylogKclass.objectInstance
            // Takes the first function named dd, whichever overload comes first.
            ddLog = toylogKclass.functions.firstOrNull { it.name == "dd" }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dd(message: String) {
        toyLogInstance?.let { instance ->
            var _log = message
            // Only one trailing newline is removed, so "a\n\n" becomes "a\n".
            if (_log.isNotEmpty() && _log.last() == '\n') {
                _log = _log.substring(0, _log.length - 1)
            }
            ddLog?.call(instance, _log)
        }
    }
}
