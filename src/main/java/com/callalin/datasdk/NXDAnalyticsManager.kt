/*
 * Turns the game's raw arguments into NXPLog objects, or into null where a setting cannot be
 * carried, and does the one-time setup of log info and storage. Each builder fills a body map and
 * sets toyErrorCode after checking its inputs. Validation never throws, so a bad call still
 * produces a log. JSON text is converted recursively into plain maps and lists, so bodies hold no
 * org.json types. One lazily created instance is shared.
 */
package com.callalin.datasdk

import android.app.Application
import com.callalin.datasdk.core.NPALogInfo
import com.callalin.datasdk.core.NPAUserManager
import com.callalin.datasdk.feature.systemsnapshot.NPASystemInfo
import com.callalin.datasdk.log.NXPInitializeLog
import com.callalin.datasdk.log.NXPLog
import com.callalin.datasdk.log.NXPNXLogType
import com.callalin.datasdk.log.NXPOnlyOnceLog
import com.callalin.datasdk.storage.NPALogRepositoryImpl
import com.callalin.datasdk.util.NXDErrorUtil
import com.callalin.datasdk.util.NXDLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the DataSDK's logs from what the game hands to NXDAnalytics, and sets the SDK up. A log
 * whose input is wrong carries the error (toyErrorCode) instead of SUCCESS; the message thread
 * reports it to the caller's callback.
 */
internal class NXDAnalyticsManager private constructor() {

    /**
     * Reads the device, app and game values and opens the log store; false when the game client
     * info has no service id.
     */
    fun initialize(app: Application, gameClientInfo: NXDGameClientInfo): Boolean {
        // This check runs before anything is read or opened, so a failed call leaves the log info
        // and the store untouched.
        if (gameClientInfo.serviceId.isNullOrEmpty()) {
            NXDLogger.e("DataSDK initialize failed: serviceId is empty.")
            return false
        }
        val context = app.applicationContext
        val logInfo = NPALogInfo.getInstance()
        logInfo.initialize(context)
        NPALogRepositoryImpl.getInstance().initialize(context)
        // Each pair from info() becomes a game client header field; putGameClientInfo ignores null
        // keys and removes the field when the value is null.
        NXDGameClientInfo(gameClientInfo).info().forEach { (key, value) -> NPALogInfo.putGameClientInfo(key, value) }
        logInfo.setResourceUserIdentifier(gameClientInfo.mid)
        NPASystemInfo.setAppLocale(gameClientInfo.appLocale)
        // initialize returns before these ids are known, because both arrive asynchronously.
        loadDeviceIds(app)
        return true
    }

    /**
     * The advertising id and app set id come from Google Play services in the background; logs
     * made before they arrive go without them.
     */
    private fun loadDeviceIds(app: Application) {
        // getAdvertisingIdInfo blocks, so it runs on its own thread; any exception only logs a
        // warning and leaves adid unset.
        Thread {
            try {
                NPALogInfo.getInstance().setAdid(AdvertisingIdClient.getAdvertisingIdInfo(app).id)
            } catch (e: Exception) {
                NXDLogger.w("advertising id unavailable: $e")
            }
        }.start()
        try {
            // The id is set later from the Task's success listener; the catch covers only
            // exceptions thrown while making the request.
            AppSet.getClient(app).appSetIdInfo.addOnSuccessListener { NPALogInfo.getInstance().setAppSetId(it.id) }
        } catch (e: Exception) {
            NXDLogger.w("app set id unavailable: $e")
        }
    }

    /**
     * Returns a fresh log each time; the message thread builds its body later through
     * createLogBody.
     */
    fun getInitializeLog(): NXPInitializeLog = NXPInitializeLog()

    /**
     * A user info field to assign; null for a value that cannot be logged.
     */
    fun getInfoUserLog(key: String, value: Any): NXPLog? {
        // Only an empty string is rejected; any other value, including 0 or false, is kept.
        if (value is String && value.isEmpty()) return null
        return NXPLog(false, "info_user", 0, mutableMapOf(key to value))
    }

