/*
 * Matches logs against one type: a parsed log needs its key equal to type and every condition
 * passing on its data, while raw text only needs a matching "type" field.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

@Serializable
data class KmmCommandFilterRes(
    val type: String,
    val conditions: List<KmmCommandFilterCondition>
) {
    // Matches a JSON "type" field whose value equals this filter's type
    @Transient private val typeRegex = Regex("\"type\"\\s*:\\s*\"$type\"")

    fun matchesLog(nxLog: KmmLogModel): Boolean {
        val keyName = nxLog.key
        val logData: JsonObject = nxLog.data
        if (keyName != type) return false
        // Empty conditions match, and a condition that throws counts as no match.
        return try { conditions.all { it.matchesLogData(logData) } } catch (e: Exception) { false }
    }

    fun matchesText(nxLog: String): Boolean = typeRegex.containsMatchIn(nxLog)
}
