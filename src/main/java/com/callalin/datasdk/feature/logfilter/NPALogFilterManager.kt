/*
 * Holds a table from field name to filter type and applies it to log headers. addFilterKey fills
 * the table. filterCommonLogHeader walks a header once and copies each entry unchanged, hashed,
 * masked or not at all, according to its key's entry.
 */
package com.callalin.datasdk.feature.logfilter

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/**
 * Filters on common header fields: a field may be left out (Exclude), replaced by its SHA-256
 * (Hashing) or masked with '*' (Masking) before a log is stored.
 */
internal object NPALogFilterManager {
    private val filterKeys = ConcurrentHashMap<String, NXDFieldFilterType>()

    /**
     * Registers a filter for the field; false for an empty key or no filter type.
     */
    fun addFilterKey(key: String?, filterType: NXDFieldFilterType?): Boolean {
        if (key.isNullOrEmpty() || filterType == null) return false
        // A second call for the same key replaces that key's filter type.
        filterKeys[key] = filterType
        return true
    }

    /**
     * A copy of the header with the registered filters applied.
     */
    fun filterCommonLogHeader(header: Map<String?, Any?>): MutableMap<String?, Any?> {
        // A LinkedHashMap keeps the header's key order in the copy.
        val filtered = LinkedHashMap<String?, Any?>()
        header.forEach { (key, value) ->
            when (key?.let { filterKeys[it] }) {
                NXDFieldFilterType.NXDFieldFilterTypeExclude -> Unit
                // Null values stay null. Other values are hashed from their toString, so 42 is
                // hashed as the text "42".
                NXDFieldFilterType.NXDFieldFilterTypeHashing -> filtered[key] = value?.let { sha256(it.toString()) }
                // The mask keeps the length: "abcd" becomes "****".
                NXDFieldFilterType.NXDFieldFilterTypeMasking -> filtered[key] = value?.let { "*".repeat(it.toString().length) }
                else -> filtered[key] = value
            }
        }
        return filtered
    }

    /**
     * Lowercase hex with two digits per byte, so the 32 digest bytes give 64 characters.
     */
    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
