/*
 * Drives the video dialog through its states: ready, a three-second readyCount countdown,
 * recording with an elapsed-time display, and recorded, then submits the file as a recording
 * object. onStop starts the countdown thread, which calls onFinish on that same thread, and
 * onFinish polls elapsed time up to the view's countdown limit before it calls onRecord. Every
 * change shows up through the view given to setView, and most calls use safe calls, so a missing
 * view makes them do nothing. Several steps run on plain threads that sleep and then update the
 * view.
 */
package io.lorralor.sdk.sectionsurvey.ui.dialog.video

import io.lorralor.sdk.sectionsurvey.ui.dialog.BaseRecordingDialogPresenter
import io.lorralor.sharedmodule.SharedResources
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class VideoDialogPresenter : BaseRecordingDialogPresenter(), VideoDialogContracts.VideoRecordListener, CoroutineScope {

    /**
     * This overrides the base class context, so launch here uses this presenter's own
     * SupervisorJob and not the one in the base class.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    private var view: VideoDialogContracts.VideoDialogView? = null
    /**
     * Set and cleared around the 2.5 second thread in onToggle, from two different threads.
     */
    private var isProcessing = false

    override fun onSubmit() {
        val path = view?.getVideoPath() ?: return
        val videoLength = (view?.getFileDuration(path)) ?: 0.0
        // Duration is the shorter of the file length and the countdown in seconds: a 12.4 s file
        // with a 10000 ms countdown gives 10.0.
        val countDownLength = ((view?.getCountdown()?.toDouble() ?: 0.0) / 1000)
        val duration = if (videoLength > countDownLength) countDownLength else videoLength

        view!!.showLoading()
        view!!.hideLoading()
        view!!.showRecorded()

        launch {
            setContext(view?.getViewContext())
            // The record key is the current status text, and the id can be null when creation
            // fails; showVideoInfo still receives it.
            val recordId = createRecordingObject(
                view?.getStatusText()!!,
                "video",
                path,
                duration,
                "NO TRANSCRIPTION AVAILABLE"
            )
            view?.showVideoInfo(recordId, path, "NO TRANSCRIPTION AVAILABLE", duration)
            view?.showSaving()
        }
    }

    override fun onStop() {
        // Only the ready state starts a countdown, and the state change just below makes repeat
        // calls return here.
        if (view?.getState() != VideoRecordState.ready)
            return

        view?.setState(VideoRecordState.readyCount)
        view?.setProgress(0.5f)
        view?.hideRetry()
        view?.showRetry()

        view?.showCountdown(SharedResources.SharedDrawables.readyCountImage)
        // getAndDecrement returns the value before it drops, so the status shows 3, 2 and 1 one
        // second apart, then onFinish runs on this background thread.
        val count = AtomicInteger(3)
        Thread {
            while (count.get() > 0) {
                view?.setStatusText("${count.getAndDecrement()}")
                try {
                    Thread.sleep(1000L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            onFinish()
        }.start()
    }

    override fun onRecord() {
        view?.setState(VideoRecordState.recorded)
        view?.setProgress(0.5f)
        Thread {
            // Checks every 300 ms until the view reports a preview, then enables play.
            do {
                try {
                    Thread.sleep(300L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } while (view?.isPreviewing() != true)
            view?.setPlayEnabled(true)
        }.start()

        view?.startCountdown()
        view?.showPreview()
        view?.stopVideo()
    }

    override fun onFinish() {
        view?.let { view ->
            view.setState(VideoRecordState.recording)
            view.setProgress(0.5f)
            view.setVisible(true)
            view.setSaveEnabled(true)

            view.showCountdown(SharedResources.SharedDrawables.recordingImage)

            view.setVideoPath(this.view?.getVideoPath())
            view.hideRecordButton()

            // i holds the elapsed milliseconds, capped at the countdown, and the status shows
            // whole seconds: i = 2500 shows "2s". The loop also stops once the state leaves
            // recording.
            val start = System.currentTimeMillis()
            var i = 0
            // The state is read on every pass, so onRefresh or resetState moving it back to ready
            // ends the loop early.
            while (i < (view.getCountdown() ?: 0) && view.getState() == VideoRecordState.recording) {
                try {
                    Thread.sleep(1L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                view.setStatusText("${floor((i / 1000.0f)).toInt()}s")
                view.setMaxLength(i)
                // Elapsed time comes from the clock and not from counting 1 ms sleeps, so slow
                // passes do not stretch the recording.
                i = minOf((System.currentTimeMillis() - start).toInt(), view.getCountdown() ?: 0)
            }

            // With a 10000 ms countdown the loop ends at i = 10000, which matches and calls
            // onRecord; a state change at i = 4200 leaves i short, so onRecord is skipped.
            if (view.getCountdown() == i) {
                view.setStatusText("${floor((i / 1000.0f)).toInt()}s")
                onRecord()
            }
        }
    }

    /**
     * Applies the toggle only in the ready state and while no earlier toggle is still settling.
     */
    override fun onToggle(forceRecording: Boolean) {
        // If already aligned, ignore.
        if (view?.isFrontCamera() == forceRecording)
            return

        if (view?.getState() != VideoRecordState.ready)
            return

        if (isProcessing)
            return

        view?.showPermissionDenied()
        view?.setRecording(forceRecording)
        view?.pausePlayback()
        // The flag is set before the thread starts, so a second toggle within 2.5 s stops at the
        // guard above.
        isProcessing = true
        view?.setProgress(0.5f)
        Thread {
            try {
                Thread.sleep(2500L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            view?.hidePreview()
            view?.showRecordButton()

            isProcessing = false
            view?.setProgress(1.0f)
        }.start()
    }

    override fun onCancel() {
        // The countdown is hidden only while recording; the close, saving and upload controls are
        // shown in every state.
        if (view?.getState() == VideoRecordState.recording)
            view?.hideCountdown()

        view?.showCloseButton()
        view?.showSaving()
        view?.showUploadButton()
    }

    override fun onRefresh() {
        view?.stopVideo()
        view?.showCloseButton()
        view?.setState(VideoRecordState.ready)
        view?.setProgress(1.0f)
        view?.setVisible(false)
        view?.setSaveEnabled(false)
        view?.setPlayEnabled(false)
        view?.startVideo()
        view?.showReady()
        view?.showError()
        view?.stopPreview()
        view?.pausePlayback()
        view?.hidePreview()

        Thread {
            try {
                Thread.sleep(100L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // The max length is reset about 100 ms after the rest of the reset, on a background
            // thread.
            view?.setMaxLength(0)
        }.start()
    }

    fun setView(view: VideoDialogContracts.VideoDialogView?) {
        this.view = view
    }

    fun resetState() {
        // Unlike onRefresh, this does not stop video or preview playback; it only moves the state
        // and controls back to ready.
        view?.let { view ->
            view.setState(VideoRecordState.ready)
            view.hidePreview()
            view.setVisible(false)
            view.setSaveEnabled(false)
            view.hideRecordButton()
        }
    }
}
