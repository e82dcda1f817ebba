/*
 * Models a serializable forum section, and derives whether it has opened by comparing the current
 * epoch seconds with an optional start date; a missing date counts as open.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.datetime.DateTimeSource
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so serialized input may omit any of them.
 */
@Serializable
data class KmmForumSection(
    val creator: User2? = null,
    val sectionName: String? = null,
    val sectionDesc: String? = null,
    val campaign: Campaign? = null,
    val startAvailable: KmmParseDate? = null,
    val adminOnlyPosting: Boolean = false,
    val isDeleted: Boolean = false,
    val isPrivate: Boolean = false,
    val isSuspended: Boolean = false,
    val postCount: Int = 0,
    val sequence: Int = 0,
    val toParticipants: List<String>? = null,
) : TimedRecord() {
    /** True when no start date is set or the current time is past it. */
    val isStarted: Boolean
        get() = startAvailable.let { availableDate ->
            if (availableDate == null) return@let true
            // Read from the default source on every access, so the result can change between
            // reads.
            val currentDateEpoch = DateTimeSource.DefaultDateTimeSource.createDateTime().epochSeconds
            // The comparison is strict: if both values are 1000, the section is not yet started.
            currentDateEpoch > availableDate.epoch
        }
}