    fun getDevLog(level: Int, message: String?): NXPLog {
        val log = NXPLog(true, "DevLog", 0, mutableMapOf("level" to level, "message" to message))
        log.toyErrorCode = when {
            // A level at OFF or above, or below the minimum from NPALogInfo, is rejected. For
            // example, with the minimum at 3, level 2 gets the DEV_LOG error and level 3 passes.
            level >= NXDAnalytics.DevLogLevel.OFF.value || level < NPALogInfo.getInstance().getDevLogLevel() ->
                NXDErrorUtil.NXLOG_INVALID_PARAMETER_DEV_LOG
            // The level is checked first, so a bad level together with an empty message reports
            // the level error.
            message.isNullOrEmpty() -> NXDErrorUtil.NXLOG_INVALID_PARAMETER_DEV_MESSAGE
            else -> NXDErrorUtil.SUCCESS
        }
        return log
    }

    fun getErrorLog(errorCode: Int, comment: String?): NXPLog {
        // A null comment is stored as "" so the body always has both keys; errorCode is not
        // checked, so this log is always SUCCESS.
        val log = NXPLog(true, "ErrorLog", 0, mutableMapOf("errorcode" to errorCode, "comment" to (comment ?: "")))
        log.toyErrorCode = NXDErrorUtil.SUCCESS
        return log
    }

    fun getFunnelLog(funnelName: String?, funnelInfo: String?): NXPLog {
        // Info that parses as a JSON object or array is stored as a structure, and other text is
        // kept raw. For example, "step1" stays a string while {"a":1} becomes a map; null stays
        // null.
        val info: Any? = funnelInfo?.let { parseJson(it) ?: it }
        val log = NXPLog(true, "Funnel", 0, mutableMapOf("funnelname" to funnelName, "funnelinfo" to info))
        // Only the name is validated; an empty name still builds a log, but one that carries the
        // error.
        log.toyErrorCode = if (funnelName.isNullOrEmpty()) NXDErrorUtil.NXLOG_INVALID_PARAMETER_KEY_TYPE else NXDErrorUtil.SUCCESS
        return log
    }

    /**
     * A log of the game's own type; the body must be a JSON object.
     */
    fun getCustomLog(type: String?, body: String?): NXPLog {
        // Text that is not a valid JSON object gives a null map, which customLogError reports as
        // the convert error.
        val bodyMap = body?.let { parseJsonObject(it) }
        val log = NXPLog(true, type, 0, bodyMap)
        log.toyErrorCode = customLogError(type, body, bodyMap)
        return log
    }

    fun getOnlyOnceLog(type: String?, body: String?): NXPOnlyOnceLog {
        val bodyMap = body?.let { parseJsonObject(it) }
        val log = NXPOnlyOnceLog(type, bodyMap)
        log.toyErrorCode = customLogError(type, body, bodyMap)
        return log
    }

    /**
     * The checks run in order and the first fault wins: missing type, then missing body text, then
     * a body that did not parse. For example, type "a" with body "[1]" fails at the map step,
     * because an array is not an object.
     */
    private fun customLogError(type: String?, body: String?, bodyMap: Map<String?, Any?>?): NXDErrorUtil = when {
        type.isNullOrEmpty() -> NXDErrorUtil.NXLOG_INVALID_PARAMETER_CUSTOM_TYPE
        body.isNullOrEmpty() -> NXDErrorUtil.NXLOG_INVALID_PARAMETER_VALUE_INFO
        bodyMap == null -> NXDErrorUtil.NXLOG_INVALID_PARAMETER_CONVERT_TO_MAP
        else -> NXDErrorUtil.SUCCESS
    }

    fun getStageLog(stageCode: Int, comment: String?): NXPLog {
        val log = NXPLog(true, "Stage", 0, mutableMapOf("stagecode" to stageCode, "comment" to (comment ?: "")))
        // Stage codes must be positive; 0 and negative codes build an error log.
        log.toyErrorCode = if (stageCode <= 0) NXDErrorUtil.NXLOG_INVALID_PARAMETER_STAGE_CODE else NXDErrorUtil.SUCCESS
        return log
    }

