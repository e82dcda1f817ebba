/*
 * Converts ISO-8601 text to epoch milliseconds by trying three java.time parsers in turn.
 */
package io.lorralor.sharedmodule.datetime

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Reads ISO-8601 date-time text into epoch milliseconds. Text without an offset is read as UTC.
 */
object IsoDateTimeParser {
    fun toEpochMillis(isoString: String): Long {
        // Tries an instant ending in Z, then a time with an offset, then a local time taken as
        // UTC; if all three fail, the last parser's exception propagates to the caller.
        return runCatching { Instant.parse(isoString).toEpochMilli() }
            .recoverCatching { OffsetDateTime.parse(isoString).toInstant().toEpochMilli() }
            .getOrElse { LocalDateTime.parse(isoString).toInstant(ZoneOffset.UTC).toEpochMilli() }
    }
}
