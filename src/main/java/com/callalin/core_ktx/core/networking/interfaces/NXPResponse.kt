/*
 * Base for decoded responses: reports through kotlin-reflect whether the runtime class implements
 * NXPDecryptable, and serializes itself through NXPJsonUtil, compact by default or pretty-printed
 * on request.
 */
package com.callalin.core_ktx.core.networking.interfaces

import com.callalin.core_ktx.core.utils.NXPJsonUtil
import kotlin.reflect.full.isSubclassOf

interface NXPResponse {
    fun isNeedDecryption(): Boolean {
        return this::class.isSubclassOf(NXPDecryptable::class)
    }

    fun toJsonString(): String? {
        return this.toJsonString(false)
    }

    fun toJsonString(isPrettyPrint: Boolean): String? {
        return if (isPrettyPrint) {
            NXPJsonUtil.toPrettyPrintingJsonString(this)
        } else {
            NXPJsonUtil.toDefaultJsonString(this)
        }
    }
}
