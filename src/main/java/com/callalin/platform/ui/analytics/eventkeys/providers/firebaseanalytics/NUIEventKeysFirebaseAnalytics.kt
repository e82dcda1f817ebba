/*
 * Sends analytics events to Firebase Analytics. trackingEvent looks up the Firebase key for an
 * event title through NUIEventKeysKeyLoader, copies the parameter map into a Bundle and logs it
 * under that key. A title of exactly "PURCHASE" goes instead to trackingPurchase, which logs only
 * when both "value" and "currency" are present. setUserID passes non-empty IDs straight to the
 * Firebase instance.
 */
package com.callalin.platform.ui.analytics.eventkeys.providers.firebaseanalytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.analytics.eventkeys.core.NUIEventKeysKeyLoader
import com.callalin.platform.ui.analytics.eventkeys.providers.NUIEventKeysProvider

object NUIEventKeysFirebaseAnalytics : NUIEventKeysProvider() {
    override fun setUserID(applicationContext: Context, userID: String) {
        if (userID.isNotEmpty())
            FirebaseAnalytics.getInstance(applicationContext).setUserId(userID)
    }

    override fun trackingEvent(applicationContext: Context, eventTitle: String, parameters: Map<String, Any>) {
        // The "fAKey" column holds the Firebase name; a null or blank result means the title has
        // no Firebase mapping, so the event is dropped with only a debug line.
        val eventKey = NUIEventKeysKeyLoader.getEventKey(eventTitle, "fAKey")
        if (eventKey.isNullOrBlank()) {
            ToyLog.dd("[FirebaseAnalytics] trackingEvent failed : eventKey is empty.")
            return
        }
        if (eventTitle == "PURCHASE") {
            trackingPurchase(applicationContext, eventKey, parameters)
            return
        }
        // The bundle stays null for an empty map, so logEvent then sends the event with no
        // parameters.
        var bundle: Bundle? = null
        if (parameters.isNotEmpty()) {
            bundle = Bundle()
            for ((key, value) in parameters) {
                // Values of any other type, such as lists or nested maps, fall through every
                // branch and are left out. A Float is widened and stored as a double.
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Double, is Float -> bundle.putDouble(key, (value as Number).toDouble())
                    is Long -> bundle.putLong(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                }
            }
        }
        ToyLog.dd("[FirebaseAnalytics] tracking event - eventKey : $eventKey, parameters :\n$parameters")
        FirebaseAnalytics.getInstance(applicationContext).logEvent(eventKey, bundle)
    }

    override fun trackingPurchase(applicationContext: Context, eventKey: String, parameters: Map<String, Any>) {
        // If either key is missing, the purchase is neither logged nor reported.
        if (parameters.containsKey("value") && parameters.containsKey("currency")) {
            val bundle = Bundle()
            for ((key, value) in parameters) {
                when {
                    // This branch is checked before the type branches, so "value" always goes
                    // through getDoublePurchaseValue whatever its runtime type.
                    key == "value" -> bundle.putDouble(key, getDoublePurchaseValue(value))
                    value is String -> bundle.putString(key, value)
                    value is Int -> bundle.putInt(key, value)
                    value is Double || value is Float -> bundle.putDouble(key, (value as Number).toDouble())
                    value is Long -> bundle.putLong(key, value)
                    value is Boolean -> bundle.putBoolean(key, value)
                }
            }
            ToyLog.dd("[FirebaseAnalytics] tracking purchase - eventKey : $eventKey, parameters :\n$parameters")
            FirebaseAnalytics.getInstance(applicationContext).logEvent(eventKey, bundle)
        }
    }
}
