/*
 * Sealed result of a network call: Success holds data, while Error holds a code, a message and a
 * NetworkResultCode.
 */
package com.callalin.tm.data.internet

sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Error(
        val code: Int = NetworkResultCode.ETC.code,
        val message: String = "",
        val networkResultCode: NetworkResultCode = NetworkResultCode.ETC
    ) : NetworkResult<Nothing>()
}
