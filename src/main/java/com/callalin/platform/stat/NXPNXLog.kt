/*
 * Wraps the NXDAnalytics SDK in a process-wide singleton. It sets the SDK up from application
 * config, keeps the SDK's user info in step with the current session, and forwards logging calls
 * to it. Each public call launches a coroutine on a one-at-a-time IO dispatcher. There, each task
 * checks isInitialized: if it is false, the task reports NXLOG_NOT_INITIALIZE to the listener;
 * otherwise it calls the SDK, and dispatchResult converts the result and delivers it on the main
 * dispatcher. The object's init block hooks the application-created callback, which runs
 * initialize and logs an onCreate flow event, and also hooks process start and stop events.
 * initialize registers observers for game identifiers, session changes and WAF errors. The paths
 * share isInitialized, userInfo, lastToyUserId and the two restart flags.
 */
package com.callalin.platform.stat

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPApplicationLifeCycleManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.session.NXPToySessionObserver
import com.callalin.core.session.NXToySession
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.util.NXWAFErrorObserver
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.core_ktx.core.utils.NXPStringUtil
import com.callalin.core_ktx.service.NXPService
import com.callalin.datasdk.NXDAnalytics
import com.callalin.datasdk.NXDAnalyticsResult
import com.callalin.datasdk.NXDGameClientInfo
import com.callalin.datasdk.NXDUserInfo
import com.callalin.datasdk.feature.logfilter.NXDFieldFilterType
import com.callalin.platform.games.GameIdentifiers
import com.callalin.platform.games.GameIdentifiersObserver
import com.callalin.platform.games.Games
import java.lang.reflect.Type
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.callalin.core.util.NXStringUtil
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.util.NXDErrorUtil
import com.callalin.platform.stat.result.NPAnalyticsResult

internal object NXPNXLog {
    /**
     * Log type names passed as the SDK's type argument for the internally generated entries: WAF
     * errors, command info and process flow events.
     */
    private const val KEY_TYPE_TOY_WAF = "TOY_WAF"
    private const val KEY_TYPE_TOY_NX_COMMAND_INFO = "TOY_NXCommandInfo"
    private const val KEY_TYPE_MOBILE_APPLICATION_FLOW = "Mobile_ApplicationFlow"
    private const val KEY_CHANNEL_ID = "channel_id"
    private const val KEY_WORLD_ID = "world_id"
    private const val KEY_GAME_CHARACTER_ID = "gcid"
    private const val KEY_GAME_SERVER_ID = "gsid"
    private const val KEY_GAME_USER_ID = "guid"
    private const val KEY_GAME_ID = "gid"
    private const val KEY_REASON = "reason"
    private const val KEY_OS_TYPE = "ostype"
    private const val KEY_PROCESS_LIFECYCLE_EVENT = "applicationflowtype"
    /**
     * Together with LOG_SENDER_TIME_UNIT this gives a one-second period for
     * NXDAnalytics.restartLogSender.
     */
    private const val LOG_SENDER_PERIOD: Long = 1L

    /**
     * Set to true only at the very end of initialize, after the SDK and every observer are set up.
     * getCommonField and every async task bail out while it is false.
     */
    @JvmField
    var isInitialized = false
    /**
     * Only ever set, never cleared: it becomes true on the first forced call and stays true.
     * Repeat restarts are blocked by restartedLogSender instead.
     */
    private var needToRestartLogSender = false
    /**
     * Last session user id seen by the session observer. It is reset to null by initialize and
     * when the session becomes null, and it decides whether user info is cleared and command info
     * is re-sent.
     */
    private var lastToyUserId: String? = null
    private val LOG_SENDER_TIME_UNIT = TimeUnit.SECONDS

