/*
 * Turns app events (alarm missions and alarm settings, tab moves, widget and theme actions,
 * profile, fortune, BGM and link events) into log calls on NxLogRepository, each run in its own
 * coroutine that the caller does not wait on. Most methods ask the repository to build a player
 * event and then hand that result to sendNxLogWithPlayerEvent. The two alarm methods and the BGM
 * method first assemble their own eventinfoarray lists, and a few others forward one send call
 * directly. Every launch uses the shared IO scope and the shared handler that discards exceptions.
 * Only tab-move logging keeps state between calls: setMoveTab updates the previous tab, the
 * current tab and the set of visited tabs before launching its log.
 */
package com.callalin.tm.data.manager

import com.callalin.tm.data.model.AlarmChangeType
import com.callalin.tm.data.model.Widgetcountarray
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.eventinfoarray
import com.callalin.tm.data.repository.NxLogRepository
import com.callalin.tm.data.type.alarm.AlarmFrequency
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Each public method returns right after launching work on ioScope, which runs on Dispatchers.IO
 * with a SupervisorJob, so one failed log coroutine does not cancel the others or the scope. The
 * handler given to every launch ignores its arguments, so an uncaught exception from the
 * repository ends only that coroutine and leaves no record. Because nothing is awaited and the IO
 * dispatcher uses several threads, two log calls made in order are not guaranteed to reach the
 * repository in that order.
 */
@Suppress("unused")
class NxLogManager @Inject constructor(private val nxLogRepository: NxLogRepository) {

    // 탭 이동 로그용 이전/현재 탭 정보 및 첫 진입 여부 관리
    var affterTab: String = ""
    /**
     * Previous tab, copied from affterTab inside setMoveTab. Both fields start empty, and a move
     * log is sent only once both are non-empty.
     */
    var befotTab: String = ""
    /**
     * Tabs already logged as a destination. Membership decides the isFirst flag passed to
     * getMoveTab. Nothing in this class removes entries, so "first" means first since this
     * instance was created.
     */
    var isFirstSet: MutableSet<String> = LinkedHashSet()


    /*************** GLOBAL EXCEPTION HANDLER ****************/
    val handler = CoroutineExceptionHandler { _, _ -> }

    /*************** SCOPE DEFINITIONS ****************/
    private val ioScope = CoroutineScope((Dispatchers.IO + SupervisorJob()))

