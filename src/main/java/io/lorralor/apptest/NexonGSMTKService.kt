/*
 * Runs a foreground service that keeps a media-projection notification up while streaming is
 * active, and lets callers start and stop it through the companion object. startStreaming stores
 * the start and stop callbacks, sets the running flag and asks the current activity to start the
 * service. onCreate then posts the notification and calls the start callback only if
 * startForeground succeeds. stopStreaming runs the stop callback, clears it and stops the service,
 * and onDestroy then resets the flag and runs whatever stop callback is left. The flag and
 * callbacks live in the companion, so all callers and instances share them.
 */
package io.lorralor.apptest

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import io.lorralor.sharedmodule.R

class NexonGSMTKService: Service() {
    companion object {
        /**
         * Guards both entry points: a second startStreaming while this is true is ignored, and
         * stopStreaming does nothing while it is false.
         */
        private var running: Boolean = false
            get() {
                return field
            }
        private const val CHANNEL_ID: String = "NexonGSMTK_service_channel"
        /**
         * Kept so that stopStreaming can still stop the service when no activity is current.
         */
        private var appContext: Context? = null

        private var onStop: () -> Unit = {}
            get() {
                return field
            }
        private var onStart: () -> Unit = {}
            get() {
                return field
            }

        fun startStreaming(startStreaming: () -> Unit, onStop: () -> Unit) {

            // While already running, the new callbacks are dropped and the earlier ones stay in
            // effect.
            if (running) return

            this.onStop = onStop
            this.onStart = startStreaming

            // Without a current activity nothing starts and running stays false, but the callbacks
            // stored above remain set.
            val context = MTKApplicationTracker.currentActivity ?: return
            appContext = context.applicationContext
            NexonGSMTKService.running = true
            context.startForegroundService(Intent(context, NexonGSMTKService::class.java))
        }

        fun stopStreaming() {

            if (!running) return

            onStop.invoke()
            // The stop callback has already run; clear it so onDestroy does not run it again
            onStop = {}
            val context = MTKApplicationTracker.currentActivity ?: appContext ?: return

            val intent = Intent(context, NexonGSMTKService::class.java)
            // A failure to stop the service is swallowed here; running is reset only when
            // onDestroy runs.
            runCatching {
                context.stopService(intent)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        stopSelf()
    }

    override fun stopService(name: Intent?): Boolean {
        onDestroy()
        return super.stopService(name)
    }

    override fun onCreate() {
        super.onCreate()
        startAsForeground()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The system will not recreate the service after killing it, so streaming has to be
        // started again through startStreaming.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        running = false
        // After stopStreaming this is the empty lambda; when the service ends through stopSelf or
        // the system instead, this runs the caller's stop callback.
        onStop.invoke()
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        val appName = (applicationContext?.applicationInfo?.loadLabel(packageManager) ?: getString(R.string.NEXON_GSMTK_SERVICE_NAME)).toString()
        val smallIcon = R.drawable.NEXON_GSMTK_NOTIFICATION_ICON

        val appIcon = packageManager.getApplicationIcon(applicationContext.packageName).toBitmap()

        val builder = createNotificationBuilder()
            .setLargeIcon(appIcon)
            .setSmallIcon(smallIcon)
            .setContentTitle(appName)
            .setContentText(getString(R.string.NEXON_GSMTK_NOTIFICATION_MESSAGE))
            .setStyle(NotificationCompat.BigTextStyle()
                .bigText(getString(R.string.NEXON_GSMTK_NOTIFICATION_DESCRIPTION)))
            .setOngoing(true)
            .build()

        return builder
    }

    private fun createNotificationChannel() {
        val manager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel must exist before startForeground posts a notification under CHANNEL_ID.
        val channel = NotificationChannel(CHANNEL_ID, "NexonGSMTK service", NotificationManager.IMPORTANCE_HIGH).apply {
            description = "NexonGSMTK"
            enableLights(true)
        }
        manager.createNotificationChannel(channel)
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, CHANNEL_ID)
    }

    private fun startAsForeground() {

        createNotificationChannel()
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 and later the media-projection service type is passed explicitly;
                // notification ID 1 stays shown while the service runs.
                startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
            } else {
                startForeground(1, buildNotification())
            }
            // Runs only if startForeground did not throw; a failure stops the service and the start
            // callback is skipped.
            onStart.invoke()
        }.onFailure {
            stopSelf()
        }
    }
}