    // All NXLog work runs on this dispatcher, created on first use
    private val nxlogDispatcher: CoroutineDispatcher by lazy {
        Dispatchers.IO.limitedParallelism(1)
    }
    /**
     * One shared instance that gets mutated in place. initialize zeroes npsn and nexonSn,
     * setUserInfo(accountNo, sessionId) writes the account fields, setUserInfoAsync fills the
     * session fields and hands the object to the SDK, and clearUserInfoAsync nulls the account
     * fields.
     */
    internal var userInfo: NXDUserInfo = NXDUserInfo()
    /**
     * Claims the SDK restart so it happens at most once after a success. It is put back to false
     * when the restart fails, so a later call retries.
     */
    private val restartedLogSender = AtomicBoolean(false)
    /**
     * Queued behind any earlier tasks on the dispatcher, and always forces the restart flag on.
     * The restart itself may be deferred until initialization is done.
     */
    fun restartLogSender() {
        CoroutineScope(nxlogDispatcher).launch {
            restartLogSenderAsync()
        }
    }

    /**
     * Returns false only when the object is not initialized or the SDK restart fails, and true
     * otherwise, including when nothing needed doing. Example: a forced call before init sets the
     * flag and returns false. The first log enqueue after init then calls with false, sees the
     * flag, and performs the restart.
     */
    internal fun restartLogSenderIfNeeded(force: Boolean): Boolean {
        if (force) {
            needToRestartLogSender = true
        }
        if (!isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. cannot restart LogSender.")
            return false
        }

        // getAndSet(true) lets only one caller win, so two tasks never both call the SDK. After a
        // success the flag stays set and every later call skips this block.
        if (needToRestartLogSender && restartedLogSender.getAndSet(true).not()) {
            val isSucceed = NXDAnalytics.restartLogSender(LOG_SENDER_PERIOD, LOG_SENDER_TIME_UNIT)
            if (!isSucceed) {
                ToyLog.d(message = "NXLog : failed to restartLogSender.")
                restartedLogSender.set(false)
                return false
            } else {
                ToyLog.dd("NXLog : restartLogSender succeeded.")
            }
        }
        return true
    }

    /**
     * Pairs the new game identifiers with the user id of the session current at callback time.
     */
    private val gameIdentifiersObserver = GameIdentifiersObserver { gameIdentifiers ->
        val toySession = NXToySessionManager.getInstance().session
        sendNXCommandInfo(guid = toySession.userId, gameIdentifiers = gameIdentifiers)
    }

    /**
     * Every nullable id goes through getOrEmpty, so an absent value is written as an empty string
     * rather than null. reason is always empty. The entry is sent with no listener, so before
     * initialization it is dropped and only the debug line remains.
     */
    private fun sendNXCommandInfo(
        guid: String?,
        gameIdentifiers: GameIdentifiers
    ) {
        val util = NXPJsonUtil
        val stringUtil = NXPStringUtil
        val map = mapOf(
            KEY_REASON to "",
            KEY_GAME_ID to NXPApplicationConfigManager.getInstance().serviceId,
            KEY_GAME_SERVER_ID to stringUtil.getOrEmpty(gameIdentifiers.nxcmdServerID),
            KEY_GAME_USER_ID to stringUtil.getOrEmpty(guid),
            KEY_GAME_CHARACTER_ID to stringUtil.getOrEmpty(gameIdentifiers.characterID),
            KEY_WORLD_ID to stringUtil.getOrEmpty(gameIdentifiers.worldID),
            KEY_CHANNEL_ID to stringUtil.getOrEmpty(gameIdentifiers.channelID)
        )
        val nxCommandInfoLogString = util.toPrettyPrintingJsonString(map)
        ToyLog.dd("${KEY_TYPE_TOY_NX_COMMAND_INFO} : $nxCommandInfoLogString")
        sendNXLog(KEY_TYPE_TOY_NX_COMMAND_INFO, nxCommandInfoLogString)
    }

    /**
     * Takes the first available number: session.nexonSn if it is nonzero, else memberSN from
     * njUserInfo, else globalUserNo from arenaUserInfo, else 0. Example: with nexonSn 0 and
     * njUserInfo present, memberSN is returned even if arenaUserInfo is also set.
     */
    internal fun getNexonSN(session: NXToySession): Long {
        return when {
            session.nexonSn != 0L -> session.nexonSn
            session.njUserInfo != null -> session.njUserInfo!!.memberSN
            session.arenaUserInfo != null -> session.arenaUserInfo!!.globalUserNo
            else -> 0
        }
    }

