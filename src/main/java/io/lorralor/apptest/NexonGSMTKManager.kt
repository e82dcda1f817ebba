/*
 * Connects the host app's lifecycle to the test-job machinery. initialize registers this object
 * with MTKApplicationTracker, and login fills KmmIdentityManager and makes this object the action
 * handler for KmmTOYManager, so initialize must come first. A successful login or any return to
 * the foreground starts a 5 s timer. While the app is in front and the identity is ready, that
 * timer keeps a 1 s screen-capture timer running, checks whether the recording has expired and
 * refreshes the session. The KmmTOYManager job callbacks start a timed recording, fetch and show a
 * survey, or finalize the captures after a delay.
 */
package io.lorralor.apptest

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import io.lorralor.apptest.manager.ScreenRecordingManager
import io.lorralor.apptest.utility.JobManager
import io.lorralor.apptest.utility.SessionManager
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.rtc.util.RtcLogDispatcher
import io.lorralor.sdk.sectionsurvey.ui.MTKSectionSurveyActivity
import io.lorralor.sharedmodule.datetime.DateTimeSource
import io.lorralor.sharedmodule.enum_.ClientSource
import io.lorralor.sharedmodule.enum_.Environment2
import io.lorralor.sharedmodule.enum_.Platform2
import io.lorralor.sharedmodule.enum_.SdkVendor
import io.lorralor.sharedmodule.enum_.SurveyScrollType
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmRemoteAppTestNetwork
import io.lorralor.sharedmodule.manager.KmmTOYManager
import io.lorralor.sharedmodule.manager.ModelActions
import io.lorralor.sharedmodule.manager.TestDataManager
import io.lorralor.sharedmodule.model.KmmJob
import io.lorralor.sharedmodule.screenShotStore.ScreenShotStore
import kotlin.jvm.JvmStatic
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Singleton that receives the app's foreground/background callbacks and runs the recording, survey
 * and capture jobs handed to it by KmmTOYManager.
 */
