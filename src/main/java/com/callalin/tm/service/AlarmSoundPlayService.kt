/*
 * Runs as a foreground service that plays an alarm's sound and vibration in response to actions
 * sent through startService by the companion helpers. Each start request first posts the
 * foreground notification, then handles the stop and level-up actions early. Start and preview
 * requests bind to BGMService so that background music is paused once the binding connects. For a
 * real alarm, it needs overlay permission and a clear isAlarming flag on TMAlarmManager, sets that
 * flag, arms an auto-stop timer, and starts sound and vibration from the Alarm extra. onDestroy
 * clears the flag, stops the timer, unbinds, and undoes playback, volume and vibration.
 */
package com.callalin.tm.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.media3.common.util.UnstableApi

import com.callalin.tm.GlobalApplication
import com.callalin.tm.R
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.alarm.AlarmMissionType
import com.callalin.tm.data.repository.BGMRepository
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.util.AlarmMediaPlayerManager
import com.callalin.tm.util.VolumeHelper
import com.callalin.tm.util.getCachedAudioFile

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@UnstableApi
@AndroidEntryPoint
class AlarmSoundPlayService : Hilt_AlarmSoundPlayService() {
    @Inject
    lateinit var alarmMediaPlayerManager: AlarmMediaPlayerManager

    @Inject
    lateinit var tMAlarmManager: TMAlarmManager

    @Inject
    lateinit var bgmRepository: BGMRepository

    /**
     * Assigned only when a start intent carries an Alarm, and read by both sound methods; in
     * playLevelUpSound an unassigned value throws inside its try block and is swallowed.
     */
    private lateinit var alarm: Alarm
    /**
     * Assigned only in startVibrationPattern; the try in stopVibration also covers the case where
     * no vibration was ever started.
     */
    private lateinit var vibrator: Vibrator
    private var bgmService: BGMService? = null
    /**
     * Decides whether onStartCommand binds again or pauses directly, and whether onDestroy must
     * unbind.
     */
    private var isBound: Boolean = false
    private var isBGMServicePaused: Boolean = false
    private val channelId = "alarm_service_channel"
    /**
     * Re-read on every start request; a preview skips the overlay-permission check, the isAlarming
     * gate and setting that flag.
     */
    private var isPreview = false
    private var notiMsg = ""
    /**
     * Main-thread scope for the BGM lookup; cancelling it in onDestroy keeps a pending lookup from
     * starting playback after the service stops.
     */
    private val soundScope = CoroutineScope(Dispatchers.Main)
    val volumeHelper by lazy { VolumeHelper(this) }

