/*
 * Holds pushes back until the device reports a change in the user's physical activity, using Play
 * services activity transition updates. requestActivityDetection asks for the recognition
 * permission, registers for enter and exit transitions of six activity types, and stores the
 * notification mode and the JSON detection conditions in NUIUserActivitySharedPreference.
 * Transition broadcasts and per-push alarms both arrive at onReceive. It either matches the
 * transitions against the stored mode and conditions, or treats an alarm as a timeout for one
 * push. Showing a held push goes through the FCM service implementation and then deletes it from
 * preferences, while notificationRestore re-arms the sixty-minute timeout alarms from stored
 * receive times.
 */
package com.callalin.platform.ui.push

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.gson.reflect.TypeToken
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.utils.NXPDateUtil
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.stat.NXPNXLog
import com.callalin.platform.ui.policy.permission.NUIPermissionRequestCodes
import com.callalin.platform.ui.policy.permission.NUIRuntimePermission
import com.callalin.platform.ui.push.model.NUIActivityDetectionCondition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * All state lives in NUIUserActivitySharedPreference, which each method opens anew from the given
 * context, so instances carry nothing beyond the constant fields below and can be created freely.
 */
internal class NUIUserActivityDetection {
    /**
     * Event key under which the permission answer is sent through NXPNXLog.
     */
    private val KEY_NXLOG_GS_ACTIVITY_RECOGNITION_AGREE_TYPE = "GameScale_ActivityRecognitionAgree"
    /**
     * Action set on the transition PendingIntent; the timeout alarm intents carry no action, and
     * onReceive tells the two apart by whether a transition result is present rather than by
     * action.
     */
    private val ACTION_TRANSITION_RECEIVER = "android.intent.action.ACTION_TRANSITION_RECEIVER"
    /**
     * Values of the stored notificationType: with the first, any change in the reported activity
     * string releases held pushes; with the second, only a configured before-then-after pair does.
     */
    private val NOTI_TYPE_ALWAYS_CHANGE_POINT = "ALWAYS_CHANGE_POINT"
    private val NOTI_TYPE_SPECIFIC_CHANGE_POINT = "SPECIFIC_CHANGE_POINT"

    /**
     * Six activity types, each expanded into an ENTER and an EXIT transition, give twelve entries
     * (IN_VEHICLE enter, IN_VEHICLE exit, ON_BICYCLE enter and so on), all passed in one
     * ActivityTransitionRequest.
     */
    private val activityTransitionList = listOf(
        DetectedActivity.IN_VEHICLE,
        DetectedActivity.ON_BICYCLE,
        DetectedActivity.STILL,
        DetectedActivity.WALKING,
        DetectedActivity.RUNNING,
        DetectedActivity.ON_FOOT,
    ).flatMap {
        listOf(
            ActivityTransition.Builder()
                .setActivityType(it)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(it)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build(),
        )
    }