object NexonGSMTKManager :
    MTKApplicationTracker.LifecycleCallback,
    ModelActions {

    private const val LOG_TAG = "NexonGSMTKManager"

    /**
     * The same keys are passed to runTimer, cancelJob and isJobActive, so every call for a timer
     * addresses the same JobManager job.
     */
    private const val BG_CHECK_TIMER_KEY = "BG_CHECK_TIMER"
    private const val SCREEN_CAPTURE_TIMER_KEY = "SCREEN_CAPTURE_TIMER"

    /**
     * A no-op by default, so log lines written before setLogCallback is called are dropped.
     */
    private var logCallback: (String) -> Unit = { }

    /*** Public Library Methods */

    @JvmStatic
    fun logToNexon(nxLogString: String) {
        KmmTOYManager.handleNxLog(nxLogString)
    }

    @JvmStatic
    fun initialize(context: Context?) {
        // When no Application can be derived, the tracker stays uninitialized and a later login
        // returns at once because the tracker's application is null.
        val application = asApplication(context) ?: return
        MTKApplicationTracker.initialize(application, this)
    }

    @JvmStatic
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        ScreenRecordingManager.onActivityResult(requestCode, resultCode, data)
    }

    @JvmStatic
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Don't need to handle
    }

    @JvmStatic
    fun onLogout() {
        // Saved captures are cleared and the recording is stopped before KmmTOYManager.reset runs.
        ScreenShotStore.clearSessionCaptures()
        ScreenRecordingManager.stopWithReason("logout")
        KmmTOYManager.reset()
    }

    /**
     * When true, captureWindow records the tracker's surfaceView instead of the activity's decor
     * view.
     */
    @JvmStatic
    var screenCaptureAllowed: Boolean = false

    @JvmStatic
    fun setLogCallback(callback: ((String) -> Unit)?) {
        // A null callback is ignored, so whichever callback was installed earlier stays in place.
        if (callback == null) return
        // The identity logger may pass null, and it is turned into an empty string before it
        // reaches the host callback.
        KmmIdentityManager.setLogger { callback(it ?: "") }
        logCallback = { callback(it) }
        RtcLogDispatcher.setCallback(callback)
    }

    @JvmStatic
    fun login(
        serviceId: String,
        guid: String,
        npToken: String,
        sdkURL: String,
        logEnabled: Boolean,
        debugMode: Boolean,
        sandboxMode: Boolean,
        serverEnvironment: String,
    ) {
        // Check availability first
        if (MTKApplicationTracker.application == null) return

        // Do nothing if initializing with the same user
        if (guid == KmmIdentityManager.memberSn) return

        // Set Properties
        KmmTOYManager.setActionHandler(this)

        // The identity is filled in before KmmTOYManager.login runs. guid becomes memberSn, which
        // the duplicate-user check above compares against on the next call.
        KmmIdentityManager.memberSn    = guid
        KmmIdentityManager.npToken = npToken
        KmmIdentityManager.serviceId   = serviceId
        KmmIdentityManager.platform    = SdkVendor.NEXON
        KmmIdentityManager.osType      = Platform2.ANDROID
        KmmIdentityManager.system      = ClientSource.TOY_SDK

        KmmIdentityManager.loggingEnabled = logEnabled
        KmmIdentityManager.debugEnabled   = debugMode
        KmmIdentityManager.sandboxEnabled = sandboxMode
        KmmIdentityManager.environment    = Environment2.fromValue(serverEnvironment)
        KmmIdentityManager.serverUrl      = sdkURL

        logCallback("lorralor: trying login with user : ${guid}")
        // Only a successful login starts the timer. On failure the detail is ignored and nothing
        // is scheduled.
        KmmTOYManager.login { success, detail ->
            if (success) startTimer()
        }
    }

    /*** End Public Library Methods */

    override fun fetchAsync(job: KmmJob, onRecordingFinished: (reason: String) -> Unit) {
        JobManager.runSuspendFun {
            logCallback("lorralor: invoked streaming: ${job.commandID}")

            // The end time is now plus the job duration read as milliseconds. For example, a
            // duration of 30000 ends the recording 30 s from now.
            val recordingEndTime   = DateTimeSource.DefaultDateTimeSource.createDateTime()
                .plusMillis(job.action.option.duration.toDuration(DurationUnit.MILLISECONDS))
            ScreenRecordingManager.startRecording(job.commandID, recordingEndTime, onRecordingFinished)
        }
    }

    override fun start(job: KmmJob) {
        JobManager.runSuspendFun {
            logCallback("lorralor: invoked showing survey: ${job.commandID}")

            // Get survey signature
            val signature = job.commandID
            // Both callback arguments are ignored, so showSurvey runs whatever the fetch returns
            // and shows the next queued entry, if there is one.
            KmmRemoteAppTestNetwork.callGetSurveyPack(signature) { _, _ -> showSurvey() }
        }
    }

    override fun stop(job: KmmJob) {
        JobManager.runSuspendFun {
            val startDelay = job.action.option.offset
            val captureDelay = startDelay + job.action.option.duration
            // The delay is offset plus duration, converted to seconds. For example, an offset of
            // 2000 and a duration of 8000 give 10000 ms, so withDelay is 10.
            val withDelay = captureDelay / 1000

            logCallback("lorralor: invoked sending screen capture : ${job.commandID} withDelay: ${withDelay}")

            Util.runAfterSeconds(withDelay) {
                val commandId = job.commandID
                val durationMs = job.action.option.duration
                // Closes the captures collected for this command, passing the job's duration in
                // milliseconds.
                ScreenShotStore.finalizeSession(commandId, durationMs)
            }
        }
    }

    override fun reset(job: KmmJob) {
        // do nothing
    }

    /*** App lifecycle callback methods */
    override fun onForeground() {
        // Resumes the session and restarts the background-check timer.
        startTimer()
    }

    override fun onBackground() {
        // Capture stops first, then the recording and the session, so no new frames are added
        // while the app is in the background.
        JobManager.cancelJob(SCREEN_CAPTURE_TIMER_KEY)
        ScreenRecordingManager.stopWithReason("app background")
        SessionManager.stopSession()
    }

    /*** Private Utility methods */

    private fun startTimer() {
        SessionManager.resumeSession()
        // The first tick runs at once, and later ticks run every 5000 ms.
        JobManager.runTimer(BG_CHECK_TIMER_KEY, 0L, interval = 5000) {
            val tracker = MTKApplicationTracker

            // In the background the timer only watches for the session to expire. Once it has, the
            // timer cancels itself and stays off until startTimer runs again.
            if (tracker.background) {
                if (SessionManager.isSessionExpired()) {
                    Log.w(LOG_TAG, "Main timer is going to dismissed!")
                    JobManager.cancelJob(BG_CHECK_TIMER_KEY)
                }
            } else {
                // Perform common tracking tasks
                if (KmmIdentityManager.isReady()) {
                    takeContinuousScreenCaptureIfNeeded()
                    ScreenRecordingManager.checkExpiration()
                    SessionManager.refreshSessionEndTime()
                }
            }

            // This runs after the branch on every tick, so the next tick tests the background flag
            // as refreshed here.
            tracker.updateBackgroundState()
        }
    }

    private fun takeContinuousScreenCaptureIfNeeded() {
        // Users who are not normal users get no capture, and any capture timer already running is
        // cancelled.
        if (!KmmIdentityManager.isNormalUser()) {
            JobManager.cancelJob(SCREEN_CAPTURE_TIMER_KEY)
            return
        }

        // The message is logged only when the capture timer is not already running.
        if (!JobManager.isJobActive(SCREEN_CAPTURE_TIMER_KEY)) {
            logCallback("lorralor: screen capture initiated")
        }

        val captureIntervalMs = 1000L
        // Captures one frame per second under the key that onBackground and the non-normal-user
        // check cancel.
        JobManager.runTimer(SCREEN_CAPTURE_TIMER_KEY, 0L, interval = captureIntervalMs) {
            captureWindow()
        }
    }

    private fun captureWindow() {
        // Retrieve valid root view for current state
        val surfaceView    = if (screenCaptureAllowed) MTKApplicationTracker.surfaceView else null
        // This picks the permitted surface view first, then the current activity's decor view.
        // When neither exists, this tick is skipped.
        val currentRootView = surfaceView ?: MTKApplicationTracker.currentActivity?.window?.decorView ?: return

        try {
            // Each frame is appended to ScreenShotStore, where stop later finalizes it for its
            // command.
            Util.captureView(currentRootView) { ScreenShotStore.addCapture(it) }

        } catch (e: Throwable) {
            // Should not be affected, we try not to affect the consumer app
        }
    }

    private fun isNotInSurveyActivity(): Boolean {
        val currentActivity: Any? = MTKApplicationTracker.currentActivity
        // This also returns true when no activity is current.
        return currentActivity !is MTKSectionSurveyActivity
    }

    private fun asApplication(context: Context?): Application? {
        Log.d(LOG_TAG, "Creating MTKClient instance...")
        // An Activity is converted through its applicationContext. Any other kind of Context is
        // rejected.
        val application: Application? = when (context) {
            null       -> null
            is Application -> context
            is Activity    -> context.applicationContext as Application
            else       -> null
        }
        if (application == null) {
            // The message names "Context" when the argument is null and "Application Context" when
            // it could not be converted.
            Log.d(LOG_TAG, "Aborting lorralor SDK - ${when {
                context == null -> "Context"
                else            -> "Application Context"
            }} is not available")
        }
        return application
    }

    private fun showSurvey() {
        // The entry is removed only after the survey activity is launched. When no activity is
        // current, or a survey activity is already in front, the entry is not removed.
        val testEntry   = TestDataManager.takeNextEntry() ?: return
        val currentActivity = MTKApplicationTracker.currentActivity ?: return

        // Only allow Section Survey to initialize from other activities
        if (isNotInSurveyActivity()) {
            val surveySignature = testEntry.signature
            val projectName     = "inapp"
            // The participant ID is the account name, which is null when there is no account.
            val surveyTitle     = KmmIdentityManager.account?.name
            val surveyIntent = MTKSectionSurveyActivity.createIntent(
                context           = currentActivity,
                packType          = projectName,
                participantId     = surveyTitle,
                surveyPackId      = surveySignature,
                scrollType        = SurveyScrollType.HORIZONTAL_PAGING)
            currentActivity.startActivity(surveyIntent)

            // The entry is dropped only after startActivity has been called for it.
            TestDataManager.removeEntry(testEntry)
        }
    }

}
