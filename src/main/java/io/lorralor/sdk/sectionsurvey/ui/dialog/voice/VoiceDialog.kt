/*
 * Shows a non-cancelable dialog anchored to the bottom of the screen for recording a spoken
 * answer, and carries out the UI, recorder and player actions that VoiceDialogPresenter requests
 * through the VoiceDialogView contract. onCreate builds the presenter and sends each of the six
 * button clicks to one of its handlers. The presenter then calls back into these methods, partly
 * from its own worker threads, and many of them post their view changes with
 * Util.postOnMainThread. The status field is the shared state: the presenter reads it through
 * getVoiceListener to choose each step and to end its polling loops.
 */
package io.lorralor.sdk.sectionsurvey.ui.dialog.voice

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import io.lorralor.sdk.databinding.VoiceDialogBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.speech.VoicePlayer
import io.lorralor.sdk.speech.VoiceRecorder
import io.lorralor.sharedmodule.SharedResources.SharedColors
import io.lorralor.sharedmodule.SharedResources.SharedDrawables
import io.lorralor.sharedmodule.SharedResources.SharedIds
import io.lorralor.sharedmodule.SharedResources.SharedStrings
import io.lorralor.sharedmodule.SharedResources.SharedStyles
import java.io.File

/**
 * The presenter reads maxDuration as milliseconds through getRetryCount, and it is also the
 * progress bar maximum. onResult receives the result object, file path, transcription and seconds
 * on submit, or four nulls on cancel.
 */
