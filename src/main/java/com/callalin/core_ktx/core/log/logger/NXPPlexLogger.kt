/*
 * Buffers log entries as JSON requests and posts them over HTTP from one singleton. addLog masks
 * the caller's feature map, adds device, user and source fields, and queues the result. Entries
 * above DEBUG go to the front of the buffer and are sent at once; other entries wait at the end
 * for a 60-second sweep. A successful response removes an entry; a failed one is retried by the
 * sweep. Every buffer change and every sweep runs through scheduleCoroutineAtFixedRate under the
 * global mutex, so they never interleave.
 */
package com.callalin.core_ktx.core.log.logger

import android.os.Build
import android.os.Bundle
import com.callalin.core_ktx.core.extensions.containsEmail
import com.callalin.core_ktx.core.extensions.getMaskedEmail
import com.callalin.core_ktx.core.log.NXPLogBaseData
import com.callalin.core_ktx.core.log.constant.NXPLogLevel
import com.callalin.core_ktx.core.log.model.NXPLogCategory
import com.callalin.core_ktx.core.log.model.NXPStackTraceInfo
import com.callalin.core_ktx.core.log.model.NXPToyLog
import com.callalin.core_ktx.core.networking.rpcs.log.NXPPlexLoggingRequest
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty1
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

object NXPPlexLogger: NXPLogger() {

