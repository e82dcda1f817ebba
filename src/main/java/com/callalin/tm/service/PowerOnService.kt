/*
 * Keeps the app running as a foreground service while the notification setting is on: it holds a
 * receiver registered for power, time-tick, battery and screen-off broadcasts, keeps a one-minute
 * restart alarm set, and redraws the app's widgets with the current battery level. onStartCommand
 * first moves the service to the foreground, then reads the setting. If it is off, the service
 * stops itself. If it is on, the service registers the receiver once through mReceiver, sets the
 * alarm, gets its widget dependencies from the Hilt entry point and updates each widget. onDestroy
 * undoes both registrations, and registerRestartAlarm builds an identical PendingIntent so that
 * the cancel matches the alarm set earlier.
 */
package com.callalin.tm.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.coroutineScope

import com.callalin.tm.R
import com.callalin.tm.data.manager.WidgetManager
import com.callalin.tm.di.ThemeMapleEntryPoint
import com.callalin.tm.receiver.PowerONReceiver
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.widget.MyWidget
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.WidgetImageProvider
import com.callalin.tm.util.WidgetMaker
import com.callalin.tm.util.WidgetUtil

import dagger.hilt.android.EntryPointAccessors

class PowerOnService : LifecycleService() {  // LifecycleService is a Service implementation that exposes the LifecycleOwner scope. This allows using the Lifecycle KTX APIs within a Service

    companion object {
        const val START_STANDBYACTIVITY = "startStandbyActivity"
    }

    // --- BroadcastReceiver를 멤버 변수로 선언하여 등록/해제를 제어 ---
    private var mReceiver: PowerONReceiver? = null

    /**
     * Assigned only in the setting-on branch of onStartCommand, so reading it or
     * widgetImageProvider before that branch has run throws UninitializedPropertyAccessException.
     */
    lateinit var widgetManager: WidgetManager

    lateinit var widgetImageProvider: WidgetImageProvider

    // 부팅 된지 얼마 안된 경우를 판단하는 기준 시간
    private val REBOOT_THRESHOLD_MS: Long = 5 * 60 * 1000

    /**
     * Any exception from building the notification or from startForeground is swallowed, so
     * onStartCommand goes on even if the service could not be moved to the foreground; 12123 is
     * the notification id.
     */
    private fun foregroundNotification() {
        try {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val notificationbuilder = // 백그라운 돌아가는 노티 정의
                getNotificationbuilder(this, notificationManager)


            startForeground(
                12123,
                notificationbuilder.build()
            ) // startforeground 에 builder를 build함
        } catch (exp: Exception) {
        }
    }

    /**
     * Creates the group and channel on every call; re-creating an existing channel id does not
     * reset settings the user has changed.
     */
    private fun getNotificationbuilder(
        mContext: Context,
        notificationManager: NotificationManager
    ): NotificationCompat.Builder {

        val intent = Intent(mContext, SplashActivity::class.java)

        // Tapping the notification opens SplashActivity; FLAG_IMMUTABLE is required for apps
        // targeting Android 12 and later.
        val pendingIntent =
            PendingIntent.getActivity(
                mContext,
                1111,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

        // Configure the notification channel.
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(
                "service_group",
                mContext.getText(R.string.noti_channel_name)
            )
        )
        val name: CharSequence = mContext.getText(R.string.noti_channel_name)
        // On devices with notification channels, this minimum importance, not the builder's
        // PRIORITY_HIGH, decides how prominently the notification shows.
        val channel =
            NotificationChannel(
                "service_channel",
                name,
                NotificationManager.IMPORTANCE_MIN
            )


        channel.enableLights(false)
        channel.setShowBadge(false)
        // Hides the notification on a secure lock screen.
        channel.lockscreenVisibility = Notification.VISIBILITY_SECRET

        notificationManager.createNotificationChannel(channel)


        // The channel id must match the channel created above; setOngoing keeps the user from
        // swiping the notification away.
        val builder =
            NotificationCompat.Builder(mContext, "service_channel")
                .setContentText(mContext.getText(R.string.noti_text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(0)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
        builder.setSmallIcon(R.drawable.appicon)
        return builder
    }

    /**
     * ACTION_TIME_TICK (every minute) and ACTION_BATTERY_CHANGED are delivered only to receivers
     * registered in code, which is why this filter is used with registerReceiver instead of the
     * manifest.
     */
    fun getFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_USAGE_SUMMARY)
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        return filter
    }