class VoiceDialog(context: Context, val questionId: String, private val locale: String, private val recordingFile: File?, val maxDuration: Int, private val onResult: (String?, String?, String?, Double?) -> Unit)
    : Dialog(context), VoiceDialogContracts.VoiceDialogView, View.OnClickListener {

    lateinit var binding: VoiceDialogBinding
    private var recorder: VoiceRecorder? = null
    lateinit var presenter: VoiceDialogPresenter
    private var status: RecordingStatus? = null
    private var transcriber: VoicePlayer? = null
    /**
     * Set by stopRecorder and read by onSubmit through getDuration; it stays 0.0 if no recorder
     * has been stopped yet.
     */
    private var duration = 0.0
    private var elapsedSeconds = 0
    private var transcriptChunks: List<String>? = null
    /**
     * Stops any running recorder first so that only one writes the file; with no recording file,
     * no new recorder is created.
     */
    private fun startRecorder() {
        recorder?.stop()
        getHint()?.let {
            recorder = VoiceRecorder(it)
            recorder?.start()
        }
    }

    /**
     * Reached through showProcessing when a take ends, whether by stop, time limit, cancel or
     * refresh; the length is captured before the recorder is dropped so onSubmit can clamp and
     * report it.
     */
    private fun stopRecorder() {
        recorder?.apply {
            stop()
            this@VoiceDialog.duration = getDuration()
        }
        recorder = null
    }

    override fun getTitle(): String = questionId

    /**
     * Replaces any current player. The callback handed to VoicePlayer calls presenter.onPlay,
     * which from the playing state puts the dialog back to recorded.
     */
    override fun startPlayback(path: String?) {
        transcriber?.stop()
        if (path != null) {
            transcriber = VoicePlayer(path) { presenter.onPlay() }
            transcriber?.start()
        }
    }

    override fun getHint(): String? = recordingFile?.absolutePath

    override fun reset() {
        Util.postOnMainThread { binding.stopButton.visibility = View.GONE }
    }

    /**
     * The field is written at once while the text change is posted, so presenter threads polling
     * getVoiceListener see the new state before the label updates. The colour goes back to the
     * default every time, and only ready overrides it.
     */
    override fun setVoiceListener(status: RecordingStatus) {
        this.status = status
        Util.postOnMainThread {
            binding.statusText.setTextColor(context.getColor(SharedColors.statusDefault))
            when(status) {
                RecordingStatus.ready -> {
                    binding.statusText.text = context.getString(SharedStrings.statusReady)
                    binding.statusText.setTextColor(context.getColor(SharedColors.statusReady))
                }
                RecordingStatus.readyCount -> {
                    binding.statusText.text = context.getString(SharedStrings.statusReadyCount)
                }
                RecordingStatus.recording -> {
                    binding.statusText.text = context.getString(SharedStrings.statusRecording)
                }
                RecordingStatus.recorded -> {
                    binding.statusText.text = context.getString(SharedStrings.statusRecorded)
                }
                RecordingStatus.playing -> {
                    binding.statusText.text = context.getString(SharedStrings.statusPlaying)
                }
            }
        }
    }

    override fun startRecording() {
        Util.postOnMainThread { binding.progressBar.visibility = View.VISIBLE }
    }

    override fun stopRecording() {
        binding.stopButton.visibility = View.VISIBLE
    }

    override fun showRecording() {
        transcriber?.stop()
        transcriber = null
    }

    override fun showProcessing() {
        stopRecorder()
    }

    override fun showRetry() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * Runs on cancel and on refresh, so a new take starts with no file, and isRecording reads
     * false until the file exists again.
     */
    override fun showDone() {
        recordingFile?.apply {
            if (exists())
                delete()
        }
    }

    /**
     * The presenter treats this as milliseconds: it is the tick limit in runRecording, and
     * onSubmit divides it by 1000.
     */
    override fun getRetryCount(): Int = maxDuration

    override fun setEnabled(enabled: Boolean) {
        Util.postOnMainThread { binding.submitButton.setEnabled(enabled) }
    }

    override fun showError() {
        binding.recordButton.setVisibility(View.VISIBLE)
    }

    override fun setTimeLimit(progress: Int) {
        Util.postOnMainThread { binding.progressBar.setProgress(progress) }
    }

    override fun close() {
        dismiss()
    }

    override fun hideAll() {
        binding.recordButton.setVisibility(View.GONE)
    }

    override fun setStatusRes(resId: Int) {
        Util.postOnMainThread { binding.timerText.setBackground(AppCompatResources.getDrawable(context, resId)) }
    }

    override fun clearAnswer() {
        binding.cancelButton.isEnabled = false
        binding.refreshButton.isEnabled = false
        binding.playButton.isEnabled = false
    }

    override fun showCancel() {
        binding.timerText.visibility = View.VISIBLE
    }

    override fun getDuration(): Double = duration

    override fun showWaveform() {
        onResult.invoke(null, null, null, null)
    }

    override fun showResult(result: String?, filePath: String?, transcription: String?, seconds: Double?) {
        onResult.invoke(result, filePath, transcription, seconds)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        Util.postOnMainThread { binding.stopButton.setEnabled(enabled) }
    }

    override fun showSpinner() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun setMessage(message: String?) {
        Util.postOnMainThread { binding.timerText.text = message }
    }

    override fun getDialogContext(): Context = context

    override fun setVisible(enabled: Boolean) {
        Util.postOnMainThread { binding.refreshButton.setEnabled(enabled) }
    }

    override fun hideSpinner() {
        binding.submitButton.visibility = View.INVISIBLE
    }

    override fun getVoiceListener(): RecordingStatus = status ?: RecordingStatus.ready

    override fun showSuccess() {
        binding.timerText.visibility = View.GONE
    }

    override fun hidePlayButton() {
        binding.playButton.visibility = View.GONE
    }

    override fun showPermissionDenied() {
        binding.refreshButton.visibility = View.GONE
    }

    override fun showRetryButton() {
        binding.refreshButton.visibility = View.VISIBLE
    }

    override fun playAudio() {
        transcriptChunks = ArrayList()
    }

    /**
     * Max and secondary progress both equal maxDuration, so each millisecond tick passed to
     * setTimeLimit fills 1/maxDuration of the bar; with 30000, an elapsed 15000 shows half.
     */
    override fun setRecordLimit(progress: Int) {
        binding.progressBar.progress = progress
        binding.progressBar.max = maxDuration
        binding.progressBar.secondaryProgress = maxDuration
    }

    /**
     * True once the recording file is on disk; waitForRecordingFile polls this after a take stops,
     * before it enables submit.
     */
    override fun isRecording(): Boolean = recordingFile?.exists() == true

    override fun pauseRecording() {
        Util.postOnMainThread { binding.playButton.visibility = View.VISIBLE }
    }

    override fun resumeRecording() {
        transcriptChunks = ArrayList()
        elapsedSeconds = 0
        startRecorder()
    }

    /**
     * record starts the countdown through onStop, stop ends recording or playback through onPlay,
     * play starts playback through onPause, refresh discards the take, and cancel and submit both
     * end by closing the dialog.
     */
    override fun onClick(v: View) {
        Util.performHapticFeedback(v)
        if (v.id == SharedIds.cancelButton) {
            presenter.onCancel()
        } else if (v.id == SharedIds.submitButton) {
            presenter.onSubmit()
        } else if (v.id == SharedIds.recordButton) {
            presenter.onStop()
        } else if (v.id == SharedIds.stopButton) {
            presenter.onPlay()
        } else if (v.id == SharedIds.refreshButton) {
            presenter.onRefresh()
        } else if (v.id == SharedIds.playButton) {
            presenter.onPause()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VoiceDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cancelButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.recordButton.setOnClickListener(this)
        binding.stopButton.setOnClickListener(this)
        binding.refreshButton.setOnClickListener(this)
        binding.playButton.setOnClickListener(this)
        binding.submitButton.isEnabled = false
        // Back presses and outside taps don't dismiss it, so closing goes through onCancel or
        // onSubmit, both of which report to onResult.
        setCancelable(false)
        window?.apply {
            setBackgroundDrawable(AppCompatResources.getDrawable(context, SharedDrawables.dialogBackground))
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                windowAnimations = SharedStyles.dialogAnimation
            }
            setGravity(Gravity.BOTTOM)
        }
        presenter = VoiceDialogPresenter(this)
        setVoiceListener(RecordingStatus.ready)
    }

    init {
        // requestWindowFeature has to run before content is set, and the constructor runs before
        // the setContentView call in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * The presenter moves through these in order: ready, then readyCount during the 3-second
     * countdown, then recording, then recorded. playing is entered from onPause and left through
     * onPlay, and refresh returns to ready.
     */
    enum class RecordingStatus {
        ready, readyCount, recording, recorded, playing
    }
}
