/*
 * Reports mobile UX task completion and overall completion, choosing the transport from
 * KmmIdentityManager.system, and checks whether a MobileUx and a MatrixItem have the same number
 * of questions. For clients other than the app, a parameter map goes through
 * ExceptionLogger.filterNotNullValues and is sent by operation name through
 * KmmRemoteAppTestNetwork. The raw response string is then decoded as a MatrixItem with
 * KmmNetworkManager.json.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.enum_.ClientSource
import io.lorralor.sharedmodule.model.MatrixItem
import io.lorralor.sharedmodule.model.MobileUx
import kotlinx.serialization.decodeFromString

object MobileUXManager {

    /**
     * A missing object or question list counts as zero, so two nulls match and the check returns
     * true.
     */
    fun hasMatchingQuestionCount(mobileUx: MobileUx?, matrixItem: MatrixItem?): Boolean {
        val uxCount = mobileUx?.questions?.size ?: 0
        val matrixCount = matrixItem?.questions?.size ?: 0
        return uxCount == matrixCount
    }

    // The app client reports directly; other clients go through the remote event call
    suspend fun postTaskCompletion(
        mobileUxId: String?,
        mobileUxTaskId: String?,
        participantId: String?,
        sId: String?,
        startTime: Long = 0,
        endTime: Long = 0,
        isTaskCompletion: Boolean = false,
        extra: String?
    ): MatrixItem? {
        return when (KmmIdentityManager.system) {
            ClientSource.APP -> ExceptionLogger.mobileUXTaskCompletion(
                mobileUxId, mobileUxTaskId, participantId, sId, startTime, endTime, isTaskCompletion
            )
            else -> {
                // startTime, endTime and isTaskCompletion are non-nullable, so they are always
                // sent, as 0 and false when left at their defaults.
                val params = ExceptionLogger.filterNotNullValues(mapOf(
                    "mobileUxId" to mobileUxId,
                    "mobileUxTaskId" to mobileUxTaskId,
                    "participantId" to participantId,
                    "sId" to sId,
                    "startTime" to startTime,
                    "endTime" to endTime,
                    "isTaskCompletion" to isTaskCompletion
                ))
                val raw = KmmRemoteAppTestNetwork.sendHttpRequest("MobileUxTaskCompletion", params)
                // decodeFromString throws if the response is not valid JSON for MatrixItem.
                KmmNetworkManager.json.decodeFromString<MatrixItem>(raw)
            }
        }
    }

    suspend fun postCompletion(
        mobileUxId: String?,
        participantId: String?,
        sIds: List<String>?,
        extra: String?
    ): MatrixItem? {
        return when (KmmIdentityManager.system) {
            ClientSource.APP -> ExceptionLogger.mobileUxCompletion(mobileUxId, participantId, sIds)
            else -> {
                val params = ExceptionLogger.filterNotNullValues(mapOf(
                    "mobileUxId" to mobileUxId,
                    "participantId" to participantId,
                    "sIdArr" to sIds
                ))
                val raw = KmmRemoteAppTestNetwork.sendHttpRequest("MobileUxCompletion", params)
                KmmNetworkManager.json.decodeFromString<MatrixItem>(raw)
            }
        }
    }
}
