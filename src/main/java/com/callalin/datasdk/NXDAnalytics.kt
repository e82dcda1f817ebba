package com.callalin.datasdk

import android.app.Application

import com.callalin.datasdk.core.NPALogInfo
import com.callalin.datasdk.core.NPAMsgHandlerThread
import com.callalin.datasdk.core.NPAStateManager
import com.callalin.datasdk.core.NPAUserManager
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.feature.logfilter.NPALogFilterManager
import com.callalin.datasdk.feature.logfilter.NXDFieldFilterType
import com.callalin.datasdk.feature.sendresult.NPALogProcessingResult
import com.callalin.datasdk.feature.systemsnapshot.NPASystemInfo
import com.callalin.datasdk.log.NXPLog
import com.callalin.datasdk.util.NPAEmptyUtil
import com.callalin.datasdk.util.NXDErrorUtil
import com.callalin.datasdk.util.NXDLogger

import java.util.concurrent.TimeUnit

/**
 * DataSDK를 초기화하고 유저 식별 지표를 전송한다.
 */
object NXDAnalytics {
    enum class DevLogLevel constructor(val value: Int) {
        TRACE(1),   // 트레이스 정보를 전송한다.
        DEBUG(2),   // 디버그 정보를 전송한다.
        INFO(3),    // 일반 정보를 전송한다.
        WARN(4),    // 잠재적인 에러에 대한 경고를 전송한다.
        ERROR(5),   // 에러 상황을 전송한다.
        FATAL(6),   // 심각한 수준의 에러를 전송한다.
        /**
         * OFF is set far above FATAL so that it stays above any real level. setDevLogLevel takes
         * the raw Int, so pass value, not the enum.
         */
        OFF(99999)  // 로그 전송 기능을 중단한다.
    }

    private val stateManager: NPAStateManager by lazy {
        NPAStateManager.getInstance()
    }

    /**
     * NXDAnalytics에서 사용되는 메시지 처리 스레드 (처음 사용할 때 시작된다)
     */
    val msgHandlerThread: NPAMsgHandlerThread by lazy {
        // The first read of msgHandlerThread starts the thread and blocks until it is running.
        // Kotlin's default lazy is synchronized, so concurrent first reads start it only once, and
        // every later read skips this block.
        NPAMsgHandlerThread.getInstance().apply {
            NXDLogger.d("initialized NPAMsgHandlerThread")
            this.startAndWait()
        }
    }

    /**
     * 유저 추가 정보를 전송한다.
     *
     * @param key   전송 정보를 표기하는 key 값
     * @param value key에 대한 유저 정보 값
     * @param callback    key/value 전송 결과
     */
    fun assignInfoUser(key: String?, value: Any?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("AssignInfoUser() called by DataSDK")

        // Every sending call below checks readiness first and reports NXLOG_NOT_INITIALIZE through
        // the callback. Parameter errors are only checked after that.
        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        if (key.isNullOrEmpty()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER_KEY_TYPE)
            return
        }

