/*
 * A view holder for a voice-recording survey question. bind takes the recording limit and language
 * from the question options, then shows either the recorded layout (when question.kind carries a
 * url) or the ready layout. The record button asks for RECORD_AUDIO through the listener, builds a
 * .wav path in the external cache and hands recording to the media dialog, whose result is written
 * to the question, KmmSurveyDataManager and the callback. Play, stop and delete share audioFile,
 * player and state, and most view changes are posted to the main thread through Util.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.Manifest
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.lorralor.sdk.sectionsurvey.listener.QuestionActionListener
import io.lorralor.sdk.databinding.VoiceLayoutBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.sectionsurvey.ui.MTKSectionSurveyActivity
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmLocalRecording
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import java.io.File

class VoiceViewHolder(val binding: VoiceLayoutBinding) :
    BaseScrollSurveyViewHolder(binding.root) {
    /**
     * Only ready, recorded and playing are assigned in this class; readyCount and recording are
     * reached only through updateStateLabel's mapping.
     */
    private enum class VoiceState {
        ready,
        readyCount,
        recording,
        recorded,
        playing
    }

    /**
     * Path of the current recording: taken from question.kind.url on bind, or set to a fresh cache
     * path when recording starts; play and delete both read it.
     */
    private var audioFile: File? = null
    private var cacheDir: File? = null
    /**
     * One player per holder; play releases the previous instance before creating a new one.
     */
    private var player: MediaPlayer? = null
    /**
     * Recording limit in milliseconds, also used as the progress bar maximum, e.g. 45 seconds
     * gives 45000; without a positive limit it is 30000.
     */
    private var maxDurationMs = 0
    private var state: VoiceState? = null
    private var language: String? = null

    companion object Factory {
        private const val CACHE_DIR_NAME = "VoiceCache"
        /**
         * Passed to askPermissions to identify the microphone permission request.
         */
        const val REQUEST_CODE = 9985
        fun createViewHolder(
            parent: ViewGroup
        ): VoiceViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated with attachToParent false so the adapter can attach the item view itself.
            val binding = VoiceLayoutBinding.inflate(layoutInflater, parent, false)
            return VoiceViewHolder(binding)
        }
    }

    fun bind(
        context: Context,
        question: KmmSurveyQuestion,
        actionListener: QuestionActionListener?,
        callback: (KmmSurveyQuestion) -> Unit
    ) {
        super.bind(question)
        loadMedia()
        bindHeader(context, question)

        // Without a question body, limit, language, layout state and button listeners are not set
        // up for this bind.
        if (question.question == null) {
            return
        }

        // takeIf drops zero and negative values, so they fall back to the 30000 ms default below.
        val maxDurationSeconds = question.question?.questionOptions?.maxDurationSeconds?.takeIf { it > 0 }
        if (maxDurationSeconds != null) {
            maxDurationMs = maxDurationSeconds * 1000
        } else {
            maxDurationMs = 30000
        }

        language = question.question?.questionOptions?.language ?: "en"
        val recording = question.kind
        val urlValue = recording?.url
        // A stored url means an answer already exists: the play and delete buttons show, recording
        // is disabled, and the duration in seconds is scaled to the progress scale, e.g. 12 gives
        // progress 12000.
        if (urlValue != null) {
            audioFile = File(urlValue)
            val recordingDuration = question.kind?.duration
            state = VoiceState.recorded
            showDeleteButton()
            setDeleteEnabled(true)
            setStopEnabled(true)
            showPlayButton()
            hideStopButton()
            showTimeLabel()
            if (recordingDuration != null) {
                initProgress(recordingDuration * 1000)
            }
            setTimeLabel("${recordingDuration}s")
            showProgressBar()
            setRecordButtonEnabled(false)
        } else {
            state = VoiceState.ready
            hideDeleteButton()
            hidePlayButton()
            hideStopButton()
            showRecordButton()
            hideTimeLabel()
            initProgress(0)
            hideProgressBar()
            setRecordButtonEnabled(true)
        }
        updateStateLabel(context, state)

        binding.recordButton.setOnClickListener { view: View? ->
            val mtkContext = context as MTKSectionSurveyActivity
            // The activity-wide flag blocks a second tap while a permission request or dialog is
            // already open; it is cleared here only when permission is denied.
            val isMediaDialogOpen = mtkContext.isMediaDialogOpen
            if (isMediaDialogOpen) {
                return@setOnClickListener  // 이미 권한 요청이 진행 중이면 중복 실행 방지
            }
            mtkContext.isMediaDialogOpen = true
            Util.performHapticFeedback(view)
            actionListener?.askPermissions(REQUEST_CODE, requiredPermissions) { granted ->
                if (granted) {
                    // Recordings go into a VoiceCache folder under the activity's external cache
                    // directory, created on first use.
                    cacheDir = File((context as MTKSectionSurveyActivity).externalCacheDir!!.absolutePath, CACHE_DIR_NAME)
                    if (!cacheDir!!.exists()) {
                        cacheDir!!.mkdirs()
                    }
                    val captureTime = System.currentTimeMillis()
                    // The question id plus capture time keeps names unique per attempt, e.g. id q7
                    // at time 1234 gives q7_1234.wav.
                    val filename = question.id + "_" + captureTime + ".wav"
                    audioFile = File(cacheDir.toString() + "/" + filename)
                    actionListener.showMediaDialog(context, "voice", question.id, language, audioFile, maxDurationMs) { key, filePath, fullUrl, duration ->
                        if (key != null && filePath != null && fullUrl != null && duration != null) {
                            question.kind = KmmLocalRecording(duration.toInt(), filePath)
                            question.rawValues = listOf(fullUrl, key, duration)
                            KmmSurveyDataManager.replaceQuestion(question)
                            callback.invoke(question)
                        }
                    }
                } else {
                    mtkContext.isMediaDialogOpen = false
                }
            }
        }

        // Also reached from the player's completion listener; the player is stopped only while
        // playing, but the state always returns to recorded.
        binding.stopButton.setOnClickListener { view: View? ->
            Util.performHapticFeedback(view)
            if (state == VoiceState.playing) {
                showPlayButton()
                hideStopButton()
                player?.stop()
            }
            state = VoiceState.recorded
            updateStateLabel(context, state)
        }

        // Stops any playback, deletes the file on disk, resets the layout to ready and clears the
        // stored answer so the question counts as unanswered again.
        binding.deleteButton.setOnClickListener { view: View? ->
            Util.performHapticFeedback(view)
            if (state == VoiceState.playing) {
                player?.stop()
            }
            audioFile!!.delete()
            state = VoiceState.ready
            updateStateLabel(context, state)

            setDeleteEnabled(false)
            setStopEnabled(false)
            hideDeleteButton()
            hideStopButton()
            hidePlayButton()
            hideProgressBar()
            showRecordButton()
            hideTimeLabel()
            // The progress reset waits 10 ms on a background thread, and setProgress then posts
            // the change to the main thread after the queued visibility changes.
            Thread {
                try {
                    Thread.sleep(10)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                setProgress(0)
            }.start()

            // Both the in-memory fields and the stored copy are cleared before the callback sees
            // the question.
            question.rawValues = null
            question.kind = null
            KmmSurveyDataManager.clearQuestionFields(question)

            callback.invoke(question)
        }

        binding.playButton.setOnClickListener { view: View? ->
            Util.performHapticFeedback(view)
            state = VoiceState.playing
            updateStateLabel(context, state)
            // Releasing before create frees the previous player's resources so only one player
            // exists at a time.
            player?.release()
            player =
                MediaPlayer.create(context, Uri.parse(audioFile?.absolutePath))
            player?.isLooping = false
            // Completion goes through the stop button so that finishing and tapping stop reset the
            // state and buttons the same way.
            player?.setOnCompletionListener {
                // do stop play audio method
                binding.stopButton.performClick()
            }
            player?.start()
            showStopButton()
            hidePlayButton()
        }
    }

    /**
     * Maps the state to its shared string resource; a null state leaves the label empty.
     */
    private fun updateStateLabel(context: Context, state: VoiceState?) {
        val stringId = when (state) {
            VoiceState.ready -> context.getString(SharedResources.SharedStrings.voice_state_ready)
            VoiceState.readyCount -> context.getString(SharedResources.SharedStrings.voice_state_ready_count)
            VoiceState.recording -> context.getString(SharedResources.SharedStrings.voice_state_recording)
            VoiceState.recorded -> context.getString(SharedResources.SharedStrings.voice_state_recorded)
            VoiceState.playing -> context.getString(SharedResources.SharedStrings.voice_state_playing)
            else -> ""
        }
        binding.stateLabel.text = stringId
    }

    private fun setRecordButtonEnabled(enabled: Boolean) {
        binding.recordButton.isEnabled = enabled
    }

    /**
     * A new array with only the microphone permission is built on each read.
     */
    private val requiredPermissions: Array<String>
        get() {
            return arrayOf(Manifest.permission.RECORD_AUDIO)
        }

    private fun hideProgressBar() {
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used for the buttons and
        // label.
        Util.postOnMainThread { binding.progressBar.visibility = View.INVISIBLE }
    }

    private fun hideTimeLabel() {
        Util.postOnMainThread { binding.timeLabel.visibility = View.GONE }
    }

    private fun hideDeleteButton() {
        Util.postOnMainThread { binding.deleteButton.visibility = View.GONE }
    }

    private fun hidePlayButton() {
        Util.postOnMainThread { binding.playButton.visibility = View.GONE }
    }

    private fun hideStopButton() {
        Util.postOnMainThread { binding.stopButton.visibility = View.GONE }
    }

    /**
     * Writes the bar directly rather than posting, so callers must already be on the main thread;
     * max and secondary progress both follow maxDurationMs.
     */
    private fun initProgress(progress: Int) {
        binding.progressBar.max = maxDurationMs
        binding.progressBar.secondaryProgress = maxDurationMs
        binding.progressBar.progress = progress
    }

    private fun setStopEnabled(state: Boolean) {
        Util.postOnMainThread { binding.stopButton.isEnabled = state }
    }

    private fun setDeleteEnabled(state: Boolean) {
        Util.postOnMainThread { binding.deleteButton.isEnabled = state }
    }

    private fun setProgress(progress: Int) {
        Util.postOnMainThread { binding.progressBar.progress = progress }
    }

    private fun setTimeLabel(label: String?) {
        Util.postOnMainThread { binding.timeLabel.text = label }
    }

    private fun showRecordButton() {
        Util.postOnMainThread { binding.recordButton.visibility = View.VISIBLE }
    }

    private fun showProgressBar() {
        Util.postOnMainThread { binding.progressBar.visibility = View.VISIBLE }
    }

    private fun showTimeLabel() {
        Util.postOnMainThread { binding.timeLabel.visibility = View.VISIBLE }
    }

    private fun showDeleteButton() {
        Util.postOnMainThread { binding.deleteButton.visibility = View.VISIBLE }
    }

    private fun showPlayButton() {
        Util.postOnMainThread { binding.playButton.visibility = View.VISIBLE }
    }

    private fun showStopButton() {
        Util.postOnMainThread { binding.stopButton.visibility = View.VISIBLE }
    }
}
