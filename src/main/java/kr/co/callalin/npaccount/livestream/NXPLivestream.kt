/*
 * Wraps the native livestream SDK in a singleton. When the server-provided usage flag enables it,
 * the singleton configures the SDK, opens the connection and keeps it in step with process
 * foreground state and the login session. initialize does the setup on a background coroutine,
 * registers the lifecycle and session observers and two SDK callbacks, and then runs the caller's
 * Runnable on the main thread even if setup failed. SDK events are delivered on the main thread to
 * listeners held in two keyed maps. The stream calls pass through to the SDK and return its
 * integer status, or a failure value when the feature is off or inactive.
 */
package kr.co.callalin.npaccount.livestream

import android.content.Context
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPProcessLifecycleCallbackManager
import com.callalin.core.android.NXPProcessLifecycleObserver
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.session.NXPToySessionObserver
import com.callalin.core.session.NXToySession
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.util.NXPackageUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.inface.livestream.NXPLivestreamAndroid
import com.callalin.platform.inface.livestream.NXPUserPreference
import com.callalin.platform.inface.livestream.listener.NXPEventListener
import com.callalin.platform.inface.livestream.listener.NXPSdkTargetListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.callalin.npaccount.NXToyLocaleManager
import kr.co.callalin.npaccount.auth.result.internal.model.NXPLivestreamUsage
import kr.co.callalin.npaccount.listener.NPLivestreamEventListener
import kr.co.callalin.npaccount.livestream.result.NPLivestreamEventResult

internal object NXPLivestream {

    private const val LS_FAIL = 0
    private const val LS_SUCCESS = 1
    private const val LS_AUTH_TYPE_NP_TOKEN = "np_token"

    /**
     * Assigned only inside initialize's coroutine. Every SDK call here checks it first, so until
     * that coroutine runs, connect, subscribe and auth calls do nothing.
     */
    internal var useIM: Boolean = false

    /**
     * Tracks whether the SDK accepted a token and which one it was. sessionObserver uses these to
     * skip re-attaching an unchanged token, and initialize resets both.
     */
    private var hasAuth: Boolean = false
    private var authToken: String = ""

    private val eventListenerMap: MutableMap<String, NPLivestreamEventListener> = mutableMapOf()
    private val sdkTargetListenerMap: MutableMap<String, NPLivestreamEventListener> = mutableMapOf()

    /**
     * An "sdk::error" event restarts the connection and is not forwarded to listeners. Every other
     * event is wrapped in a result and delivered to all registered listeners on the main thread.
     */
    private val eventListener = NXPEventListener { eventName, body ->
        // Reconnect when the native SDK reports an error
        if (eventName == "sdk::error") {
            disconnect()
            connect()
            return@NXPEventListener
        }

        CoroutineScope(Dispatchers.Main).launch {
            // The listener values are copied with toList() before delivery, so a listener that
            // calls registerEvent from onResult does not change the collection being iterated.
            NPLivestreamEventResult().apply {
                this.result.eventName = eventName
                this.result.body = body
            }.let { result ->
                eventListenerMap.values.toList().forEach { listener ->
                    listener.onResult(result)
                }
            }
        }
    }
    /**
     * Works like eventListener but for SDK-targeted streams: it puts the SDK name in eventName,
     * feeds sdkTargetListenerMap, and has no error restart.
     */
    private val sdkTargetListener = NXPSdkTargetListener { sdkName, body ->
        CoroutineScope(Dispatchers.Main).launch {
            NPLivestreamEventResult().apply {
                this.result.eventName = sdkName
                this.result.body = body
            }.let { result ->
                sdkTargetListenerMap.values.toList().forEach { listener ->
                    listener.onResult(result)
                }
            }
        }
    }
    /**
     * Connects on resume only when IsActive reports 0 and disconnects on pause only when it
     * reports 1. Both are also gated on useIM.
     */
    private val processLifecycleObserver = object : NXPProcessLifecycleObserver {
        override fun onResume() {
            ToyLog.dd("Livestream processLifecycleObserver : onResume")
            if (useIM && NXPLivestreamAndroid.IsActive() == 0) {
                connect()
            }
        }

        override fun onPause() {
            ToyLog.dd("Livestream processLifecycleObserver : onPause")
            if (useIM && NXPLivestreamAndroid.IsActive() == 1) {
                disconnect()
            }
        }
    }