    /**
     * Runs synchronously on the caller's thread rather than on the dispatcher. Before
     * initialization it returns null without asking the SDK.
     */
    fun getCommonField(key: String?): String? {
        if (isInitialized.not()) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            return null
        }
        ToyLog.dd("NXLog getCommonField.")
        return NXDAnalytics.getCommonField(key)
    }

    /**
     * Returns early, leaving isInitialized false and registering no observers, when either service
     * id is null or the analytics id is "NotUsed". Every later task then fails its init check.
     */
    fun initialize(application: Application) {
        val applicationConfig = NXPApplicationConfigManager.getInstance()

        // Runs before the service-id check, so field filters are preset even when initialization
        // then gives up.
        applyPresetFilterType()

        /*
        * NXlog
        * */
        val analyticsServiceID: String = applicationConfig.analyticsServiceID
        /*
        * TOY service
        * */
        val serviceId: String = applicationConfig.getServiceId()

        // Zeroes the ids so values from an earlier user are not kept; setUserInfoAsync fills them
        // in again.
        userInfo.npsn = 0
        userInfo.nexonSn = 0

        if (NXPStringUtil.isNull(analyticsServiceID)
            || NXPStringUtil.isNull(serviceId)
            || analyticsServiceID == "NotUsed"
        ) {
            ToyLog.d(message = "NXLog : context or analyticsServiceId or toyServiceID is null, NXlog init fail.")
            return
        }


        val gameClientInfo = NXDGameClientInfo().apply {
            this.serviceId = analyticsServiceID
            val commonPreferenceController = NXToyCommonPreferenceController.getInstance()
            // An empty mid is used when preferences are not loaded yet, so the uuid is never read
            // from a null preference.
            mid = if (commonPreferenceController.preference == null) "" else commonPreferenceController.uuid
            val analyticsRegionHostConfig: String =
                applicationConfig.analyticsRegionHost
            // The region domain is set only for a real value. An empty string or "NotUsed" leaves
            // it unset.
            if (analyticsRegionHostConfig.isNotEmpty() && analyticsRegionHostConfig != "NotUsed") {
                this.regionDomain = analyticsRegionHostConfig
            }
            val analyticsCustomConfig: String = applicationConfig.analyticsCustomConfig
            // Malformed JSON makes convertDataToMap return null, which leaves customConfig null.
            if (analyticsCustomConfig.isNotEmpty()) {
                this.customConfig = convertDataToMap(analyticsCustomConfig)
            }
            val analyticsOfflineMode: Boolean? = applicationConfig.analyticsOfflineMode
            // offlineMode is added whenever the config has a value, and a fresh LinkedHashMap is
            // created first if no custom config was parsed. The cast relies on the map being
            // mutable.
            if (analyticsOfflineMode != null) {
                if (customConfig == null) {
                    customConfig = LinkedHashMap()
                }
                @Suppress("UNCHECKED_CAST")
                (customConfig as MutableMap<String, Any?>)["offlineMode"] = analyticsOfflineMode
            }
            this.appLocale = commonPreferenceController.locale
            toyVersion = "1.6.18"
        }

        // The SDK is initialized before the observers are registered, and isInitialized is set
        // after them. Observer tasks that run before then hit the init check and return early.
        NXDAnalytics.initialize(application, gameClientInfo)
        Games.getInstance().addGameIdentifiersChangeObserver(gameIdentifiersObserver)
        NXToySessionManager.getInstance().addToySessionObserver(sessionObserver)
        NXToyRequestPostman.getInstance().addWafErrorObserver(wafErrorObserver)

        ToyLog.d(message = "NXLog : initialized with Toy service ID : " + serviceId + ", analyticsServiceId : "
                + analyticsServiceID + ", nxlog version : 4.0.0")
        // Clearing this makes the first session callback count as a user change, which sends
        // command info.
        lastToyUserId = null
        isInitialized = true
    }



    /**
     * Both callbacks go through the same update, so an updated session is handled just like a
     * changed one.
     */
    private val sessionObserver: NXPToySessionObserver = object : NXPToySessionObserver {
        override fun onChange(session: NXToySession?) {
            updateUserInfo(session)
        }

        override fun onUpdate(session: NXToySession) {
            updateUserInfo(session)
        }

        // Example: last user "A", session user "B": the user changed and "A" is non-empty, so a
        // clear is queued, last becomes "B", a set is queued, and command info is sent with guid
        // "B". For the same user "A", only the set runs. A null session counts as a change: it
        // clears, sets last to null, and sends command info with an empty guid.
        private fun updateUserInfo(session: NXToySession?) {

            var isUserDataChanged = true
            if (session != null) {
                isUserDataChanged =
                    NXPStringUtil.getOrEmpty(session.userId) != NXPStringUtil.getOrEmpty(
                        lastToyUserId
                    )
                // The clear runs only when there was a previous user. So the first login after
                // init keeps the accountNo and sessionId already stored through
                // setUserInfo(accountNo, sessionId).
                if (isUserDataChanged && NXPStringUtil.isNotEmpty(lastToyUserId)) {
                    clearUserInfo()
                }
                if (isUserDataChanged) {
                    lastToyUserId = session.userId
                }
                // The clear and the set are queued in this order on the single-threaded
                // dispatcher, so the SDK receives null before the fresh info.
                setUserInfo()
            } else {
                lastToyUserId = null
                clearUserInfo()
            }

            if (isUserDataChanged) {
                sendNXCommandInfo(guid = lastToyUserId, gameIdentifiers = Games.getInstance())
            }
        }
    }

    /**
     * The WAF error code is written as a string under "waferrorcode" and sent without a listener.
     */
    private val wafErrorObserver: NXWAFErrorObserver = NXWAFErrorObserver { wafErrorCode ->
        val logString = NXPJsonUtil.toPrettyPrintingJsonString(
            mapOf(
                "waferrorcode" to wafErrorCode.toString()
            )
        )
        sendNXLog(KEY_TYPE_TOY_WAF, logString)
        ToyLog.dd("sendNXLog with type : ${KEY_TYPE_TOY_WAF}, logData : ${logString}")
    }

    /**
     * Only start and stop are forwarded; reportProcessLifecycleLog reports them as onResume and
     * onPause.
     */
    private val processLifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
            reportProcessLifecycleLog(event)
        }
    }

    /**
     * initialize runs synchronously before the onCreate entry is queued, so that entry passes the
     * init check unless initialization gave up. A null application throws here.
     */
    private val applicationLifecycleCallback = NXPApplicationLifeCycleManager.ApplicationLifecycleCallbacks { application ->
        ToyLog.dd("NXLog ApplicationLifecycleCallbacks, application: $application")
        initialize(application!!)
        reportProcessLifecycleLog(Lifecycle.Event.ON_CREATE)
    }

    /**
     * Like every public wrapper below, this returns at once. The work happens on nxlogDispatcher
     * in call order, and the listener is called later on the main thread.
     */
    fun sendFunnel(funnelName: String?, funnelInfo: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            sendFunnelAsync(listener, funnelInfo, funnelName)
        }
    }

    fun enqueueSystemInfoLog(extraInfo: Any?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            enqueueSystemInfoLogAsync(listener, extraInfo)
        }
    }

    fun enqueueErrorLog(errorCode: Int, comment: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            enqueueErrorLogAsync(listener, errorCode, comment)
        }
    }

    fun setCurrentGameState(stateMessage: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            setCurrentGameStateAsync(listener, stateMessage)
        }
    }

    fun assignInfoUser(key: String?, value: Any?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            assignInfoUserAsync(listener, key, value)
        }
    }

    fun setAppLocale(appLocale: String?) {
        CoroutineScope(nxlogDispatcher).launch {
            setAppLocaleAsync(appLocale)
        }
    }

    fun sendNXLog(type: String?, logData: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            sendNXLogAsync(listener, type, logData)
        }
    }

    /**
     * No-listener form used by the internal command-info, WAF and flow logs.
     */
    fun sendNXLog(type: String?, logData: String?) {
        sendNXLog(type, logData, null)
    }

    /**
     * The account fields are stored at once on the caller's thread. Pushing them to the SDK is
     * queued.
     */
    fun setUserInfo(accountNo: String?, sessionId: String?) {
        // The session id is a credential, so only whether one is set gets logged
        val loggedSessionId = if (sessionId.isNullOrEmpty()) sessionId else "****"
        ToyLog.dd("NXLog : setUserInfo. accountNo:$accountNo, sessionId:$loggedSessionId")
        userInfo.accountNo = accountNo
        userInfo.sessionId = sessionId
        setUserInfo()
    }

    /**
     * The queued task reads the session when it runs, not when it was queued.
     */
    private fun setUserInfo() {
        CoroutineScope(nxlogDispatcher).launch {
            setUserInfoAsync()
        }
    }

    /**
     * For each of the three filter types, every configured key is preset with that type, and null
     * or empty key lists are skipped. Each result is only logged, so a failed key does not stop
     * the others.
     */
    private fun applyPresetFilterType() {
        ToyLog.dd("applyPresetFilterType")
        val applicationConfig = NXPApplicationConfigManager.getInstance()
        val filterValues = mapOf(
            NXDFieldFilterType.NXDFieldFilterTypeExclude to applicationConfig.nxLogFieldFilterTypeExclude,
            NXDFieldFilterType.NXDFieldFilterTypeHashing to applicationConfig.nxLogFieldFilterTypeHashing,
            NXDFieldFilterType.NXDFieldFilterTypeMasking to applicationConfig.nxLogFieldFilterTypeMasking
        )

        filterValues.forEach { (filterType, keyList) ->
            if (keyList?.isNotEmpty() == true) {
                keyList.forEach { key ->
                    val result = NXDAnalytics.presetCommonFieldFilter(key, filterType)
                    ToyLog.dd("result : $result filterType : $filterType key : $key")
                }
            }
        }
    }

    fun sendDevLog(level: Int, message: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            sendDevLogAsync(listener, level, message)
        }
    }

    fun setDevLogLevel(level: Int, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            setDevLogLevelAsync(listener, level)
        }
    }

    fun setUserExtraInfo(key: String?, value: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            setUserExtraInfoAsync(listener, key, value)
        }
    }

    fun setExtraCommonField(key: String?, value: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            setExtraCommonFieldAsync(listener, key, value)
        }
    }

    fun removeExtraCommonField(key: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            removeExtraCommonFieldAsync(listener, key)
        }
    }

    fun removeInfoUserLogBody(listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            removeInfoUserLogBodyAsync(listener)
        }
    }

    fun enqueueLog(type: String?, logData: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            enqueueLogAsync(listener, type, logData)
        }
    }

    fun enqueueLogOnlyOnce(type: String?, logData: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            enqueueLogOnlyOnceAsync(listener, type, logData)
        }
    }

    fun enqueueStageLog(stageCode: Int, comment: String?, listener: NXPAnalyticsListener?) {
        CoroutineScope(nxlogDispatcher).launch {
            enqueueStageLogAsync(listener, stageCode, comment)
        }
    }

    /**
     * Queued rather than run inline, so it is ordered against set tasks already on the dispatcher.
     */
    private fun clearUserInfo() {
        CoroutineScope(nxlogDispatcher).launch {
            clearUserInfoAsync()
        }
    }

    /**
     * The TypeToken keeps the generic Map type for Gson. Any parse exception is logged and turned
     * into null.
     */
    private fun convertDataToMap(data: String?): Map<String, Any>? {
        return try {
            val typeToken: Type = object : TypeToken<Map<String, Any>>() {}.type
            Gson().fromJson(data, typeToken)
        } catch (e: Exception) {
            ToyLog.dd("NXLog convertDataToMap exception: ${e.message}")
            null
        }
    }

    /**
     * Runs when NXPNXLog is first accessed, so nothing is observed until something touches the
     * object. The lifecycle registry expects main-thread calls, so that first access should happen
     * on the main thread.
     */
    init {
        NXPApplicationLifeCycleManager.getInstance()
            .addApplicationLifecycleCallbacks(applicationLifecycleCallback)
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)
    }

    /**
     * With a null listener the result is dropped. Otherwise conversion and onComplete happen on
     * Dispatchers.Main.
     */
    internal fun dispatchResult(
        analyticsResult: NXDAnalyticsResult,
        listener: NXPAnalyticsListener?
    ) {
        if (listener != null) {
            CoroutineScope(Dispatchers.Main).launch {
                dispatchResultAsync(listener, analyticsResult)
            }
        }
    }

    /**
     * Maps the three known environments to their names; any other value gives null. Used to fill
     * nexonSnType.
     */
    internal fun getAuthEnvironment(): String? {
        return when (NXPService.getAuthenticationEnvironment()) {
            NXPAuthenticationEnvironment.KRPC -> "KRPC"
            NXPAuthenticationEnvironment.JPPC -> "JPPC"
            NXPAuthenticationEnvironment.ARENA -> "ARENA"
            else -> null
        }
    }

    /**
     * The LinkedHashMap keeps insertion order, so the flow type comes before the OS type. Example:
     * ON_STOP gives applicationflowtype "onPause" and ostype "A". Any other event leaves out the
     * flow type and only sends ostype.
     */
    private fun reportProcessLifecycleLog(event: Lifecycle.Event) {
        val keyValue = LinkedHashMap<String?, String>()
        when (event) {
            Lifecycle.Event.ON_CREATE -> keyValue[KEY_PROCESS_LIFECYCLE_EVENT] = "onCreate"
            Lifecycle.Event.ON_START -> keyValue[KEY_PROCESS_LIFECYCLE_EVENT] = "onResume"
            Lifecycle.Event.ON_STOP -> keyValue[KEY_PROCESS_LIFECYCLE_EVENT] = "onPause"
            else -> {}
        }
        keyValue[KEY_OS_TYPE] = "A"
        sendNXLog(KEY_TYPE_MOBILE_APPLICATION_FLOW, NXPJsonUtil.toJsonString(keyValue))
    }

    /**
     * Task of restartLogSender.
     */
    private suspend fun restartLogSenderAsync() {
        // Forcing makes the restart pending even before init, so the next enqueue task performs
        // it.
        NXPNXLog.restartLogSenderIfNeeded(true)
    }

    /**
     * Task of sendFunnel.
     */
    private suspend fun sendFunnelAsync(
        listener: NXPAnalyticsListener?,
        funnelInfo: String?,
        funnelName: String?
    ) {

        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )
            return
        }

        // Runs only after the init guard and before any enqueue. It passes false, unlike
        // restartLogSenderAsync.
        NXPNXLog.restartLogSenderIfNeeded(false)

        // A null funnelInfo is passed to the SDK as null and skips the debug line. The SDK call
        // and callback are otherwise the same.
        if (NXStringUtil.isNull(funnelInfo)) {
            NXDAnalytics.enqueueFunnelLog(funnelName, null) { result ->
                NXPNXLog.dispatchResult(result, listener)
            }
            return
        }

        ToyLog.dd("NXLog : enqueueLog $funnelInfo")
        NXDAnalytics.enqueueFunnelLog(funnelName, funnelInfo) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    /**
     * Unlike the funnel, error, stage and generic log paths, this does not call
     * restartLogSenderIfNeeded, so a pending restart waits for one of those paths.
     */
    private suspend fun enqueueSystemInfoLogAsync(
        listener: NXPAnalyticsListener?,
        extraInfo: Any?
    ) {
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )
            return
        }

        ToyLog.dd("NXLog enqueue SystemInfoLog.")
        NXDAnalytics.enqueueSystemInfoLog(extraInfo) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    /**
     * Follows the shared pattern: an init guard with an error result, a pending log-sender
     * restart, then the SDK call whose callback goes through dispatchResult.
     */
    private suspend fun enqueueErrorLogAsync(
        listener: NXPAnalyticsListener?,
        errorCode: Int,
        comment: String?
    ) {
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )
            return
        }

        NXPNXLog.restartLogSenderIfNeeded(false)

        ToyLog.dd("NXLog enqueue ErrorLog.")
        NXDAnalytics.enqueueErrorLog(errorCode, comment) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    /**
     * Reports the not-initialized error through dispatchResult like the others, so a null listener
     * gets nothing.
     */
    private suspend fun setCurrentGameStateAsync(analyticsListener: NXPAnalyticsListener?, stateMessage: String?) {
        if (!isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            dispatchResult(NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE), analyticsListener)
            return
        }

        ToyLog.dd("NXLog setCurrentGameState. stateMessage : $stateMessage")
        NXDAnalytics.setCurrGameState(stateMessage) { result -> dispatchResult(result, analyticsListener) }
    }

    private suspend fun assignInfoUserAsync(
        listener: NXPAnalyticsListener?,
        key: String?,
        value: Any?
    ) {
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )
            return
        }

        ToyLog.dd("NXLog enqueue assignInfoUser.")
        NXDAnalytics.assignInfoUser(key, value) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    /**
     * Task of setAppLocale.
     */
    private suspend fun setAppLocaleAsync(appLocale: String?) {
        // Has no listener, so failures are only logged, and a null locale is ignored after the
        // init check.
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init.")
            return
        }

        ToyLog.dd("NXLog setAppLocale : $appLocale")
        appLocale?.let {
            NXDAnalytics.setAppLocale(it)
        }
    }

    /**
     * Task of sendNXLog.
     */
    private suspend fun sendNXLogAsync(
        listener: NXPAnalyticsListener?,
        type: String?,
        logData: String?
    ) {
        if (!NXPNXLog.isInitialized) {
            ToyLog.d(message = "NXLog : NXlog need to init. send fail.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )
            return
        }

        NXPNXLog.restartLogSenderIfNeeded(false)

        ToyLog.dd("NXLog.sendNXLog")
        NXDAnalytics.enqueueLog(type, logData) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    /**
     * Refreshes every session-derived field on the shared userInfo and then hands the whole object
     * to the SDK. accountNo and sessionId keep whatever value they had.
     */
    private suspend fun setUserInfoAsync() {
        if (!isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            return
        }

        val currentTPASession: NXToySession = NXToySessionManager.getInstance().session
        // Falls back to "0" when the session has no user id.
        val npsn: String = if (NXPStringUtil.isNullOrEmpty(currentTPASession.userId)) "0" else currentTPASession.userId

        // Example: userId "12345" gives a guid of "12345" and an npsn of 12345; an empty userId
        // gives "0" and 0.
        userInfo.guid = npsn
        userInfo.npsn = npsn.toLong()
        userInfo.umk = currentTPASession.umKey
        userInfo.nexonSn = getNexonSN(currentTPASession)
        // Example: with nexonSn 7 and the ARENA environment, the type is "ARENA".
        userInfo.nexonSnType = if (userInfo.nexonSn == null || userInfo.nexonSn != 0L) getAuthEnvironment() else null
        userInfo.tpaType = currentTPASession.type.toString()

        ToyLog.dd("NXLog : userInfo.npsn: ${userInfo.npsn}, userInfo.guid: ${userInfo.guid}, userInfo.umk: ${userInfo.umk}, userInfo.nexonSn: ${userInfo.nexonSn}, userInfo.nexonSnType: ${userInfo.nexonSnType}, userInfo.tpaType: ${userInfo.tpaType}")

        // The same mutable instance is passed on every call.
        NXDAnalytics.setUserInfo(userInfo)
    }

    /**
     * Task of sendDevLog.
     */
    private suspend fun sendDevLogAsync(listener: NXPAnalyticsListener?, level: Int, message: String?) {
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog must be initialized before setting log level. Failed to set log level.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )
            return
        }

        ToyLog.dd("NXLog enqueue sendDevLog.")
        NXDAnalytics.enqueueDevLog(level, message) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    private suspend fun setDevLogLevelAsync(analyticsListener: NXPAnalyticsListener?, level: Int) {
        if (!isInitialized) {
            ToyLog.dd("NXLog : NXlog should be initialized before setting log level. Failed to set log level.")
            dispatchResult(NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE), analyticsListener)
            return
        }

        ToyLog.dd("NXLog setDevLogLevel.")
        NXDAnalytics.setDevLogLevel(level) { result -> dispatchResult(result, analyticsListener) }
    }

    private suspend fun setUserExtraInfoAsync(analyticsListener: NXPAnalyticsListener?, key: String?, value: String?) {
        if (!isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            dispatchResult(NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE), analyticsListener)
            return
        }

        ToyLog.dd("NXLog enqueue setUserExtraInfo.")
        NXDAnalytics.setUserExtraInfo(key, value) { result -> dispatchResult(result, analyticsListener) }
    }

    private suspend fun setExtraCommonFieldAsync(analyticsListener: NXPAnalyticsListener?, key: String?, value: String?) {
        if (!isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            dispatchResult(NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE), analyticsListener)
            return
        }

        ToyLog.dd("NXLog setExtraCommonField. key : \"$key\" value : \"$value")
        NXDAnalytics.setExtraCommonField(key, value) { result -> dispatchResult(result, analyticsListener) }
    }

    /**
     * Task of removeExtraCommonField.
     */
    private suspend fun removeExtraCommonFieldAsync(listener: NXPAnalyticsListener?, key: String?) {
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )
            return
        }

        ToyLog.dd("NXLog removeExtraCommonField. key : \"$key")
        NXDAnalytics.removeExtraCommonField(key) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    /**
     * Task of removeInfoUserLogBody.
     */
    private suspend fun removeInfoUserLogBodyAsync(
        listener: NXPAnalyticsListener?
    ) {
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )
            return
        }

        ToyLog.dd("Remove InfoUser LogBody")
        NXDAnalytics.removeInfoUserLogBody { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    private suspend fun enqueueLogAsync(
        listener: NXPAnalyticsListener?,
        type: String?,
        data: String?
    ) {
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )
            return
        }

        NXPNXLog.restartLogSenderIfNeeded(false)

        ToyLog.dd("NXLog enqueueLog.")
        NXDAnalytics.enqueueLog(type, data) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    /**
     * Same pattern as enqueueLogAsync, but calls the SDK's enqueueLogOnlyOnce.
     */
    private suspend fun enqueueLogOnlyOnceAsync(
        listener: NXPAnalyticsListener?,
        type: String?,
        data: String?
    ) {
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )

            return
        }

        NXPNXLog.restartLogSenderIfNeeded(false)

        ToyLog.dd("NXLog enqueueLogOnlyOnce.")
        NXDAnalytics.enqueueLogOnlyOnce(type, data) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    /**
     * The stage code and comment go to the SDK unchanged after the init guard and the pending
     * restart.
     */
    private suspend fun enqueueStageLogAsync(
        listener: NXPAnalyticsListener?,
        stageCode: Int,
        comment: String?
    ) {
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            NXPNXLog.dispatchResult(
                NXDCallbackManager.createAnalyticsResult(false, NXDErrorUtil.NXLOG_NOT_INITIALIZE),
                listener
            )
            return
        }

        NXPNXLog.restartLogSenderIfNeeded(false)

        ToyLog.dd("NXLog enqueue StageLog.")
        NXDAnalytics.enqueueStageLog(stageCode, comment) { result ->
            NXPNXLog.dispatchResult(result, listener)
        }
    }

    /**
     * Nulls only the account fields locally and tells the SDK there is no user. The session fields
     * on userInfo stay until setUserInfoAsync next overwrites them.
     */
    private suspend fun clearUserInfoAsync() {
        if (!NXPNXLog.isInitialized) {
            ToyLog.dd("NXLog : NXlog need to init. send fail.")
            return
        }
        NXPNXLog.userInfo.accountNo = null
        NXPNXLog.userInfo.sessionId = null
        ToyLog.dd("clear NXPUserInfo")

        NXDAnalytics.setUserInfo(null)
    }

    /**
     * Copies success, errorCode and errorText into an NPAnalyticsResult. success is set on its
     * nested result object rather than on the top level.
     */
    private suspend fun dispatchResultAsync(
        listener: NXPAnalyticsListener,
        analyticsResult: NXDAnalyticsResult
    ) {
        listener.onComplete(
            NPAnalyticsResult()
                .apply {
                    result.success = analyticsResult.success
                    errorCode = analyticsResult.errorCode
                    errorText = analyticsResult.errorText
                }
        )
    }
}
