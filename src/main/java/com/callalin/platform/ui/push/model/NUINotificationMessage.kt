/*
 * Turns an incoming push Bundle into a parcelable notification model, and offers two ways back
 * out: a small title/message/meta JSONObject and a generic key-value map. `from()` reads the
 * top-level strings from the bundle and parses the meta string into a map. It decodes the
 * extension string as Gson JSON for the remaining optional fields, the style, the thumbnail and
 * the buttons. Colour and icon come from the shared application config, not the bundle. Enum
 * lookups fall back to Normal for unknown codes, so a payload with unexpected codes still yields a
 * message.
 */
package com.callalin.platform.ui.push.model

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * These hold the same values as the literals that `from()` checks and assigns when it sets
 * `pushSourceType`.
 */
private const val KEY_SENDER = "senderNPSN"
private const val KEY_TOY = "toy"

/**
 * Only subject, body and metaString are exported, under the keys title, message and meta; each
 * null becomes an empty string, so all three keys are always present.
 */
fun NUINotificationMessage.toJsonForEngine(): JSONObject {
    val result = JSONObject()
    result.put("title", subject?:"")
    result.put("message", body?:"")
    result.put("meta", metaString?:"")

    return result
}

/**
 * Message content for creating push notifications
 */
@Parcelize
data class NUINotificationMessage @JvmOverloads constructor(
    val color: Int,
    val isForce: Boolean,
    val iconResource: Int,
    val body: String?,
    val subject: String?,
    val metaString: String?,
    // Not parcelled and excluded from JSON serialization
    @IgnoredOnParcel
    @Transient
    val metaMap: Map<String, Any> = emptyMap(),
    val pushId: String?,
    val messageId: String?,
    val bigContentText: String? = null,
    val bigContentTitle: String? = null,
    val url: String? = null,
    val sound: String? = null,
    val udid: String? = null,
    val npsn: String? = null,
    val token: String? = null,
    val svcId: String? = null,
    val platform: Int = 0,
    val utc: String? = null,
    val countryCode: String? = null,
    val timestamp: String? = null,
    val noticeType: Int = 0,
    val iconUrl: String? = null,
    val abGroup: String? = null,
    val console: String?,
    val isLocalPush: Boolean,
    val pushSourceType: String? = null,
    val videoUrlType: NUINotificationVideoUrlType? = null,
    val styleInfo : NUINotificationStyleInfo? = null,
    val bigPictureImageInfo : NUINotificationBitmapImageInfo? = null,
    val buttonInfoList : List<NUINotificationButtonInfo>? = null,
    val isForeground: String?,
    val group: String?,
    val useActivity: String = "0"
) : Parcelable {

    /**
     * Declared in the class body, so it takes no part in equals, hashCode, toString or copy, and a
     * copied message starts again with an empty string.
     */
    @IgnoredOnParcel
    @Transient
    var originalJson: String = ""

    /**
     * Most keys are looked up either in the Bundle or in the decoded extension JSON; KEY_FORCE is
     * instead read from the parsed meta map.
     */
    companion object {
        const val KEY_FORCE: String = "force"
        const val KEY_BODY = "body"
        const val KEY_META = "meta"
        const val KEY_TITLE = "title"
        const val KEY_CONSOLE = "console"
        const val KEY_FOREGROUND = "foreground"
        const val KEY_FCM_GROUP = "group"
        const val KEY_USE_ACTIVITY = "useActivity"

        const val KEY_MESSAGE = "message"
        const val KEY_NPSN = "npsn"
        const val KEY_TOKEN = "token"
        const val KEY_UDID = "udid"
        const val KEY_URL = "url"
        const val KEY_NOTIFICATION_ID = "notificationID"
        const val KEY_IS_LOCAL_PUSH = "isLocalPush"
        const val KEY_GOOGLE_MESSAGE_ID = "google.message_id"
        const val KEY_SVC_ID = "svcId"
        const val KEY_SOUND = "sound"
        const val KEY_EXTENSION = "extension"
        const val KEY_EXTENSION_BODY = "extensionBody"
        const val KEY_EXTENSION_TITLE = "extensionTitle"
        const val KEY_PUSH_ID = "pushId"
        const val KEY_PLATFORM = "platform"
        const val KEY_UTC = "utc"
        const val KEY_COUNTRY_CODE = "countryCode"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_NOTICETYPE = "noticeType"
        const val KEY_ICON_URL = "iconUrl"
        const val KEY_AB_GORUP = "abGroup"
        const val KEY_VIDEO_URL_TYPE = "videoUrlType"
        const val KEY_CONTENT_TYPE = "contentType"
        const val KEY_THUMBNAIL = "thumbnail"
        const val KEY_BUTTONS = "buttons"

        private fun getNotificationColor() = NXPApplicationConfigManager.getInstance().notificationColor

        /**
         * A configured resource id of zero or less counts as unset, and the app's own launcher
         * icon from its applicationInfo is used instead.
         */
        private fun getNotificationIconResource(context: Context): Int {
            val iconResId = NXPApplicationConfigManager.getInstance().notificationIconResource
            return if (iconResId <= 0) {
                context.applicationInfo.icon
            } else {
                iconResId
            }
        }

        /**
         * Missing top-level strings fall back to defaults: subject, body, pushId, messageId and
         * console become empty strings. metaString stays null when absent.
         */
        fun from(context: Context, bundle: Bundle): NUINotificationMessage {
            // Only the string "true", in any letter case, counts as true; a missing key gives
            // false. This flag decides which keys supply body and pushId.
            val isLocalPush = bundle.getString(KEY_IS_LOCAL_PUSH).toBoolean()
            // A bundle holding no keys cannot contain senderNPSN, so this is null only for an
            // empty bundle; any bundle with at least one key gets "toy".
            val pushSourceType = if (bundle.isEmpty && !bundle.containsKey("senderNPSN")) null else "toy"
            val subject = bundle.getString(KEY_TITLE, "")
            val body = if (isLocalPush) bundle.getString(KEY_MESSAGE, "") else bundle.getString(KEY_BODY, "")
            val pushId = bundle.getString(if (isLocalPush) KEY_NOTIFICATION_ID else KEY_PUSH_ID, "")
            val messageId = bundle.getString(KEY_GOOGLE_MESSAGE_ID, "")
            val metaString = bundle.getString(KEY_META)
            val metaMap: MutableMap<String, Any> = mutableMapOf()
            // Only top-level meta keys are copied; values keep their org.json types, so a nested
            // object stays a JSONObject.
            if (metaString != null && metaString.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(metaString)
                    jsonObject.keys().forEach { key ->
                        try {
                            metaMap[key] = jsonObject.get(key)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: JSONException) {
                    // If the meta string is not valid JSON, metaMap stays empty while metaString
                    // is still stored unchanged.
                    e.printStackTrace()
                }
            }

            val color = getNotificationColor()
            val iconResource = getNotificationIconResource(context)
            // Only a JSON boolean counts: meta {"force":true} gives true, but {"force":"true"}
            // gives a String and so false.
            val isForce = metaMap[KEY_FORCE] as? Boolean ?: false
            val console = bundle.getString(KEY_CONSOLE, "")
            // The extension may arrive with escaped quotes; for example, {\"url\":\"a\"} becomes
            // {"url":"a"} before it is parsed.
            val extensionString = bundle.getString(KEY_EXTENSION, "").replace("\\\"", "\"")
            // If this is null, every extension-derived field below stays null, except noticeType
            // and platform, which fall back to 0.
            val extensionJsonObject = NXPJsonUtil.fromJsonString(extensionString)
            val bigContentText = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_EXTENSION_BODY) }
            val bigContentTitle = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_EXTENSION_TITLE) }

            val url = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_URL) }
            val udid = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_UDID) }
            val npsn = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_NPSN) }
            val token = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_TOKEN) }
            val svcId = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_SVC_ID) }
            val utc = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_UTC) }
            val countryCode = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_COUNTRY_CODE) }
            val timestamp = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_TIMESTAMP) }
            val noticeType = extensionJsonObject?.let { NXPJsonUtil.getIntFromJsonObject(jsonObject = it, key = KEY_NOTICETYPE) } ?: 0
            val iconUrl = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_ICON_URL) }
            val abGroup = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_AB_GORUP) }
            val platform = extensionJsonObject?.let { NXPJsonUtil.getIntFromJsonObject(jsonObject = it, key = KEY_PLATFORM) } ?: 0
            val sound = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_SOUND) }
            // contentType and videoUrlType stay nullable, so an absent code keeps the default
            // Normal style and a null video type.
            val contentType = extensionJsonObject?.let { NXPJsonUtil.getIntFromJsonObject(jsonObject = it, key = KEY_CONTENT_TYPE) }
            val videoUrlType = extensionJsonObject?.let { NXPJsonUtil.getIntFromJsonObject(jsonObject = it, key = KEY_VIDEO_URL_TYPE) }
            val thumbnailUrl = extensionJsonObject?.let { NXPJsonUtil.getStringFromJsonObject(jsonObject = it, key = KEY_THUMBNAIL) }
            // Any non-array value under "buttons" fails the JsonArray cast below and yields no
            // buttons.
            val btnList = extensionJsonObject?.get(KEY_BUTTONS)
            val useActivity = bundle.getString(NUINotificationMessage.KEY_USE_ACTIVITY, "0")

            // The style starts as Normal and is replaced only when contentType is present; an
            // unknown code still maps back to Normal through `of()`.
            var style: NUINotificationStyleInfo = NUINotificationStyleInfo(NUINotificationStyleInfo.StyleType.Normal)
            // For example, code 0 gives Youtube, while 1 or any other number gives Normal; an
            // absent code stays null.
            var videoUrlType2 = videoUrlType?.let {
                NUINotificationVideoUrlType.of(videoUrlType)
            }

            var styleType = contentType?.let {
                NUINotificationStyleInfo.StyleType.of(contentType)
            }
            styleType?.let {
                style = NUINotificationStyleInfo(it)
            }
            // A thumbnail URL alone is enough to attach big-picture image info, whatever the style
            // type is.
            var bigPictureImageInfo = thumbnailUrl?.let {
                NUINotificationBitmapImageInfo(thumbnailUrl)
            }
            var buttonList = btnList as? JsonArray
            val buttonInfoList: MutableList<NUINotificationButtonInfo> = mutableListOf()

            buttonList?.let{
                // Entries that are not JSON objects are skipped, but the others keep their array
                // position: for [obj, "x", obj], the buttons get indices 0 and 2.
                for(index in 0 until buttonList.size()) {
                    if (buttonList[index].isJsonObject) {
                        buttonInfoList.add(NUINotificationButtonInfo.from(buttonList[index].asJsonObject, index))
                    }
                }
            }

            // buttonInfoList is never null here, though it may be empty. isForeground defaults to
            // "0", and group defaults to a fixed default group name.
            return NUINotificationMessage(
                color = color,
                isForce = isForce,
                iconResource = iconResource,
                subject = subject,
                body = body,
                metaString = metaString,
                metaMap = metaMap,
                pushId = pushId,
                messageId = messageId,
                bigContentText = bigContentText,
                bigContentTitle = bigContentTitle,
                url = url,
                sound = sound,
                udid = udid,
                npsn = npsn,
                token = token,
                svcId = svcId,
                platform = platform,
                utc = utc,
                countryCode = countryCode,
                timestamp = timestamp,
                noticeType = noticeType,
                iconUrl = iconUrl,
                abGroup = abGroup,
                console = console,
                isLocalPush = isLocalPush,
                pushSourceType = pushSourceType,
                videoUrlType = videoUrlType2,
                styleInfo = style,
                bigPictureImageInfo = bigPictureImageInfo,
                buttonInfoList = buttonInfoList,
                isForeground = bundle.getString(KEY_FOREGROUND, "0"),
                group = bundle.getString(KEY_FCM_GROUP, "notification.message.default.group"),
                useActivity = useActivity
            )
        }
    }

    /**
     * Works like the button's asMap, but for the whole message. A failed read is logged with the
     * JSON string and results in an empty map.
     */
    fun asMap(): Map<String, Any> {
        val originalJsonString = NXPJsonUtil.toJsonString(this).orEmptyJsonString()
        var returnVal: Map<String, Any>? = null
        try {
            val typeToken = object : TypeToken<Map<String, Any>>() {}.type
            returnVal = NXPJsonUtil.serializeNullsGson.fromJson(originalJsonString, typeToken)
        } catch (exception: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "NXPJsonUtil.fromObject exception $exception\n originalJsonString:$originalJsonString")
        }

        return returnVal ?: emptyMap()
    }

    /**
     * Maps the extension's videoUrlType code to a kind of video link.
     */
    enum class NUINotificationVideoUrlType(val type : Int) {
        Youtube(type = 0),
        Normal(type = 1);
        companion object {
            /**
             * The first entry whose code matches wins, and no match gives Normal; for example,
             * of(7) returns Normal.
             */
            fun of(type : Int) : NUINotificationVideoUrlType {
                val filterVal = NUINotificationVideoUrlType.values().filter { it.type == type }
                return filterVal.getOrNull(0) ?: NUINotificationVideoUrlType.Normal
            }
        }
    }
}
