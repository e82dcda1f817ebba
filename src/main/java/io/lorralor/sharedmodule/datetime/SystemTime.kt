package io.lorralor.sharedmodule.datetime

import java.util.TimeZone

/**
 * Abstraction for system time across platforms.
 * Provides a consistent API for getting current time regardless of platform.
 */
object SystemTime {
    fun currentMillis(): Long = System.currentTimeMillis()
    fun parseIsoToMillis(isoString: String): Long = IsoDateTimeParser.toEpochMillis(isoString)
    /**
     * Read on every access, so changes to the JVM default zone show immediately.
     */
    val timeZoneId: String get() = TimeZone.getDefault().id
}