    /**
     * 전환 이벤트 정보에 따라 알림을 표시한다.
     *
     * @param context
     * @param previousAction 푸시 표시 조건에 해당하는 활동
     * @param afterAction 전환 이벤트에 발생한 활동
     */
    private fun notifyNotification(context: Context, previousAction: String, afterAction: String) {

        // 저장된 모든 푸시에 대하여 알림을 표시
        val prefs = NUIUserActivitySharedPreference(context)
        // Every stored push is released whatever the activities are; the two activity strings only
        // go into each push's log info.
        val pushInfoList = prefs.pushInfoList

        val iterator: Iterator<String> = pushInfoList.keys.iterator()
        while (iterator.hasNext()) {
            val pushId = iterator.next()
            // The single-push overload shows the notification and removes the entry from
            // preferences; isPushTimeout is false because a transition, not the alarm, caused the
            // release.
            notifyNotification(context, pushId, previousAction, afterAction, false)

            // 알람 관리자를 이용하여 푸시 ID를 갖는 알람을 취소
            val intent = Intent(context, Class.forName("kr.co.callalin.npaccount.push.NPUserActivityReceiver"))
            intent.putExtra("pushId", pushId)
            val sender = PendingIntent.getBroadcast(
                context,
                pushId.toInt(),
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancellation errors are only logged, so the loop still goes on to the remaining push
            // ids.
            try {
                am.cancel(sender)
                sender.cancel()
            } catch (e: Exception) {
                ToyLog.d(
                    Push.PUSH,
                    "AlarmManager.cancel() or PendingIntent.cancel() error message : " + e.message)
            }
        }
    }

    /**
     * 전환 이벤트 정보에 따라 지정한 푸시 메시지의 알림을 표시한다.
     *
     * @param context
     * @param pushId 푸시 ID
     * @param previousAction 이전 활동 정보
     * @param afterAction 이후 활동 정보
     * @param isPushTimeout 전송된 푸시에 대한 응답이 없어서 푸시 처리 조건 유효시간이 만료되었음을 구분하는 값. <br></br>
     * true : 해제 시 알림 생성
     */
    private fun notifyNotification(
        context: Context,
        pushId: String,
        previousAction: String,
        afterAction: String,
        isPushTimeout: Boolean,
    ) {
        val prefs = NUIUserActivitySharedPreference(context)
        // Returns without doing anything when the id is no longer stored, for example when a
        // timeout alarm fires after a transition has already released and removed that push.
        val pushInfo = prefs.pushInfoList[pushId] ?: return

        // 전환 이벤트 후 처리에 대한 로그 설정
        pushInfo.activityDetectionLogInfo.notificationTime =
            NXPDateUtil.changeHour(null, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", 0)
        pushInfo.activityDetectionLogInfo.previousActionInfo = previousAction
        pushInfo.activityDetectionLogInfo.afterActionInfo = afterAction
        pushInfo.activityDetectionLogInfo.isPushTimeout = isPushTimeout

        // 알림 바인딩을 위해 Extras 데이터를 Bundle 형태로 변환
        val bundle = Bundle().apply {
            // Every stored extra becomes a String via toString(), so numeric or boolean extras
            // reach the notification as text, e.g. 3 becomes "3".
            pushInfo.bundleMap.forEach {
                putString(it.key, it.value.toString())
            }
        }

        // isRemotePush is true because the held push came from FCM and was kept back under
        // detection.
        NUIBaseFcmMessagingServiceImpl().notifyNotification(
            context = context,
            message = pushInfo.message,
            bundle = bundle,
            activityDetectionInfo = pushInfo.activityDetectionLogInfo,
            isRemotePush = true,
        )

        // 알림 표시 후 저장했던 푸시 데이터는 삭제
        prefs.removePushInfo(pushId)
    }

    /**
     * 전환 이벤트 목록을 활동 정보 문자열로 변환하는 메서드
     *
     * @param events 전환 이벤트 목록
     * @return 전환 이벤트 목록에 포함하고 있는 각각의 활동 정보를 포함한 문자열
     */
    private fun getActivityInfo(events: List<ActivityTransitionEvent>): String =
        events.joinToString(
            separator = ",",
            prefix = "[",
            postfix = "]",
        ) { event -> getActivityType(event.activityType) }

    /**
     * 활동 타입 값을 활동 이름 문자열로 변환
     *
     * @param type Google Activity Recognition Client API 의 활동 타입 값 (상수).
     * @return 활동 이름 문자열. 예. 인식된 활동 값이 [DetectedActivity.IN_VEHICLE] 인 경우 "IN_VEHICLE", 그 외의 값은 빈 문자열
     */
    private fun getActivityType(type: Int): String =
        when (type) {
            // Enter and exit transitions of the same type yield the same name, and types outside
            // this table yield an empty string.
            DetectedActivity.IN_VEHICLE -> {
                "IN_VEHICLE"
            }
            DetectedActivity.ON_BICYCLE -> {
                "ON_BICYCLE"
            }
            DetectedActivity.ON_FOOT -> {
                "ON_FOOT"
            }
            DetectedActivity.STILL -> {
                "STILL"
            }
            DetectedActivity.UNKNOWN -> {
                "UNKNOWN"
            }
            DetectedActivity.TILTING -> {
                "TILTING"
            }
            DetectedActivity.WALKING -> {
                "WALKING"
            }
            DetectedActivity.RUNNING -> {
                "RUNNING"
            }
            else -> {
                ""
            }
        }

    /**
     * NXLog 전송 메서드
     *
     * @param granted 권한 요청 성공 여부
     */
    private fun sendActivityPermissionNXLog(granted: Boolean) {
        // granted.compareTo(false) turns the Boolean into 1 for true and 0 for false, so the log
        // carries a number rather than a boolean.
        val logData = mapOf(
            "permissiongrantresult" to granted.compareTo(false),
            "permissiongranttime" to NXPDateUtil.changeHour(null, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", 0)
        )
        NXPNXLog.sendNXLog(KEY_NXLOG_GS_ACTIVITY_RECOGNITION_AGREE_TYPE, NXPJsonUtil.toJsonString(logData))
    }

    /**
     * Resolves whether activity recognition may be used and reports it through listener; once a
     * dialog answer has been recorded, the first branch answers from stored values without showing
     * anything.
     */
    private fun showPermissionConfirmDialog(
        activity: Activity,
        listener: (permissionStatus: Boolean) -> Unit
    ) {
        val context = activity.applicationContext
        val prefs = NUIUserActivitySharedPreference(context)
        when {
            prefs.firstTimeAskingActivityDetection -> {
                // Below Q the stored answer alone decides; from Q on the runtime permission must
                // also still be granted, so revoking it in system settings makes the result false
                // even though the stored flag stays true.
                val grantedActivityDetection =
                    prefs.grantedActivityDetection && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                            NUIRuntimePermission.checkGrantedPermission(
                                activity.applicationContext,
                                Manifest.permission.ACTIVITY_RECOGNITION
                            ))
                listener(grantedActivityDetection)
            }
            // A dialog is shown from Q on, or on older versions when the manifest declares the
            // Play services recognition permission; otherwise the feature is recorded as not
            // granted without asking.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    || NUIRuntimePermission.isPermissionFromManifest(activity,
                "com.google.android.gms.permission.ACTIVITY_RECOGNITION")-> {
                // Wraps listener so the permission log is sent only for answers that came from the
                // dialog flow, not for stored answers in the first branch.
                val delegateListener = { granted: Boolean ->
                    sendActivityPermissionNXLog(granted)
                    listener(granted)
                }
                NUIRuntimePermission.showPermissionConfirmDialog(
                    activity,
                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)
                ) { result ->
                    val granted = result.errorCode == NXToyErrorCode.SUCCESS.code
                    // The flag is set whatever the answer, so later calls take the first branch
                    // and never show the dialog again.
                    prefs.firstTimeAskingActivityDetection = true
                    // This stores the explanation dialog answer; on Q and later the system prompt
                    // below decides what listener receives, while later checks combine this flag
                    // with checkGrantedPermission.
                    prefs.grantedActivityDetection = granted
                    if (granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Only a granted explanation answer on Q and later leads to the system
                        // permission request; an empty grantResults array, as when the request is
                        // interrupted, counts as denied.
                        NUIRuntimePermission.requestPermissionsWithoutExplanation(
                            activity,
                            arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                            NUIPermissionRequestCodes.REQUEST_USER_ACTIVITY_TRANSITION.code,
                            { _, _, grantResults ->
                                delegateListener(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                            }
                        )
                    } else {
                        delegateListener(granted)
                    }
                }
            }
            else -> {
                // Stored as false so isPushDelay returns false and pushes are not held on this
                // device.
                prefs.grantedActivityDetection = false
                listener(false)
            }
        }
    }

    /**
     * Pushes are held only when detection was enabled, the transition registration succeeded and
     * the permission holds; a successful registration followed by revoking the permission on Q or
     * later makes this return false.
     */
    fun isPushDelay(context: Context): Boolean {
        val prefs = NUIUserActivitySharedPreference(context)
        val requestDetection = prefs.enableActivityDetection
        val requestResult = prefs.requestActivityDetectionResult
        val grantedActivityDetection = prefs.grantedActivityDetection &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        || NUIRuntimePermission.checkGrantedPermission(context, Manifest.permission.ACTIVITY_RECOGNITION))
        return requestDetection && requestResult && grantedActivityDetection
    }

