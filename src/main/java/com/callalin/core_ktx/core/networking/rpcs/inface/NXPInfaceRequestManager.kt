/*
 * Turns an OkHttp response into a Result that holds either the typed response or an NXPError.
 * handleResponse reads the body once and sends 2xx responses to onSuccess. For other statuses it
 * picks a path by the shape of the body: a status-based error, a remapped gateway error, or
 * onFailure. The gateway path reads the body's nested "error" object with gatewayDeserializeRule
 * and replaces its code with 401 or 10404. Any exception along the way becomes a parse error for
 * responseType.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface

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

/**
 * inface Gateway 응답 공통으로 처리하기 위한 request manager
 */
open class NXPInfaceRequestManager : NXPNetworkManager() {

    /**
     * Field-name rule for the nested gateway error object, passed to
     * convertCustomDeserializeFieldIfNeeded so that its "code", "message" and "data" keys fill
     * NXPError's code, text and detail.
     */
    private val gatewayDeserializeRule = object : NXPCustomDeserializeField {
        override val alternateErrorCodeName: String = "code"
        override val alternateErrorTextName: String = "message"
        override val alternateErrorDetailName: String = "data"
    }

    /**
     * http api 응답 분기 처리( onSuccess() / onFailure() )
     */
    override fun <T : NXPResponse> handleResponse(response: Response, responseType:Class<T>): Result<T> {
        try {
            val statusCode: Int = response.code
            // OkHttp's body string can be consumed only once, so every later branch reuses
            // bodyPlain instead of reading the body again.
            val bodyPlain: String? = response.body?.string()
            ToyLog.dd("### ${responseType.simpleName} : $bodyPlain")

            // A 2xx response with a null body fails at the non-null assertion, and the catch below
            // turns that into a parse error.
            return if (statusCode in 200..299) {
                onSuccess(bodyPlain!!, responseType)
            } else {
                // Fail 응답을 with Inface Gateway 처리
                if (bodyPlain.isNullOrEmpty() || "{}" == bodyPlain || !NXPJsonUtil.isJsonString(bodyPlain)) {
                    // Example: a 503 with an empty body, "{}" or plain text gets only the status
                    // mapping from getErrorCodeByHttpStatus(503, responseType).
                    Result.failure(getErrorCodeByHttpStatus(statusCode, responseType))
                } else {
                    val infaceFailBodyMap = NXPJsonUtil.fromJsonString(bodyPlain)
                    // The "error" value is turned back into a string so it can be checked as JSON
                    // and deserialized on its own.
                    val infaceGatewayErrorBodyPlain = infaceFailBodyMap?.get("error").toString()
                    return if(NXPJsonUtil.isJsonString(infaceGatewayErrorBodyPlain)) {
                        // Inface 의 응답을 http 응답처럼 재처리
                        val newCompatibleInfaceFailBodyPlain =
                            convertCustomDeserializeFieldIfNeeded(infaceGatewayErrorBodyPlain, gatewayDeserializeRule)
                        val newCompatibleInfaceFailBody = NXPJsonUtil.fromObject(newCompatibleInfaceFailBodyPlain, NXPError::class.java)
                        val errorResponse = newCompatibleInfaceFailBody!!
                        // Example: status 401 with
                        // {"error":{"code":7,"message":"expired","data":"x"}} gives NXPError(401,
                        // "expired", "x"), and the gateway's own code 7 is dropped.
                        if (statusCode == NXPInfaceErrorCode.Unauthorized.code) {
                            Result.failure(
                                NXPError(
                                    errorCode = NXPInfaceErrorCode.Unauthorized.code, // 401 Unauthorized
                                    errorText = errorResponse.errorText,
                                    errorDetail = errorResponse.errorDetail
                                )
                            )
                        } else {
                            // Example: status 404 with gateway detail "x" gives errorCode 10404
                            // and errorDetail "x(404)", so the real HTTP status survives only
                            // inside the detail text.
                            Result.failure(
                                NXPError(
                                    errorCode = NXPInfaceErrorCode.InfaceGatewayNotReached.code, // Inface Gateway 거쳐서 추가된 in face 응답 오류 code(10404)
                                    errorText = errorResponse.errorText,
                                    errorDetail = "${errorResponse.errorDetail}($statusCode)" // 원래 http status code
                                )
                            )
                        }
                    } else {
                        // A JSON body without a JSON "error" object is treated as an ordinary
                        // error body.
                        onFailure(bodyPlain, responseType)
                    }
                }
            }
        } catch (e: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "Inface request is failure($e)")
            // This also catches a null result from fromObject hitting the non-null assertion
            // above.
            return Result.failure(createParseError(responseType))
        }
    }

    /**
     * inface 일부응답 custom deserialize() 후 beared 응답처리 float up
     */
    internal open fun <T : NXPResponse> onFailure(bodyPlain: String, responseType:Class<T>): Result<T> {
        return try {
            // Uses the inherited deserializeRule, not gatewayDeserializeRule, because here the
            // whole body is the error rather than a wrapper around it.
            val newCompatibleFailBodyPlain = convertCustomDeserializeFieldIfNeeded(bodyPlain, deserializeRule)
            val newCompatibleBody = NXPJsonUtil.fromObject(newCompatibleFailBodyPlain, NXPError::class.java)
            Result.failure(newCompatibleBody!!)
        } catch (e: Exception) {
            Result.failure(createParseError(responseType))
        }
    }

    /**
     * Deserialize 오류로 파싱에 실패 하는 경우 Error 응답 체크
     */
    internal open fun <T : NXPResponse> onSuccess(bodyPlain: String, responseType:Class<T>): Result<T> {
        return try {
            // If fromObject returns null, the assertion throws, and the catch turns that into a
            // parse error instead of a success.
            val bodyObject = NXPJsonUtil.fromObject(bodyPlain, responseType)
            Result.success(bodyObject!!)
        } catch (e: Exception) {
            Result.failure(createParseError(responseType))
        }
    }
}
