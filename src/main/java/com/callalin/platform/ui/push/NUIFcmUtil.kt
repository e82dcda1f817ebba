/*
 * Manages the Firebase Cloud Messaging token and the notification channel setup for push.
 * initializeFCM is the entry point: it registers a session observer and checks Google Play
 * services, probing the Play Store package when the services are missing. On Android 13+ it may
 * request the notification permission, and it then calls getFcmToken. getFcmToken answers at once
 * when getRegistrationToken finds a cached token for the current app version; otherwise it fetches
 * one from FirebaseMessaging and saves it through storeRegistrationToken. The instance methods
 * share one private SharedPreferences file holding the token and the version code it was saved
 * under, while the companion holds helpers for deleting the token and building channels.
 */
package com.callalin.platform.ui.push

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPApplicationManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.util.NXPackageUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.platform.ui.policy.permission.NUIPermissionRequestCodes
import com.callalin.platform.ui.policy.permission.NUIRequestPermissionInfo
import com.callalin.platform.ui.policy.permission.NUIRuntimePermission
import com.callalin.platform.ui.policy.permission.toArrayRequestPermissions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Package name probed by initializeFCM when Play services report SERVICE_MISSING; if it is not
 * installed, initialization fails with GOOGLE_PLAY_STORE_NOT_AVAILABLE.
 */
const val GOOGLE_SERVICE_PACKANGE = "com.android.vending"

/**
 * FCM 관련 기능을 모아서 담당한다.
 */
@Suppress("DEPRECATION")
class NUIFcmUtil {

    /**
     * Preference key for the cached token, read by getRegistrationToken and written by
     * storeRegistrationToken.
     */
    private val PROPERTY_REG_TOKEN = "registration_id"
    /**
     * Preference key for the app version code saved with the token; a mismatch with the running
     * version makes the cached token count as absent.
     */
    private val PROPERTY_APP_VERSION = "appVersion"


