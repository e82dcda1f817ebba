/*
 * ScheduleSlot holds one serializable interview time window with its duration, break and status,
 * plus two mutable fields for display and selection. It hand-writes the data-class members
 * (destructuring, copy, equals, hashCode, toString), and all of them use only the six constructor
 * properties.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.utils.KmmUtility
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.lorralor.sharedmodule.model._ScheduleSlot")
class ScheduleSlot(
    val from: KmmParseDate? = null,
    val to: KmmParseDate? = null,
    val endDate: KmmParseDate? = null,
    val interviewDuration: Int = 30,
    val breakInterval: Int = 0,
    val status: String? = null
) {

    var localizedDateString: String? = null

    var isSelected: Boolean = false

    // Always recomputed from "from", also after deserialization
    init {
        // With a null "from", the result depends on how KmmUtility.formatDateTime treats null.
        localizedDateString = KmmUtility.formatDateTime("EEE, MMM dd", from)
    }

    /**
     * Component order follows the constructor, so val (from, to, endDate, duration, gap, status) =
     * slot destructures in that order.
     */
    operator fun component1(): KmmParseDate? = from

    operator fun component2(): KmmParseDate? = to

    operator fun component3(): KmmParseDate? = endDate

    operator fun component4(): Int = interviewDuration

    operator fun component5(): Int = breakInterval

    operator fun component6(): String? = status

    /**
     * The copy goes through the constructor, so localizedDateString is recomputed and isSelected
     * resets to false.
     */
    fun copy(
        from: KmmParseDate? = this.from,
        to: KmmParseDate? = this.to,
        endDate: KmmParseDate? = this.endDate,
        interviewDuration: Int = this.interviewDuration,
        breakInterval: Int = this.breakInterval,
        status: String? = this.status
    ): ScheduleSlot {
        return ScheduleSlot(from, to, endDate, interviewDuration, breakInterval, status)
    }

    /**
     * isSelected and localizedDateString are ignored, so a selected and an unselected slot compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleSlot) return false

        if (from != other.from) return false
        if (to != other.to) return false
        if (endDate != other.endDate) return false
        if (interviewDuration != other.interviewDuration) return false
        if (breakInterval != other.breakInterval) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Null properties hash to 0 through Kotlin's nullable hashCode.
        var result = from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + interviewDuration
        result = 31 * result + breakInterval
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "_ScheduleSlot(from=$from, to=$to, endDate=$endDate, interviewDuration=$interviewDuration, breakInterval=$breakInterval, status=$status)"
    }
}
