/*
 * Sends analytics events and purchases to the Adjust SDK, using event keys held by
 * NUIEventKeysKeyLoader. initializeEventKeys builds the Adjust configuration from the loaded app
 * token, the optional app secret and the app's Facebook ID. It then registers activity callbacks
 * that forward pause and resume. trackingEvent resolves the Adjust key for a title and either
 * sends a plain event or, for the Purchase title, hands off to trackingPurchase. The user ID
 * stored by setUserID is attached as the uid callback parameter on each event.
 */
package com.callalin.platform.ui.analytics.eventkeys.providers.adjust

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.callalin.core.android.NXPActivityLifecycleCallbackAdapter
import com.callalin.core.android.NXPActivityLifecycleCallbackManager
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.util.NXApplicationUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.model.NXPAppSecretInfo
import com.callalin.platform.ui.analytics.eventkeys.NUIEventKeysConstants.Companion.Purchase
import com.callalin.platform.ui.analytics.eventkeys.NUIEventKeysConstants.Companion.PurchaseCurrencyKey
import com.callalin.platform.ui.analytics.eventkeys.NUIEventKeysConstants.Companion.PurchaseValueKey
import com.callalin.platform.ui.analytics.eventkeys.core.NUIEventKeysKeyLoader
import com.callalin.platform.ui.analytics.eventkeys.providers.NUIEventKeysProvider

internal object NUIEventKeysAdjust: NUIEventKeysProvider() {

    private const val ADJUST_UID = "uid"
    private const val ADJUST_DEBUG_MODE = "debugMode"

    /**
     * Empty means no user ID, and events then omit the uid parameter.
     */
    private var userID: String = ""
    /**
     * Set from the application config during initialization; it is also written to and restored
     * from saved instance state.
     */
    private var useDebugMode: Boolean = false

    // Keeps the user ID and debug flag across activity recreation and forwards pause/resume to Adjust
    private val lifeCycleCallbackAdapter: NXPActivityLifecycleCallbackAdapter = object: NXPActivityLifecycleCallbackAdapter() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Values are restored only when an activity is being recreated; a fresh start keeps
            // the current values.
            savedInstanceState?.also {
                userID = it.getString(ADJUST_UID).toString()
                useDebugMode = it.getBoolean(ADJUST_DEBUG_MODE)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            outState.putString(ADJUST_UID, userID)
            outState.putBoolean(ADJUST_DEBUG_MODE, useDebugMode)
        }

        // Pause and resume are ignored until initializeEventKeys has completed.
        override fun onActivityPaused(activity: Activity) {
            if (isInitialized) {
                Adjust.onPause()
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (isInitialized) {
                Adjust.onResume()
            }
        }
    }

    /**
     * Passes the intent's data URI to Adjust; intents without data are ignored.
     */
    override fun deepLink(applicationContext: Context, intent: Intent?) {
        intent?.data?.also {
            Adjust.appWillOpenUrl(it, applicationContext)
        }
    }

    override fun initializeEventKeys(applicationContext: Context) {
        // Repeated calls do nothing once Adjust has been created.
        if (isInitialized) {
            return
        }

        // Needs NUIEventKeysKeyLoader.setEventKeys to have run first; a missing or blank token
        // logs a failure and leaves the provider uninitialized, so later tracking calls return
        // early.
        NUIEventKeysKeyLoader.getAdjustAppToken()
            ?.takeIf { it.isNotBlank() }?.let { appToken ->
                useDebugMode = NXPApplicationConfigManager.getInstance().nexonEventKeysDebugMode
                ToyLog.dd("[Adjust] use debug : $useDebugMode")

                // Debug mode selects the sandbox environment and verbose logging; otherwise the
                // production environment is used.
                AdjustConfig(applicationContext, appToken, if (useDebugMode) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION)
                    .apply {
                        if (useDebugMode) {
                            setLogLevel(LogLevel.VERBOSE)
                        }

                        // The secret is set only when all five parts are positive, so a partly
                        // filled secret is never passed to Adjust.
                        if (NUIEventKeysKeyLoader.isAppSecretAvailable()) {
                            setAppSecret(
                                NUIEventKeysKeyLoader.getSecretInfo(NXPAppSecretInfo.AppSecretInfo.AppSecretInfoID),
                                NUIEventKeysKeyLoader.getSecretInfo(NXPAppSecretInfo.AppSecretInfo.AppSecretInfo1),
                                NUIEventKeysKeyLoader.getSecretInfo(NXPAppSecretInfo.AppSecretInfo.AppSecretInfo2),
                                NUIEventKeysKeyLoader.getSecretInfo(NXPAppSecretInfo.AppSecretInfo.AppSecretInfo3),
                                NUIEventKeysKeyLoader.getSecretInfo(NXPAppSecretInfo.AppSecretInfo.AppSecretInfo4)
                            )
                        }

                        // Reads the Facebook application ID from the application meta-data.
                        setFbAppId(NXApplicationUtil.getAppMetaDataTypeString(applicationContext, "com.facebook.sdk.ApplicationId"))
                    }
                    .also {
                        Adjust.onCreate(it)
                        // Set before the callbacks are registered, so the pause and resume calls
                        // they forward are not dropped.
                        isInitialized = true
                        ToyLog.dd("[Adjust] initializeEventKeys success.")

                        NXPActivityLifecycleCallbackManager.getInstance().addActivityLifecycleCallbacks(lifeCycleCallbackAdapter)
                        // Reports the current resume directly; later pauses and resumes arrive
                        // through the registered callbacks.
                        Adjust.onResume()
                    }
            } ?: ToyLog.dd("[Adjust] initializeEventKeys failed : appToken is empty.")
    }

