/*
 * All instances share one synchronized set, so the once-only check covers every log in the
 * process. A null type is stored as an empty string, so null and "" count as the same type.
 */
package com.callalin.datasdk.log

import java.util.Collections

/**
 * A custom log that is recorded only once per type in this run (summary type 2).
 */
class NXPOnlyOnceLog(logType: String?, logBody: MutableMap<String?, Any?>?) :
    NXPLog(true, logType, 2, logBody) {

    /**
     * Records the type; false when it was recorded before.
     */
    fun checkAndSetOnlyOnceType(type: String?): Boolean = recordedTypes.add(type ?: "")

    companion object {
        private val recordedTypes: MutableSet<String> = Collections.synchronizedSet(HashSet())
    }
}
