/*
 * Serializable record holding an optional bookmark string, survey question and user, extending
 * TimedRecord.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

@Serializable
data class KmmBookmark (
    val bookMarkString: String? = null,
    val surveyQuestion: SurveyQuestion? = null,
    val user: User2? = null
): TimedRecord() {

    /**
     * Empty companion lets companion extension functions be declared on KmmBookmark elsewhere.
     */
    companion object {}

}
