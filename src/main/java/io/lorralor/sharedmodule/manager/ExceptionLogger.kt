/*
 * Sends errors to standard error, to the identity manager's log and to the host's error callback,
 * and builds request params with null entries removed. logError and the mobile UX calls are
 * suspend functions that go through the network managers. logError reports both outcomes through
 * its callback instead of throwing. The mobile UX calls post their non-null params to cloud
 * functions and decode a JSON object result into MatrixItem.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.enum_.JsonValueType
import io.lorralor.sharedmodule.model.MatrixItem
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Reports errors of the shared module and prepares request parameters: null values are never
 * sent, so every params helper drops them.
 */
object ExceptionLogger {
    /**
     * Id of the user the reported errors belong to.
     */
    var userId: String? = null
        /**
         * Only setUserId changes it; logException reads it to tag each log line.
         */
        private set

    /**
     * Prints the error and hands it to the host's error callback on the main thread.
     */
    fun logException(error: Throwable) {
        error.printStackTrace()
        // With userId "u1" and message "boom" this logs "error (u1): boom"; without a user it logs
        // "error: boom".
        KmmIdentityManager.logMessage("error${userId?.let { " ($it)" } ?: ""}: ${error.message}")
        // The callback runs only when the host has set one, and it is posted to the main thread
        // rather than called on the current one.
        KmmIdentityManager.errorLogCallback?.let { callback ->
            Platform.runOnMainThread { callback(error) }
        }
    }

    /**
     * Sends the params to the server's error log; the callback gets the failure, if any.
     */
    suspend fun logError(params: Map<String, Any?>, callback: (Unit?, Throwable?) -> Unit) {
        try {
            // If the request throws, the error goes to logException and then to the callback as
            // its second argument; if the success callback itself throws, the catch runs and the
            // callback is called again with that error.
            KmmRemoteAppTestNetwork.sendHttpRequest("log", params)
            callback(Unit, null)
        } catch (e: Throwable) {
            logException(e)
            callback(null, e)
        }
    }

    /**
     * Sets the user later errors are reported for, then tells the caller it is done.
     */
    fun setUserId(userId: String?, callback: (Throwable?) -> Unit) {
        // Sets the id at once and always reports success with a null error.
        this.userId = userId
        callback(null)
    }

    /**
     * Drops null-valued entries, so the non-null assertion that follows cannot fail; for example
     * {a=1, b=null} becomes {a=1}.
     */
    fun <V> filterNotNullValues(map: Map<String, V?>): Map<String, V> =
        map.filterValues { it != null }.mapValues { it.value!! }

    /**
     * Unlike filterNotNullValues, a map that is empty after filtering gives null instead of an
     * empty map; for example {a=null} gives null.
     */
    fun sanitize(map: Map<String, Any?>): Map<String, Any>? = filterNotNullValues(map).ifEmpty { null }

    fun removeNullValues(map: Map<String, String?>): Map<String, String> = filterNotNullValues(map)

    /**
     * Same as sanitize: a map that is empty after filtering gives null.
     */
    fun unwrap(map: Map<String, Any?>): Map<String, Any>? = filterNotNullValues(map).ifEmpty { null }

    /**
     * A null map stays null; otherwise nulls are dropped, and an empty result stays an empty map.
     */
    fun encodeParams(params: Map<String, Any?>?): Map<String, Any>? = params?.let { filterNotNullValues(it) }

    /**
     * Same filtering as filterNotNullValues; never returns null.
     */
    fun sanitizeParams(params: Map<String, Any?>): Map<String, Any> = filterNotNullValues(params)

    fun buildRequestParams(params: Map<String, Any?>): Map<String, Any> = filterNotNullValues(params)

    suspend fun mobileUXTaskCompletion(
        mobileUxId: String?,
        mobileUxTaskId: String?,
        participantId: String?,
        sId: String?,
        startTime: Long,
        endTime: Long,
        isTaskCompletion: Boolean
    ): MatrixItem? {
        // startTime, endTime and isTaskCompletion are non-null, so they are always sent; the id
        // fields are left out when null.
        val result = KmmNetworkManager.callCloudFunction("mobileUxTaskCompletion", filterNotNullValues(mapOf(
            "mobileUxId" to mobileUxId,
            "mobileUxTaskId" to mobileUxTaskId,
            "participantId" to participantId,
            "sId" to sId,
            "startTime" to startTime,
            "endTime" to endTime,
            "isTaskCompletion" to isTaskCompletion
        )), JsonValueType.JSON_OBJECT) as? JsonObject
        // A result that is not a JSON object, including null, gives null instead of an error; a
        // decoding failure still throws.
        return result?.let { KmmNetworkManager.json.decodeFromJsonElement<MatrixItem>(it) }
    }

    suspend fun mobileUxCompletion(mobileUxId: String?, participantId: String?, sIds: List<String>?): MatrixItem? {
        // sIds is sent under the key "sIdArr"; a null list leaves that key out.
        val result = KmmNetworkManager.callCloudFunction("mobileUxCompletion", filterNotNullValues(mapOf(
            "mobileUxId" to mobileUxId,
            "participantId" to participantId,
            "sIdArr" to sIds
        )), JsonValueType.JSON_OBJECT) as? JsonObject
        return result?.let { KmmNetworkManager.json.decodeFromJsonElement<MatrixItem>(it) }
    }
}
