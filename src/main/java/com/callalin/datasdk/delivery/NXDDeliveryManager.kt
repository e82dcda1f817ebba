package com.callalin.datasdk.delivery

import com.callalin.datasdk.log.NXPLog
import com.callalin.datasdk.util.NPAConvertUtil
import com.callalin.datasdk.util.NXDLogger

internal object NXDDeliveryManager {
    private var observer: Observer? = null

    fun interface Observer {
        fun onDeliver(jsonString: String?)
    }

    fun setObserver(observer: Observer?) {
        this.observer = observer
    }

    /**
     * Delivers the log to the registered observer as a JSON string.
     * @param logTime time of the log
     * @param log log to be delivered
     * @param timeSync time sync
     * @param timeDiff offset added to logTime for the creation date
     * @param countryName country name
     */
    fun deliveryNXLog(logTime: Long, log: NXPLog, timeSync: Boolean, timeDiff: Long, countryName: String?) {
        // With no observer registered, no map or JSON is built and nothing is delivered.
        observer?.let { currentObserver ->
            try {
                // toMutableMap builds a new map, so the added keys leave log.log unchanged.
                // Existing keys with these names are overwritten.
                val jsonMap = log.log.toMutableMap<String?, Any?>().apply {
                    this["timesync"] = timeSync
                    this["countryname"] = countryName
                    // For example, logTime 1000 with timeDiff 250 is formatted from 1250.
                    this["createdate"] = NPAConvertUtil.convertToTimeString(logTime + timeDiff)
                }
                val jsonString = NPAConvertUtil.convertMapToString(jsonMap)
                currentObserver.onDeliver(jsonString)
            } catch (e: Exception) {
                NXDLogger.e("Got an Error when nxlog serialize. stack : $e")
            }
        }
    }
}
