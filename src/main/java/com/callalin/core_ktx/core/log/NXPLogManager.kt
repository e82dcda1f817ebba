/*
 * Fans each log call out to every registered logger after capturing the caller's class, method and
 * line once. The registry starts with the Plex logger, and a logcat logger is added only when a
 * specific controller app with a matching signing certificate is installed. The stack frame
 * offsets assume calls arrive through ToyLog.
 */
package com.callalin.core_ktx.core.log

import android.content.pm.PackageManager
import android.util.Base64

import com.callalin.core_ktx.core.log.constant.NXPIntegrationTestCode
import com.callalin.core_ktx.core.log.constant.NXPLogLevel
import com.callalin.core_ktx.core.log.logger.NXPLogcatLogger
import com.callalin.core_ktx.core.log.logger.NXPLogger
import com.callalin.core_ktx.core.log.logger.NXPPlexLogger
import com.callalin.core_ktx.core.log.model.NXPLogCategory
import com.callalin.core_ktx.core.log.model.NXPStackTraceInfo

import java.security.MessageDigest

object NXPLogManager {
    /**
     * Keyed by logger class, so each kind is registered at most once; null values are skipped when
     * logging.
     */
    private val loggers = mutableMapOf<Class<out NXPLogger>, NXPLogger?>(
        NXPPlexLogger::class.java to NXPPlexLogger)

    /**
     * Reads arguments as alternating key/value pairs: ("a", 1, "b") gives {a=1, b="null value"},
     * and a repeated key keeps its last value.
     */
    private fun parseVarargs(vararg pairs: Any): Map<String, Any> {
        return pairs.toList().chunked(2).associate { pair ->
            val key = pair.first().toString()
            val value = if (pair.lastIndex > 0) {
                pair.last()
            } else {
                "null value"
            }

            key to value
        }
    }

    private fun extractStackTrace(): NXPStackTraceInfo {
        // Frame 5 is taken as the caller of the ToyLog method; if it is still a ToyLog frame, such
        // as a default-argument wrapper, one frame further up is used.
        var stackTrace = Thread.currentThread().stackTrace[5]
        if (stackTrace.className == ToyLog::class.java.name) {
            stackTrace = Thread.currentThread().stackTrace[6]
        }
        val lineNumber = stackTrace.lineNumber
        // Keeps the simple name, so "a.b.Foo" becomes "Foo"; a name without a dot stays whole
        // because lastIndexOf returns -1.
        val className = stackTrace.className.substring(stackTrace.className.lastIndexOf(".") + 1)
        val methodName = stackTrace.methodName
        return NXPStackTraceInfo(className, methodName, lineNumber.toString())
    }

    fun log(
        logLevel: NXPLogLevel,
        category: NXPLogCategory?,
        integrationTestCode: NXPIntegrationTestCode,
        message: String,
        featureMap: Map<Any, Any>?
    ) {
        if (loggers.isEmpty()) return

        val integrationTestCodeName = integrationTestCode.name
        val stackTraceInfo = extractStackTrace()

        loggers.forEach { mapEntry ->
            mapEntry.value?.addLog(
                logLevel,
                category,
                integrationTestCodeName,
                message,
                featureMap,
                stackTraceInfo)
        }
    }

    /**
     * Only affects the Plex logger; if it is absent, this does nothing.
     */
    fun setSendToServer(sendToServer: Boolean) {
        (loggers[NXPPlexLogger::class.java] as NXPPlexLogger?)?.setSendToServer(sendToServer)
    }

    private fun isToyControllerAppInstalled(packageManager: PackageManager): Boolean {
        try {
            // Throws when the package is missing, and the catch turns that into false.
            val packageInfo = packageManager.getPackageInfo(
                "com.callalin.platform.mobile.toycontroller", PackageManager.GET_SIGNATURES
            )
            val signatures = packageInfo.signatures
            if (signatures == null || signatures.isEmpty()) {
                return false
            }

            val sha1 = MessageDigest.getInstance("SHA-1")
            for (signature in signatures) {
                // digest() also resets the hasher, so each signature is hashed on its own and
                // compared, as Base64 with its trailing newline, against one expected value.
                sha1.update(signature.toByteArray())
                val digestData = sha1.digest()
                if (Base64.encodeToString(digestData, Base64.DEFAULT) == "8bv6YOGFv0JgnF+aEwTIpKoHA3w=\n") {
                    return true
                }
            }
        } catch (e: Exception) {
            ToyLog.d(message = "ToyControllerApp was not installed.")
            return false
        }

        return false
    }

    fun setupLogcatLogger(packageManager: PackageManager) {
        // Repeated calls do nothing once a logcat logger exists; without the matching app none is
        // added, and the check runs again on the next call.
        if (loggers[NXPLogcatLogger::class.java] != null) return
        if (isToyControllerAppInstalled(packageManager)) {
            loggers[NXPLogcatLogger::class.java] = NXPLogcatLogger()
        }
    }
}
