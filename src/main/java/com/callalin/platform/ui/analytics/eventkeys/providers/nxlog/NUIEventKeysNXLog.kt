/*
 * Sends analytics events to NXLog. It looks up the "nxLogKey" name for a title, serializes the
 * parameters to a JSON string and hands both to NXPNXLog.sendNXLog. Both "PURCHASE" and
 * "1stPurchase" go through trackingPurchase. That method renames the purchase fields before
 * sending.
 */
package com.callalin.platform.ui.analytics.eventkeys.providers.nxlog

import android.content.Context
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.stat.NXPNXLog
import com.callalin.platform.ui.analytics.eventkeys.core.NUIEventKeysKeyLoader
import com.callalin.platform.ui.analytics.eventkeys.providers.NUIEventKeysProvider

object NUIEventKeysNXLog : NUIEventKeysProvider() {
    override fun trackingEvent(applicationContext: Context, eventTitle: String, parameters: Map<String, Any>) {
        val eventKey = NUIEventKeysKeyLoader.getEventKey(eventTitle, "nxLogKey")
        // Unlike the Firebase provider, an unmapped title is dropped without any log line.
        if (eventKey.isNullOrBlank()) {
            return
        }
        if (eventTitle == "PURCHASE" || eventTitle == "1stPurchase") {
            trackingPurchase(applicationContext, eventKey, parameters)
            return
        }
        // An empty map sends a null payload rather than an empty JSON object.
        val jsonParams = if (parameters.isNotEmpty()) NXPJsonUtil.toJsonString(parameters) else null
        ToyLog.dd("[NXLog] tracking event - eventKey : $eventKey, parameters :\n$parameters")
        NXPNXLog.sendNXLog(eventKey, jsonParams)
    }

    override fun trackingPurchase(applicationContext: Context, eventKey: String, parameters: Map<String, Any>) {
        // Without both keys, nothing is sent.
        if (parameters.containsKey("value") && parameters.containsKey("currency")) {
            // The copy leaves the caller's map unchanged.
            val nxLogPurchaseParams = parameters.toMutableMap() // before change parameter
            // Example: {value=4.99, currency=USD, item=gem} becomes {item=gem,
            // itemunitprice="4.99", currencycode=USD}. The price is always sent as a string, while
            // the currency keeps its original type.
            nxLogPurchaseParams["itemunitprice"] = parameters["value"].toString()
            nxLogPurchaseParams["currencycode"] = parameters["currency"]!!
            nxLogPurchaseParams.remove("value")
            nxLogPurchaseParams.remove("currency")
            ToyLog.dd("[NXLog] tracking purchase - eventKey : $eventKey, parameters :\n$nxLogPurchaseParams")
            NXPNXLog.sendNXLog(eventKey, NXPJsonUtil.toJsonString(nxLogPurchaseParams))
        }
    }
}
