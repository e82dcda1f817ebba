/*
 * Passes analytics events, user IDs and deep links to marketing providers chosen from an event-key
 * config fetched from the server. The first access registers an application callback that, on the
 * main dispatcher, adds an activity listener, stores the app ID, fetches the keys and initializes
 * the providers. Only then does it set isInitialized and replay the user ID, the saved deep-link
 * intent and the buffered events. Until that flag is set, trackingEvent buffers events by title
 * and deepLink keeps only the latest intent. A PURCHASE event also sends a one-time "1stPurchase"
 * per guid, based on a stored purchase-history count that setPurchaseHistories can fill from the
 * server.
 */
package com.callalin.platform.ui.analytics.eventkeys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.callalin.core.android.NXPActivityLifecycleCallbackAdapter
import com.callalin.core.android.NXPActivityLifecycleCallbackManager
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPApplicationLifeCycleManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.util.NXPackageUtil
import com.callalin.core_ktx.analytics.eventkeys.NXPEventKeys
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.constant.NXPIntegrationTestCode
import com.callalin.core_ktx.core.log.model.Analytics
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.platform.ui.analytics.eventkeys.core.NUIEventKeysKeyLoader
import com.callalin.platform.ui.analytics.eventkeys.providers.NUIEventKeysProvider
import com.callalin.platform.ui.analytics.eventkeys.providers.NUIEventKeysProviders
import com.callalin.platform.ui.store.NUIStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * EventKeys SDK.
 */
object NUIEventKeys {
    /**
     * Becomes true only after a successful fetch with a success error code. While it is false,
     * trackingEvent and deepLink defer their work.
     */
    private var isInitialized = false
    /**
     * Stays null until initialization succeeds, so every providers?. call made before then does
     * nothing.
     */
    private var providers: List<NUIEventKeysProvider>? = null
    /**
     * Keyed by title, so a second event with the same title before init overwrites the first one's
     * parameters. The map is not cleared after replay.
     */
    private val stackedEvent = mutableMapOf<String, Map<String, Any>>()
    /**
     * Holds the latest intent seen before init. It is replayed once by initializeEventKeys and is
     * not reset afterwards.
     */
    private var deeplinkIntent: Intent? = null
    /**
     * An empty value makes getUserIdentifier fall back to the advertising ID.
     */
    private var userID: String = ""