    companion object {
        /**
         * Messages passed to the listener and the log by initializeFCM when an availability check
         * fails.
         */
        const val GOOGLE_API_NOT_AVAILABLE = "Google sign-in not available."
        const val GOOGLE_PLAY_STORE_NOT_AVAILABLE = "Google init fail, Android market is not installed."

        /**
         * Reading the token property starts a fetch on FirebaseMessaging; the returned Task gets
         * no listener here, so the new token is neither reported nor written to the preferences
         * file.
         */
        internal fun recreateToken() {
            FirebaseMessaging.getInstance().token
        }

        /**
         * FCM Token 을 삭제하고, isReissueToken 이 true 이면 삭제 성공 후 Token 을 다시 생성한다.
         */
        fun deleteInstanceId(isReissueToken: Boolean) {
            // Runs on an IO coroutine. Exceptions thrown while getting the instance or starting
            // deleteToken are caught and printed, while a failed or cancelled task is ignored. The
            // cached token in the preferences file is not touched, so getRegistrationToken can
            // still return the old value.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val deleteTask = FirebaseMessaging.getInstance().deleteToken()
                    deleteTask.addOnCompleteListener { task ->
                        when {
                            // A reissue happens only when the delete succeeded and isReissueToken
                            // is true.
                            task.isSuccessful -> {
                                if (isReissueToken) {
                                    recreateToken()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Notification Channel 생성
         */
        fun createNotificationChannel(
            context: Context,
            channelId: String,
            channelName: String,
            soundResName: String?,
        ) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // 알림 설정 리스트 중 해당 채널이 이미 존재하는 지 확인
            val channels = notificationManager.notificationChannels
            // 같은 ID 의 채널이 없는 경우, 생성한다.
            for (channel in channels) {
                // 같은 ID 의 채널이 이미 있는 경우, 이전 채널을 사용
                if (channel.id == channelId) {
                    // An existing channel with this id is kept as is, so a different name or sound
                    // passed later for the same id has no effect.
                    return
                }
            }
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            if (!soundResName.isNullOrEmpty()) {
                val soundUri = Uri.parse("android.resource://" + context.packageName + "/raw/" + soundResName)
                ToyLog.d(Push.PUSH, "soundUri = $soundUri")
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()

                channel.setSound(soundUri, audioAttributes)
            }
            channel.enableLights(true)
            channel.enableVibration(true)

            notificationManager.createNotificationChannel(channel)
        }

        fun getDefaultChannelId(): String {
            // getInstance(true) is tried first; if it throws, the error is logged and the manager
            // from getInstance() is initialized with NXPApplicationManager before it is used.
            val configManager = try {
                NXPApplicationConfigManager.getInstance(true)
            } catch (e: Exception) {
                ToyLog.e(Push.PUSH, "In getDefaultChannelId, NXPApplicationConfigManager is not initialized. $e")
                NXPApplicationConfigManager.getInstance().also { manager ->
                    manager.initialize(NXPApplicationManager.getInstance())
                }
            }
            // For example, serviceId 1234 gives 1234_general_default.
            return configManager.serviceId + "_general_default"
        }

    }

    private fun getFcmPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("NPAccountGCMPref", Context.MODE_PRIVATE)
    }

    /**
     * Reports SUCCESS with an empty message when a valid cached token exists, without contacting
     * Firebase. Otherwise a successful fetch goes to onTokenComplete, a failure to the failure
     * listener with CODE_PUSH_UNKNOWN_ERROR, and a cancellation to the cancel listener. The
     * listener may be null.
     */
    internal fun getFcmToken(context: Context, listener: ((Int, String) -> Unit)?) {
        val registrationToken = getRegistrationToken(context)
        if (registrationToken.isNotEmpty()) {
            listener?.invoke(NXToyErrorCode.SUCCESS.code, "")
            return
        }

        ToyLog.dd("Try to make registration Token")
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    onTokenComplete(listener, context, task)
                }
            }.addOnFailureListener { exception ->
                val errorMessage = "Fail to make registration Token, Error :$exception"
                ToyLog.e(Push.PUSH, errorMessage)
                listener?.invoke(NXToyErrorCode.CODE_PUSH_UNKNOWN_ERROR.code, errorMessage)
            }.addOnCanceledListener {
                ToyLog.d(Push.PUSH, "canceled to make registration Token")
                listener?.invoke(
                    NXToyErrorCode.CODE_PUSH_REQUEST_TOKEN_CANCELED.code, "canceled to make registration Token"
                )
            }
    }

    /**
     * Stores the fetched token with the current app version code before reporting SUCCESS, so the
     * next getFcmToken call can reuse it.
     */
    private fun onTokenComplete(listener: ((Int, String) -> Unit)?, context: Context, task: Task<String>) {
        if (!task.isSuccessful) {
            val errorMessage = "Fail to make registration Token, Error :${task.exception}"
            ToyLog.e(Push.PUSH, errorMessage)
            listener?.invoke(NXToyErrorCode.CODE_PUSH_UNKNOWN_ERROR.code, errorMessage)
            return
        }
        val token = task.result
        storeRegistrationToken(context, token)
        val message = "Success to make registration token:$token"
        ToyLog.d(Push.PUSH, message)

        listener?.invoke(NXToyErrorCode.SUCCESS.code, "")
    }

    /**
     * Google Play Services 를 사용할 수 있는지 확인한다.
     * @param activity
     * @param showErrorDialog 사용자가 해결 가능한 오류일 때 에러 다이얼로그 표시 여부
     * @return GoogleApiAvailability 상태 코드
     */
    private fun isAvailable(activity: Activity, showErrorDialog: Boolean): Int {
        val statusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            activity.applicationContext
        )
        // Check for any Google Play services errors due to client app problem
        if (GoogleApiAvailability.getInstance().isUserResolvableError(statusCode) && showErrorDialog) {
            // The dialog is built only for errors that Google Play services marks as user
            // resolvable, and only when showErrorDialog is true; the status code is returned
            // either way.
            val dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, statusCode, 9001)
            dialog?.let {
                // 다이얼로그는 메인 스레드에서 표시한다.
                CoroutineScope(Dispatchers.Main).launch {
                    it.show()
                }
            }
        }