    /**
     * When true, the sweep also sends entries below INFO; otherwise it stops at the first unsent
     * one.
     */
    internal var sendToServer: Boolean = false
    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        // The whole call, connect through body read, is cut off after 10 seconds and ends in
        // onFailure.
        builder.callTimeout(10, TimeUnit.SECONDS)
        builder.build()
    }

    /**
     * The sweep checks this before each send and breaks once the count exceeds it, so one pass
     * sends at most 201 entries.
     */
    private const val MAXIMUM_SEND_LOG_COUNT = 200

    /**
     * Only entries below INFO are dropped at this limit, and only when the buffer already holds
     * more than 1000.
     */
    private const val MAXIMUM_LOG_BUFFER_SIZE = 1000

    /***
     * buffer for caching logs until they are sent to the server
     */
    internal val logBuffer: LinkedList<NXPPlexLoggingRequest> = LinkedList()

    /**
     * Milliseconds scaled by 10000 plus a seeded random value below 9999, e.g. 1000 ms gives
     * 10000000 to 10009998.
     */
    internal val instanceID: String = "${System.currentTimeMillis() * 10000 + Random(System.currentTimeMillis()).nextInt(9999)}"

    // global schedule for send older buffered log
    init {
        // The sweep holds the mutex while it iterates, so removals from onResponse wait until the
        // loop ends.
        scheduleCoroutineAtFixedRate(
            scope = CoroutineScope(Dispatchers.Main),
            initialTimeOut = 60.seconds,
            delayTimeMills = 60.seconds,
            runnableCoroutine = object : RunnableCoroutine {
                override suspend fun run() {
                    var logSendCount = 0
                    logToDo@ for (log in logBuffer) {
                        if (logSendCount > MAXIMUM_SEND_LOG_COUNT) break
                        // Entries already in flight are skipped; onFailure clears the flag so they
                        // are picked up again.
                        if (log.sentLog) continue
                        when {
                            (log.toyLog.logLevel.value >= NXPLogLevel.INFO.value) -> {
                                sendLogToServer(log)
                                logSendCount++
                            }
                            (sendToServer) -> {
                                sendLogToServer(log)
                                logSendCount++
                            }
                            else -> {
                                // 로그를 서버에 전송하지 않는 경우
                                break@logToDo
                            }
                        }

                    }
                }
            }
        )
    }

    /**
     * The stored JSON string is sent unchanged as a UTF-8 JSON POST body to the request's baseUrl.
     */
    private fun enqueueRequest(toyLogRequest: NXPPlexLoggingRequest) {
        val request = Request.Builder().apply {
            url(toyLogRequest.baseUrl)
            method("POST", toyLogRequest.toyLog.log.toByteArray().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
        }.build()

        okHttpClient.newCall(request).enqueue(object : Callback {
            // The entry stays in the buffer, so resetting the flag is enough to make the next
            // sweep resend it.
            override fun onFailure(call: Call, e: IOException) {
                toyLogRequest.sentLog = false
            }
            // Any HTTP status counts as delivered; the body is closed unread and the entry is
            // dropped.
            override fun onResponse(call: Call, response: Response) {
                response.close()
                // remove this request from the cached list.
                scheduleCoroutineAtFixedRate(
                    scope = CoroutineScope(Dispatchers.Main),
                    initialTimeOut = 0.seconds,
                    runnableCoroutine = object : RunnableCoroutine {
                        override suspend fun run() {
                            logBuffer.remove(toyLogRequest)
                        }
                    }
                )
            }
        });
    }

    internal fun sendLogToServer(request: NXPPlexLoggingRequest) {
        // Marked before enqueueing so a sweep that starts meanwhile does not send it a second
        // time.
        request.sentLog = true
        enqueueRequest(request)
    }

    override fun addLog(logLevel: NXPLogLevel, category: NXPLogCategory?, integrationTestCode: String?, message: String?, featureMap: Map<Any, Any>?, stackTraceInfo: NXPStackTraceInfo) {

        // Both checks read the current buffer size outside the mutex, before the entry is built.
        if (logLevel.value < NXPLogLevel.DEBUG.value) {
            return
        }
        // 추가하려는 로그의 레벨이 info 보다 낮은데, 큐에 1000개를 초과하여 저장되어 있을경우, 로그를 추가하지 않음
        if (logLevel.value < NXPLogLevel.INFO.value && logBuffer.size > MAXIMUM_LOG_BUFFER_SIZE) {
            return
        }

        scheduleCoroutineAtFixedRate(
            scope = CoroutineScope(Dispatchers.Main),
            initialTimeOut = 0.seconds,
            runnableCoroutine = object: RunnableCoroutine {
                override suspend fun run() {
                    // The masked feature map is copied first, so the fixed keys written below
                    // overwrite any feature keys with the same names.
                    val jsonMap = LinkedHashMap(maskPersonalDataInObject(featureMap) as Map<Any?, Any?>)
                    // Null or whitespace-only messages are stored as an empty string.
                    jsonMap["message"] = if (message != null && message.trim().isNotEmpty()) message else ""
                    // A new formatter is built per entry, giving UTC time with milliseconds, e.g.
                    // 2020-01-02 03:04:05.678.
                    jsonMap["createDate"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.format(Calendar.getInstance().time)
                    jsonMap["logLevel"] = logLevel.toString()
                    // The suffix follows the level, e.g. ERROR yields the index pattern key
                    // followed by -error.
                    jsonMap["log_type"] = "${NXPLogBaseData.plexIndexPatternKey}-${ when (logLevel) {
                        NXPLogLevel.ERROR -> "error"
                        NXPLogLevel.INFO, NXPLogLevel.DEBUG -> "debug"
                        NXPLogLevel.DEVELOP, NXPLogLevel.VERBOSE -> "verbose"
                    }
                    }"
                    jsonMap["className"] = stackTraceInfo.className
                    jsonMap["methodName"] = stackTraceInfo.methodName
                    jsonMap["lineNumber"] = stackTraceInfo.lineNumber
                    jsonMap["instanceID"] = instanceID
                    jsonMap["uuid"] = NXPLogBaseData.uuid
                    jsonMap["uuid2"] = NXPLogBaseData.uuid2
                    // The key is left out entirely when the code is null or blank.
                    if (integrationTestCode != null && integrationTestCode.trim().isNotEmpty()) {
                        jsonMap["integrationTestCode"] = integrationTestCode
                    }
                    jsonMap["serviceID"] = NXPLogBaseData.serviceId
                    jsonMap["npsn"] = NXPLogBaseData.userId
                    jsonMap["deviceModel"] = Build.MODEL
                    jsonMap["systemVersion"] = Build.VERSION.RELEASE
                    jsonMap["toyVersion"] = "1.6.18"
                    jsonMap["userAgent"] = NXPLogBaseData.userAgent
                    // Category fields are written only when a category is given.
                    category?.run {
                        jsonMap["category"] = major
                        jsonMap["subCategory"] = sub
                    }

                    val toyLog = NXPToyLog(
                        logLevel,
                        jsonMap.toJsonString()
                    )

                    val toyLogRequest = NXPPlexLoggingRequest(
                        toyLog
                    )

                    // Front insertion puts immediate entries ahead of DEBUG entries, so the sweep
                    // reaches retries of them before it can stop at the first unsent DEBUG entry.
                    if (logLevel.value > NXPLogLevel.DEBUG.value) {
                        // DEBUG 보다 높은 레벨의 항목은 즉시 전송하고, 전송에 성공하면 캐시에서 제거함
                        this@NXPPlexLogger.logBuffer.offerFirst(toyLogRequest)
                        sendLogToServer(toyLogRequest)
                    } else {
                        // DEBUG 레벨의 항목은 캐시만 함 (주기적인 전송 대상)
                        this@NXPPlexLogger.logBuffer.add(toyLogRequest)
                    }
                }
            }
        )
    }

    fun setSendToServer(sendToServer: Boolean) {
        this.sendToServer = sendToServer
    }

}