        // Any is accepted, so only null is rejected here. Empty strings and other values are left
        // to getInfoUserLog.
        if (NPAEmptyUtil.isNull(value)) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER_VALUE_INFO)
            return
        }

        //Send InfoUser Log
        val infoLog = NXDAnalyticsManager.getInstance().getInfoUserLog(key, value)

        if (NPAEmptyUtil.isNull(infoLog)) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER)
            return
        }

        infoLog.callback = callback
        // The first argument to onHandledLog selects how the thread handles the log. Here 10 is
        // user info, 7 is shared by the ordinary enqueue logs, and 6, 11, 12, 13 and 14 each have
        // a single caller.
        msgHandlerThread.onHandledLog(10, infoLog)
    }

    /**
     * 게임 내 로그 기록을 위해 전송한다.
     *
     * @param level   개발로그 레벨 key값
     * @param message    로그 정보를 포함하고 있는 값
     * @param callback    전송 로그의 결과
     */
    fun enqueueDevLog(level: Int, message: String?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("EnqueueDevLog() called by DataSDK")

        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        val devLog = NXDAnalyticsManager.getInstance().getDevLog(level, message)
        devLog.callback = callback
        msgHandlerThread.onHandledLog(7, devLog)
    }

    /**
     * 게임 오류 기록을 위해 전송한다.
     *
     * @param errorCode    오류 코드
     * @param comment    오류에 대한 상세 정보
     * @param callback    오류 로그 전송 결과
     */
    fun enqueueErrorLog(errorCode: Int, comment: String?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("EnqueueErrorLog() called by DataSDK")

        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        val errorLog = NXDAnalyticsManager.getInstance().getErrorLog(errorCode, comment)
        errorLog.callback = callback
        msgHandlerThread.onHandledLog(7, errorLog)
    }

    /**
     * 유저의 성장 기록을 위해 전송한다.
     *
     * @param funnelName    단계별 Funnel Name
     * @param funnelInfo    Name key에 대한 기능값
     * @param callback    funnel 전송 결과
     */
    fun enqueueFunnelLog(funnelName: String?, funnelInfo: String?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("EnqueueFunnelLog() called by DataSDK")

        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        val FunnelLog = NXDAnalyticsManager.getInstance().getFunnelLog(funnelName, funnelInfo)
        FunnelLog.callback = callback
        msgHandlerThread.onHandledLog(7,FunnelLog)
    }

    /**
     * 테이블이름과 구분할 수 있는 타입과 로그 상세 정보를 전송한다.
     *
     * @param type   로그 테이블 이름을 식별하기 위한 type 값
     * @param body   로그 상세 정보를 담은 body 값
     * @param callback    custom log 전송 결과
     */
    fun enqueueLog(type: String?, body: String?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("EnqueueLog() called by DataSDK")

        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        val customLog = NXDAnalyticsManager.getInstance().getCustomLog(type, body)
        customLog.callback = callback
        msgHandlerThread.onHandledLog(7,customLog)
    }

    /**
     * 테이블이름과 구분할 수 있는 타입과 로그 상세 정보를 전송한다.
     * 단, 동일 메서드의 타입에 관하여 동일한 타입은 한번만 기록한다.
     *
     * @param type   로그 테이블 이름을 식별하기 위한 type 값
     * @param body   로그 상세 정보를 담은 body 값
     * @param callback    custom log 전송 결과
     */
    fun enqueueLogOnlyOnce(type: String?, body: String?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("EnqueueLogOnlyOnce() called by DataSDK")

        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        val onlyOnceLog = NXDAnalyticsManager.getInstance().getOnlyOnceLog(type, body)

        // Only summary type 2 is de-duplicated by type. Any other summary type is always queued.
        if (onlyOnceLog.summaryType == 2) {
            // A type already recorded is not sent, but the caller still gets SUCCESS. A duplicate
            // cannot be told apart from a real send by the callback.
            if (onlyOnceLog.checkAndSetOnlyOnceType(type) == false) {
                NXDLogger.w("Containers already have that type! Type : $type")
                NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.SUCCESS)
                return
            }
        }

        onlyOnceLog.callback = callback
        msgHandlerThread.onHandledLog(7, onlyOnceLog)
    }

    /**
     * 게임의 스테이지 전송을 위해 사용한다.
     *
     * @param stageCode  스테이지 번호
     * @param comment      스테이지에 대한 상세 정보
     * @param callback    stage log 전송 결과
     */
    fun enqueueStageLog(stageCode: Int, comment: String?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("EnqueueStageLog() called by DataSDK")
        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        val stageLog = NXDAnalyticsManager.getInstance().getStageLog(stageCode, comment)
        stageLog.callback = callback
        msgHandlerThread.onHandledLog(7, stageLog)
    }

    /**
     * 시스템 서비스 전송을 위해 extra body 값을 전송한다.
     * 시스템 스냅샷 기능이 꺼져 있으면 전송하지 않는다.
     *
     * @param extras  시스템 스냅샷 관련 상세 정보
     * @param callback    system snapshot 전송 결과
     */
    fun enqueueSystemInfoLog(extras: Any?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("EnqueueSystemInfoLog() called by DataSDK")

        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        // When system snapshots are off, the caller gets NXLOG_META_OFF_SEND_LOG instead of
        // SUCCESS and nothing is queued.
        if (!NPASystemInfo.getInstance().isSystemSnapshotOn()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_META_OFF_SEND_LOG)
            return
        }

        //Send System Snapshot Log
        val snapshotLog = NXDAnalyticsManager.getInstance().getSystemSnapshotLog(extras)
        if (NPAEmptyUtil.isNull(snapshotLog)) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER)
            return
        }

        snapshotLog.callback = callback
        msgHandlerThread.onHandledLog(7, snapshotLog)
    }

    /**
     * 공통정보 필드를 가져온다.
     *
     * @param key  공통정보 필드의 이름
     * @return      공통정보 필드의 값
     */
    fun getCommonField(key: String?): String? {
        // Before the SDK is ready this returns null, the same value a caller may get for a field
        // that has no value.
        if (!stateManager.isReadyState()) return null
        return NXDAnalyticsManager.getInstance().getFieldValue(key)
    }

    /**
     * 공통 정보 필드에 대한 필터를 미리 설정한다.
     *
     * @param key   필터링할 필드의 키 값
     * @param filterType  필터 종류
     * @return      필터 등록 결과
     */
    fun presetCommonFieldFilter(key: String?, filterType: NXDFieldFilterType?): Boolean {
        // Works before initialize, so filters can be registered ahead of time. The result comes
        // straight from the filter manager.
        return NPALogFilterManager.addFilterKey(key, filterType)
    }

    /**
     * 데이터 처리 결과 정보를 반환한다.
     *
     * @return      데이터 처리 결과 정보
     */
    val processingResult: Map<String, Any?>
        get() {
            // No ready check. This returns whatever NPALogProcessingResult currently holds, even
            // before initialize.
            NXDLogger.i("ProcessingResult() called by DataSDK")
            return NPALogProcessingResult.getInstance().processingResult
        }

    /**
     * 로그 전송 주기를 다시 설정한다.
     *
     * @param period 로그 전송 주기 값
     * @param timeUnit  주기 값의 단위
     * @return          설정 성공 여부
     */
    fun restartLogSender(period: Long, timeUnit: TimeUnit?): Boolean {
        // Not Initialize
        if (!stateManager.isReadyState()) return false

        val logSendLog = NXDAnalyticsManager.getInstance().getLogSendInfo(period, timeUnit)
        // Returns false when the SDK is not ready or no log could be built. True only means the
        // request was queued, not that the new period is already in effect.
        if (NPAEmptyUtil.isNull(logSendLog)) return false

        msgHandlerThread.onHandledLog(12, logSendLog)

        NXDLogger.i("DataSDK call to restart LogSender period!")
        return true
    }

    /**
     * 게임에서 사용하는 앱 로캘을 등록한다.
     *
     * @param appLocale        앱 로캘 문자열
     */
    fun setAppLocale(appLocale: String) {
        NXDLogger.i("setAppLocale() called by DataSDK, AppLocale = $appLocale")

        // Before the SDK is ready the locale is dropped without any log or error, and a later call
        // is needed.
        if (!stateManager.isReadyState()) return

        // The locale is stored both as game client info and in NPASystemInfo, and both must be
        // updated together.
        NPALogInfo.putGameClientInfo("applocale", appLocale)
        NPASystemInfo.setAppLocale(appLocale)
    }


    /**
     * 게임 내 현재 상태를 전송한다.
     *
     * @param stateMsg  게임 내 현재 상태를 포함하고 있는 값
     * @param callback    게임 진행 기록 결과
     */
    fun setCurrGameState(stateMsg: String?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("SetCurrGameState() called by DataSDK")
        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        val stateBodyLog = NXDAnalyticsManager.getInstance().getExtraBodyInfo("nasdk_gamestate", stateMsg)

        if (NPAEmptyUtil.isNull(stateBodyLog)) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER)
            return
        }

        stateBodyLog.callback = callback
        msgHandlerThread.onHandledLog(6, stateBodyLog)
    }

    /**
     * DataSDK의 내부 로그 출력을 설정한다.
     *
     * @param level      출력 로그 수준
     * @param callback    로그 설정 결과
     */
    fun setDevLogLevel(level: Int, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("setDevLogLevel() called by DataSDK, Set Level : $level")
        // No ready check, so the level can be set before initialize. The callback always receives
        // SUCCESS.
        NPALogInfo.getInstance().setDevLogLevel(level)
        NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.SUCCESS)
    }

    /**
     * 기타 공통 필드의 값을 기록한다.
     *
     * @param key   기타 공통 필드에서 사용할 키 값
     * @param value 기타 공통 필드에서 사용할 값
     * @param callback    기타 공통 정보 필드 설정 결과
     */
    fun setExtraCommonField(key: String?, value: String?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("SetExtraCommonField() called by DataSDK")

        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        if (key.isNullOrEmpty()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER_KEY_TYPE)
            return
        }

        // Empty values are rejected, so a field cannot be cleared by setting it to "". Use
        // removeExtraCommonField instead.
        if (value.isNullOrEmpty()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER_VALUE_INFO)
            return
        }

        val extraLog = NXDAnalyticsManager.getInstance().getExtraCommonInfo(key, value)

        if (NPAEmptyUtil.isNull(extraLog)) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER)
            return
        }

        extraLog.callback = callback
        msgHandlerThread.onHandledLog(13, extraLog)
    }

    /**
     * 유저 기본 정보에 대한 전송을 설정
     *
     * @param userInfo 유저에 대한 정보를 가지고 있는 구조체 (null이면 유저 정보를 지운다)
     */
    fun setUserInfo(userInfo: NXDUserInfo?) {
        NXDLogger.i("SetUserInfo() called by DataSDK")

        // Before the SDK is ready this returns without notice. After that, null clears the stored
        // user info rather than being rejected.
        if (!stateManager.isReadyState()) return

        if (userInfo == null) {
            NPAUserManager.clearUserInfo()
        } else {
            NPAUserManager.setUserInfo(userInfo)
        }
    }

    /**
     * 유저 추가 정보에 대한 전송을 설정
     *
     * @param key   유저 추가 정보의 키 값
     * @param value 유저 추가 정보의 값
     * @param callback    기타 유저 정보 필드 설정 결과
     */
    fun setUserExtraInfo(key: String?, value: String?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("SetUserExtraInfo() called by DataSDK")
        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        if (key.isNullOrEmpty()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER_KEY_TYPE)
            return
        }

        // Only null is rejected here, so an empty string is accepted. setExtraCommonField rejects
        // empty values as well.
        if (NPAEmptyUtil.isNull(value)) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER_VALUE_INFO)
            return
        }


        // The value is not queued on the message thread. NPAUserManager takes the callback and
        // reports the result itself.
        NPAUserManager.setUserExtraInfo(key, value, callback)
    }

    /**
     * DataSDK를 초기화한다.
     *
     * @param app                   애플리케이션 lifeCycle application
     * @param gameClientInfo    SDK 초기화에 필요한 클라이언트 정보 구조체
     */
    fun initialize(app: Application, gameClientInfo: NXDGameClientInfo) {
        NXDLogger.initLogcatLevel(app.applicationContext)

        // A repeated initialize is ignored and logged as an error. The logcat level above is still
        // re-read from the context on every call.
        if (stateManager.isReadyState()) {
            NXDLogger.e("DataSDK is already initializing!")
            return
        }

        // The state becomes 1 before the manager initializes and -1 if that fails. It becomes 2
        // only after the init log has been handed to the thread.
        stateManager.setCurrentState(1)
        NXDLogger.i("Initialize() called by DataSDK")

        if (!NXDAnalyticsManager.getInstance().initialize(app, gameClientInfo)) {
            stateManager.setCurrentState(-1)
            return
        }

        val initlog = NXDAnalyticsManager.getInstance().getInitializeLog()
        // 커스텀 설정이 있으면 1, 없으면 0으로 초기화 로그를 처리한다.
        val initMsgFlag: Int

        // A non-null customConfig is attached to the init log and switches the handler code from 0
        // to 1.
        if (gameClientInfo.customConfig != null) {
            initlog.setCustomConfig(gameClientInfo.customConfig)
            initMsgFlag = 1
        } else {
            initMsgFlag = 0
        }

        // The init log is queued before the state is set to 2, so it is queued ahead of any log
        // accepted once the SDK reports ready.
        msgHandlerThread.onHandledLog(initMsgFlag, initlog)
        stateManager.setCurrentState(2)
    }

    /**
     * 기타 공통 필드를 삭제한다.
     *
     * @param key   삭제할 기타 공통 필드의 키 값
     * @param callback    삭제 결과
     */
    fun removeExtraCommonField(key: String?, callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("RemoveExtraCommonField() called by DataSDK")

        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        if (key.isNullOrEmpty()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER_KEY_TYPE)
            return
        }

        // The key-only overload builds the removal request. It is sent with code 14, where the
        // setter uses 13.
        val removeLog = NXDAnalyticsManager.getInstance().getExtraCommonInfo(key)
        if (NPAEmptyUtil.isNull(removeLog)) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_INVALID_PARAMETER)
            return
        }

        removeLog.callback = callback
        msgHandlerThread.onHandledLog(14, removeLog)
    }

    /**
     * 유저 정보 로그의 body 삭제를 요청한다.
     *
     * @param callback  유저 추가 정보 삭제 결과
     */
    fun removeInfoUserLogBody(callback: NXDCallbackManager.Callback? = null) {
        NXDLogger.i("RemoveInfoUserLogBody() called by DataSDK")

        if (!stateManager.isReadyState()) {
            NXDCallbackManager.callbackHandler(callback, NXDErrorUtil.NXLOG_NOT_INITIALIZE)
            return
        }

        // An empty NXPLog carries only the callback. Code 11 alone tells the thread to clear the
        // info-user body.
        val log = NXPLog()
        log.callback = callback
        msgHandlerThread.onHandledLog(11, log)
    }
}
