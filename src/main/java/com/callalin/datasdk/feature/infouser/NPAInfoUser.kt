/*
 * A process-wide map of user fields for log bodies: putInfoUser adds or overwrites a key, and
 * clearInfoUser empties the map. makeUpInfoUser hands out a snapshot, so later puts do not change
 * a map that was already returned.
 */
package com.callalin.datasdk.feature.infouser

import java.util.concurrent.ConcurrentHashMap

/**
 * The user info assigned with NXDAnalytics.assignInfoUser; it is added to the body of TOY_ and
 * GameScale_ logs as "info_user".
 */
internal class NPAInfoUser private constructor() {
    private val infoUser = ConcurrentHashMap<String, Any>()

    fun putInfoUser(key: String, value: Any) {
        infoUser[key] = value
    }

    fun clearInfoUser() {
        infoUser.clear()
    }

    /**
     * A copy of the assigned fields; null while none is assigned.
     */
    fun makeUpInfoUser(): Map<String, Any>? = if (infoUser.isEmpty()) null else HashMap(infoUser)

    companion object {
        private val sharedInstance by lazy { NPAInfoUser() }

        fun getInstance(): NPAInfoUser = sharedInstance
    }
}