/**
 * Shared by every job started through scheduleCoroutineAtFixedRate, so all such jobs run one at a
 * time.
 */
val mutex = Mutex()
/**
 * Reads each property of the static type T through reflection and maps its name to the value read
 * from the receiver.
 */
inline fun <reified T : Any> T.asMap(): Map<String, Any?> {
    val propertiesByName = T::class.members.filterIsInstance<KProperty1<*, *>>().associateBy { it.name }
    return propertiesByName.keys.associateWith { propertiesByName[it]?.call(this) }
}

/**
 * Rebuilds a value recursively, replacing secrets and e-mail addresses so that the result can be
 * put into the log JSON.
 */
private fun maskPersonalDataInObject(sourceObjects: Any?): Any? {
    val memoryInfoKeys = arrayOf(
        "pw",
        "password",
        "pass_word",
        "passwd",
        "token",
        "thirdPartyToken",
        "accessToken",
        "key_accessToken",
        "nptoken",
        "access_Token",
        "PhoneNumber",
        "Phone_Number",
    )

    // Nulls and boxed primitives pass through unchanged.
    if (sourceObjects == null
        || sourceObjects.javaClass.isPrimitive
        || sourceObjects is Byte
        || sourceObjects is Short
        || sourceObjects is Int
        || sourceObjects is Long
        || sourceObjects is Float
        || sourceObjects is Double
        || sourceObjects is Char
        || sourceObjects is Boolean
        || sourceObjects is Void
    ) return sourceObjects

    if (sourceObjects is String) {
        // Only strings that contain an e-mail address are replaced, using the masked form from
        // getMaskedEmail.
        return if (sourceObjects.containsEmail()) sourceObjects.getMaskedEmail() else sourceObjects
    }

    if (sourceObjects::class.isData) {
        return maskPersonalDataInObject(sourceObjects.asMap())
    }

    // Extract key-value pairs from Bundle
    if (sourceObjects is Bundle) {
        // Bundle entries become a map whose null values read "null", and that map is then masked
        // like any other map.
        return maskPersonalDataInObject(sourceObjects.keySet().associateWith { sourceObjects.get(it) ?: "null" })
    }

    if (sourceObjects is List<*>) {
        // Lists are masked element by element; sets and arrays fall through to toString.
        return sourceObjects.map { maskPersonalDataInObject(it) }
    }

    // Entries with null keys are dropped. A key matching a listed name in full, ignoring case, has
    // its value replaced by "hidden"; e.g. Password is hidden but userPassword is not. Null values
    // become "null".
    if (sourceObjects is Map<*, *>) {
        val maskedMap = mutableMapOf<Any, Any>()
        sourceObjects.forEach { (key, value) ->
            if (key != null) {
                maskedMap[key] = when (key) {
                    is String -> {
                        if (memoryInfoKeys.any { key.equals(it, ignoreCase = true) }) {
                            "hidden"
                        } else {
                            maskPersonalDataInObject(value) ?: "null"
                        }
                    }
                    else -> maskPersonalDataInObject(value) ?: "null"
                }
            }
        }
        return maskedMap
    }

    // Any other object is logged as its toString text.
    return sourceObjects.toString()
}

/**
 * Launches a loop that waits initialTimeOut and then starts runnableCoroutine under the mutex.
 * With the default zero delay it runs once; otherwise it starts a new run every delayTimeMills,
 * counted from the previous start, not from its end.
 */
fun scheduleCoroutineAtFixedRate(
    scope: CoroutineScope,
    initialTimeOut: Duration = Duration.ZERO,
    delayTimeMills: Duration = Duration.ZERO,
    runnableCoroutine: RunnableCoroutine
) {
    scope.launch {
        delay(initialTimeOut)  // 초기 딜레이 적용
        do {
            // Each run is a child coroutine, so a slow run does not push back the next start;
            // later runs wait for the mutex instead.
            launch {
                mutex.withLock {
                    runnableCoroutine.run()
                }
            }
            delay(delayTimeMills)
        } while (delayTimeMills != Duration.ZERO)  // isActive 대신 조건 사용
    }
}
/**
 * Serialized through org.json's JSONObject.
 */
private fun <K, V> HashMap<K, V>.toJsonString(): String = JSONObject(this).toString()
