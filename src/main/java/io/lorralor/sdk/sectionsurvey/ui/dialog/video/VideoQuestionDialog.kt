/*
 * Runs a bottom-anchored dialog that records one video answer, acting as the view half of a
 * VideoDialogPresenter. Button clicks go to the presenter, which calls back into the view methods
 * here to toggle buttons, progress, status text and a CameraRecordingController that owns the
 * camera preview and writes into videoFile. The record state lives in the companion object, so
 * every instance shares it, and onDestroyView clears it. Results reach the host through callback,
 * either as name, path, resolved path and duration in seconds, or as four nulls. Methods that wrap
 * their work in Util.postOnMainThread may be called from any thread.
 */
package io.lorralor.sdk.sectionsurvey.ui.dialog.video

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import io.lorralor.sdk.databinding.DialogVideoBinding
import io.lorralor.sdk.common.util.MTKVideoPlayerActivity
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources
import java.io.File

/**
 * questionId is only handed back through getStatusText, and maxDuration feeds both the progress
 * bar maximum and getCountdown.
 */
class VideoQuestionDialog(private val questionId: String,
                          private val videoFile: File?,
                          private var maxDuration: Int,
                          private val callback: Function4<String?,String?,String?,Double?, Unit>): DialogFragment(),
    VideoDialogContracts.VideoDialogView, View.OnClickListener {

  companion object {
    private val TAG = VideoQuestionDialog::class.java.simpleName
    /**
     * Shared across all dialog instances in the process, so a setState from one instance changes
     * what getState returns in another.
     */
    private var recordState: VideoRecordState? = null
    fun setRecordState(state: VideoRecordState?) {
      recordState = state
    }
    fun getRecordState(): VideoRecordState? {
      return recordState
    }
    fun getTag(): String {
      return TAG
    }
  }

  private var binding: DialogVideoBinding? = null
  /**
   * Throws before onCreateView and after onDestroyView, which is why several posted lambdas check
   * binding for null first.
   */
  private fun requireBinding() = binding!!
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DialogVideoBinding.inflate(layoutInflater, container, false)
    return requireBinding().root
  }
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    // Clearing here means a recreated view starts with no state, and onResume then treats the
    // video as not yet recorded.
    recordState = null
  }
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Remove the dialog title and apply the custom background.
    val dialog = super.onCreateDialog(savedInstanceState)
    // requestFeature has to run before the window content is set, so the title is removed here
    // rather than in onViewCreated.
    dialog.window?.apply {
      val context = requireContext()
      requestFeature(Window.FEATURE_NO_TITLE)
      setBackgroundDrawable(AppCompatResources.getDrawable(context, SharedResources.SharedDrawables.dialog_background))
    }
    return dialog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireBinding().cancelButton.setOnClickListener(this)
    requireBinding().confirmButton.setOnClickListener(this)
    requireBinding().frontCameraButton.setOnClickListener(this)
    requireBinding().rearCameraButton.setOnClickListener(this)
    requireBinding().retryButton.setOnClickListener(this)
    requireBinding().recordButton.setOnClickListener(this)
    requireBinding().stopButton.setOnClickListener(this)
    requireBinding().playButton.setOnClickListener(this)
    // Confirm stays disabled until the presenter calls setPlayEnabled(true).
    requireBinding().rearCameraText.setEnabled(false)
    requireBinding().confirmButton.setEnabled(false)

    // presenter is lateinit, so it must be assigned before any click reaches onClick; setView
    // precedes resetState so the reset can call back into this view.
    presenter = VideoDialogPresenter()
    presenter.setView(this)
    presenter.resetState()

    dialog?.window?.apply {
      setWindowAnimations(SharedResources.SharedStyles.dialog_animation)
      // Full width and content height, pinned to the bottom of the screen.
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      setGravity(Gravity.BOTTOM)
    }
  }

  override fun onStart() {
    super.onStart()
    dialog?.let {
      it.show()
    }
  }

  lateinit var presenter: VideoDialogPresenter
  private var videoRecorder: CameraRecordingController? = null
  private var frontCamera = true

  override fun setPlayEnabled(enabled: Boolean) {
    Util.postOnMainThread {
      requireBinding().confirmButton.setEnabled(enabled)
    }
  }

  /**
   * Methods that touch views without Util.postOnMainThread must be called on the main thread.
   */
  override fun hideLoading() {
    requireBinding().confirmButton.visibility = View.INVISIBLE
  }

  override fun showLoading() {
    requireBinding().loadingView.visibility = View.VISIBLE
  }

  override fun showReady() {
    requireBinding().playButton.visibility = View.GONE
  }

  override fun setMaxLength(max: Int) {
    Util.postOnMainThread {
      requireBinding().recordProgress.progress = max
    }
  }

  override fun setProgress(alpha: Float) {
    Util.postOnMainThread {
      // The posted lambda may run after onDestroyView has nulled the binding, so it returns
      // instead of throwing.
      if (binding == null) return@postOnMainThread
      requireBinding().recordingIndicator.alpha = alpha
    }
  }

  override fun hidePreview() {
    Util.postOnMainThread {
      if (binding == null) return@postOnMainThread
      // Releases the current recorder and builds a new one for the current frontCamera value, so a
      // camera switch made through setRecording takes effect here. It needs an attached context
      // and an activity found by Util.findActivity.
      videoRecorder?.releaseRecorder()
      context?.let {
        with(Util) { it.findActivity() }?.apply {
          videoRecorder = CameraRecordingController(this, frontCamera, requireBinding().flCameraContainer)
          videoRecorder?.attachPreview()
        }
      }
    }
  }

  override fun showPreview() {
    Util.postOnMainThread {
      requireBinding().playButton.visibility = View.VISIBLE
      requireBinding().playButton.isEnabled = true
    }
  }

  override fun stopVideo() {
    Util.postOnMainThread {
      videoRecorder?.stopRecording()
    }
  }

  override fun startVideo() {
    requireBinding().recordButton.setVisibility(View.VISIBLE)
  }

  override fun showRecordButton() {
    Util.postOnMainThread {
      if (binding == null) return@postOnMainThread
      requireBinding().permissionLayout.visibility = View.GONE
    }
  }

  override fun hideRecordButton() {
    // Empties the bar and sets its max and secondary progress to maxDuration; with maxDuration 30
    // the bar shows 0 of 30 with the secondary track full.
    requireBinding().recordProgress.progress = 0
    val max = maxDuration
    requireBinding().recordProgress.max = max
    requireBinding().recordProgress.setSecondaryProgress(max)
  }

  override fun stopPreview() {
    requireBinding().countdownText.visibility = View.GONE
  }

  override fun showError() {
    requireBinding().retryButton.visibility = View.VISIBLE
  }

  override fun showPermissionDenied() {
    requireBinding().permissionLayout.visibility = View.VISIBLE
  }

  override fun setVisible(visible: Boolean) {
    Util.postOnMainThread {
      requireBinding().stopButton.isEnabled = visible
    }
  }

  override fun showRetry() {
    requireBinding().countdownText.visibility = View.VISIBLE
  }

  override fun hideRetry() {
    requireBinding().countdownText.visibility = View.GONE
  }

  override fun showSaving() {
    dismiss()
  }

  override fun showRecorded() {
    requireBinding().cancelButton.isEnabled = false
    requireBinding().stopButton.isEnabled = false
    requireBinding().playButton.isEnabled = false
    requireBinding().recordButton.visibility = View.GONE
  }

  override fun showCountdown(resId: Int) {
    Util.postOnMainThread {
      requireBinding().countdownText.setBackground(AppCompatResources.getDrawable(requireContext(), resId))
    }
  }

  override fun startCountdown() {
    Util.postOnMainThread {
      requireBinding().retryButton.visibility = View.GONE
    }
  }

  override fun hideCountdown() {
    presenter.onStop()
  }

  override fun showCloseButton() {
    // Removes any recorded file so a later isPreviewing returns false.
    if (videoFile != null && videoFile.exists()) {
      videoFile.delete()
    }
  }

  override fun showUploadButton() {
    // Four nulls tell the host that no video was produced.
    callback.invoke(null, null,null, null)
  }

  override fun pausePlayback() {
    videoRecorder?.releaseRecorder()
  }

  override fun setSaveEnabled(enabled: Boolean) {
    Util.postOnMainThread {
      requireBinding().recordButton.setEnabled(enabled)
    }
  }

  override fun getState(): VideoRecordState? = recordState
  override fun getCountdown(): Int { return maxDuration }

  override fun isFrontCamera(): Boolean { return frontCamera }

  override fun setState(value: VideoRecordState?) {
    // Stored before posting, so getState sees the new value at once; the label reads recordState
    // when the lambda runs, so it may show a later value, and null or any other state shows an
    // empty string.
    recordState = value

    Util.postOnMainThread {
      requireBinding().statusText.text =
        when (recordState) {
          VideoRecordState.ready -> {context?.getString(SharedResources.SharedStrings.video_status_ready)}
          VideoRecordState.recording -> {context?.getString(SharedResources.SharedStrings.video_status_recording)}
          VideoRecordState.recorded -> {context?.getString(SharedResources.SharedStrings.video_status_recorded)}
          VideoRecordState.readyCount -> {context?.getString(SharedResources.SharedStrings.video_status_ready_count)}
          else -> {""}
        }
    }
  }

  override fun getStatusText(): String { return questionId }

  override fun setStatusText(text: String?) {
    Util.postOnMainThread {
      requireBinding().countdownText.text = text
    }
  }

  override fun getViewContext(): Context = requireContext()

  override fun getFileDuration(videoFilePath: String): Double {
    // MediaPlayer.create returns null when it can't prepare the source, giving 0.0; otherwise
    // milliseconds become seconds, so 12500 ms gives 12.5.
    val mp = MediaPlayer.create(context, Uri.parse(videoFilePath)) ?: return 0.0
    val duration = mp.duration / 1000.0
    // Released right after reading the duration so the player doesn't hold media resources.
    mp.release()
    return duration
  }

  override fun getVideoPath(): String? {
    return videoFile?.absolutePath
  }


  override fun isPreviewing(): Boolean {
    // True only while the recorded file exists on disk.
    return videoFile?.exists() == true
  }

  override fun showVideoInfo(name: String?, path: String?, resolvedPath: String?, length: Double?) {
    callback.invoke(name, path, resolvedPath, length)
  }

  override fun setRecording(front: Boolean) {
    val context = requireContext()
    // Only records the choice and recolors the tab bars and labels; the camera itself is rebuilt
    // in hidePreview.
    frontCamera = front

    if (front) {
      ViewColors.setBackgroundColorRes(requireBinding().viewFrontBar, SharedResources.SharedColors.camera_tab_selected, context)
      ViewColors.setBackgroundColorRes(requireBinding().viewRearBar, SharedResources.SharedColors.camera_tab_unselected, context)
    } else {
      ViewColors.setBackgroundColorRes(requireBinding().viewFrontBar, SharedResources.SharedColors.camera_tab_unselected, context)
      ViewColors.setBackgroundColorRes(requireBinding().viewRearBar, SharedResources.SharedColors.camera_tab_selected, context)
    }

    requireBinding().frontCameraText.setEnabled(front)
    requireBinding().rearCameraText.setEnabled(!front)
  }

  override fun setVideoPath(videoPath: String?) {
    // A null path is ignored; otherwise the output path is set before startRecording because the
    // recorder needs its target first.
    if (videoPath == null) return
    Util.postOnMainThread {
      videoRecorder?.setOutputPath(videoPath)
      videoRecorder?.startRecording()
    }
  }

  override fun resolvePath(path: String?): String? {
    // A null path gives null without calling Util.fileToBase64.
    return if (path != null) Util.fileToBase64(path) else null
  }

  override fun onClick(v: View) {
    // Haptic feedback runs for every click before the id is matched against the shared ids.
    Util.performHapticFeedback(v)
    if (v.id == SharedResources.SharedIds.cancel_button) presenter.onCancel()
    else if (v.id == SharedResources.SharedIds.confirm_button) presenter.onSubmit()
    else if (v.id == SharedResources.SharedIds.front_camera_button) presenter.onToggle(true)
    else if (v.id == SharedResources.SharedIds.rear_camera_button) presenter.onToggle(false)
    else if (v.id == SharedResources.SharedIds.record_button) presenter.onRecord()
    else if (v.id == SharedResources.SharedIds.stop_button) presenter.onStop()
    else if (v.id == SharedResources.SharedIds.retry_button) presenter.onRefresh()
    else if (v.id == SharedResources.SharedIds.play_button) {
      // Throws if the dialog was built with a null videoFile; nothing happens if the file doesn't
      // exist yet.
      if (videoFile!!.exists()) {
        val player = Intent(context, MTKVideoPlayerActivity::class.java)
        // The player activity receives the file path under the "uriString" key.
        player.putExtra("uriString", videoFile.path)
        context?.startActivity(player)
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // The controller is disposed on pause but not rebuilt on resume; a new one is only created by
    // hidePreview.
    videoRecorder?.dispose()
  }

  override fun onResume() {
    super.onResume()
    // Keeps the live preview hidden once a video has been recorded.
    videoRecorder?.setPreviewVisible(recordState != VideoRecordState.recorded)
  }
}