    /**
     * A null session (logout) attaches an empty token, and a non-null onChange does nothing.
     * onUpdate re-attaches only when no token has been accepted yet or the session token differs
     * from the accepted one.
     */
    private val sessionObserver = object : NXPToySessionObserver {
        override fun onChange(session: NXToySession?) {
            if (session == null) {
                authenticationToken("")
            }
        }

        override fun onUpdate(session: NXToySession) {
            if (hasAuth.not() || authToken != session.nptoken) {
                authenticationToken(session.nptoken)
            }
        }
    }

    /**
     * If AttachAuth does not return LS_SUCCESS, no auth callback is registered. On success, the
     * callback records the outcome: with token "abc" and result 1, hasAuth becomes true and
     * authToken becomes "abc", so a later update carrying "abc" is skipped. A failed result clears
     * hasAuth but leaves authToken as it was.
     */
    private fun authenticationToken(nptoken: String) {
        if (useIM.not()) return

        if (LS_SUCCESS != NXPLivestreamAndroid.AttachAuth(LS_AUTH_TYPE_NP_TOKEN, nptoken)) return

        NXPLivestreamAndroid.registerChangedAuthListener { result ->
            ToyLog.dd("Livestream Token Auth result : $result")
            hasAuth = result == LS_SUCCESS
            if (hasAuth) authToken = nptoken
        }
    }

    /**
     * Builds the SDK identity. The device id is the stored uuid with dashes removed and
     * uppercased, so "ab-cd" becomes "ABCD". Country and locale are pushed even if ConfigSetup
     * fails, and the ConfigSetup status is what the method returns.
     */
    private fun configSetup(context: Context): Int {
        val serviceId: String = NXPApplicationConfigManager.getInstance().serviceId
        val deviceId: String =
            NXToyCommonPreferenceController.getInstance().uuid.replace("-", "").uppercase()
        val platformName = "android"
        val platformType = "mobile"
        val bindName: String = NXPackageUtil.getApplicationId(context)
        // Only the Live server environment maps to "live"; every other environment maps to "test".
        val environment: String =
            if (NXPApplicationConfigManager.getInstance().serverEnvironment == NXPApplicationConfigInterface.ServerEnvironment.Live)
                "live" else "test"

        val result = NXPLivestreamAndroid.ConfigSetup(
            serviceId,
            deviceId,
            platformName,
            platformType,
            bindName,
            environment
        )

        val country = NXToyLocaleManager.getInstance().country.countryCode
        NXPLivestreamAndroid.SetCountry(country)

        val locale = NXToyLocaleManager.getInstance().locale.localeCode
        NXPLivestreamAndroid.SetLocale(locale)

        return result
    }

    internal fun connect() {
        if (useIM) {
            NXPLivestreamAndroid.Connect()
        }
    }

    private fun disconnect() {
        if (useIM) {
            NXPLivestreamAndroid.Disconnect()
        }
    }

