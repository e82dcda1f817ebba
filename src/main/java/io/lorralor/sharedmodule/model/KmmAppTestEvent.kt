/*
 * Models a serializable app test event and tests log entries against it: a log matches only when
 * its key equals the event's log type name and all filter conditions accept its data.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmAppTestEvent(
    val id: String = "",
    val eventName: String = "",
    val eventType: AppTestEventType = AppTestEventType.BOOKMARK,
    val surveyPack: SurveyPack? = null,
    val surveyType: AppTestSurveyType = AppTestSurveyType.NONE,
    private val nxlogTypeName: String = "",
    private val condition: List<KmmCommandFilterCondition> = emptyList()
) {
    // Serialized alongside the constructor fields, but not part of equals/hashCode/copy.
    val surveyPackId: String = surveyPack?.name ?: ""

    fun matches(nxLog: KmmLogModel): Boolean {
        val log = nxLog
        val data = log.data

        if (log.key != this.nxlogTypeName) {
            return false
        }

        // With no conditions, any key match passes; a throw from any condition yields false.
        return try {
            this.condition.all { condition ->
                condition.matchesLogData(data)
            }
        } catch (e: Throwable) {
            false
        }
    }
}