    /**
     * 이전에 발송한 푸시 데이터를 이용해 푸시 처리 조건 종료 시점의 AlarmManager 등록을 복구한다.
     *
     * @param context
     */
    fun notificationRestore(
        context: Context,
    ) {
        val prefs = NUIUserActivitySharedPreference(context)
        // The pattern ends in a quoted literal Z, so SimpleDateFormat ignores any zone marker and
        // reads both the current time and stored receive times in the default zone with the same
        // formatter.
        val currentTime = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val formatter = SimpleDateFormat(currentTime, Locale.getDefault())

        // 현재 일시
        val currentDateTime = NXPDateUtil.changeHour(
            null,
            currentTime,
            0
        )

        // 알림 타이머 복원을 위한 현재 일시 설정
        val cal = Calendar.getInstance()
        // The current time goes through the same string format and parser as the stored times, so
        // both sides of the subtraction get the same millisecond precision and zone handling.
        cal.time = formatter.parse(currentDateTime)!!

        // 저장된 푸시 메시지 정보를 기반으로 알림 타이머 재등록
        prefs.pushInfoList.forEach {
            val pushId = it.key
            val pushInfo = it.value

            // Each entry has its own try, so a failed parse, a non-numeric push id or an alarm
            // error only skips that push and the loop goes on.
            try {
                val notificationCal = Calendar.getInstance()
                notificationCal.time = formatter.parse(pushInfo.activityDetectionLogInfo.serverToClientTime)!!

                // 현재 일시에서 푸시 수신 일시를 차감
                // 단위(분)
                val diffInMillis = cal.timeInMillis - notificationCal.timeInMillis
                // toMinutes truncates, so 59 minutes 59 seconds counts as 59.
                val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
                ToyLog.dd("[$pushId] Time difference : $diffInMinutes")

                // 유효시간을 초과한 경우 저장된 푸시 메시지를 삭제한다.
                if (diffInMinutes > 60) {
                    prefs.removePushInfo(pushId)
                    return@forEach
                }

                val newCal = Calendar.getInstance()
                // The alarm covers the rest of the window from now: received 45 minutes ago gives
                // an alarm 15 minutes ahead; a receive time 10 minutes in the future gives a diff
                // of -10 and an alarm 70 minutes ahead.
                newCal.add(Calendar.MINUTE, (60 - diffInMinutes).toInt())

                val triggerAt = newCal.timeInMillis
                // Using the push id as request code, as the cancel path does, means running
                // restore again replaces the alarm for that push instead of adding a second one.
                val intent = Intent(context, Class.forName("kr.co.callalin.npaccount.push.NPUserActivityReceiver"))
                intent.putExtra("pushId", pushId)
                val sender = PendingIntent.getBroadcast(
                    context,
                    pushId.toInt(),
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // From Android S the exact-alarm permission can be missing, and then an inexact
                // alarm is used, which the system may deliver later than triggerAt.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    !am.canScheduleExactAlarms()
                ) {
                    am.set(AlarmManager.RTC_WAKEUP, triggerAt.toLong(), sender)
                } else {
                    // setExactAndAllowWhileIdle lets the timeout fire even while the device is in
                    // Doze.
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt.toLong(), sender)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 전환 이벤트 수신 콜백
     *
     * @param context
     * @param intent
     */
    fun onReceive(context: Context, intent: Intent) {
        // Both the transition broadcasts and the per-push timeout alarms are delivered here.
        val prefs = NUIUserActivitySharedPreference(context)

        // 활동 전환 결과가 존재하는 경우 처리
        if (ActivityTransitionResult.hasResult(intent)) {

            val result: ActivityTransitionResult? = ActivityTransitionResult.extractResult(intent)

            result?.let {
                result.transitionEvents?.let { events ->
                    // 전환 이벤트 리스트에 포함하고 있는 활동 값을 문자열로 변환
                    val activityInfo = getActivityInfo(events)
                    // Enter and exit are not distinguished: events for WALKING enter then STILL
                    // exit produce "[WALKING,STILL]", and this whole string is what gets compared
                    // and stored.
                    ToyLog.dd("Activity transition events : $activityInfo")

                    // A batch whose string equals the last stored one releases nothing; the first
                    // differing batch releases every held push and becomes the new baseline.
                    if (prefs.notificationType == NOTI_TYPE_ALWAYS_CHANGE_POINT) {

                        // 현재 활동 정보와 사용자의 이전 활동 정보가 일치하지 않으면 알림을 표시한다.
                        val previousActionInfo = prefs.previousActionInfo
                        if (activityInfo != previousActionInfo) {
                            notifyNotification(context, previousActionInfo, activityInfo)

                            // 현재 활동을 사용자의 이전 활동 값으로 저장해둔다.
                            prefs.previousActionInfo = activityInfo
                        }

                        // 전환 이벤트 감지 후 처리 옵션이 '개별 변경 시점 처리'인 경우
                    } else if (prefs.notificationType == NOTI_TYPE_SPECIFIC_CHANGE_POINT) {
                        // Conditions are loaded once, changed in the loops and saved after all
                        // events, so a flag set by one batch can be completed by an event in a
                        // later broadcast.
                        val detectionConditionList = prefs.detectionConditionList
                        for (event in events) {
                            val activityType = getActivityType(event.activityType)
                            for (condition in detectionConditionList) {
                                // Each condition is a two-step match on consecutive events: with
                                // before STILL and after WALKING, a STILL event sets the flag and
                                // a following WALKING event releases all held pushes; any other
                                // event in between clears the flag. The after check comes first,
                                // so a condition whose before and after are equal fires on its
                                // second consecutive event.
                                if (condition.isPreviousActivityDetected && activityType == condition.after) {
                                    notifyNotification(
                                        context,
                                        previousAction = condition.before,
                                        afterAction = condition.after,
                                    )
                                    condition.isPreviousActivityDetected = false
                                    // The break skips the remaining conditions for this event
                                    // only, leaving their flags unchanged; the next event is still
                                    // examined.
                                    break
                                } else if (activityType == condition.before) {
                                    condition.isPreviousActivityDetected = true
                                } else {
                                    condition.isPreviousActivityDetected = false
                                }
                            }
                        }

                        // 업데이트된 감지 조건 리스트를 저장한다.
                        prefs.saveDetectionConditionList(detectionConditionList)
                    }
                }
            }

        } else {

            // 활동 전환 결과가 없는 경우는 푸시 ID로 등록된 알람에 의해 호출된 것으로,
            // 대기 시간 동안 활동 전환이 없었다고 판단하여 알림 정보를 표시한다.
            val extras = intent.extras
            // Only the alarm intent carries pushId; a broadcast with neither a transition result
            // nor this extra does nothing.
            val pushId = extras?.getString("pushId")
            ToyLog.dd("UserActivityReceiver - onReceive : $pushId")
            pushId?.let {
                // Releases just this push with UNKNOWN as the after activity and isPushTimeout
                // true, using the last stored batch string as the previous activity.
                notifyNotification(context, pushId, prefs.previousActionInfo, "UNKNOWN", true)
            }
        }
    }

    /**
     * 권한 확인 후 사용자 활동 인식 등록 요청
     *
     * @param activity
     * @param notificationType 활동 전환 이벤트 감지 후 처리 옵션
     * @param activityDetectionString 감지 조건 목록 JSON 문자열
     * @param listener 권한 확인 후 호출되는 리스너
     */
    @SuppressLint("MissingPermission")
    fun requestActivityDetection(
        activity: Activity,
        notificationType: String,
        activityDetectionString: String,
        listener: () -> Unit,
    ) {
        // Registration happens only after the permission flow reports granted.
        showPermissionConfirmDialog(activity) { granted ->
            if (granted) {
                val activityDetectionReceiverClass = Class.forName("kr.co.callalin.npaccount.push.NPUserActivityReceiver")
                val intent = Intent(ACTION_TRANSITION_RECEIVER).apply {
                    component = ComponentName(
                        activity.applicationContext,
                        activityDetectionReceiverClass
                    )
                }
                // FLAG_MUTABLE is needed on S and later because Play services adds the transition
                // result extras when this intent fires; request code 0 with FLAG_UPDATE_CURRENT
                // makes repeated calls reuse one PendingIntent.
                val pendingIntent = PendingIntent.getBroadcast(
                    activity.applicationContext,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )

                val prefs = NUIUserActivitySharedPreference(activity.applicationContext)
                val request = ActivityTransitionRequest(activityTransitionList)
                val task = ActivityRecognition.getClient(activity)
                    .requestActivityTransitionUpdates(request, pendingIntent)
                task.addOnSuccessListener {
                    ToyLog.dd("User activity detection registration successful.")
                    // The mode and conditions are stored only on success; on failure the earlier
                    // mode and conditions stay in preferences.
                    prefs.requestActivityDetectionResult = true
                    prefs.notificationType = notificationType
                    val detectionConditionList: List<NUIActivityDetectionCondition>? =
                        try {
                            // Malformed JSON is logged with the original text and becomes an empty
                            // list, which in SPECIFIC_CHANGE_POINT mode means no transition ever
                            // releases a push.
                            NXPJsonUtil.serializeNullsGson.fromJson(
                                activityDetectionString,
                                object : TypeToken<List<NUIActivityDetectionCondition>>() {}.type
                            )
                        } catch (e: Exception) {
                            ToyLog.e(
                                DefaultCategory.COMMON,
                                "NXPJsonUtil.fromObject exception $e\n originalJsonString:$activityDetectionString"
                            )
                            null
                        }
                    prefs.saveDetectionConditionList(detectionConditionList ?: listOf())
                }
                task.addOnFailureListener {
                    ToyLog.e(
                        Push.ACTIVITY_DETECTION_PUSH,
                        "User activity detection registration failure : ${it.localizedMessage}"
                    )
                    // Setting false makes isPushDelay return false, so later pushes are not held.
                    prefs.requestActivityDetectionResult = false
                }
            }
            // Runs whether or not permission was granted, and before the registration task reports
            // back, so the stored registration result may not yet be updated when the caller
            // continues.
            listener.invoke()
        }
    }
}
