/*
 * Turns raw OkHttp responses from push endpoints into Kotlin Result values. A 2xx status gives a
 * deserialized model, or a new NXPEmptyResponse when the body is empty and that type was asked
 * for. Any other status gives an NXPError. That error is read from the JSON body after its fields
 * are remapped through pushDeserializeRule, or built from the HTTP status when the body is empty,
 * "{}" or not JSON. Any exception while reading or parsing is logged and turned into a parse error
 * for the requested type.
 */
package com.callalin.core_ktx.core.networking.rpcs.push

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkManager
import com.callalin.core_ktx.core.networking.getErrorCodeByHttpStatus
import com.callalin.core_ktx.core.networking.createParseError
import com.callalin.core_ktx.core.networking.interfaces.NXPCustomDeserializeField
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.interfaces.convertCustomDeserializeFieldIfNeeded
import com.callalin.core_ktx.core.networking.rpcs.NXPEmptyResponse
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import okhttp3.Response

internal class NXPPushRequestManager : NXPNetworkManager() {
    /**
     * Names the body fields that push error replies use for the error text and its detail, so
     * convertCustomDeserializeFieldIfNeeded can map them before NXPError is parsed.
     */
    private val pushDeserializeRule = object : NXPCustomDeserializeField {
        override val alternateErrorTextName: String
            get() = "error"

        override val alternateErrorDetailName: String
            get() = "errorDescription"

    }

    override fun <T : NXPResponse> handleResponse(
        response: Response,
        responseType: Class<T>
    ): Result<T> {
        try {
            val responseCode = response.code
            // An OkHttp body can be read only once, so the text is kept here for both logging and
            // parsing.
            val responseBody = response.body?.string()

            ToyLog.dd("### ${responseType.simpleName} : $responseBody")

            return if (responseCode in 200 until 300) {
                // An empty 2xx body is accepted only for NXPEmptyResponse. For any other type the
                // body goes to fromObject, and a null result makes the !! throw, which the catch
                // below turns into a parse error.
                if (responseBody.isNullOrEmpty() && responseType.name == NXPEmptyResponse::class.java.name) {
                    @Suppress("UNCHECKED_CAST")
                    Result.success(NXPEmptyResponse() as T)
                } else {
                    val responseModel = NXPJsonUtil.fromObject(responseBody, responseType)!!
                    Result.success(responseModel)
                }
            } else {
                val result: Result<T> = if (!responseBody.isNullOrEmpty() && responseBody != "{}" && NXPJsonUtil.isJsonString(
                        responseBody
                    )
                ){
                    val errorBody = convertCustomDeserializeFieldIfNeeded(responseBody, pushDeserializeRule)
                    Result.failure(NXPJsonUtil.fromObject(errorBody, NXPError::class.java)!!)
                }else{
                    Result.failure(getErrorCodeByHttpStatus(responseCode, responseType))
                }
                result
            }
        } catch (e: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "Push request is failure($e)")
            return Result.failure(createParseError(responseType))
        }
    }
}