    /**
     * Resolves to the lifecycle's coroutineScope, so any coroutines launched on it are cancelled
     * when the service is destroyed.
     */
    val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
        get() = this.lifecycle.coroutineScope

    /**
     * Clearing mReceiver lets a later start register a fresh receiver, and cancelling the alarm
     * stops the periodic restart broadcasts.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 등록되었던 Receiver를 해제합니다.
        mReceiver?.let {
            unregisterReceiver(it)
        }
        mReceiver = null
        registerRestartAlarm(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

            foregroundNotification()
            // Read on every start, so a changed setting takes effect on the next start command.
            val isNoti = EtcUtil.getNotificationsEnable(this)

            // 설정이 켜져 있는 경우에만 Receiver를 등록합니다.
            if (isNoti) {
                // The first start with the setting on registers the receiver, so mReceiver is never
                // null at the check below.
                if (mReceiver == null) {
                    mReceiver = PowerONReceiver()
                    // The null check keeps repeated start commands from registering a second
                    // receiver.
                    registerReceiver(mReceiver, getFilter(), Context.RECEIVER_EXPORTED)
                }
                // Setting it again with an equal PendingIntent replaces the earlier alarm instead
                // of adding another.
                registerRestartAlarm(true)
            }

            // 서비스 시작 시 항상 최신 배터리 정보로 위젯을 업데이트합니다.
            WidgetMaker.sendBroadcastTime(this, EtcUtil.getBatteryLevel(this))

            // 알림이 비활성화된 경우, Receiver 등록 없이 서비스의 역할을 끝내고 종료합니다.
            if (!isNoti) {
                // stopSelf leads to onDestroy, which unregisters any receiver from an earlier
                // start and cancels the alarm.
                stopSelf()
                return Service.START_NOT_STICKY // 설정이 꺼져 있으므로 서비스를 재시작할 필요가 없음
            } else {
                if (intent != null && intent.action == null) {
                    if (mReceiver == null) {
                        mReceiver = PowerONReceiver()
                        try {
                            registerReceiver(mReceiver, getFilter(), Context.RECEIVER_NOT_EXPORTED)
                        } catch (e: Exception) {
                        }
                    }
                }
                WidgetMaker.sendBroadcastTime(this, EtcUtil.getBatteryLevel(this))
                val applicationContext: Context = applicationContext
                // Dependencies are pulled from the application component here because the service
                // has no Hilt field injection.
                val entryPoint =
                    EntryPointAccessors.fromApplication(applicationContext, ThemeMapleEntryPoint::class.java)

                widgetManager = entryPoint.widgetManager()
                widgetImageProvider = entryPoint.widgetBackgroundUrlProvider()

                // 부팅 직후 플래그 확인
                val sharedPref = getSharedPreferences("MyAppWidgetPrefs", 0)
                // The flag defaults to false when it was never written, and it is passed to each
                // widget update.
                val isJustAfterReboot = sharedPref.getBoolean("IS_JUST_AFTER_REBOOT", false)

                // 서비스 시작 시 모든 위젯을 업데이트
                val widgetIds = WidgetUtil.isAppWidgetList(this, MyWidget::class.java)
                // With no placed widgets the list is empty and nothing is redrawn.
                widgetIds.forEach { widgetId ->
                    WidgetUtil.updateAppWidget(this, widgetManager, widgetImageProvider, widgetId, isJustAfterReboot)
                }

                // START_STICKY asks the system to recreate the service after it is killed, calling
                // onStartCommand again with a null intent.
                return Service.START_STICKY
            }
    }

    /**
     * 1분 간격 반복 alarm 등록/해제 함수
     */
    fun registerRestartAlarm(isOn: Boolean) {
        // The component, the action, request code 1111 and the broadcast type together identify
        // this PendingIntent. Both branches build the same one, so cancel removes exactly the
        // alarm that setRepeating set.
        val intent = Intent(this, PowerONReceiver::class.java)
        intent.action = PowerONReceiver.ACTION_RESTART_SERVICE
        val sender = PendingIntent.getBroadcast(
            applicationContext,
            1111,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val am = getSystemService(ALARM_SERVICE) as AlarmManager
        if (isOn) {
            // First fires 1000 ms after now on the since-boot clock and then every 1000 × 60 =
            // 60,000 ms, waking the device; since API 19 these repeats are inexact.
            am.setRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 1000, //elapsedRealtime() 부팅 이후 시점
                1000 * 60.toLong(),
                sender
            )
        } else {
            am.cancel(sender)
        }
    }
}
