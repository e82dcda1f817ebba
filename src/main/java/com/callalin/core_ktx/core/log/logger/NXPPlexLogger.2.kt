package com.callalin.core_ktx.core.log.logger

import android.os.Bundle
import com.callalin.core_ktx.core.extensions.containsEmail
import com.callalin.core_ktx.core.extensions.getMaskedEmail
import kotlin.reflect.KProperty1
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * Shared by every scheduled action, so actions from all schedulers run one at a time.
 */
val mutex = Mutex()
inline fun <reified T : Any> T.asMap(): Map<String, Any?> {
    val propertiesByName = T::class.members.filterIsInstance<KProperty1<*, *>>().associateBy { it.name }
    return propertiesByName.keys.associateWith { propertiesByName[it]?.call(this) }
}

private fun maskPersonalDataInObject(sourceObjects: Any?): Any? {
    val memoryInfoKeys = arrayOf(
        "pw",
        "password",
        "pass_word",
        "passwd",
        "token",
        "thirdPartyToken",
        "accessToken",
        "key_accessToken",
        "nptoken",
        "access_Token",
        "PhoneNumber",
        "Phone_Number",
    )

    if (sourceObjects == null
        || sourceObjects.javaClass.isPrimitive
        || sourceObjects is Byte
        || sourceObjects is Short
        || sourceObjects is Int
        || sourceObjects is Long
        || sourceObjects is Float
        || sourceObjects is Double
        || sourceObjects is Char
        || sourceObjects is Boolean
        || sourceObjects is Void
    ) return sourceObjects

    if (sourceObjects is String) {
        return if (sourceObjects.containsEmail()) sourceObjects.getMaskedEmail() else sourceObjects
    }

    if (sourceObjects::class.isData) {
        return maskPersonalDataInObject(sourceObjects.asMap())
    }

    // Extract key-value pairs from Bundle
    if (sourceObjects is Bundle) {
        // Null bundle values become the string "null".
        return maskPersonalDataInObject(sourceObjects.keySet().associateWith { sourceObjects.get(it) ?: "null" })
    }

    if (sourceObjects is List<*>) {
        return sourceObjects.map { maskPersonalDataInObject(it) }
    }

    if (sourceObjects is Map<*, *>) {
        val maskedMap = mutableMapOf<Any, Any>()
        sourceObjects.forEach { (key, value) ->
            if (key != null) {
                // Entries with null keys are dropped.
                maskedMap[key] = when (key) {
                    is String -> {
                        // Key names match case-insensitively; the value is replaced whole, not
                        // searched.
                        if (memoryInfoKeys.any { key.equals(it, ignoreCase = true) }) {
                            "hidden"
                        } else {
                            maskPersonalDataInObject(value) ?: "null"
                        }
                    }
                    else -> maskPersonalDataInObject(value) ?: "null"
                }
            }
        }
        return maskedMap
    }

    // Any other type is logged only as its toString text.
    return sourceObjects.toString()
}

fun scheduleCoroutineAtFixedRate(
    scope: CoroutineScope,
    period: Duration,
    initialDelay: Duration = Duration.ZERO,
    action: RunnableCoroutine
) {
    scope.launch {
        delay(initialDelay)  // 초기 딜레이 적용
        do {
            // Each tick runs in a child job so a slow action does not stretch the period; the
            // mutex makes overlapping ticks wait instead of running together.
            launch {
                mutex.withLock {
                    action.run()
                }
            }
            delay(period)
        } while (period != Duration.ZERO)  // isActive 대신 조건 사용
    }
}
private fun <K, V> HashMap<K, V>.toJsonString(): String = JSONObject(this).toString()