    /**
     * Binding completes asynchronously, so the first pause happens here rather than right after
     * bindService; later start requests pause directly because isBound is already true.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            val binder = service as BGMService.LocalBinder
            bgmService = binder.getService()
            isBound = true
            // BGMService가 연결되면 BGM을 중단
            pauseBGMService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isBound = false
            bgmService = null
        }
    }

    /**
     * Called on every start request; registering a channel whose id already exists does not add a
     * second channel.
     */
    private fun createNotificationChannel(notificationManager: NotificationManager) {
        val channel = NotificationChannel(
            channelId,
            getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_MIN
        ).apply {
            enableLights(false)
            setShowBadge(false)
            lockscreenVisibility = Notification.VISIBILITY_SECRET
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Notification id 2; a refused foreground promotion is swallowed, and the request is still
     * processed without it.
     */
    private fun foregroundNotification() {
        try {
            startForeground(2, getNotificationBuilder().build())
        } catch (e: Exception) {
            //Crash management
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun getNotificationBuilder(): NotificationCompat.Builder {
        // Request code 3 with FLAG_UPDATE_CURRENT reuses one PendingIntent that opens
        // MainActivity; FLAG_IMMUTABLE is required from Android 12 on.
        val pendingIntent: PendingIntent =
            Intent(
                this,
                MainActivity::class.java,
            ).let { notificationIntent ->
                PendingIntent.getActivity(
                    this,
                    3,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        return NotificationCompat.Builder(this, channelId).apply {
            setContentText(getText(R.string.app_loading_content_text)).setPriority(NotificationCompat.PRIORITY_HIGH).setWhen(0)
            setOnlyAlertOnce(true).setAutoCancel(false).setContentIntent(pendingIntent).setOngoing(true)
            setSmallIcon(R.drawable.transparent_image)
        }
    }

    /**
     * Looks up the alarm sound's BGM entry on the IO dispatcher, resolves its cached audio file,
     * and plays it on the main thread. If no cached file exists, the coroutine returns before
     * touching the volume. If the lookup returns null, only the volume is changed. The original
     * volume is saved before the new level is set so that stopAlarmSound can restore it; for
     * example, alarmSound.volume 70 applies 70 percent of the alarm stream.
     */
    private fun playAlarmSound() {
        try {
            soundScope.launch {
                val bgmInfo = async(Dispatchers.IO) {
                    val bgmId = alarm.alarmSound.id.toString()
                    bgmRepository.getBgmInfo(bgmId)
                }.await()

                bgmInfo?.let {
                    val audioPath = it.fileName.getCachedAudioFile(this@AlarmSoundPlayService) ?: return@launch
                    alarmMediaPlayerManager.playSound(audioPath)
                }


                // set alarm volume
                volumeHelper.saveAlarmOriginalVolume()
                volumeHelper.setAlarmVolumeByPercentage(alarm.alarmSound.volume)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the current sound with the bundled level-up clip at the alarm's volume percentage.
     * It does not save the volume again, so a later restore uses the value saved by
     * playAlarmSound.
     */
    private fun playLevelUpSound() {
        try {
            alarmMediaPlayerManager.stopSound()
            // set alarm volume
            volumeHelper.setAlarmVolumeByPercentage(alarm.alarmSound.volume)
            alarmMediaPlayerManager.playSound(R.raw.random_level_up)

        } catch (e: Exception) {
        }
    }

    private fun startVibrationPattern() {
        vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

        // 진동 패턴 정의 (0ms 대기, 1000ms 진동, 1000ms 대기)
        val waveform = longArrayOf(0, 1000, 1000)

        val vibrationEffect =
            VibrationEffect.createWaveform(waveform, 0) // 0은 0번 인덱스부터 패턴을 반복함을 의미
        // Because the waveform repeats from index 0, the vibration loops until stopVibration
        // cancels it in onDestroy.
        vibrator.vibrate(vibrationEffect)
    }

    /**
     * Does nothing unless the binding is live and BGMService reports that it is playing.
     */
    private fun pauseBGMService() {
        if (isBound) {
            bgmService?.let { bgmService ->
                if (bgmService.isPlaying()) {
                    BGMService.pause(bgmService)
                    isBGMServicePaused = true
                }
            }
        }
    }

    /**
     * The volume is restored before playback stops; a failed restore is swallowed so that
     * stopSound still runs.
     */
    private fun stopAlarmSound() {
        try {
            volumeHelper.restoreAlarmOriginalVolume()
        } catch (e: Exception) {
        }

        alarmMediaPlayerManager.stopSound()
    }

    private fun stopVibration() {
        try {
            vibrator.cancel()
        } catch (e: Exception) {
        }
    }

    /**
     * Every helper, including stop, uses startService, so each request goes through onStartCommand
     * and its foreground notification step.
     */
    companion object {
        private const val ACTION_START_ALARM = "ACTION_START_ALARM"
        private const val ACTION_STOP_ALARM = "ACTION_STOP_ALARM"
        private const val ACTION_START_PREVIEW_ALARM = "ACTION_START_PREVIEW_ALARM"
        private const val ALARM_INTENT_KEY = "alarmIntentKey"
        private const val ALARM_INTENT_IS_PREVIEW = "isPreview"

        private const val ALARM_INTENT_LEVEL_UP_SOUND = "ALARM_INTENT_LEVEL_UP_SOUND"
        private const val ALARM_INTENT_IS_SOUND_ENABLED = "ALARM_INTENT_IS_SOUND_ENABLED"

        private const val FILE_NAME_LEVEL_UP = R.raw.random_level_up

        fun startAlarmService(context: Context, alarm: Alarm) {
            val intent = Intent(context, AlarmSoundPlayService::class.java).apply {
                action = ACTION_START_ALARM
                putExtra(ALARM_INTENT_KEY, alarm)
            }
            context.startService(intent)
        }

        fun startAlarmPreviewService(context: Context, alarm: Alarm) {
            val intent = Intent(context, AlarmSoundPlayService::class.java).apply {
                action = ACTION_START_PREVIEW_ALARM
                putExtra(ALARM_INTENT_KEY, alarm)
                putExtra(ALARM_INTENT_IS_PREVIEW, true)
            }
            context.startService(intent)
        }

        /**
         * Handled in onStartCommand, which clears isAlarming and stops this service; onDestroy
         * then does the cleanup.
         */
        fun stopAlarmService(context: Context) {
            val intent = Intent(context, AlarmSoundPlayService::class.java).apply {
                action = ACTION_STOP_ALARM
            }
            context.startService(intent)
        }

        /**
         * The sound plays only when the boolean extra is true; a missing extra counts as false.
         */
        fun startLevelUpSoundService(context: Context, isAlarmSoundEnabled: Boolean) {
            val intent = Intent(context, AlarmSoundPlayService::class.java).apply {
                action = ALARM_INTENT_LEVEL_UP_SOUND
                putExtra(ALARM_INTENT_IS_SOUND_ENABLED, isAlarmSoundEnabled)
            }
            context.startService(intent)
        }
    }

    /**
     * The sound scope is cancelled before stopAlarmSound so that a pending BGM lookup cannot start
     * playback after the player has been stopped.
     */
    override fun onDestroy() {
        tMAlarmManager.isAlarming = false
        tMAlarmManager.stopTimer()

        if (isBound) {
            unbindService(connection)
        }

        soundScope.cancel()
        stopAlarmSound()
        stopVibration()
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel(notificationManager)
        // The notification is posted before any branch so that every request, stop included,
        // promotes the service to the foreground.
        foregroundNotification()

        // stopService with an intent aimed at this same service stops it, which leads to
        // onDestroy.
        if (intent?.action == ACTION_STOP_ALARM) {
            tMAlarmManager.isAlarming = false
            stopService(intent)
            return START_NOT_STICKY
        }
        if (intent?.action == ALARM_INTENT_LEVEL_UP_SOUND) {
            if (intent?.getBooleanExtra(ALARM_INTENT_IS_SOUND_ENABLED, false) == true) {
                playLevelUpSound()
            }
            return START_NOT_STICKY
        }

        // This runs for both real and preview starts, before the permission and isAlarming checks.
        if (isBound.not()) {
            val bgmServiceIntent = Intent(this, BGMService::class.java)
            bindService(bgmServiceIntent, connection, BIND_AUTO_CREATE)
        } else pauseBGMService()

        isPreview = intent?.getBooleanExtra(ALARM_INTENT_IS_PREVIEW, false) ?: false
        // Without overlay permission, a real alarm is dropped; previews are still allowed.
        if (Settings.canDrawOverlays(this).not() && isPreview.not()) return START_NOT_STICKY

        // While an alarm is already sounding, another real start is ignored, but a preview still
        // replaces the current sound and settings.
        if (tMAlarmManager.isAlarming && isPreview.not()) return START_NOT_STICKY

        if (isPreview.not())
            tMAlarmManager.isAlarming = true

        intent?.let {
            // From API 33, the typed getSerializableExtra is used; on older versions, the untyped
            // one is used with a safe cast, so a wrong type becomes null.
            val alarm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(ALARM_INTENT_KEY, Alarm::class.java)
            } else {
                it.getSerializableExtra(ALARM_INTENT_KEY) as? Alarm
            }

            alarm?.let {
                this.alarm = it
                notiMsg = getString(
                    R.string.alarm_noti_content_text,
                    alarm.alarmDateTimeComponent.formatTime()
                )

                // 30분 후 알람 자동 종료
                tMAlarmManager.startTimer(1800000L) {
                    // When the timer fires, the alarm screen is closed and a stop action is sent
                    // to this service, which ends sound and vibration through onDestroy.
                    val application = application as GlobalApplication
                    application.finishAlarmActivity()
                    stopAlarmService(this@AlarmSoundPlayService)
                }

                alarmMediaPlayerManager.setIsPreviewStop(true)

                if (alarm.isAlarmSoundEnabled) {
                    playAlarmSound()
                }

                if (alarm.isVibrationEnabled) {
                    // 아래 미션에서는 진동하지 않음
                    val alarmMission = listOf(
                        AlarmMissionType.BALOG.id,
                        AlarmMissionType.BALOG_SHAKE.id,
                        AlarmMissionType.PAPULATUS.id
                    )

                    // Vibration starts only when the alarm's mission id is not one of the three
                    // listed mission ids.
                    if (alarmMission.contains(alarm.alarmMission.id).not()) {
                        startVibrationPattern()
                    }
                }
            }

        }
        // START_NOT_STICKY means the system does not recreate the service with a null intent after
        // killing it.
        return START_NOT_STICKY
    }

}
