/*
 * Drives the voice dialog as a small state machine over the view's RecordingStatus. A record press
 * starts a 3-second countdown and then a recording loop that ticks once per millisecond; the stop,
 * play, refresh, cancel and submit handlers move between the states. The countdown, the loop and
 * the file wait run on plain threads that sleep, poll the status and return once it changes, so a
 * handler stops them just by setting a new status. Submit builds the result in a coroutine on the
 * main dispatcher.
 */
package io.lorralor.sdk.sectionsurvey.ui.dialog.voice

import io.lorralor.sdk.sectionsurvey.ui.dialog.BaseRecordingDialogPresenter
import io.lorralor.sharedmodule.SharedResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.math.floor

class VoiceDialogPresenter(val view: VoiceDialogContracts.VoiceDialogView)
    : BaseRecordingDialogPresenter(), VoiceDialogContracts.VoiceDialogListener, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main+ SupervisorJob()

    /**
     * Identity token for the current countdown. Each onStop stores a new one, so a countdown
     * thread left from an earlier press sees it was replaced and exits.
     */
    @Volatile
    private var activeCount: AtomicInteger? = null

    private fun runCountdown(count: AtomicInteger) {
        while (count.get() > 0) {
            // Checked before every number, so a refresh (status back to ready) or a newer
            // countdown ends this one; starting from 3, the view shows 3, 2 and 1 one second
            // apart.
            if (count !== activeCount || view.getVoiceListener() != VoiceDialog.RecordingStatus.readyCount) {
                return
            }
            view.setMessage(count.getAndDecrement().toString())
            try {
                Thread.sleep(1000L) // Wait for the next cycle
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        if (count !== activeCount || view.getVoiceListener() != VoiceDialog.RecordingStatus.readyCount) {
            return
        }
        runRecording()
    }

    /**
     * Runs after onRefresh changes the status. The recording loop checks status only at the top of
     * a tick, so a tick already past that check can still post a progress value, and this short
     * wait lets the zero follow it.
     */
    private fun resetProgressDelayed() {
        try {
            Thread.sleep(10L)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        view.setTimeLimit(0)
    }

    private fun waitForRecordingFile() {
        do {
            try {
                Thread.sleep(300L) // Wait for recording file.
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        } while (!view.isRecording())
        view.setEnabled(true)
    }

    /**
     * getRetryCount is maxDuration in milliseconds. For 30000 there are 30000 ticks of at least 1
     * ms each, and the timer text at elapsedMs = 1500 reads "1s".
     */
    private fun runRecording() {
        view.setVoiceListener(VoiceDialog.RecordingStatus.recording)
        view.setVisible(true)
        view.setSubmitEnabled(true)
        view.setStatusRes(SharedResources.SharedDrawables.timerRecordingBackground)
        view.resumeRecording()
        var elapsedMs = 0
        view.setRecordLimit(0)
        // One tick per millisecond until the time limit or until the recording is stopped
        while (elapsedMs < view.getRetryCount()) {
            if (view.getVoiceListener() != VoiceDialog.RecordingStatus.recording) {
                return
            }
            try {
                Thread.sleep(1L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            val elapsedSeconds = floor(elapsedMs / 1000f).toInt()
            view.setMessage("${elapsedSeconds}s")
            view.setTimeLimit(elapsedMs)
            ++elapsedMs
        }
        // Only true when the limit ran out rather than the status changing. The final label shows
        // the full seconds, so 30000 gives 30s, and onPlay then ends the take the way the stop
        // button does.
        if (elapsedMs == view.getRetryCount()) {
            val elapsedSeconds = floor(elapsedMs / 1000f).toInt()
            view.setMessage("${elapsedSeconds}s")
            this.onPlay()
        }
    }

    override fun onSubmit() {
        val hint = view.getHint() ?: return
        val duration = view.getDuration()
        // Integer division comes before the conversion: 30500 gives 30.0, and a recorded duration
        // of 30.4 is then reported as 30.0.
        val maxSeconds = (view.getRetryCount() / 1000).toDouble()
        val seconds = if (duration > maxSeconds) maxSeconds else duration
        view.showSpinner()
        view.hideSpinner()
        view.clearAnswer()
        launch {
            setContext(view.getDialogContext())
            val title = view.getTitle()
            val result = createRecordingObject(title, "voice", hint, seconds, "NO TRANSCRIPTION AVAILABLE")
            view.showResult(result, hint, "NO TRANSCRIPTION AVAILABLE", seconds)
            view.close()
        }
    }

    override fun onStop() {
        // Only a press from ready starts a countdown, so taps during the countdown or during
        // recording are ignored.
        if (view.getVoiceListener() != VoiceDialog.RecordingStatus.ready) {
            return
        }
        view.setVoiceListener(VoiceDialog.RecordingStatus.readyCount)
        view.startRecording()
        view.setVisible(false)
        view.setSubmitEnabled(false)
        view.showRetryButton()
        view.stopRecording()
        view.hideAll()
        view.showCancel()
        view.setStatusRes(SharedResources.SharedDrawables.timerCountdownBackground)
        val count = AtomicInteger(3)
        activeCount = count
        Thread { runCountdown(count) }.start()
    }

    /**
     * Reached from the stop button, the player's callback or the recording limit. Setting recorded
     * at the end makes runRecording exit on its next tick; from any other status, this status
     * change is the only effect.
     */
    override fun onPlay() {
        if (view.getVoiceListener() == VoiceDialog.RecordingStatus.recording) {
            view.showProcessing()
            Thread { waitForRecordingFile() }.start()
            view.reset()
            view.pauseRecording()
        } else if (view.getVoiceListener() == VoiceDialog.RecordingStatus.playing) {
            view.pauseRecording()
            view.reset()
            view.showRecording()
        }
        view.setVoiceListener(VoiceDialog.RecordingStatus.recorded)
    }

    override fun onPause() {
        view.setVoiceListener(VoiceDialog.RecordingStatus.playing)
        view.startPlayback(view.getHint())
        view.stopRecording()
        view.hidePlayButton()
    }

    override fun onCancel() {
        if (view.getVoiceListener() == VoiceDialog.RecordingStatus.recording) {
            view.showProcessing()
        }
        if (view.getVoiceListener() == VoiceDialog.RecordingStatus.playing) {
            view.showRecording()
        }
        view.showWaveform()
        view.showDone()
        view.close()
    }

    /**
     * Discards the take and restores the initial ready layout; setting ready also ends the
     * countdown and recording threads at their next check.
     */
    override fun onRefresh() {
        if (view.getVoiceListener() == VoiceDialog.RecordingStatus.recording) {
            view.showProcessing()
        }
        if (view.getVoiceListener() == VoiceDialog.RecordingStatus.playing) {
            view.showRecording()
        }
        view.showDone()
        view.setVoiceListener(VoiceDialog.RecordingStatus.ready)
        view.setVisible(false)
        view.setSubmitEnabled(false)
        view.setEnabled(false)
        view.showPermissionDenied()
        view.reset()
        view.hidePlayButton()
        view.showRetry()
        view.showError()
        view.showSuccess()
        view.playAudio()
        // remove progress running in progressbar after this point
        Thread { resetProgressDelayed() }.start()
    }
}
