/*
 * Receives the whole cached account list after every cache change.
 */
package com.callalin.core.auth.inappaccount

import com.callalin.core.session.NXToySession

fun interface NXPInAppAccountObserver {
    fun onChange(cachedInAppAccountList: List<NXToySession>)
}