    /**
     * Added at the start of initializeEventKeys, before the key fetch, so an activity created
     * during the fetch has its intent saved rather than lost.
     */
    private val lifeCycleCallbackAdapter: NXPActivityLifecycleCallbackAdapter =
        object : NXPActivityLifecycleCallbackAdapter() {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?,
            ) {
                // provider 초기화 전(특히 추가 초기화 작업 중)에는 INTENT 받았을 때 deepLink를 처리할 수 없기 때문에
                // deeplinkIntent에 저장 후 initale callback에서 체크하여 initializeEventKeys 이후에 딥링크를 처리한다.
                if (!isInitialized) {
                    deeplinkIntent = activity.intent
                } else {
                    deepLink(activity.applicationContext, intent = activity.intent)
                }
            }
        }

    /**
     * initializeEventKeys is suspend, so it runs in a Main coroutine and the callback returns
     * before setup finishes.
     */
    private val applicationLifecycleCallback =
        NXPApplicationLifeCycleManager.ApplicationLifecycleCallbacks { application ->
            CoroutineScope(Dispatchers.Main).launch {
                initializeEventKeys(applicationContext = application.applicationContext)
            }
        }

    init {
        NXPApplicationLifeCycleManager.getInstance().addApplicationLifecycleCallbacks(applicationLifecycleCallback)
    }

    /**
     * Event를 Tracking 합니다.
     * @param applicationContext 애플리케이션 컨텍스트
     * @param eventTitle 이벤트의 이름 생성
     * @param parameters 이벤트 파라미터
     */
    @JvmOverloads
    fun trackingEvent(
        applicationContext: Context,
        eventTitle: String,
        parameters: Map<String, Any> = emptyMap(),
    ) {
        // Blank titles are dropped even before init, so they are never buffered.
        if (eventTitle.isBlank()) {
            ToyLog.dd("trackingEvent failed : eventTitle is empty.")
            return
        }

        if (!isInitialized) {
            pushEventToStack(eventTitle, parameters)
            return
        }

        providers?.forEach {
            it.trackingEvent(applicationContext, eventTitle, parameters)
        }

        // Exact match only, and it runs after the providers have received PURCHASE, so 1stPurchase
        // always follows it.
        if (eventTitle == "PURCHASE") {
            trackingFirstPurchaseEvent(applicationContext, parameters)
        }
    }

    fun setUserID(
        applicationContext: Context,
        userID: String,
    ) {
        if (userID.isBlank()) {
            ToyLog.dd("setUserID failed : userID is empty.")
            return
        }

        // The ID is stored even before init, and initializeEventKeys later re-sends it through
        // getUserIdentifier.
        this.userID = userID

        providers?.forEach {
            it.setUserID(applicationContext, userID)
        }
    }

    /**
     * 저장된 구매내역이 없으면 서버에서 구매내역 개수를 가져와 저장합니다.
     */
    fun setPurchaseHistories(guid: String) {
        // The request is skipped once a nonzero count is stored for this guid.
        if (!isFirstPurchase(guid)) {
            return
        }
        // Fire-and-forget on IO, so the count is saved some time after this method returns.
        CoroutineScope(Dispatchers.IO).launch {
            val request =
                NXPStampApi.Sdk(
                    NXPStampApi.SdkApi.PurchaseHistories(
                        ticket = NUIStore.ticket,
                        guid = guid,
                    ),
                )

            val service = NXPStampApiService()
            val result = service.purchaseHistories(request)

            if (result.isSuccess) {
                val data = result.getOrThrow()
                // A server answer with zero histories stores 0, so the guid still counts as a
                // first purchase.
                NXToyCommonPreferenceController.getInstance().setPurchaseHistories(guid, data.histories.size)
            } else {
                result.exceptionOrNull()?.let {
                    // This cast assumes that every failure is an NXPError.
                    val exception = it as NXPError
                    ToyLog.e(Analytics.EVENT_KEYS, "Get purchase histories failed : ${exception.errorText} (${exception.errorCode})")
                }
            }
        }
    }

    /**
     * Priority is the explicit user ID, then the cached advertising ID, then the literal
     * "android_id".
     */
    private fun getUserIdentifier(): String =
        if (userID.isNotBlank()) {
            userID
        } else {
            val advertisingID = NXToyCommonPreferenceController.getInstance().advertisingId
            if (advertisingID.isNullOrBlank()) {
                "android_id"
            } else {
                advertisingID
            }
        }

    /**
     * eventKeys SDK 초기화 작업.
     * @param applicationContext 애플리케이션 컨텍스트
     */
    private suspend fun initializeEventKeys(applicationContext: Context) {
        NXPActivityLifecycleCallbackManager.getInstance().addActivityLifecycleCallbacks(lifeCycleCallbackAdapter)

        NXToyCommonPreferenceController.getInstance().setAppId(
            NXPackageUtil.getApplicationId(applicationContext),
        )
        val result = NXPEventKeys().getEventKeys()

        if (result.isSuccess) {
            val data = result.getOrThrow()
            // A server-level error returns without setting isInitialized, so events keep buffering
            // and nothing is replayed.
            if (data.errorCode != NXToyErrorCode.SUCCESS.code) {
                ToyLog.e(Analytics.EVENT_KEYS, "initializeEventKeys getEventInfo failed : errorCode is ${data.errorCode}")
                return
            }

            NUIEventKeysKeyLoader.setEventKeys(data)
            val marketingTool = data.result?.marketingTool
            // The provider list depends on marketingTool, which may be null.
            providers = NUIEventKeysProviders.getProviders(marketingTool)
            providers?.forEach {
                it.initializeEventKeys(applicationContext = applicationContext)
            }

            // The flag must be set before the replays: deepLink and trackingEvent check it and
            // would otherwise just buffer again.
            isInitialized = true
            setUserID(applicationContext, getUserIdentifier())
            deepLink(applicationContext, intent = deeplinkIntent)
            // Buffered events are replayed before AppLaunch is sent.
            sendStackedEvents(applicationContext)

            // The apppushflag value is the notification-enabled state as "true" or "false".
            trackingEvent(
                applicationContext = applicationContext,
                eventTitle =
                    "AppLaunch",
                parameters =
                    mapOf(
                        "toyserviceid" to NXPApplicationConfigManager.getInstance().serviceId,
                        "apppushflag" to
                            NotificationManagerCompat.from(applicationContext).areNotificationsEnabled().toString(),
                    ),
            )
        }

        result.exceptionOrNull()?.let {
            // This log line reports a thrown failure, as opposed to the error-code path above; it
            // assumes the exception is an NXPError.
            ToyLog.e(Analytics.EVENT_KEYS, "initializeEventKeys getEventInfo failed : errorCode is ${(it as NXPError).errorCode}")
        }
    }

    /**
     * Only a stored count of exactly 0 counts as a first purchase.
     */
    private fun isFirstPurchase(guid: String) = NXToyCommonPreferenceController.getInstance().getPurchaseHistories(guid) == 0

    private fun pushEventToStack(
        eventTitle: String,
        parameters: Map<String, Any>,
    ) {
        stackedEvent[eventTitle] = parameters
    }

    private fun sendStackedEvents(applicationContext: Context) {
        // mutableMapOf keeps insertion order, so titles replay in the order they were first
        // buffered. A buffered PURCHASE goes straight to the providers here and does not trigger
        // 1stPurchase.
        stackedEvent.forEach { (eventTitle, parameters) ->
            providers?.forEach {
                it.trackingEvent(applicationContext, eventTitle, parameters)
            }
        }
    }

    private fun trackingFirstPurchaseEvent(
        applicationContext: Context,
        parameters: Map<String, Any>,
    ) {
        val session = NXToySessionManager.getInstance().getValidSession()
        // With no valid session every purchase uses guid "0", so signed-out purchases share one
        // flag.
        val guid = session?.userId ?: "0"

        // Example: guid "123" with a stored 0 records 1 and sends 1stPurchase; the next PURCHASE
        // reads 1 and skips.
        if (isFirstPurchase(guid)) {
            // keep code `guid = 1` in certain session, meaning purchase event has been called before.
            NXToyCommonPreferenceController.getInstance().setPurchaseHistories(guid, 1)

            ToyLog.it(
                Analytics.EVENT_KEYS,
                NXPIntegrationTestCode.EventKeys,
                "trackingEvent. eventTitle : 1stPurchase",
            )
            providers?.forEach {
                it.trackingEvent(applicationContext, "1stPurchase", parameters)
            }
        }
    }

    /**
     * 딥링크 이벤트를 처리합니다.
     */
    fun deepLink(
        applicationContext: Context,
        intent: Intent?,
    ) {
        // Before init, each call replaces any intent saved earlier.
        if (!isInitialized) {
            deeplinkIntent = intent
            return
        }

        providers?.forEach {
            it.deepLink(applicationContext, intent)
        }
    }
}
