/*
 * Turns an OkHttp response for a stamp call into a Result. A 2xx body is decoded as the requested
 * response type, and any other status becomes an NXPError. A non-2xx body that is null, empty,
 * "{}" or not JSON yields an error built from the HTTP status alone. A JSON error body is first
 * renamed through deserializeRule and then parsed. Any exception while reading or parsing becomes
 * a parse error for the response type.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkManager
import com.callalin.core_ktx.core.networking.createParseError
import com.callalin.core_ktx.core.networking.getErrorCodeByHttpStatus
import com.callalin.core_ktx.core.networking.interfaces.NXPCustomDeserializeField
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.interfaces.convertCustomDeserializeFieldIfNeeded
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import okhttp3.Response

class NXPStampRequestManager : NXPNetworkManager() {
    /**
     * The stamp server reports errors under error_code, error and error_description, and this rule
     * lets convertCustomDeserializeFieldIfNeeded map those keys onto the shared NXPError fields.
     */
    override val deserializeRule: NXPCustomDeserializeField = object : NXPCustomDeserializeField {
        override val alternateErrorCodeName: String
            get() = "error_code"
        override val alternateErrorTextName: String
            get() = "error"
        override val alternateErrorDetailName: String
            get() = "error_description"
    }

    override fun <T : NXPResponse> handleResponse(response: Response, responseType: Class<T>): Result<T> {
        return try {
            val statusCode = response.code
            // OkHttp lets a body be read only once, so it is kept as a string and reused for
            // logging and parsing.
            val rawData: String? = response.body?.string()
            ToyLog.dd("### ${responseType.simpleName} : $rawData")

            when (statusCode) {
                in 200 until 300 -> {
                    // A null parse result throws here, and the catch below reports it as a parse
                    // error instead of a success.
                    val model = NXPJsonUtil.fromObject(rawData, responseType)!!
                    Result.success(model)
                }
                else -> {
                    // Checked before any parsing, so a 404 with an empty body goes straight to the
                    // status-based error.
                    if(rawData.isNullOrEmpty() || rawData == "{}" || NXPJsonUtil.isJsonString(rawData).not()) {
                        return Result.failure(getErrorCodeByHttpStatus(statusCode, responseType))
                    }

                    val model = NXPError::class.java
                    val converted = convertCustomDeserializeFieldIfNeeded(rawData, deserializeRule)
                    val errorModel = NXPJsonUtil.fromObject(converted, model)!!
                    Result.failure(errorModel)
                }
            }

        } catch (e: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "Stamp request is failure($e)")
            return Result.failure(createParseError(responseType))
        }
    }
}
