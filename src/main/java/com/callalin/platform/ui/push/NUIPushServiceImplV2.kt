/*
 * Acknowledges push clicks and receipts to NXPPush, logs each received message, and registers the
 * push token with a one-day cache check. registerPush saves the push token, a SHA-512 hash of
 * npToken, locale, country and a timestamp after a successful request. hasCache later compares the
 * current values against that saved map. A failed registration clears the map, so the next
 * hasCache returns false and registration can run again. Locale and country are read once per
 * instance, so both the saved values and the comparison use that snapshot.
 */
package com.callalin.platform.ui.push

import android.content.Context
import android.os.Bundle
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.util.NXByteUtil
import com.callalin.core.util.NXCrypto.NXCrypto
import com.callalin.core_ktx.core.extensions.isDigitsOnly
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.NXPEmptyResponse
import com.callalin.core_ktx.push.NXPPush
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.push.interfaces.NUIPushService
import com.callalin.platform.ui.push.model.NUIActivityDetectionLogInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage
import com.callalin.platform.ui.util.NUILocaleManager
import kotlin.math.abs

internal class NUIPushServiceImplV2: NUIPushService {
    /**
     * Captured at construction, so a locale or country change afterwards is not seen by this
     * instance.
     */
    private val locale = NUILocaleManager.getLocale().localeCode
    private val country = NUILocaleManager.getCountry().countryCode

    override fun handlePushClickEvent(context: Context, bundle: Bundle) {
        val pushId = parsePushId(bundle)
        val messageId = parseMessageId(bundle)
        // The click ack goes out only when the bundle carries a pushId; messageId may still be an
        // empty string and is sent as is.
        if (pushId.isNotEmpty()) {
            NXPPush.sendClickEventAck(pushId, messageId)
        }
    }

    override fun handlePushReceiveEvent(context: Context, message : NUINotificationMessage, activityDetectionInfo : NUIActivityDetectionLogInfo) {
        // The receive log is sent even when pushId is null or empty; only the ack below depends on
        // it.
        sendPushReceiveLog(message, activityDetectionInfo)

        if (!(message.pushId.isNullOrEmpty())) {
            NXPPush.sendAck(message.asMap())
        }
    }

    /**
     * Returns false when nothing is stored, when any value differs, or when an exception is
     * thrown. A missing timeStamp fails the !!, and a non-numeric one fails toLong; both are
     * logged and give false.
     */
    override fun hasCache(context : Context, pushToken : String, currentNpToken : String?) : Boolean {
        var hasCache = false

        val store = NXToyCommonPreferenceController.getInstance()
        val conditionMap = store.pushRegistrationConditionalValues

        if (conditionMap.isNotEmpty()) {
            try {
                val cachedNpToken = conditionMap["npToken"]
                // A null npToken is hashed as an empty string, the same way
                // savePushRegistrationConditionalValues stores it, so null and "" match each
                // other.
                val currentNpTokenHash = NXCrypto.sha512(NXByteUtil.charArrayToBytes(currentNpToken.orEmpty().toCharArray()))

                val timeStamp = conditionMap["timeStamp"]!!
                val now = System.currentTimeMillis()

                // 밀리초 단위로 구한 날짜값을 대략적인 날짜 수 로 변경
                val dateDiff : Long = abs(now-timeStamp.toLong())/(1000*60*60*24)

                // dateDiff is whole days by integer division of 86,400,000 ms. For example, 23
                // hours gives 0, so the cache is valid, and 25 hours gives 1, so it is stale.
                // Because of abs, a saved timestamp in the future is also judged by its distance.
                if (pushToken == conditionMap["pushToken"]
                    && currentNpTokenHash== cachedNpToken
                    && locale == conditionMap["locale"]
                    && country == conditionMap["country"]
                    && dateDiff < 1) {
                    hasCache = true
                }
            } catch (e : Exception) {
                ToyLog.e(Push.PUSH, "hasCache exception occurred:$e")
            }
        }
        return hasCache
    }

    /**
     * On success the listener still receives an NUIError, with code 0 and an empty message, so
     * callers must check the code rather than null.
     */
    override fun registerPush(context : Context, pushToken : String, npToken : String?, npListener : ((NUIError?) -> Unit)?) {
        NXPPush.registerPush(pushToken, npToken, object : NXPNetworkCallback<NXPEmptyResponse> {
            override fun onSuccess(response: NXPEmptyResponse) {
                savePushRegistrationConditionalValues(pushToken, npToken)
                npListener?.invoke(NUIError(code = 0, message = ""))
            }

            override fun onFailure(nxpError: NXPError) {
                ToyLog.d(Push.PUSH, "RegisterPush request was failed. \n${nxpError.toJsonString()}")
                if (nxpError.errorCode == NUIPushErrorCode.DuplicatedToken.value) {
                    // duplicated token 이 발생하는 경우 기존에 가지고 있던 token을 폐기하고 다시 발급받도록 한다.
                    NUIFcmUtil.deleteInstanceId(true)
                }
                // RegisterPush 실패 시에는 이후에 다시 수행할 수 있도록 해야한다.
                val store = NXToyCommonPreferenceController.getInstance()
                // Clearing the saved conditions makes hasCache return false, so the next attempt
                // is not skipped.
                store.removePushRegistrationConditionalValues()

                // The server error code passes through unchanged; a null errorText becomes an
                // empty message.
                npListener?.invoke(NUIError(code = nxpError.errorCode, message = nxpError.errorText.orEmpty()))
            }
        })
    }

