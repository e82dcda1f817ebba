/*
 * Turns an OkHttp response from the community service into a Result. A 2xx body is parsed as the
 * requested type, and any other status becomes a failure. A non-empty JSON error body other than
 * {} has its fields renamed through deserializeRule and is then parsed as an NXPError; otherwise
 * the status code alone selects the error. Any exception along the way is logged and becomes a
 * parse error for the response type.
 */
package com.callalin.core_ktx.core.networking.rpcs.community

import com.google.gson.reflect.TypeToken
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

internal class NXPCommunityRequestManager : NXPNetworkManager() {
	override fun <T : NXPResponse> handleResponse(response: Response, responseType: Class<T>): Result<T> {
		try {
			val statusCode = response.code
			// An OkHttp body can be read only once, so the string is kept for both logging and
			// parsing.
			val responseBody = response.body?.string()
			ToyLog.dd("### " + responseType.simpleName + " : " + responseBody)

			return if (statusCode in 200..299) {
				@Suppress("UNCHECKED_CAST")
				val result = (NXPJsonUtil.fromObject(responseBody, responseType) as T)

				return Result.success(result)

			} else {
				// For example, a 404 whose body is {} skips this branch and is mapped by its
				// status code alone.
				if (responseBody !==null && responseBody.isNotEmpty() && responseBody != "{}" && NXPJsonUtil.isJsonString(responseBody)) {
					//에러 발생하는 요청이면서 {text, detail}로 구성된 오류는 {error, errorDescription}으로 변경하는 코드 삽입
					val convertedJsonContent = convertCustomDeserializeFieldIfNeeded(responseBody, deserializeRule)
					// If parsing throws, the error is null and the !! below throws, which the
					// outer catch turns into a parse error.
					val error =
						try { NXPJsonUtil.serializeNullsGson.fromJson<NXPError>(convertedJsonContent, object: TypeToken<NXPError>() {}.type) }
						catch (e: Exception) {
							ToyLog.e(DefaultCategory.COMMON, "NXPJsonUtil.fromObject exception $e\n originalJsonString:$convertedJsonContent")
							null
						}

					Result.failure(error!!)
				} else {
					Result.failure(getErrorCodeByHttpStatus(statusCode, responseType))
				}
			}
		} catch (e: Exception) {
			ToyLog.e(DefaultCategory.COMMON, "Community request is failure($e)")
			return Result.failure(createParseError(responseType))
		}
	}

	/**
	 * Gives the names that error bodies are renamed to, error and errorDescription, before they
	 * are parsed.
	 */
	override val deserializeRule = object : NXPCustomDeserializeField {
		override val alternateErrorTextName: String
			get() = "error"
		override val alternateErrorDetailName: String
			get() = "errorDescription"
	}
}
