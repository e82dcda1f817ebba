/*
 * All sending runs on one dedicated HandlerThread, so send passes never overlap. notifyLogSender()
 * posts a one-off pass, and periodicSend reposts itself every period. Each pass takes up to 50
 * stored logs, adds the time and country, posts them as one JSON array and loops while full
 * batches remain. deliver() runs on the caller's thread and only hands the log onward.
 */
package com.callalin.datasdk.core

import android.os.Handler
import android.os.HandlerThread
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.datasdk.delivery.NXDDeliveryManager
import com.callalin.datasdk.feature.sendresult.NPALogProcessingResult
import com.callalin.datasdk.log.NXPLog
import com.callalin.datasdk.storage.NPALogRepositoryImpl
import com.callalin.datasdk.util.NPAConvertUtil
import com.callalin.datasdk.util.NXDLogger
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the stored logs to the NX log server, in batches, on its own thread: when told a log was
 * stored and again every send period. Sent logs are removed from the store; logs that could not
 * be sent stay for the next turn. In offline mode nothing is sent.
 */
internal class NPALogManager private constructor() {
    private val senderThread = HandlerThread("NXDAnalyticsLogSender").apply { start() }
    private val senderHandler = Handler(senderThread.looper)
    private val client: OkHttpClient by lazy {
        // Built on the first send; the call timeout caps a whole request, from connect to
        // response, at 30 seconds.
        OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()
    }

    @Volatile
    private var sendPeriodMillis: Long = DEFAULT_SEND_PERIOD_MILLIS

    /**
     * Set from the message thread during initialize and read at the start of every pass; while it
     * is on, logs are still stored but not sent.
     */
    @Volatile
    var offlineMode: Boolean = false

    @Volatile
    private var countryName: String? = null

    /**
     * The runnable reposts itself after each pass, so the period runs from the end of one pass to
     * the start of the next, with sendPeriodMillis read anew each time.
     */
    private val periodicSend = object : Runnable {
        override fun run() {
            sendStoredLogs()
            senderHandler.postDelayed(this, sendPeriodMillis)
        }
    }

    /**
     * Starts the periodic sending.
     */
    fun start(countryName: String?) {
        this.countryName = countryName
        // Removing the runnable first keeps a second start() from running two periodic chains.
        senderHandler.removeCallbacks(periodicSend)
        senderHandler.postDelayed(periodicSend, sendPeriodMillis)
    }

    /**
     * Sends the periodic batches with the new period from now on.
     */
    fun restartLogSender(period: Long, timeUnit: TimeUnit) {
        // The period is converted to milliseconds and raised to at least one second, so 500 ms
        // becomes 1000 ms and 2 minutes becomes 120000. The old chain is removed, so the new delay
        // counts from now.
        sendPeriodMillis = timeUnit.toMillis(period).coerceAtLeast(MINIMUM_SEND_PERIOD_MILLIS)
        senderHandler.removeCallbacks(periodicSend)
        senderHandler.postDelayed(periodicSend, sendPeriodMillis)
    }

    /**
     * A log was stored: hands it to the delivery observer and sends soon.
     */
    fun notifyLogSender() {
        // Posting instead of calling runs the pass on the sender thread, after any pass already
        // queued.
        senderHandler.post { sendStoredLogs() }
    }

    /**
     * Hands a created log to the delivery observer (the serialized form other SDK parts read).
     */
    fun deliver(log: NXPLog) {
        val timeManager = NPATimeManager.getInstance()
        NXDDeliveryManager.deliveryNXLog(
            log.createLogTime,
            log,
            timeManager.isTimeSynced(),
            0L,
            countryName
        )
    }

    private fun sendStoredLogs() {
        if (offlineMode) return
        val repository = NPALogRepositoryImpl.getInstance()
        while (true) {
            val logs = repository.selectLogs(BATCH_SIZE)
            if (logs.isEmpty()) return
            val body = JSONArray()
            logs.forEach { stored ->
                val json = JSONObject(stored.json)
                // createdate and countryname are added at send time from the stored row and the
                // current country; they are not kept in the stored JSON.
                json.put("createdate", NPAConvertUtil.convertToTimeString(stored.logTime))
                json.put("countryname", countryName ?: JSONObject.NULL)
                body.put(json)
            }
            val request = Request.Builder()
                .url(serverUrl())
                .post(body.toString().toRequestBody(JSON))
                .build()
            // Only IOException is caught; a response that is not 2xx counts as a failure, just
            // like a network error, and use closes the response.
            val sent = try {
                client.newCall(request).execute().use { it.isSuccessful }
            } catch (e: IOException) {
                NXDLogger.e("NXLog send failed: $e")
                false
            }
            // On failure the batch stays in the store and the pass ends until the next trigger.
            if (!sent) {
                NPALogProcessingResult.getInstance().addFailedSendCount()
                return
            }
            // Logs are deleted by id only after a successful response.
            repository.deleteLogs(logs.map { it.id })
            NPALogProcessingResult.getInstance().addSentLogCount(logs.size)
            // A short batch means the store is drained, while a full one loops again; for example,
            // 120 logs go out as 50, 50 and 20.
            if (logs.size < BATCH_SIZE) return
        }
    }

    /**
     * The NX log server (NXPApplicationConfigManager.getNXLogServerURL).
     */
    private fun serverUrl(): String = NXPApplicationConfigManager.getInstance().nxLogServerURL

    companion object {
        private const val BATCH_SIZE = 50
        private const val DEFAULT_SEND_PERIOD_MILLIS = 60_000L
        private const val MINIMUM_SEND_PERIOD_MILLIS = 1_000L
        private val JSON = "application/json; charset=utf-8".toMediaType()

        private val sharedInstance by lazy { NPALogManager() }

        fun getInstance(): NPALogManager = sharedInstance
    }
}