    private fun parsePushId(extra: Bundle?): String {
        // A null bundle or a missing key both yield an empty string.
        return extra?.getString(PUSH_ID, "").orEmpty()
    }

    private fun parseMessageId(extra: Bundle?): String {
        return extra?.getString(MESSAGE_ID, "").orEmpty()
    }

    private fun savePushRegistrationConditionalValues(pushToken: String, npToken: String?) {
        val map = mutableMapOf<String, String>()
        // Only the hash is stored, computed the same way as in hasCache, so a plain string
        // comparison decides the match.
        val cachedNpToken = NXCrypto.sha512(NXByteUtil.charArrayToBytes(npToken.orEmpty().toCharArray()))
        map["pushToken"] = pushToken
        map["locale"] = locale
        map["country"] = country
        // Milliseconds since the epoch, read back by hasCache for the one-day window.
        map["timeStamp"] = System.currentTimeMillis().toString()
        map["npToken"] = cachedNpToken

        val store = NXToyCommonPreferenceController.getInstance()
        store.setPushRegistrationConditionalValues(map)
    }

    /**
     * Fixed flags are always set, message fields are added only when non-empty, and
     * activity-detection fields are always added.
     */
    private fun sendPushReceiveLog(pushInfo : NUINotificationMessage, activityDetectionLogInfo : NUIActivityDetectionLogInfo) {
        val extraData = mutableMapOf<String, Any?>()
        extraData["pushlogtype"] = "0"
        // If styleInfo, styleType or type is null, this stores the text "null" rather than
        // omitting the key.
        extraData["contenttype"] = pushInfo.styleInfo?.styleType?.type.toString()
        if (pushInfo.svcId?.isNotEmpty() == true) {
            extraData["toyserviceid"] = pushInfo.svcId
        }
        if (pushInfo.pushId?.isNotEmpty() == true) {
            extraData["pushid"] = pushInfo.pushId
        }
        if(pushInfo.metaString?.isNotEmpty() == true) {
            extraData["meta"] = pushInfo.metaString
        }
        if (pushInfo.body?.isNotEmpty() == true) {
            extraData["body"] = pushInfo.body
        }
        if (pushInfo.subject?.isNotEmpty() == true) {
            extraData["subject"] = pushInfo.subject
        }
        if (pushInfo.bigContentText?.isNotEmpty() == true) {
            extraData["bigcontenttext"] = pushInfo.bigContentText
        }
        if (pushInfo.bigContentTitle?.isNotEmpty() == true) {
            extraData["bigcontenttitle"] = pushInfo.bigContentTitle
        }
        if (pushInfo.url?.isNotEmpty() == true) {
            extraData["contenturl"] = pushInfo.url
        }
        if (pushInfo.sound?.isNotEmpty() == true) {
            extraData["push_sound"] = pushInfo.sound
        }
        if (pushInfo.iconUrl?.isNotEmpty() == true) {
            extraData["iconurl"] = pushInfo.iconUrl
        }
        if (pushInfo.console?.isNotEmpty() == true) {
            extraData["console"] = pushInfo.console
        }
        if (pushInfo.bigPictureImageInfo?.imgUrl?.isNotEmpty() == true) {
            extraData["thumbnail"] = pushInfo.bigPictureImageInfo?.imgUrl
        }
        // Only an all-digit abGroup is converted and sent as an Int; anything else is left out.
        if (pushInfo.abGroup?.isDigitsOnly == true) {
            extraData["abgroup"] = pushInfo.abGroup.toInt()
        }
        if (pushInfo.pushSourceType?.isNotEmpty() == true) {
            extraData["pushsourcetype"] = pushInfo.pushSourceType
        }
        extraData["localpushflag"] = "0"
        // Boolean flags are encoded as 1 or 0 integers.
        extraData["isactivitydetection"] = if (activityDetectionLogInfo.isActivityDetection) 1 else 0
        extraData["servertoclienttime"] = activityDetectionLogInfo.serverToClientTime
        extraData["notificationtime"] = activityDetectionLogInfo.notificationTime
        extraData["notificationactioninfo"] = activityDetectionLogInfo.getActionInfo()
        extraData["ispushtimeout"] = if(activityDetectionLogInfo.isPushTimeout) 1 else 0
        // The whole message map goes along with the extra data.
        NXPPush.sendPushLog(extraData, message = pushInfo.asMap())
    }

    companion object {
        /**
         * Key under which Firebase Cloud Messaging puts the message id in the data bundle.
         */
        private const val MESSAGE_ID = "google.message_id"
        private const val PUSH_ID = "pushId"
    }
}
