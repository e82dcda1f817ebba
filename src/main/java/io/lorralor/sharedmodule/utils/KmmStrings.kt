/*
 * Looks up app string resources by their key name and falls back to returning the key itself. That
 * fallback happens when the source is not a Context or when no string resource has that name. The
 * four shortcut getters use fixed keys for common button and label texts.
 */
package io.lorralor.sharedmodule.utils

import android.content.Context

object KmmStrings {
    fun getCancelText(source: Any?) = getString(source, "common_text_cancel")

    fun getConfirmText(source: Any?) = getString(source, "common_text_confirm")

    fun getOkText(source: Any?) = getString(source, "common_text_ok")

    fun getUnknownText(source: Any?) = getString(source, "common_text_unknown")

    fun getFormattedString(source: Any?, strId: String, formatArgs: List<Any>): String {
        (source as? Context)?.let { context ->
            val resId = context.resources.getIdentifier(strId, "string", context.packageName)
            // getIdentifier returns 0 for an unknown name, so getFormattedString(ctx,
            // "missing_key", listOf(1)) returns "missing_key" without formatting.
            if (resId == 0) return strId
            return context.resources.getString(resId, *formatArgs.toTypedArray())
        }
        return strId
    }

    fun getString(source: Any?, strId: String): String {
        (source as? Context)?.let { context ->
            val resId = context.resources.getIdentifier(strId, "string", context.packageName)
            if (resId == 0) return strId
            return context.getString(resId)
        }
        // A null or non-Context source gives the key back, so getOkText(null) is "common_text_ok".
        return strId
    }
}
