/*
 * Converts an OkHttp response into a Result of the requested type. 2xx bodies are parsed into that
 * type, and other JSON bodies are parsed into an NXPError. Any other failure gets an error chosen
 * by HTTP status, and any exception becomes a parse error, so the method returns a failed Result
 * rather than throwing.
 */
package com.callalin.core_ktx.core.networking

import com.google.gson.reflect.TypeToken
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.networking.interfaces.convertCustomDeserializeFieldIfNeeded
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import okhttp3.Response

/**
 * Default request manager
 * If you want create manager for your request use NXPNetworkManager
 *
 * */
class CommonRequestManager : NXPNetworkManager() {

    override fun <T : NXPResponse> handleResponse(
        response: Response,
        responseType: Class<T>,
    ): Result<T> {
        try {
            val httpStatusCode = response.code
            // The body can be read only once, so this string serves both the log line and the
            // parsing below.
            val string = response.body?.string()
            ToyLog.dd(
                "### ${responseType.simpleName} : " + string
            )

            if (response.code in 200..299) {
                // If parsing yields null, the !! throws and the outer catch returns a parse error
                // instead.
                val convertedResponse = NXPJsonUtil.fromObject(
                    string,
                    responseType
                )!!
                return Result.success(convertedResponse)

            } else if (!string.isNullOrEmpty() && string != "{}" && NXPJsonUtil.isJsonString(string)) {

                // Reached only for a non-empty JSON body other than "{}"; the rule rewrites custom
                // field names before the body is read as NXPError.
                val rule = deserializeRule
                val originalJsonString =
                    convertCustomDeserializeFieldIfNeeded(string, rule)

                val errorResult: NXPError? = try {
                    NXPJsonUtil.serializeNullsGson.fromJson(originalJsonString, object :
                        TypeToken<NXPError?>() {}.type)
                } catch (e: Exception) {
                    ToyLog.e(DefaultCategory.COMMON, "NXPJsonUtil.fromObject exception $e\n originalJsonString:$originalJsonString")
                    null
                }
                // If the error body failed to parse, errorResult is null, the !! throws, and the
                // outer catch turns it into a parse error.
                return Result.failure(errorResult!!)

            } else {
                return Result.failure(
                    getErrorCodeByHttpStatus(
                        httpStatusCode,
                        responseType
                    )
                )

            }
        } catch (e: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "Request is failure($e)")
            return Result.failure(createParseError(responseType))

        }
    }
}
