/*
 * Sends a message to Unity by reflectively calling the static UnitySendMessage on
 * NXPEngine.unityPlayerClass, and does nothing when that class is null.
 */
package com.callalin.platform.ui.push

import com.callalin.core_ktx.core.android.NXPEngine

object NUIUnity {

    fun unitySendMessage(gameObjectName: String?, methodName: String?, message: String?) {
        val plugin = NXPEngine.unityPlayerClass ?: return

        try {
            val m = plugin.getMethod("UnitySendMessage",
                String::class.java,
                String::class.java,
                String::class.java)
            // The receiver is null because the method is static, and any failure is only printed.
            m.invoke(null, gameObjectName, methodName, message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