        return statusCode
    }

    /**
     * 저장된 Token 정보를 리턴한다.<br /><br />
     * 갱신이 필요한 경우 빈 문자열로 리턴한다.
     *
     * @param context
     * @return 이전에 저장되어 있는 registrationToken
     */
    fun getRegistrationToken(context: Context): String {
        val prefs = getFcmPreferences(context)
        val registrationToken = prefs.getString(PROPERTY_REG_TOKEN, "")
        // With Int.MIN_VALUE as the default, a token saved without a version fails the check below
        // unless getAppVersionCode returns that same value.
        val registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Int.MIN_VALUE)

        // token과 app version이 있는 경우는 재사용
        if (registrationToken.isNullOrEmpty()) {
            ToyLog.d(Push.PUSH, "Registration Token is empty.")
            return ""
        }
        // For example, a token saved under version code 12 is treated as missing after an update
        // to 13, so getFcmToken fetches and stores a new one.
        if (registeredVersion != NXPackageUtil.getAppVersionCode(context)) {
            ToyLog.d(Push.PUSH, "App version changed.")
            return ""
        }
        return registrationToken
    }

    /**
     * Google FCM을 initialize한다. <br /><br />
     *
     *  1) 토큰을 구글에서 생성한다.<br />
     *  2) 메시지 처리를 위한 구글 서비스를 초기화 한다. <br />
     *
     *  @param activity
     *  @param isSkipErrorDialog play service error dialog. false : show. true : skip
     *  @param listener 결과 통보 콜백
     *
     *  @return Google Play Services 를 사용할 수 없는 경우 false
     **/
    @SuppressLint("InlinedApi")
    fun initializeFCM(activity: Activity, isSkipErrorDialog: Boolean, listener: ((Int, String) -> Unit)?): Boolean {
        // This runs before any check, so it happens even when initialization returns false.
        NUIPush.getInstance().addSessionObserver(activity.applicationContext)

        // Google Play Services 설치 여부를 확인한다.
        val availableState = isAvailable(activity, false)
        // The first check never shows a dialog. On SERVICE_MISSING the Play Store package is
        // probed, and this returns false with SERVICE_MISSING only when that package is absent; if
        // it is installed, the flow continues into the failure branch below.
        if (availableState == ConnectionResult.SERVICE_MISSING) {
            // Play 스토어가 설치되어 있는지 확인한다.
            try {
                activity.packageManager.getApplicationInfo(GOOGLE_SERVICE_PACKANGE, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                ToyLog.d(Push.PUSH, GOOGLE_PLAY_STORE_NOT_AVAILABLE)
                listener?.invoke(ConnectionResult.SERVICE_MISSING, GOOGLE_PLAY_STORE_NOT_AVAILABLE)
                return false
            }
        }

        // Any non-success status is reported with GOOGLE_API_NOT_AVAILABLE after a second
        // isAvailable call, which may show the resolution dialog unless isSkipErrorDialog is true.
        if (availableState != ConnectionResult.SUCCESS) {
            ToyLog.d(Push.PUSH, GOOGLE_API_NOT_AVAILABLE)
            // user resolvable error
            isAvailable(activity, !isSkipErrorDialog)
            listener?.invoke(availableState, GOOGLE_API_NOT_AVAILABLE)
            return false
        } else {
            val context = activity.applicationContext

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 알림 권한 추가
                val toyCommonPreferenceController = NXToyCommonPreferenceController.getInstance()
                // Only the first request for the permission takes this branch. The token is
                // fetched inside the callback whatever the grant results are, and true is returned
                // at once, so the listener is called later.
                if (toyCommonPreferenceController.isFirstTimeAskingPermission("android.permission.POST_NOTIFICATIONS")) {
                    val requestPermissionInfo = NUIRequestPermissionInfo()
                    requestPermissionInfo.addPermission("android.permission.POST_NOTIFICATIONS")
                    NUIRuntimePermission.requestPermissionsInternal(
                        activity,
                        requestPermissionInfo,
                        NUIPermissionRequestCodes.REQUEST_PUSH_NOTIFICATION.code
                    ) { _, _, grantResults ->
                        toyCommonPreferenceController.saveRequestedPermissions(
                            requestPermissionInfo.toArrayRequestPermissions()
                        )
                        ToyLog.d(Push.PUSH, "pushInit notification permissions granted result = ${grantResults.contentToString()}")
                        getFcmToken(context, listener)
                    }
                    return true
                }
            }
            // Reached below Android 13, or once the permission has been asked before.
            getFcmToken(context, listener)
        }
        return true
    }

    /**
     * Save registration token
     *
     * @param context
     * @param registrationToken
     */
    fun storeRegistrationToken(context: Context, registrationToken: String?) {
        // The token is saved with the current version code so that getRegistrationToken discards
        // it after an app update. commit writes synchronously on the calling thread, and a null
        // token removes the key, as SharedPreferences.Editor.putString does.
        val appVersion = NXPackageUtil.getAppVersionCode(context)
        ToyLog.d(Push.PUSH, "Store registrationToken, app version $appVersion")
        val prefs = getFcmPreferences(context)
        val editor = prefs.edit()
        editor.putString(PROPERTY_REG_TOKEN, registrationToken)
        editor.putInt(PROPERTY_APP_VERSION, appVersion)
        editor.commit()
    }
}
