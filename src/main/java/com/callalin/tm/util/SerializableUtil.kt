/*
 * Reads a Serializable extra through the typed getter on API 33 and above, and the untyped
 * deprecated getter below that, returning Serializable? for the caller to cast.
 */
package com.callalin.tm.util

import android.content.Intent
import android.os.Build
import java.io.Serializable

object SerializableUtil {
    fun <T : Serializable?> getSerializableExtra(
        intent: Intent,
        key: String,
        clazz: Class<T>
    ): Serializable? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra(key)
        }
    }
}