    fun initialize(context: Context, livestreamUsage: NXPLivestreamUsage?, runnable: Runnable) {
        // The auth state is reset synchronously, before the coroutine starts, so the session
        // observer sees a clean state.
        hasAuth = false
        authToken = ""

        CoroutineScope(Dispatchers.Default).launch {
            livestreamUsage?.let {
                useIM = it.useIM == 1
                if (useIM) {
                    NXPProcessLifecycleCallbackManager.getInstance()
                        .addProcessLifecycleObserver(processLifecycleObserver)

                    NXToySessionManager.getInstance()
                        .addToySessionObserver(sessionObserver)

                    NXPUserPreference.initialize(context)
                    NXPLivestreamAndroid.registerListener(eventListener)
                    NXPLivestreamAndroid.registerSdkTargetListener(sdkTargetListener)

                    // If config fails, connect and auth are skipped. return@let exits only the let
                    // block, so the Runnable below still runs.
                    if (LS_SUCCESS != configSetup(context)) {
                        ToyLog.dd("Fail to livestream config setup.")
                        return@let
                    }

                    connect()
                    // The connection starts with an empty token, and sessionObserver's onUpdate
                    // attaches the real one later.
                    authenticationToken("")
                }
            }

            // The Runnable always runs on the main thread, whether the feature is off, the usage
            // is null, or setup failed.
            withContext(Dispatchers.Main) {
                runnable.run()
            }
        }
    }

    /**
     * Returns the SDK status when the feature is on and IsActive is nonzero. Otherwise it returns
     * the literal 0.
     */
    fun notifyConnectGame(worldID: String, channelID: String): Int {
        if (useIM) {
            if (NXPLivestreamAndroid.IsActive() != 0) {
                val serviceId = NXPApplicationConfigManager.getInstance().serviceId
                return NXPLivestreamAndroid.NotifyConnectGame(
                    serviceId,
                    worldID,
                    channelID
                )
                    .apply {
                        ToyLog.dd("NotifyConnectGameLivestream result : $this")
                    }
            }
        }
        return 0
    }

    /**
     * A non-null listener adds or replaces the entry under key. A null listener removes the key,
     * and a null for a key that is absent does nothing.
     */
    fun registerEvent(key: String, listener: NPLivestreamEventListener?) {
        if (eventListenerMap.containsKey(key)) {
            if (listener != null) {
                eventListenerMap[key] = listener
            } else {
                eventListenerMap.remove(key)
            }
        } else if (listener != null) {
            eventListenerMap[key] = listener
        }
    }

    /**
     * Follows the same add, replace and remove rules as registerEvent, applied to the SDK-target
     * map.
     */
    fun registerSdkTargetEvent(key: String, listener: NPLivestreamEventListener?) {
        if (sdkTargetListenerMap.containsKey(key)) {
            if (listener != null) {
                sdkTargetListenerMap[key] = listener
            } else {
                sdkTargetListenerMap.remove(key)
            }
        } else if (listener != null) {
            sdkTargetListenerMap[key] = listener
        }
    }

    /**
     * Forwards the call only when the feature is on and IsActive is nonzero; otherwise it returns
     * LS_FAIL.
     */
    fun subscribe(streamName: String, body: String): Int {
        if (useIM) {
            if (NXPLivestreamAndroid.IsActive() != 0) {
                return NXPLivestreamAndroid.SubscribeStream(streamName, body)
                    .apply {
                        ToyLog.dd("SubscribeLivestream result : $this")
                    }
            }
        }
        return LS_FAIL
    }

    /**
     * Unlike subscribe, this does not check IsActive. It reaches the SDK whenever useIM is set.
     */
    fun subscribeSdkTarget(streamName: String): Int {
        if (useIM.not()) return LS_FAIL

        return NXPLivestreamAndroid.SubscribeStreamSdkTarget(streamName).apply {
            ToyLog.dd("SubscribeStreamSdkTarget result : $this")
        }
    }

    /**
     * Uses the same gating as subscribe, returning LS_FAIL when the feature is off or the SDK
     * reports inactive.
     */
    fun unsubscribe(streamName: String, body: String): Int {
        if (useIM) {
            if (NXPLivestreamAndroid.IsActive() != 0) {
                return NXPLivestreamAndroid.UnsubscribeStream(streamName, body)
                    .apply {
                        ToyLog.dd("UnsubscribeLivestream result : $this")
                    }
            }
        }
        return LS_FAIL
    }
}
