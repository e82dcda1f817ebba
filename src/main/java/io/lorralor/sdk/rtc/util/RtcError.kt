/*
 * The ErrorCode constructor copies both fields, so RtcError(ErrorCode.IceFailed) holds 3001 and
 * "ICE failed" and prints as RtcError(code=3001, message=ICE failed).
 */
package io.lorralor.sdk.rtc.util

/**
 * An error reported by the RTC session, with a numeric code from ErrorCode and a readable message.
 */
class RtcError(val code: Int, val message: String) {

    constructor(errorCode: ErrorCode) : this(errorCode.code, errorCode.description)

    enum class ErrorCode(val code: Int, val description: String) {
        SessionUnexpectedGetSessionInfoResponse(1001, "Unexpected session info response"),
        PublisherUnableToPublish(2001, "Publisher is unable to publish"),
        IceFailed(3001, "ICE failed");
    }

    override fun toString(): String = "RtcError(code=$code, message=$message)"
}