    override fun setUserID(applicationContext: Context, userID: String) {
        // An empty ID is ignored, which keeps any earlier ID.
        if (userID.isNotEmpty().not()) {
            return
        }

        this.userID = userID
    }

    override fun trackingEvent(applicationContext: Context, eventTitle: String, parameters: Map<String, Any>) {
        if (isInitialized.not()) {
            ToyLog.dd("[Adjust] trackingEvent failed : initializeEventKeys required.")
            return
        }

        // Looks up the key under the adjustKey vendor field; events without a non-blank Adjust key
        // are not sent.
        val eventKey = NUIEventKeysKeyLoader.getEventKey(eventTitle, "adjustKey")?.takeIf { it.isNotBlank() }
        if (eventKey.isNullOrBlank()) {
            ToyLog.dd("[Adjust] trackingEvent failed : eventKey is empty.")
            return
        }

        // Purchase events go through trackingPurchase with the resolved Adjust key so that revenue
        // is set; the early return stops a second, plain event from being sent.
        if (eventTitle == Purchase) {
            trackingPurchase(applicationContext, eventKey, parameters)
            return
        }

        AdjustEvent(eventKey).apply {
            if (userID.isNotEmpty()) {
                addCallbackParameter(ADJUST_UID, userID)
            }

            for ((key, value) in parameters) {
                // Only String, Number and Boolean values are sent, as text, and other values are
                // dropped; for example, {level: 5, tags: list} sends only level="5".
                if (value is String || value is Number || value is Boolean) {
                    addCallbackParameter(key, value.toString())
                }
            }
        }.also {
            ToyLog.dd("[Adjust] tracking event - eventKey : $eventKey, parameters :\n$parameters")
            Adjust.trackEvent(it)
        }
    }

    override fun trackingPurchase(applicationContext: Context, eventKey: String, parameters: Map<String, Any>) {
        // Both value and currency must be present, or nothing is sent.
        if (parameters.containsKey(PurchaseValueKey).not() || parameters.containsKey(PurchaseCurrencyKey).not()) {
            return
        }

        AdjustEvent(eventKey)
            .apply {
                if (userID.isNotEmpty()) {
                    addCallbackParameter(ADJUST_UID, userID)
                }

                // Example: {value: "9.99", currency: "USD", itemid: "A1"} sets revenue 9.99 USD
                // and sends itemid="A1" as a callback parameter; an unparseable value becomes
                // revenue 0.0.
                val purchaseValue = getDoublePurchaseValue(parameters.getValue(PurchaseValueKey))
                val purchaseCurrency = parameters[PurchaseCurrencyKey].toString()
                setRevenue(purchaseValue, purchaseCurrency)

                // Keeps the remaining parameters in their original order; unlike trackingEvent,
                // values of any type are sent through toString.
                val etcParameters: MutableMap<String, Any> = LinkedHashMap()
                for ((key, value) in parameters) {
                    if (key != PurchaseValueKey && key != PurchaseCurrencyKey) {
                        etcParameters[key] = value
                    }
                }

                for ((key, value) in etcParameters) {
                    addCallbackParameter(key, value.toString())
                }
            }
            .also {
                ToyLog.dd("[Adjust] tracking event - eventKey : $eventKey, parameters :\n$parameters")
                Adjust.trackEvent(it)
            }
    }
}