    /**
     * Builds the mission-clear log for a ringing alarm. Every entry carries the fixed event id
     * "alarm-rings-clear-mission", and the list goes to getPlayerEvent together with fixed content
     * type, content id and event type. missionStep and clearTime are written as plain decimal
     * strings with no range check.
     */
    fun sendNxLogForAlarmMission(alarm: Alarm, missionStep: Int, clearTime: Int) {
        ioScope.launch(handler) {

            val eventInfoArray = mutableListOf<eventinfoarray>()


            // Pads hour and minute to two digits each, so 7:05 becomes "07:05". String.format here
            // uses the default locale.
            val alarmTime = String.format(
                "%02d:%02d",
                alarm.alarmDateTimeComponent.hour,
                alarm.alarmDateTimeComponent.minute
            )
            eventInfoArray.add(
                eventinfoarray(
                    "alarm-rings-clear-mission",
                    "alarmtime",
                    alarmTime
                )
            )

            // Only weekly alarms get repeat-day entries. For any other frequency, none are added.
            if (alarm.alarmFrequency == AlarmFrequency.WEEKLY) {
                // Adds one entry per selected index, written as the index number. Index 0 is
                // skipped even when selected, so selections [false, true, false, true] yield
                // entries "1" and "3".
                alarm.weekSelections.forEachIndexed { index, selected ->
                    if (index != 0 && selected)
                        eventInfoArray.add(
                            eventinfoarray(
                                "alarm-rings-clear-mission",
                                "alarmrepeatday",
                                index.toString()
                            )
                        )
                }
            }


            // alarmsoundid -> id 가 0 이면 "0", 그 외에는 id - 1
            val alarmSoundValue = when (alarm.alarmSound.id == 0) {
                // Worked values: id 0 gives "0", id 1 also gives "0", and id 4 gives "3".
                true -> "0"
                false -> {
                    (alarm.alarmSound.id - 1).toString()
                }
            }
            eventInfoArray.add(
                eventinfoarray(
                    "alarm-rings-clear-mission",
                    "alarmsoundid",
                    alarmSoundValue
                )
            )


            //alarmvibrationid -> 0
            eventInfoArray.add(
                eventinfoarray(
                    "alarm-rings-clear-mission",
                    "alarmvibrationid",
                    "0"
                )
            )

            // alarmmissionid -> 미션 id 를 로그용 값으로 변환 (그 외 0)
            val missionType = when (alarm.alarmMission.id) {
                // Mission ids 1 to 7 map to 4, 5, 6, 7, 3, 2 and 1 in that order, so id 5 logs "3"
                // and id 7 logs "1". Any other id, including 0, logs "0".
                1 -> {
                    "4"
                }

                2 -> {
                    "5"
                }

                3 -> {
                    "6"
                }

                4 -> {
                    "7"
                }

                5 -> {
                    "3"
                }

                6 -> {
                    "2"
                }

                7 -> {
                    "1"
                }

                else -> {
                    "0"
                }
            }

            eventInfoArray.add(
                eventinfoarray(
                    "alarm-rings-clear-mission",
                    "alarmmissionid",
                    missionType
                )
            )

            //alarmmissionrepeatcount -> 3
            eventInfoArray.add(
                eventinfoarray(
                    "alarm-rings-clear-mission",
                    "alarmmissionrepeatcount",
                    "3"
                )
            )

            //alarmmissiondifficult -> 0
            eventInfoArray.add(
                eventinfoarray(
                    "alarm-rings-clear-mission",
                    "alarmmissiondifficult",
                    "0"
                )
            )

            //alarmmissionstep
            eventInfoArray.add(
                eventinfoarray(
                    "alarm-rings-clear-mission",
                    "alarmmissionstep",
                    missionStep.toString()
                )
            )

            //alarmmissioncleartime
            eventInfoArray.add(
                eventinfoarray(
                    "alarm-rings-clear-mission",
                    "alarmmissioncleartime",
                    clearTime.toString()
                )
            )

            // The list reaches getPlayerEvent in insertion order: time, repeat days, sound,
            // vibration, mission id, repeat count, difficulty, step, clear time.
            val result = nxLogRepository.getPlayerEvent(
                "alarm",
                "alarm-rings",
                "alarm-rings-clear",
                "alarm-rings-clear-mission",
                eventInfoArray
            )

            // Sending runs in the same coroutine right after the build, so it starts only once
            // getPlayerEvent has returned.
            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    /**
     * Logs the same alarm fields as the mission log, but the caller chooses all four event
     * identifiers. Every entry is tagged with playPlayerEventId, and no mission step or clear time
     * is added.
     */
    fun sendNxLogForAlarm(
        contentsType: String,
        contentsId: String,
        playPlayerEventType: String,
        playPlayerEventId: String,
        alarm: Alarm
    ) {
        ioScope.launch(handler) {

            // playerEvent 넣기
            val eventInfoArray = mutableListOf<eventinfoarray>()

            val alarmTime = String.format(
                "%02d:%02d",
                alarm.alarmDateTimeComponent.hour,
                alarm.alarmDateTimeComponent.minute
            )
            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmtime",
                    alarmTime
                )
            )

            // All seven repeat-day values from 0 through 6 are added on every call, whatever
            // alarmFrequency or weekSelections hold.
            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmrepeatday",
                    "0"
                )
            )
            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmrepeatday",
                    "1"
                )
            )
            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmrepeatday",
                    "2"
                )
            )
            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmrepeatday",
                    "3"
                )
            )
            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmrepeatday",
                    "4"
                )
            )
            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmrepeatday",
                    "5"
                )
            )
            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmrepeatday",
                    "6"
                )
            )

            // Uses the same sound mapping as sendNxLogForAlarmMission: id 0 stays "0", and any
            // other id is lowered by one.
            var alarmSoundValue = "0"
            if (alarm.alarmSound.id == 0)
                alarmSoundValue = "0"
            else
                alarmSoundValue = (alarm.alarmSound.id - 1).toString()


            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmsoundid",
                    alarmSoundValue
                )
            )

            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmvibrationid",
                    "0"
                )
            )


            // alarmmissionid -> 미션 id 를 로그용 값으로 변환 (그 외 0)
            var missionType = when (alarm.alarmMission.id) {

                // Uses the same mission table as the mission-clear log. Both copies must change
                // together for the two logs to report the same value for a given mission.
                1 -> {
                    "4"
                }

                2 -> {
                    "5"
                }

                3 -> {
                    "6"
                }

                4 -> {
                    "7"
                }

                5 -> {
                    "3"
                }

                6 -> {
                    "2"
                }

                7 -> {
                    "1"
                }

                else -> {
                    "0"
                }
            }

            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmmissionid",
                    missionType
                )
            )

            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmmissionrepeatcount",
                    "3"
                )
            )

            eventInfoArray.add(
                eventinfoarray(
                    "${playPlayerEventId}",
                    "alarmmissiondifficult",
                    "0"
                )
            )


            // Unlike the mission log, content type, content id and event type come from the
            // caller. The list is passed exactly as built.
            val result = nxLogRepository.getPlayerEvent(
                contentsType,
                contentsId,
                playPlayerEventType,
                playPlayerEventId,
                eventInfoArray
            )

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }


    /**
     * Forwards a flow step name straight to the repository's send. No player event is built here.
     */
    fun sendNxLog(connectFlowStep: String) {
        ioScope.launch(handler) {
            nxLogRepository.send(connectFlowStep)
        }
    }

    /**
     * Passes the before and after values unchanged to etcLanguageSettingChange.
     */
    fun playerEventLanguge(widgetthemeid: String, changebef: String, changeaft: String) {
        ioScope.launch(handler) {
            nxLogRepository.etcLanguageSettingChange(widgetthemeid, changebef, changeaft)
        }
    }

    /**
     * The boolean before and after flags are passed as they are. Any conversion to log values
     * happens in the repository.
     */
    fun playerEventMyRoomMeet(widgetthemeid: String, changebef: Boolean, changeaft: Boolean) {
        ioScope.launch(handler) {
            nxLogRepository.etcMyRoomMeetSettingChange(widgetthemeid, changebef, changeaft)
        }
    }


    /**
     * The repository builds the event from subtype and value. This method only runs the build and
     * then the send, in that order, inside one coroutine.
     */
    fun playerEventCatalogueSave(eventinfosubtype: String, eventinfovalue: String) {
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getThemeCatalogueSave(eventinfosubtype, eventinfovalue)

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    fun playerEventCataloguePreview(eventinfosubtype: String, eventinfovalue: String) {
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getThemeCataloguePreview(eventinfosubtype, eventinfovalue)

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    /**
     * friendid defaults to the empty string, which is passed through to getThemeAddWidget when the
     * caller gives no friend.
     */
    fun playerEventAddWidget(widgetType: String, friendid: String = "") {
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getThemeAddWidget(widgetType, friendid)

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    /**
     * The set, start and finish standby logs all take the left and right widget ids. They differ
     * only in which repository builder they call.
     */
    fun playerEventSetStandby(
        leftWidgetId: String,
        rightWidgetId: String
    ) {
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getThemeSetStandby(
                    leftWidgetId,
                    rightWidgetId
                )

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    fun playerEventStartStandby(leftWidgetId: String, rightWidgetId: String) {
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getThemeStartStandby(
                    leftWidgetId,
                    rightWidgetId
                )

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }


    /**
     * Takes no arguments; getOpenPass builds the whole event.
     */
    fun playerEventOpenPass() {
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getOpenPass()

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }


    fun playerEventFinishedStandby(leftWidgetId: String, rightWidgetId: String) {
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getThemeFinishedStandby(
                    leftWidgetId,
                    rightWidgetId
                )

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    /**
     * Share and save of a made background log the same two fields through different builders.
     * stickerCnt arrives already as a string.
     */
    fun playerEventMakeBgShare(bgName: String, stickerCnt: String) {
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getMakeBgShare(bgName, stickerCnt)

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    fun playerEventMakeBgSave(bgName: String, stickerCnt: String) {
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getMakeBgSave(bgName, stickerCnt)

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    /**
     * The repository sends dynamic link logs directly, given the integer link type and its
     * parameter.
     */
    fun sendDynamiclink(linktype: Int, linkparam: String) {
        ioScope.launch(handler) {
            nxLogRepository.sendDynamiclink(
                linktype,
                linkparam
            )
        }
    }

    /**
     * maskId may be null and is handed to getAccount unchanged.
     */
    fun playerEventAccount(maskId: String?) {
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getAccount(maskId)
            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    fun playerEventSetFriend(slotNo: String, friendId: String, friendrelationno: String) {
        ioScope.launch(handler) {
            val result = nxLogRepository.getThemeSetFriend(
                slotNo,
                friendId,
                friendrelationno
            )
            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    fun playerEventFortune(slotNo: String, friendId: String, friendrelationno: String) {
        ioScope.launch(handler) {
            val result = nxLogRepository.getThemeSetFriend(
                slotNo,
                friendId,
                friendrelationno
            )
            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    /**
     * No content type is passed from here; getProfile receives only the content id, event type and
     * event id.
     */
    fun sendNxLogProfilePlayPlayerEvent(
        contentsid: String,
        playplayereventtype: String,
        playplayereventid: String
    ) {
        ioScope.launch(handler) {

            val result =
                nxLogRepository.getProfile(contentsid, playplayereventtype, playplayereventid)

            nxLogRepository.sendNxLogWithPlayerEvent(result)

        }
    }

    /**
     * contentsId is fixed to "bgmlist". The single entry holds the music id under
     * "bgmlist-playingmusic-play-music", the same event id passed to getPlayerEvent.
     */
    fun sendNxLogBGMPlayPlayerEvent(musicId: String) {
        val contentsId = "bgmlist"

        ioScope.launch(handler) {

            val eventInfoArray = mutableListOf<eventinfoarray>()
            eventInfoArray.add(eventinfoarray("bgmlist-playingmusic-play-music", "musicid", musicId))

            val result =
                nxLogRepository.getPlayerEvent(contentsId, "bgmlist-playingmusic", "bgmlist-playingmusic-play", "bgmlist-playingmusic-play-music", eventInfoArray)

            nxLogRepository.sendNxLogWithPlayerEvent(result)

        }
    }

    /**
     * All five identifiers, including the widget theme id, go unchanged to getAddFriend.
     */
    fun sendNxLogAddFriendPlayPlayerEvent(
        contentstype: String,
        contentsid: String,
        playplayereventtype: String,
        playplayereventid: String,
        widgetthemeid: String
    ) {
        ioScope.launch(handler) {

            val result =
                nxLogRepository.getAddFriend(
                    contentstype,
                    contentsid,
                    playplayereventtype,
                    playplayereventid,
                    widgetthemeid
                )

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    /**
     * The event id and info value default to empty strings, so a caller may log a fortune event
     * with only the content id and event type.
     */
    fun sendNxLogFortunePlayPlayerEvent(
        contentsid: String,
        playplayereventtype: String,
        playplayereventid: String = "",
        eventinfovalue: String = ""
    ) {
        ioScope.launch(handler) {

            val result =
                nxLogRepository.getFortune(contentsid, playplayereventtype, playplayereventid, eventinfovalue)
            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    /**
     * Sent directly with the three profile image parts. No player event is built here.
     */
    fun sendNxLogForUserProfile(
        profileimagebackground: String,
        profileimageline: String,
        profileimagepose: String
    ) {
        ioScope.launch(handler) {
            nxLogRepository.sendNxLogForUserProfile(
                profileimagebackground,
                profileimageline,
                profileimagepose
            )
        }
    }


    /**
     * Logs the opening of a web page (such as the FAQ) from a screen's bottom menu, in the
     * "ui-action-move" family of getMoveTab.
     */
    fun eventUrlBottomNavi(url: String) {
        // The single entry is tagged with the same event id as the fourth argument and holds the
        // url under the subtype "url".
        sendNxLogWithPlayerEvent(
            "ui", "ui-action", "ui-action-move", "ui-action-move-url",
            listOf(eventinfoarray("ui-action-move-url", "url", url))
        )
    }

    /**
     * General path, used by eventUrlBottomNavi and open to other callers. It builds a player event
     * from four identifiers plus an optional info list, which defaults to null and is passed on as
     * null, then sends it.
     */
    fun sendNxLogWithPlayerEvent(
        contentsType: String,
        contentsId: String,
        playPlayerEventType: String,
        playPlayerEventId: String,
        eventInfoArray: List<eventinfoarray>? = null
    ) {
        ioScope.launch(handler) {
            val playerEvent =
                nxLogRepository.getPlayerEvent(
                    contentsType,
                    contentsId,
                    playPlayerEventType,
                    playPlayerEventId,
                    eventInfoArray
                )
            nxLogRepository.sendNxLogWithPlayerEvent(playerEvent)
        }
    }

    /**
     * The list is copied to an array inside the coroutine, so the copy reflects the list's
     * contents when the coroutine runs, not at call time.
     */
    fun sendPlayerEventInstalledWidgets(widgetInfoList: List<Widgetcountarray>) {
        ioScope.launch(handler) {
            nxLogRepository.sendPlayerEventInstalledWidgets(widgetInfoList.toTypedArray())
        }

    }

    /**
     * Alarm change logging is left to the repository, which receives the alarm and its change
     * type.
     */
    fun sendNxLogWithEtcAlarm(alarm: Alarm, alarmChangeType: AlarmChangeType) {
        ioScope.launch(handler) {
            nxLogRepository.sendNxLogForAlarm(alarm, alarmChangeType)
        }
    }

    //*******************상세보기*****************//
    private fun playerEventMoveTab(isFirst: Boolean) {
        // befotTab and affterTab are read when this coroutine runs, not at the moment setMoveTab
        // called it.
        ioScope.launch(handler) {
            val result =
                nxLogRepository.getMoveTab(befotTab, affterTab, isFirst)

            nxLogRepository.sendNxLogWithPlayerEvent(result)
        }
    }

    /**
     * Records a tab change and logs it once there is both a previous and a current tab. Trace from
     * empty: "home" sets affterTab and logs nothing. "alarm" makes befotTab "home" and logs with
     * isFirst true. A repeated "alarm" returns at once. Going back to "home" logs with isFirst
     * true, because the first tab was never added to isFirstSet.
     */
    fun setMoveTab(selectedTab: String) {
        // Reselecting the current tab is ignored, so neither field nor the set changes.
        if (affterTab == selectedTab) return

        befotTab = affterTab
        affterTab = selectedTab

        if (affterTab.isNotEmpty() && befotTab.isNotEmpty()) {
            // isFirst is computed before the add. Adding a tab that is already present leaves the
            // set unchanged.
            val isFirst = !isFirstSet.contains(affterTab)
            isFirstSet.add(affterTab)
            playerEventMoveTab(isFirst)
        }
    }

}
