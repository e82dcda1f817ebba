/*
 * Turns a log body into a sendable map. A subclass first fills logBody, usually through
 * createLogBody. createLog then adds shared body fields, builds the header from device, app and
 * user state, and wraps both. The final log is the filtered header plus "type" set to logType,
 * with the body stored under the logType key. The header and the final map are each built only
 * while they are empty, so repeat createLog calls reuse them.
 */
package com.callalin.datasdk.log

import android.os.SystemClock
import com.callalin.datasdk.core.NPALogInfo
import com.callalin.datasdk.core.NPATimeManager
import com.callalin.datasdk.core.NPAUserManager
import com.callalin.datasdk.core.NXDCallbackManager
import com.callalin.datasdk.feature.infouser.NPAInfoUser
import com.callalin.datasdk.feature.logfilter.NPALogFilterManager
import com.callalin.datasdk.feature.systemsnapshot.NPASystemInfo
import com.callalin.datasdk.util.NPAStringUtil
import com.callalin.datasdk.util.NXDErrorUtil

open class NXPLog() {
    var sequenceNo: Long = 0
    var typeSequenceNo: Long = 0
    var sessionId: String? = null
    var createUpTime: Long
    var createLogTime: Long
    var logBody: MutableMap<String?, Any?> = mutableMapOf()
    var logHeader: MutableMap<String?, Any?> = mutableMapOf()
    var log: MutableMap<String?, Any?> = mutableMapOf()
    var logType: String? = null
    var callback: NXDCallbackManager.Callback? = null

    var summaryType: Int = 0
    var isExternalLog: Boolean = false

    var toyErrorCode: NXDErrorUtil = NXDErrorUtil.UNKNOWN_ERROR

    /**
     * Runs before any secondary constructor body, so every log is stamped with device uptime and
     * an NPATimeManager timestamp when it is created.
     */
    init {
        createUpTime = SystemClock.elapsedRealtime()
        createLogTime = NPATimeManager.getInstance().getCurrentTimestamp()
    }

    constructor(isExternalLog: Boolean, logType: String?) : this() {
        this.isExternalLog = isExternalLog
        this.logType = logType
    }

    constructor(isExternalLog: Boolean, logType: String?, summaryType: Int) : this(isExternalLog, logType) {
        this.summaryType = summaryType
    }

    constructor(
        isExternalLog: Boolean,
        logType: String?,
        summaryType: Int,
        logBody: MutableMap<String?, Any?>?
    ) : this(isExternalLog, logType, summaryType) {
        // A null map keeps the empty default. A non-null map is stored itself, so later changes
        // made through either reference are shared.
        if (logBody != null) {
            this.logBody = logBody
        }
    }

    fun createLogHeader() {
        val instance = NPALogInfo.getInstance()
        sequenceNo = instance.getSequenceNo()
        typeSequenceNo = instance.getTypeSequenceNo(logType)
        // The key is offset by 10000 before formatting, so key 5 gives the session id "N10005".
        val key = instance.getCurrentLogKey() + 10000L
        sessionId = NPAStringUtil.formatWithUSLocale("N%d", key)
        val logHeader = mutableMapOf<String?, Any?>(
            "sequenceno" to sequenceNo,
            "typeseqno" to typeSequenceNo,
            "sessionid" to sessionId,
            "ipaddress" to instance.getClientIPAddress(),
            "currentstep" to 4,
            "uuid2" to instance.getUuid2(),
            "sdk_iid" to instance.getSdkIid(),
            "adid" to instance.getAdid(),
            "idfv" to instance.getAppSetId(),
            "version" to "1.0.0",
            "appversion" to instance.getAppVersion(),
            "appversioncode" to instance.getAppVersionCode(),
            "datasender" to "10410000",
            "osname" to instance.getOsName(),
            "ostype" to instance.getOsType(),
            "devicename" to instance.getDeviceName(),
            "applocale" to NPASystemInfo.getInstance().getAppLocale(),
            "appid" to instance.getAppId(),
            "appplayertype" to NPASystemInfo.getInstance().getEmulatorType(),
            "carriername" to instance.getCarrierName()
        )
        // A test case id of zero counts as absent and is left out.
        if (instance.getTestcaseid() != 0L) {
            logHeader["testcaseid"] = instance.getTestcaseid()
        }
        instance.getResourceUserIdentifier()?.let { logHeader["uuid"] = it }
        // Later putAll calls overwrite earlier keys, so user info and user extra info win over
        // fixed fields and over game client or common field entries that share a name.
        instance.getGameClientInfo()?.let { logHeader.putAll(it) }
        instance.getExtraCommonFieldInfo()?.let { logHeader.putAll(it) }
        val userManager = NPAUserManager.getInstance()
        userManager.getUserInfo()?.let { logHeader.putAll(it.info()) }
        userManager.getUserExtraInfo()?.let { logHeader.putAll(it) }
        this.logHeader.putAll(logHeader)
    }

    open fun createLogBody(): Boolean {
        return false
    }

    /**
     * 로그 생성 시 로그 종류별로 수정 해야하는 body 부분 담당
     */
    private fun fillLogBody() {
        // 공통 추가 정보 설정
        fillCommonBodyInfo()
        // 로그 종류별 추가 정보 설정
        fillInfoUserAtToyLog()
    }

    /**
     * 공통 추가 정보 설정
     */
    private fun fillCommonBodyInfo() {
        NPALogInfo.getInstance().getCommonBodyInfo()?.let { commonBodyInfo ->
            if (commonBodyInfo.isNotEmpty()) {
                logBody.putAll(commonBodyInfo)
            }
        }
    }

    /**
     * 로그 종류별 추가 정보 설정
     */
    private fun fillInfoUserAtToyLog() {
        logType?.let { logType ->
            val conditions = listOf("TOY_", "GameScale_")

            // Only types starting with "TOY_" or "GameScale_" get info_user, and only when the
            // built info is non-empty.
            if (conditions.any { conditionPrefix ->
                    logType.startsWith(conditionPrefix)
                }) {
                val infoUser = NPAInfoUser.getInstance().makeUpInfoUser()

                if (infoUser?.isNotEmpty()==true) {
                    logBody["info_user"] = infoUser
                }
            }
        }
    }


    fun createLog(): Boolean {
        // With an empty body, the call returns false and builds nothing.
        if (logBody.isNullOrEmpty()) {
            return false
        }

        // Runs on every call, even after the log was assembled, so common and info_user entries
        // are written again.
        fillLogBody()

        if (logHeader.isNullOrEmpty()) {
            createLogHeader()
        }

        if (log.isNullOrEmpty()) {
            log = NPALogFilterManager.filterCommonLogHeader(logHeader)
            log["type"] = logType
            // The body map object itself is placed here, next to a "type" entry that names its
            // key.
            log[logType] = logBody
        }

        return true
    }
}