    /**
     * A system snapshot log; extras is a map or JSON object text. Null when it is neither.
     */
    fun getSystemSnapshotLog(extras: Any?): NXPLog? {
        // The keys of a given map are turned into strings, and a null key stays null. Any other
        // type of extras, or text that is not a JSON object, gives null and no log.
        val body: MutableMap<String?, Any?> = when (extras) {
            null -> mutableMapOf()
            is Map<*, *> -> extras.entries.associate { it.key?.toString() to it.value }.toMutableMap()
            is String -> parseJsonObject(extras) ?: return null
            else -> return null
        }
        // This is set after the extras are copied, so an "emulator" key passed in extras is
        // overwritten.
        body["emulator"] = NPASystemInfo.getEmulatorType()
        val log = NXPLog(true, NXPNXLogType.SystemSnapshot.logType, 0, body)
        log.toyErrorCode = NXDErrorUtil.SUCCESS
        return log
    }

    /**
     * The value of a common header field (game client info, extra field or user info).
     */
    fun getFieldValue(key: String?): String? {
        // The lookup order sets the precedence: user extra info, then user info, then extra common
        // fields, then game client info. The first non-null value is returned as text.
        key ?: return null
        val logInfo = NPALogInfo.getInstance()
        return (NPAUserManager.getUserExtraInfo()?.get(key)
            ?: NPAUserManager.getUserInfo()?.info()?.get(key)
            ?: logInfo.getExtraCommonFieldInfo()?.get(key)
            ?: logInfo.getGameClientInfo()?.get(key))?.toString()
    }

    fun getLogSendInfo(period: Long, timeUnit: TimeUnit?): NXPLog? {
        // A non-positive period or a missing unit gives no log; message code 12 casts these two
        // body entries back to Long and TimeUnit.
        if (period <= 0 || timeUnit == null) return null
        return NXPLog(false, null, 0, mutableMapOf("period" to period, "timeunit" to timeUnit))
    }

    fun getExtraBodyInfo(key: String, value: String?): NXPLog? {
        // A null value gives no log, not a log with a null field.
        value ?: return null
        return NXPLog(false, null, 0, mutableMapOf(key to value))
    }

    fun getExtraCommonInfo(key: String, value: String): NXPLog? =
        NXPLog(false, null, 0, mutableMapOf(key to value))

    /**
     * A log that removes the extra common field.
     */
    fun getExtraCommonInfo(key: String): NXPLog? =
        NXPLog(false, null, 0, mutableMapOf(key to null))

    /**
     * Only text whose first non-blank character is a brace or a bracket is tried; malformed JSON
     * is caught and gives null, so callers fall back to the raw text.
     */
    private fun parseJson(text: String): Any? = try {
        when {
            text.trimStart().startsWith("{") -> toMap(JSONObject(text))
            text.trimStart().startsWith("[") -> toList(JSONArray(text))
            else -> null
        }
    } catch (e: Exception) {
        null
    }

    private fun parseJsonObject(text: String): MutableMap<String?, Any?>? = try {
        toMap(JSONObject(text))
    } catch (e: Exception) {
        null
    }

    /**
     * LinkedHashMap keeps the keys in the order JSONObject.keys() yields them.
     */
    private fun toMap(json: JSONObject): MutableMap<String?, Any?> {
        val map = LinkedHashMap<String?, Any?>()
        json.keys().forEach { key -> map[key] = toValue(json.get(key)) }
        return map
    }

    private fun toList(json: JSONArray): List<Any?> = (0 until json.length()).map { toValue(json.get(it)) }

    /**
     * JSONObject.NULL becomes a real null and nested objects and arrays recurse, so the result
     * holds only maps, lists and plain values.
     */
    private fun toValue(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> toList(value)
        else -> value
    }

    companion object {
        private val sharedInstance by lazy { NXDAnalyticsManager() }

        fun getInstance(): NXDAnalyticsManager = sharedInstance
    }
}
