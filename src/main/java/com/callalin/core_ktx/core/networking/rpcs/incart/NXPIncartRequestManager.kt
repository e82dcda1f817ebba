package com.callalin.core_ktx.core.networking.rpcs.incart

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkManager
import com.callalin.core_ktx.core.networking.createParseError
import com.callalin.core_ktx.core.networking.getErrorCodeByHttpStatus
import com.callalin.core_ktx.core.networking.interfaces.NXPCustomDeserializeField
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.interfaces.convertCustomDeserializeFieldIfNeeded
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import okhttp3.Response

/**
 * Manages in-cart related requests to the network.
 * This class extends the functionality provided by NXPNetworkManager, with a focus on in-cart operations.
 */
class NXPIncartRequestManager : NXPNetworkManager() {

    /**
     * object providing a custom deserialization rule to handle json parsing specific to in-cart requests.
     */
    override val deserializeRule: NXPCustomDeserializeField = object : NXPCustomDeserializeField {
        override val alternateErrorCodeName: String = "error_code"
        override val alternateErrorTextName: String = "error_message"
        override val alternateErrorDetailName: String = "error_name"
    }

    /**
     * handles the api response by parsing the json string into the provided response type.
     */
    override fun <T : NXPResponse> handleResponse(
        response: Response,
        responseType: Class<T>
    ): Result<T> {
        return try {
            val httpStatus = response.code
            // The body can be read only once, so it is kept here for both the log line and
            // parsing.
            val responseJsonString: String? = response.body?.string()

            ToyLog.dd("### ${responseType.simpleName} : $responseJsonString")

            if (httpStatus in 200..299) {
                val responseObj = NXPJsonUtil.fromObject(responseJsonString, responseType)!!
                Result.success(responseObj)
            } else if (responseJsonString.isNullOrEmpty() || "{}" == responseJsonString || !NXPJsonUtil.isJsonString(responseJsonString)) {
                Result.failure(getErrorCodeByHttpStatus(httpStatus, responseType))
            } else {
                // The in-cart field names below are mapped before parsing into NXPError.
                val jsonString = convertCustomDeserializeFieldIfNeeded(responseJsonString, deserializeRule)
                val errorObj = NXPJsonUtil.fromObject(jsonString, NXPError::class.java)!!
                Result.failure(errorObj)
            }
        } catch (e: Exception) {
            // Any exception, including a null result from the `!!` parses or an unreadable body,
            // ends as a parse error for the type.
            Result.failure(createParseError(responseType))
        }
    }

}
