/*
 * Binds one video-answer survey question to its row. bind sets the header, time limit and
 * language, then shows either a preview with a thumbnail when the question already holds a
 * recording URL, or the record controls otherwise. Recording asks the listener for camera and
 * microphone permissions, picks a target file in an external cache folder and opens the listener's
 * media dialog. A complete result is stored on the question, replaced in KmmSurveyDataManager and
 * passed to the callback. Delete reverses this by removing the file and clearing the question's
 * fields.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import io.lorralor.sdk.sectionsurvey.listener.QuestionActionListener
import android.Manifest
import android.content.Context
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.lorralor.sdk.databinding.SurveyVideoBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.sectionsurvey.ui.MTKSectionSurveyActivity
import io.lorralor.sdk.sectionsurvey.ui.dialog.video.VideoQuestionDialog
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmLocalRecording
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import java.io.File

class VideoViewHolder(val binding: SurveyVideoBinding): BaseScrollSurveyViewHolder(binding.root) {

    private var cacheDir: File? = null
    /**
     * Set from the existing URL on bind or to the new target file on each record tap; the play,
     * thumbnail and delete handlers read whichever value was set last.
     */
    private var videoFile: File? = null
    private var timeLimit: Int = 0
    private var language: String? = null

    fun bind(context: Context, question: KmmSurveyQuestion, listener: QuestionActionListener?, callback: (KmmSurveyQuestion)-> Unit) {
        bind(question)
        loadMedia()
        bindHeader(context, question)
        // Time limit from the options is in seconds; recording expects milliseconds (default 30 s)
        timeLimit = question.question?.options?.timeLimit?.takeIf{ it > 0}?.let{ it * 1000 } ?: 30000
        // Falls back to "en" when no language option is set; the value is passed on to the media
        // dialog.
        language = question.question?.options?.language?:"en"

        // A URL on the question's kind means a recording already exists, so the preview replaces
        // the record controls.
        question.kind?.url?.let{
            binding.recordLayout.visibility = View.GONE
            binding.previewLayout.visibility = View.VISIBLE
            videoFile = File(it)
            // ThumbnailUtils returns null when no frame can be read, which leaves the image view
            // empty.
            val thumbnail = ThumbnailUtils.createVideoThumbnail(videoFile!!.absolutePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
            binding.thumbnail.setImageBitmap(thumbnail)

        } ?: run {
            binding.recordLayout.visibility = View.VISIBLE
            binding.previewLayout.visibility = View.GONE
        }

        binding.recordButton.setOnClickListener {
            // Ignores the tap while a VideoQuestionDialog is already showing, so repeated taps
            // don't open a second one; the cast requires the context to be
            // MTKSectionSurveyActivity.
            if( (context as MTKSectionSurveyActivity).supportFragmentManager.findFragmentByTag(VideoQuestionDialog.getTag()) != null)
                return@setOnClickListener

            Util.performHapticFeedback(it)
            listener?.let{ listener ->
                listener.askPermissions(REQUEST_CODE, requiredPermissions()){ isAllowed ->
                    if(isAllowed){
                        // The folder is created on first use. The file name joins the question
                        // code and the current millis, so code Q1 at time 1234 gives Q1_1234.mp4,
                        // and each recording gets a fresh name.
                        cacheDir = File("${(context.externalCacheDir)!!.absolutePath}", CACHE_DIR_NAME)
                        if(!(cacheDir!!).exists())
                            cacheDir!!.mkdirs()
                        val timeMillis = System.currentTimeMillis()
                        val code = question.code!!
                        videoFile = File("${cacheDir}/${code}_$timeMillis.mp4")
                        listener.showMediaDialog(context, "video", code, language, videoFile, timeLimit){ url, fileName, name, duration ->
                            if(url != null && duration != null && name != null && fileName != null) {
                                question.kind = KmmLocalRecording(duration.toInt(), fileName)
                                question.rawValues = listOf(name, url, duration)
                                KmmSurveyDataManager.replaceQuestion(question)
                                callback(question)
                            }
                        }
                    }
                }
            }
        }

        binding.thumbnail.setOnClickListener {
            Util.performHapticFeedback(it)
            // Plays only when a listener exists and the file is still on disk.
            if(videoFile != null && (videoFile!!).exists().and(listener != null))
                listener!!.openVideo(videoFile!!)
        }

        binding.playButton.setOnClickListener {
            Util.performHapticFeedback(it)
            if(videoFile != null && (videoFile!!).exists().and(listener != null))
                listener!!.openVideo(videoFile!!)
        }

        binding.deleteButton.setOnClickListener{
            Util.performHapticFeedback(it)
            binding.recordLayout.visibility = View.VISIBLE
            binding.previewLayout.visibility = View.GONE
            // Removes the file and resets kind and rawValues, so a later bind shows the record
            // controls again.
            videoFile?.delete()
            question.kind = null
            question.rawValues = null
            KmmSurveyDataManager.clearQuestionFields(question)
            callback(question)
        }
    }

    /**
     * Both permissions are requested together under REQUEST_CODE.
     */
    private fun requiredPermissions() = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

    companion object{

        const val REQUEST_CODE = 9984
        private const val CACHE_DIR_NAME = "VideoCache"

        fun create(parent: ViewGroup): VideoViewHolder{
            // Inflates without attaching to the parent, since the RecyclerView attaches the
            // holder's view itself.
            val binding = SurveyVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VideoViewHolder(binding)
        }
    }
}
