/*
 * Sends push-related requests to the push server: token registration, delivery and click
 * acknowledgements, push logs and rich-push upstream actions. Each function builds one request
 * object and hands it to a freshly created NXPPushRequestManager, with NXPEmptyResponse as the
 * expected type. Only registerPush and sendClickEventAck let the caller see the outcome, while the
 * other three supply their own callback that just writes the result to ToyLog. Service id, country
 * and locale come from config and preference singletons at call time, and sendPushLog does nothing
 * unless an analytics region host is configured.
 */
package com.callalin.core_ktx.push

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.NXPEmptyResponse
import com.callalin.core_ktx.core.networking.rpcs.push.NXPPushRequestManager
import com.callalin.core_ktx.core.networking.rpcs.push.request.NXPPushAckRequest
import com.callalin.core_ktx.core.networking.rpcs.push.request.NXPPushClickRequest
import com.callalin.core_ktx.core.networking.rpcs.push.request.NXPPushLogRequest
import com.callalin.core_ktx.core.networking.rpcs.push.request.NXPRegisterTokenRequest
import com.callalin.core_ktx.core.networking.rpcs.push.request.NXPUpstreamRequest

/**
 * Push 관련 요청을 서버로 전송하는 함수들을 제공한다.
 */
object NXPPush {

    /**
     * PushToken 을 등록한다.
     *
     * @param pushToken FCM Token
     * @param npToken Session 토큰
     */
    fun registerPush(pushToken: String,
                     npToken: String?,
                     callback: NXPNetworkCallback<NXPEmptyResponse>
    ) {
        val serviceId: String = NXPApplicationConfigManager.getInstance().serviceId
        // A null npToken becomes the text "null" here, because Kotlin's toString on a null
        // reference returns that string, so the request never carries a null npToken.
        val npTokenString = npToken.toString()
        // Country and locale are read from the common preference store on every call, so the
        // request carries whatever values are stored at that moment.
        val country: String = NXToyCommonPreferenceController.getInstance().country
        val locale: String = NXToyCommonPreferenceController.getInstance().locale
        val request: NXPRegisterTokenRequest =
            NXPRegisterTokenRequest(
                serviceId = serviceId,
                pushToken = pushToken,
                npToken = npTokenString,
                country = country,
                loc = locale
            )
        // The caller's callback is passed straight through, so it receives the NXPEmptyResponse or
        // NXPError with no logging added here.
        NXPPushRequestManager().enqueue(request, NXPEmptyResponse::class.java, callback)
    }

    /**
     * ACK 요청
     *
     * @param message Message Object
     */
    fun sendAck(message: Map<String, Any?>) {
        val request = NXPPushAckRequest(message)
        // The outcome is only logged, with success at debug level and failure at error level with
        // the error's JSON, so the caller gets no signal either way.
        NXPPushRequestManager().enqueue(request,
            NXPEmptyResponse::class.java,
            object : NXPNetworkCallback<NXPEmptyResponse> {
                override fun onSuccess(response: NXPEmptyResponse) {
                    ToyLog.d(Push.PUSH,
                        "handlePushReceiveEvent request was successful. response:$response")
                }

                override fun onFailure(nxpError: NXPError) {
                    ToyLog.e(Push.PUSH, "sendAck error:${nxpError.toJsonString()}")
                }
            })
    }

    /**
     * 클릭 이벤트 ACK를 요청한다.
     *
     * @param pushId 메시지 유니크하게 구분하는 아이디
     * @param messageId 유니크 메시지 아이디
     * @param callback 결과를 전달받을 콜백
     */
    fun sendClickEventAck(pushId: String, messageId: String, callback: NXPNetworkCallback<NXPEmptyResponse>? = null) {
        val request = NXPPushClickRequest(pushId, messageId)
        // This wrapper logs first and then forwards to the optional callback, so with the default
        // null callback the result is only logged.
        NXPPushRequestManager().enqueue(request, NXPEmptyResponse::class.java, object :
            NXPNetworkCallback<NXPEmptyResponse> {
            override fun onSuccess(response: NXPEmptyResponse) {
                ToyLog.d(Push.PUSH, "sendClickEventAck was successful. response:$response")
                callback?.onSuccess(response)
            }

            override fun onFailure(nxpError: NXPError) {
                ToyLog.e(Push.PUSH, "sendClickEventAck error: ${nxpError.toJsonString()}")
                callback?.onFailure(nxpError)
            }
        })
    }

    /**
     * Push 로그를 전송한다.
     *
     * @param logObject PushLog Object
     * @param npsn 푸시 발송 서비스 계정 (기본값: 유효 세션의 userId, 없으면 "0")
     * @param message 메시지 Object
     */
    fun sendPushLog(
        logObject: Map<String, Any?>,
        npsn: String = NXToySessionManager.getInstance().validSession?.userId ?: "0",
        message: Map<String, Any?>? = null
    ) {
        val analyticsRegionHost: String = NXPApplicationConfigManager.getInstance().analyticsRegionHost

        // An empty analytics host ends the call before any request is built, so the push log is
        // dropped with only a debug message.
        if (analyticsRegionHost.length ==  0) {
            ToyLog.d(Push.PUSH, "SendPushLog was not proceed due to NexonAnalytics was not set")
            return
        }

        // When npsn is omitted, its default is evaluated at call time from the valid session's
        // userId and becomes "0" when there is no valid session.
        val request = NXPPushLogRequest(logObject, message, npsn)
        NXPPushRequestManager().enqueue(request,
            NXPEmptyResponse::class.java,
            object : NXPNetworkCallback<NXPEmptyResponse> {
                override fun onSuccess(response: NXPEmptyResponse) {
                    ToyLog.d(Push.PUSH,"handle toyPushLog request was successful. response:$response")
                }

                override fun onFailure(nxpError: NXPError) {
                    ToyLog.e(Push.PUSH, "sendPushLog error:${nxpError.toJsonString()}")
                }
            })
    }


    /**
     * Rich Push 의 upstream 요청을 보낸다.
     *
     * @param url 업스트림 요청 URL
     * @param buttonInfo 버튼 Info 값
     * @param message 메시지 Object
     */
    fun sendUpstream(
        url: String,
        buttonInfo: Map<String, Any?>,
        message: Map<String, Any?>
    ) {
        val request = NXPUpstreamRequest(url, buttonInfo, message)
        // As in sendAck, the result is only logged and never returned to the caller.
        NXPPushRequestManager().enqueue(request,
            NXPEmptyResponse::class.java,
            object : NXPNetworkCallback<NXPEmptyResponse> {
                override fun onSuccess(response: NXPEmptyResponse) {
                    ToyLog.d(Push.PUSH,
                        "handleUpstreamAction request was successful. response:$response")
                }

                override fun onFailure(nxpError: NXPError) {
                    // Failures here are tagged Push.RICH_PUSH, while the success path above uses
                    // Push.PUSH.
                    ToyLog.e(Push.RICH_PUSH, "sendUpstream error:${nxpError.toJsonString()}")
                }
            })
    }
}
