/*
 * Holds an interview invite's settings as a serializable record on top of TimedRecord, encoded
 * under the SerialName below rather than the Kotlin class name.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills absent keys, for example interviewDuration
 * becomes 30.
 */
@Serializable
@SerialName("io.lorralor.sharedmodule.model.KmmInviteSettingInformation")
data class InviteSettingInformation (
    val message: String? = null,
    val title: String? = null,
    val interviewType: String? = null,
    val dataType: String? = null,
    val creator: User2? = null,
    val isDeleted: Boolean = false,
    val isFinished: Boolean = false,
    val interviewDuration: Int = 30,
    val compensationDetail: InterviewCompensation? = null,
): TimedRecord() {

    /**
     * An empty companion lets extension functions be declared on
     * InviteSettingInformation.Companion.
     */
    companion object;

    /**
     * Prints the name used in the SerialName, not the Kotlin class name.
     */
    override fun toString(): String =
            "KmmInviteSettingInformation(message=$message, title=$title, interviewType=$interviewType, dataType=$dataType, creator=$creator, isDeleted=$isDeleted, isFinished=$isFinished, interviewDuration=$interviewDuration, compensationDetail=$compensationDetail)"
}
