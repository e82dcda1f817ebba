/*
 * Builds analytics log records and posts them to a remote log endpoint. The get* methods only
 * assemble Play_PlayerEvent values from fixed category and id strings, caller arguments and the
 * current user's tmSeqId and publicId; they send nothing, so a caller passes the result to
 * sendNxLogWithPlayerEvent. Each suspend send method reads the same device and user context at
 * call time: IP, model, OS release, app version, npsn, uuid, located country and the stored ADID.
 * It wraps that context with its event payload in one of the NxLog types, serialises it with Gson,
 * converts it to NDJSON and hands an application/x-ndjson body to NxLogRemoteDataSource. The class
 * keeps nothing between calls apart from its injected sources, so each record reflects the user
 * and prefs at the moment it is built.
 */
package com.callalin.tm.data.repository

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.callalin.tm.data.datasource.local.ToyLocalDataSource
import com.callalin.tm.data.datasource.local.UserLocalDatasource
import com.callalin.tm.data.datasource.local.WidgetLocalDatasource
import com.callalin.tm.data.datasource.remote.NxLogRemoteDataSource
import com.callalin.tm.data.internet.api.convertListToNdjson
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.AlarmChangeType
import com.callalin.tm.data.model.ConnectFlow
import com.callalin.tm.data.model.ETC_AlarmChange
import com.callalin.tm.data.model.ETC_LanguageSettingChange
import com.callalin.tm.data.model.ETC_MyRoomMeetSettingChange
import com.callalin.tm.data.model.ETC_UserProfile
import com.callalin.tm.data.model.ETC_WidgetCount
import com.callalin.tm.data.model.NxLog
import com.callalin.tm.data.model.NxLogETCAlarm
import com.callalin.tm.data.model.NxLogETCEvent
import com.callalin.tm.data.model.NxLogETCProfile
import com.callalin.tm.data.model.NxLogPlayerEvent
import com.callalin.tm.data.model.Play_PlayerEvent
import com.callalin.tm.data.model.Widgetcountarray
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.changeinfoarray
import com.callalin.tm.data.model.eventinfoarray
import com.callalin.tm.data.pref.TMPrefManager
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.data.type.alarm.AlarmFrequency
import com.callalin.tm.data.type.alarm.AlarmType
import com.callalin.tm.util.createTimestamp
import com.callalin.tm.util.getIPAddress
import com.callalin.tm.util.getVersion
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each method reads the current user from userLocalDatasource, the toy user and located country
 * from toyLocalDataSource, and the ADID from tmPrefManager. localeManager is read only by send,
 * and widgetLocalDatasource only by etcMyRoomMeetSettingChange. context is passed to getIPAddress
 * and getVersion.
 */
class NxLogRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val nxLogRemoteDataSource: NxLogRemoteDataSource,
    private val tmPrefManager: TMPrefManager,
    private val userLocalDatasource: UserLocalDatasource,
    private val toyLocalDataSource: ToyLocalDataSource,
    private val widgetLocalDatasource :WidgetLocalDatasource,
    private val localeManager: LocaleManager,
) {
    /**
     * The default arguments describe a guest login on onboarding, so calling this with no
     * arguments yields that event. Each explicit argument replaces only its own field. Passing
     * null for eventInfoArray leaves the event with no info list. tmSeqId and publicid are read
     * from userValue with ?., so they are null when no user is loaded.
     */
    fun getPlayerEvent(
        contentsType: String = "onboarding",
        contentsId: String = "onboarding-login",
        playPlayerEventType: String = "onboarding-login-enter",
        playPlayerEventId: String = "onboarding-login-enter-guest",
        eventInfoArray: List<eventinfoarray>? = mutableListOf(
            eventinfoarray("onboarding-login-enter-guest", "logintype", "guest")
        )
    ): Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = contentsType,
            contentsid = contentsId,
            playplayereventtype = playPlayerEventType,
            playplayereventid = playPlayerEventId,
            eventinfoarray = eventInfoArray,
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Sends a connect-flow record; it is the only method that fills a ConnectFlow block and reads
     * the locale. connectFlowStep defaults to "10" and also selects connectflowtype: "550" gives
     * "2" and any other step gives "1". For example, send("30") logs step "30" with type "1". The
     * whole payload is built before the single sendLog call, so every field reflects state at that
     * moment.
     */
    suspend fun send(
        connectFlowStep: String = "10"
    ) {
        // Read once and reused for both pubip fields, inside ConnectFlow and at the top level, so
        // the two always match within one record.
        val ipAddress = getIPAddress(context)
        val tmSeqId: String? = userLocalDatasource.userValue?.tmSeqId
        // Falls back to the UnitedStatesOfAmerica entry's nxLocale when no locale is set;
        // otherwise the current locale's nxLocale is converted to text.
        val locale = if (localeManager.locale == null) {
            LocaleType.UnitedStatesOfAmerica.nxLocale.toString()
        } else {
            localeManager.locale?.nxLocale.toString()
        }
        // An empty Build.MODEL becomes null rather than an empty string. Default Gson drops null
        // fields, so the model key is then absent from the JSON.
        val model = Build.MODEL.let {
            if (it.isEmpty()) null else it
        }
        // Converted with a string template, so npsn is always sent as text; a null npsn would
        // become the text "null" rather than being omitted.
        val npsn = "${toyLocalDataSource.toyUser.value.npsn}"
        // The release string is prefixed with no separator, e.g. release "14" becomes "Android14".
        val osversion = "Android${Build.VERSION.RELEASE}"
        val version = getVersion(context)

        // reqsp "2" and the service code are the same literals used by every envelope built in
        // this class. Here an empty uuid and an empty located country are turned into null. ADID
        // is read twice with null as the getString default, so adid and aaid carry the same stored
        // value.
        val nxLog = NxLog(
            reqsp = "2",
            connectflow = ConnectFlow(
                connectflowstep = connectFlowStep,
                locale = locale,
                logversion = "1",
                platformtype = "ipv4",
                connectflowtype = when (connectFlowStep) {
                    "550" -> "2"
                    else -> "1"
                },
                pubip = ipAddress
            ),
            model = model,
            npsn = npsn,
            osversion = osversion,
            tmseqid = tmSeqId,
            version = version,
            adid = tmPrefManager.getString(TMPrefManager.Key.ADID, null),
            pubip = ipAddress,
            nexonservicecode = "430011537",
            logtime = createTimestamp(System.currentTimeMillis()),
            tmuniqid = if (toyLocalDataSource.toyUser.value.uuid == "") null else toyLocalDataSource.toyUser.value.uuid,
            tmcharacterid = tmSeqId,
            locattykorcode = if (toyLocalDataSource.loadLocatedCountry == "") null else toyLocalDataSource.loadLocatedCountry,
            aaid = tmPrefManager.getString(TMPrefManager.Key.ADID, null)
        )
        // A new Gson instance is created per call. Default Gson omits null fields, so every value
        // nulled above (model, uuid, country, ADID) is absent from the JSON rather than written as
        // null.
        val flowLogJson = Gson().toJson(nxLog)
        // The single JSON object string goes through convertListToNdjson, and its result becomes
        // the request body; every send method here ends with the same three steps.
        val ndJson = convertListToNdjson(flowLogJson)
        // toMediaTypeOrNull returns null only for a type string it cannot parse; this constant
        // parses, so the body carries the application/x-ndjson content type.
        val requestBody = ndJson.toRequestBody("application/x-ndjson".toMediaTypeOrNull())
        // Nothing here catches or retries, so any exception thrown by sendLog propagates to the
        // caller of send.
        nxLogRemoteDataSource.sendLog(requestBody)
    }

    /**
     * Skips the common envelope entirely. Only the link type and parameter reach
     * setDynamiclinkLog; this method adds no user, device or timestamp fields.
     */
    suspend fun sendDynamiclink(linktype:Int, linkparam:String) {
        nxLogRemoteDataSource.setDynamiclinkLog(linktype,linkparam)
    }

    /**
     * Logs one alarm's full settings along with the kind of change given by alarmChangeType.value.
     * ETC_AlarmChange is built positionally, so argument order must match its constructor.
     * Booleans become "1" or "0", and ids, balance and repeat count are converted to text. The
     * time is zero-padded, e.g. hour 7 and minute 5 become "07:05".
     */
    suspend fun sendNxLogForAlarm(
        alarm: Alarm,
        alarmChangeType: AlarmChangeType
    ) {
        // 알람 설정 변경 로그
        val etcAlarmChange = ETC_AlarmChange(
            "",
            alarmChangeType.value,
            if (alarm.isAlarmOnOff) "1" else "0",
            alarm.alarmMission.balance.toString(),
            alarm.alarmMission.id.toString(),
            alarm.repeatCount.toString(),
            if (alarm.alarmFrequency == AlarmFrequency.WEEKLY) {
                // Only weekly alarms list days. The first weekSelections entry is dropped and the
                // rest are re-indexed from 0. For example, [x, false, true, false, false, false,
                // false, true] gives ["1", "6"], and the dropped entry x never appears whatever
                // its value.
                alarm.weekSelections.drop(1).mapIndexed { index, selected ->
                    if (selected) index.toString() else null
                }.filterNotNull()
            } else {
                // Any non-weekly frequency sends an empty day list, even if weekSelections holds
                // true entries.
                emptyList()
            },
            alarm.alarmSound.id.toString(),
            "%02d:%02d".format(alarm.alarmDateTimeComponent.hour, alarm.alarmDateTimeComponent.minute),
            if (alarm.isVibrationEnabled) "1" else "0",
            AlarmType.getType(alarm.alarmType.type)
        )
        // The envelope repeats send's fields without ConnectFlow or locale. Unlike send, uuid is
        // passed through unchanged here, so an empty uuid is sent as an empty string instead of
        // being omitted.
        val ipAddress = getIPAddress(context)
        val tmSeqId: String? = userLocalDatasource.userValue?.tmSeqId
        val model = Build.MODEL.let {
            if (it.isEmpty()) null else it
        }
        val npsn = "${toyLocalDataSource.toyUser.value.npsn}"
        val osversion = "Android${Build.VERSION.RELEASE}"
        val version = getVersion(context)
        // NxLogETCAlarm's eventtype carries the ETC_AlarmChange object built above, not a name
        // string.
        val logETCAlarm: NxLogETCAlarm = NxLogETCAlarm(
            reqsp = "2",
            eventtype = etcAlarmChange,
            model = model,
            npsn = npsn,
            osversion = osversion,
            tmseqid = tmSeqId,
            version = version,
            adid = tmPrefManager.getString(TMPrefManager.Key.ADID, null),
            pubip = ipAddress,
            nexonservicecode = "430011537",
            logtime = createTimestamp(System.currentTimeMillis()),
            tmuniqid = toyLocalDataSource.toyUser.value.uuid,
            tmcharacterid = tmSeqId,
            locattykorcode = if (toyLocalDataSource.loadLocatedCountry == "") null else toyLocalDataSource.loadLocatedCountry,
            aaid = tmPrefManager.getString(TMPrefManager.Key.ADID, null)
        )
        // Same serialise, NDJSON and post sequence as send.
        val logJson = Gson().toJson(logETCAlarm)
        val ndJson = convertListToNdjson(logJson)
        val requestBody = ndJson.toRequestBody("application/x-ndjson".toMediaTypeOrNull())
        nxLogRemoteDataSource.sendLog(requestBody)
    }

    /**
     * maskId must not be null: the !! throws NullPointerException before any event is built. Both
     * info entries share one event id and carry npsn as text. The first pairs npsn with maskId;
     * the second pairs it with the current tmSeqId, which is null when no user is loaded.
     */
    fun getAccount(maskId:String?):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "option",
            contentsid = "option-account",
            playplayereventtype = "option-account-set",
            playplayereventid = "option-account-set-associate",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "option-account-set-associate", maskId!!, "${toyLocalDataSource.toyUser.value.npsn}"),
                eventinfoarray(
                    "option-account-set-associate", userLocalDatasource.userValue?.tmSeqId, "${toyLocalDataSource.toyUser.value.npsn}")
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Sets only the fixed ids and the user fields. No info list is passed, so eventinfoarray keeps
     * Play_PlayerEvent's own default.
     */
    fun getOpenPass():Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "option",
            contentsid = "option-account",
            playplayereventtype = "option-account-set",
            playplayereventid = "option-account-set-openpass",
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    fun getMoveTab(changeinfobef:String, changeinfoaft:String, isFirst:Boolean):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "ui",
            contentsid = "ui-action",
            playplayereventtype = "ui-action-move",
            playplayereventid = "ui-action-move-tab",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "ui-action-move-tab", "tabmove-firstflag", if (isFirst) "Y" else "N"
                )
            ),
            changeinfoarray = mutableListOf(
                changeinfoarray(
                    "ui-action-move-tab",
                    "tabname",
                    changeinfobef,
                    changeinfoaft,)
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Passes the four ids through unchanged with only the user fields added; no info or change
     * entries are attached.
     */
    fun getAddFriend(
        contentstype:String,
        contentsid :String,
        playplayereventtype:String,
        playplayereventid:String,
        widgetthemeid:String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = contentstype,
            contentsid = contentsid,
            playplayereventtype = playplayereventtype,
            playplayereventid = playplayereventid,
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * contentstype is fixed to "fortune". An empty eventinfovalue, the default, leaves
     * eventinfoarray null, so getFortune("a", "b") carries no info list. getFortune("a", "b",
     * eventinfovalue = "42") adds one fortune_result entry with value "42". playplayereventid
     * defaults to an empty string, not null.
     */
    fun getFortune(
        contentsid :String,
        playplayereventtype:String,
        playplayereventid:String = "",
        eventinfovalue :String = ""):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "fortune",
            contentsid = contentsid,
            playplayereventtype = playplayereventtype,
            playplayereventid = playplayereventid,
            eventinfoarray = if (eventinfovalue.isEmpty()) null else mutableListOf(
                eventinfoarray(
                    "fortune_result_id", "fortune_result", eventinfovalue,
                )
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Uses the caller's three ids under the fixed contents type "profile", with no info list.
     */
    fun getProfile(
        contentsid :String,
        playplayereventtype:String,
        playplayereventid:String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "profile",
            contentsid = contentsid,
            playplayereventtype = playplayereventtype,
            playplayereventid = playplayereventid,
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * The three positional values map, in order, to slot id, friend id and relation number under
     * the enter-friendwidget event id. All are plain strings, so swapped arguments compile and are
     * simply logged under the wrong keys.
     */
    fun getThemeFriendLayout(
        eventinfovalue1 :String,
        eventinfovalue2 :String,
        eventinfovalue3 :String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "characterwidget",
            contentsid = "characterwidget-friendwidget",
            playplayereventtype = "characterwidget-friendwidget-enter",
            playplayereventid = "characterwidget-friendwidget-enter-friendwidget",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "characterwidget-friendwidget-enter-friendwidget", "friendwidgetslotid", eventinfovalue1,
                ),
                eventinfoarray(
                    "characterwidget-friendwidget-enter-friendwidget", "friendid", eventinfovalue2,
                ),
                eventinfoarray(
                    "characterwidget-friendwidget-enter-friendwidget", "friendrelationno", eventinfovalue3,
                )
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Builds the same three friend entries as getThemeFriendLayout but under the set-layout event
     * id. It adds one change entry recording the layout id before and after.
     */
    fun getThemeFriendLayoutSet(
        eventinfovalue1 :String,
        eventinfovalue2 :String,
        eventinfovalue3 :String,
        changeinfobef:String,
        changeinfoaft:String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "characterwidget",
            contentsid = "characterwidget-friendwidget",
            playplayereventtype = "characterwidget-friendwidget-set",
            playplayereventid = "characterwidget-friendwidget-set-layout",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "characterwidget-friendwidget-set-layout", "friendwidgetslotid", eventinfovalue1,
                ),
                eventinfoarray(
                    "characterwidget-friendwidget-set-layout", "friendid", eventinfovalue2,
                ),
                eventinfoarray(
                    "characterwidget-friendwidget-set-layout", "friendrelationno", eventinfovalue3,
                )
            ),
            changeinfoarray = mutableListOf(
                changeinfoarray(
                    "characterwidget-friendwidget-set-layout",
                    "layout id",
                    changeinfobef,
                    changeinfoaft)
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Matches getThemeFriendLayoutSet without the change entry; only the set-friend event id tells
     * a friend change apart from a layout change.
     */
    fun getThemeSetFriend(
        eventinfovalue1 :String,
        eventinfovalue2 :String,
        eventinfovalue3 :String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "characterwidget",
            contentsid = "characterwidget-friendwidget",
            playplayereventtype = "characterwidget-friendwidget-set",
            playplayereventid = "characterwidget-friendwidget-set-friend",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "characterwidget-friendwidget-set-friend", "friendwidgetslotid", eventinfovalue1,
                ),
                eventinfoarray(
                    "characterwidget-friendwidget-set-friend", "friendid", eventinfovalue2,
                ),
                eventinfoarray(
                    "characterwidget-friendwidget-set-friend", "friendrelationno", eventinfovalue3,
                )
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * The caller chooses both the info subtype and its value; the contents and event ids are fixed
     * to the preview action.
     */
    fun getThemeCataloguePreview(
        eventinfosubtype :String,
        eventinfovalue :String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "themecatalogue",
            contentsid = "themecatalogue-themecontents",
            playplayereventtype = "themecatalogue-themecontents-enter",
            playplayereventid = "themecatalogue-themecontents-enter-preview",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "themecatalogue-themecontents-enter-preview", eventinfosubtype, eventinfovalue,
                )
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Same shape as getThemeCataloguePreview, but under the save event type and the save-contents
     * event id.
     */
    fun getThemeCatalogueSave(
        eventinfosubtype :String,
        eventinfovalue :String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "themecatalogue",
            contentsid = "themecatalogue-themecontents",
            playplayereventtype = "themecatalogue-themecontents-save",
            playplayereventid = "themecatalogue-themecontents-save-contents",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "themecatalogue-themecontents-save-contents", eventinfosubtype, eventinfovalue,
                )
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Builds two info entries. The first holds the background name as its value. The second passes
     * null in the third position and stickerCnt as a fourth argument, so the count lands in a
     * different eventinfoarray field than the name.
     */
    fun getMakeBgSave(
        bgName :String,
        stickerCnt :String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "themestudio",
            contentsid = "themestudio-thememaking",
            playplayereventtype = "themestudio-thememaking-save",
            playplayereventid = "themestudio-thememaking-save-background",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "themestudio-thememaking-save-background", "background imagename", bgName,
                ),
                eventinfoarray(
                    "themestudio-thememaking-save-background", "stickername", null, stickerCnt,
                )
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Same two entries as getMakeBgSave, but under the share event type and the share-background
     * event id.
     */
    fun getMakeBgShare(
        bgName :String,
        stickerCnt :String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "themestudio",
            contentsid = "themestudio-thememaking",
            playplayereventtype = "themestudio-thememaking-share",
            playplayereventid = "themestudio-thememaking-share-background",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "themestudio-thememaking-share-background", "background imagename", bgName,
                ),
                eventinfoarray(
                    "themestudio-thememaking-share-background", "stickername", null, stickerCnt,
                )
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Logs the left and right widget ids as separate entries keyed widget-left and widget-right.
     * The next two methods build the same pair under the end and set event ids.
     */
    fun getThemeStartStandby(leftWidgetId :String, rightWidgetId :String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "standby",
            contentsid = "standby-standby",
            playplayereventtype = "standby-standby-start",
            playplayereventid = "standby-standby-start-standby",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "standby-standby-start-standby", "widget-left", leftWidgetId,
                ),
                eventinfoarray(
                    "standby-standby-start-standby", "widget-right", rightWidgetId,
                )
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Identical to getThemeStartStandby except for the end event type and event id.
     */
    fun getThemeFinishedStandby(leftWidgetId :String, rightWidgetId :String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "standby",
            contentsid = "standby-standby",
            playplayereventtype = "standby-standby-end",
            playplayereventid = "standby-standby-end-standby",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "standby-standby-end-standby", "widget-left", leftWidgetId,
                ),
                eventinfoarray(
                    "standby-standby-end-standby", "widget-right", rightWidgetId,
                )
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Uses the standbysetting contents id rather than standby, with the same widget-left and
     * widget-right pair.
     */
    fun getThemeSetStandby(leftWidgetId :String, rightWidgetId :String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "standby",
            contentsid = "standby-standbysetting",
            playplayereventtype = "standby-standbysetting-set",
            playplayereventid = "standby-standbysetting-set-widget",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "standby-standbysetting-set-widget", "widget-left", leftWidgetId,
                ),
                eventinfoarray(
                    "standby-standbysetting-set-widget", "widget-right", rightWidgetId,
                )
            ),
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * The widget type entry is always present, and a friend entry is appended only when friendid
     * is non-empty. For example, ("clock", "") yields one entry and ("clock", "f1") yields two.
     */
    fun getThemeAddWidget(widgetType :String, friendid :String):Play_PlayerEvent {
        return Play_PlayerEvent(
            contentstype = "characterwidget",
            contentsid = "characterwidget-widget",
            playplayereventtype = "characterwidget-widget-export",
            playplayereventid = "characterwidget-widget-export-widget",
            eventinfoarray = mutableListOf(
                eventinfoarray(
                    "characterwidget-widget-export-widget", "widgettype", widgetType,
                )
            ).also {
                // also runs on the new list before it is passed in, so the optional entry is
                // already present in the constructed event.
                if(friendid.isNotEmpty()){
                    it.add(eventinfoarray(
                        "characterwidget-widget-export-widget", "friendid", friendid))
                }
            },
            tmSeqId = userLocalDatasource.userValue?.tmSeqId,
            publicid = userLocalDatasource.userValue?.publicId
        )
    }

    /**
     * Wraps the three profile image parts in ETC_UserProfile with an empty actionid and sends them
     * in an NxLogETCProfile envelope. The local names borrow the alarm method's wording but hold
     * profile data.
     */
    suspend fun sendNxLogForUserProfile(
        profileimagebackground:String,
        profileimageline:String,
        profileimagepose:String,
    ) {
        val etcAlarmChange = ETC_UserProfile(
            actionid = "",
            profileimagebackground = profileimagebackground,
            profileimageline = profileimageline,
            profileimagepose = profileimagepose
        )
        val ipAddress = getIPAddress(context)
        val tmSeqId: String? = userLocalDatasource.userValue?.tmSeqId
        val model = Build.MODEL.let {
            if (it.isEmpty()) null else it
        }
        val npsn = "${toyLocalDataSource.toyUser.value.npsn}"
        val osversion = "Android${Build.VERSION.RELEASE}"
        val version = getVersion(context)
        val logETCAlarm: NxLogETCProfile = NxLogETCProfile(
            reqsp = "2",
            eventtype = etcAlarmChange,
            model = model,
            npsn = npsn,
            osversion = osversion,
            tmseqid = tmSeqId,
            version = version,
            adid = tmPrefManager.getString(TMPrefManager.Key.ADID, null),
            pubip = ipAddress,
            nexonservicecode = "430011537",
            logtime = createTimestamp(System.currentTimeMillis()),
            tmuniqid = toyLocalDataSource.toyUser.value.uuid,
            tmcharacterid = tmSeqId,
            locattykorcode = if (toyLocalDataSource.loadLocatedCountry == "") null else toyLocalDataSource.loadLocatedCountry,
            aaid = tmPrefManager.getString(TMPrefManager.Key.ADID, null)
        )
        val logJson = Gson().toJson(logETCAlarm)
        val ndJson = convertListToNdjson(logJson)
        val requestBody = ndJson.toRequestBody("application/x-ndjson".toMediaTypeOrNull())
        nxLogRemoteDataSource.sendLog(requestBody)
    }

    /**
     * This is the send path for every Play_PlayerEvent built by the get methods. The prebuilt
     * event is embedded as play_playereventtype, and the envelope comes from the same sources as
     * the other send methods. uuid is passed through even when empty.
     */
    suspend fun sendNxLogWithPlayerEvent(predefined: Play_PlayerEvent) {
        val ipAddress = getIPAddress(context)
        val tmSeqId: String? = userLocalDatasource.userValue?.tmSeqId
        val model = Build.MODEL.let {
            if (it.isEmpty()) null else it
        }
        val npsn = "${toyLocalDataSource.toyUser.value.npsn}"
        val osversion = "Android${Build.VERSION.RELEASE}"
        val version = getVersion(context)
        val nxLog = NxLogPlayerEvent(
            reqsp = "2",
            play_playereventtype = predefined,
            model = model,
            npsn = npsn,
            osversion = osversion,
            tmseqid = tmSeqId,
            version = version,
            adid = tmPrefManager.getString(TMPrefManager.Key.ADID, null),
            pubip = ipAddress,
            nexonservicecode = "430011537",
            logtime = createTimestamp(System.currentTimeMillis()),
            tmuniqid = toyLocalDataSource.toyUser.value.uuid,
            tmcharacterid =  tmSeqId,
            locattykorcode = if (toyLocalDataSource.loadLocatedCountry == "") null else toyLocalDataSource.loadLocatedCountry,
            aaid = tmPrefManager.getString(TMPrefManager.Key.ADID, null)
        )
        val logJson = Gson().toJson(nxLog)
        val ndJson = convertListToNdjson(logJson)
        val requestBody = ndJson.toRequestBody("application/x-ndjson".toMediaTypeOrNull())
        nxLogRemoteDataSource.sendLog(requestBody)
    }

    /**
     * NxLogETCEvent serves several event kinds: eventtype names the kind as a string, and only the
     * matching payload field is set. Here that field is etc_languagesettingchange; the other
     * payload fields are left unset. tmSeqId fills tmcharactertype as well as tmcharacterid.
     */
    suspend fun etcLanguageSettingChange(
        widgetthemeid: String,
        changebef: String,
        changeaft: String
    ){
        val ipAddress = getIPAddress(context)
        val tmSeqId = userLocalDatasource.userValue?.tmSeqId
        val model = if (Build.MODEL.isEmpty()) null else Build.MODEL
        // toString() gives the same text as the string template used in the other methods,
        // including "null" for a null value.
        val npsn = toyLocalDataSource.toyUser.value.npsn.toString()
        val osVersion = "Android${Build.VERSION.RELEASE}"
        val version = getVersion(context)
        val nxLog = NxLogETCEvent(
            reqsp = "2",
            tmcharactertype = tmSeqId,
            eventtype = "ETC_LanguageSettingChange",
            model = model,
            npsn = npsn,
            osversion = osVersion,
            version = version,
            adid = tmPrefManager.getString(TMPrefManager.Key.ADID, null),
            pubip = ipAddress,
            nexonservicecode = "430011537",
            logtime = createTimestamp(System.currentTimeMillis()),
            etc_languagesettingchange = ETC_LanguageSettingChange(widgetthemeid, changebef, changeaft),
            tmuniqid = toyLocalDataSource.toyUser.value.uuid,
            tmcharacterid = tmSeqId,
            locattykorcode = if (toyLocalDataSource.loadLocatedCountry == "") null else toyLocalDataSource.loadLocatedCountry,
            aaid = tmPrefManager.getString(TMPrefManager.Key.ADID, null)
        )
        val logJson = Gson().toJson(nxLog)
        val ndJson = convertListToNdjson(logJson)
        val requestBody = ndJson.toRequestBody("application/x-ndjson".toMediaTypeOrNull())
        nxLogRemoteDataSource.sendLog(requestBody)
    }

    /**
     * The before and after flags are sent as "true" or "false" text. A third flag from
     * widgetLocalDatasource.isEnabledMyWidget() is read at send time, so it reflects the current
     * widget state rather than the change itself.
     */
    suspend fun etcMyRoomMeetSettingChange(
        widgetthemeid: String,
        changebef: Boolean,
        changeaft: Boolean
    ){
        val ipAddress = getIPAddress(context)
        val tmSeqId = userLocalDatasource.userValue?.tmSeqId
        val model = if (Build.MODEL.isEmpty()) null else Build.MODEL
        val npsn = toyLocalDataSource.toyUser.value.npsn.toString()
        val osVersion = "Android${Build.VERSION.RELEASE}"
        val version = getVersion(context)
        val nxLog = NxLogETCEvent(
            reqsp = "2",
            tmcharactertype = tmSeqId,
            eventtype = "ETC_MyRoomMeetSettingChange",
            model = model,
            npsn = npsn,
            osversion = osVersion,
            version = version,
            adid = tmPrefManager.getString(TMPrefManager.Key.ADID, null),
            pubip = ipAddress,
            nexonservicecode = "430011537",
            logtime = createTimestamp(System.currentTimeMillis()),
            etc_tmmyroommeetsettingchange = ETC_MyRoomMeetSettingChange(widgetthemeid, changebef.toString(), changeaft.toString(), widgetLocalDatasource.isEnabledMyWidget().toString()),
            tmuniqid = toyLocalDataSource.toyUser.value.uuid,
            tmcharacterid = tmSeqId,
            locattykorcode = if (toyLocalDataSource.loadLocatedCountry == "") null else toyLocalDataSource.loadLocatedCountry,
            aaid = tmPrefManager.getString(TMPrefManager.Key.ADID, null)
        )
        val logJson = Gson().toJson(nxLog)
        val ndJson = convertListToNdjson(logJson)
        val requestBody = ndJson.toRequestBody("application/x-ndjson".toMediaTypeOrNull())
        nxLogRemoteDataSource.sendLog(requestBody)
    }

    /**
     * The caller's array is wrapped in ETC_WidgetCount and set as widgetcountarray under eventtype
     * "ETC_WidgetCount". An empty array is still sent as a record.
     */
    suspend fun sendPlayerEventInstalledWidgets(
        widgetcountarray: Array<Widgetcountarray>,
    ) {
        val ipAddress = getIPAddress(context)
        val tmSeqId: String? = userLocalDatasource.userValue?.tmSeqId
        val model = Build.MODEL.let {
            if (it.isEmpty()) null else it
        }
        val npsn = "${toyLocalDataSource.toyUser.value.npsn}"
        val osversion = "Android${Build.VERSION.RELEASE}"
        val version = getVersion(context)
        val nxLog = NxLogETCEvent(
            reqsp = "2",
            tmcharactertype = tmSeqId,
            eventtype = "ETC_WidgetCount",
            model = model,
            npsn = npsn,
            osversion = osversion,
            version = version,
            adid = tmPrefManager.getString(TMPrefManager.Key.ADID, null),
            pubip = ipAddress,
            nexonservicecode = "430011537",
            logtime = createTimestamp(System.currentTimeMillis()),
            widgetcountarray = ETC_WidgetCount(widgetcountarray),
            tmuniqid = toyLocalDataSource.toyUser.value.uuid,
            tmcharacterid = tmSeqId,
            locattykorcode = if (toyLocalDataSource.loadLocatedCountry == "") null else toyLocalDataSource.loadLocatedCountry,
            aaid = tmPrefManager.getString(TMPrefManager.Key.ADID, null)
        )
        val logJson = Gson().toJson(nxLog)
        val ndJson = convertListToNdjson(logJson)
        val requestBody = ndJson.toRequestBody("application/x-ndjson".toMediaTypeOrNull())
        nxLogRemoteDataSource.sendLog(requestBody)
    }

    /**
     * String constants for callers building events. The value is what gets logged, and a name can
     * differ from its value, e.g. myRoom holds "widget", so comparisons must use the value.
     */
    companion object {
        const val mapleTheme = "mapletheme"
        const val home = "home"
        const val myRoom = "widget"
        const val toDo = "todo"
        const val platformtype = "platformtype"
        const val bgmList = "bgmList"
        const val alarmList = "alarmList"
        const val imagename = "imagename"
        const val targetcontentstype = "targetcontentstype"
        const val targetcontentscategory = "targetcontentscategory"
    }
}
