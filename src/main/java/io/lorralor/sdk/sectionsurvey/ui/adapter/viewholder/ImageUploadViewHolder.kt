/*
 * Shows an image-upload survey question as a row of removable thumbnails and lets the user add
 * files through a MediaPicker. bind stores the question and callback, redraws thumbnails from the
 * question's answerMaps and wires the pick button. A picked file is uploaded in a main-thread
 * coroutine; on success its server name, paired with a thumbnail bitmap, is appended to
 * answerMaps, rawValues is rebuilt from those names, the question is stored in
 * KmmSurveyDataManager and the callback fires. Delete buttons reverse this by filtering the name
 * out of both lists, and they read the same question and callback fields, so bind must run first.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import io.lorralor.sdk.databinding.ImageUploadBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.R
import io.lorralor.sharedmodule.manager.ConversionManager
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.media.MediaFile
import io.lorralor.sharedmodule.media.MediaPicker
import io.lorralor.sharedmodule.media.MediaUtil
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ImageUploadViewHolder(
    val binding: ImageUploadBinding
) : BaseScrollSurveyViewHolder(binding.root) {

    private var question: KmmSurveyQuestion? = null
    /**
     * The Main dispatcher lets the post-pick work touch views, and SupervisorJob keeps one failed
     * launch from cancelling later ones in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Defaults to a no-op so the pick and delete paths can invoke it before any callback has been
     * set.
     */
    private var callback:(releatedQuestion: KmmSurveyQuestion) -> Unit = {}

    fun bind(activity: Activity, question: KmmSurveyQuestion, mediaPicker: MediaPicker, callback: (question: KmmSurveyQuestion) -> Unit) {
        bind(question)
        loadMedia()
        bindHeader(activity, question)
        // Without question text the method stops after the header, so the stored question,
        // callback, thumbnails and pick listener stay as an earlier bind of this holder left them.
        if(question.question == null)
            return
        this.question = question
        this.callback = callback

        binding.thumbnailContainer.removeAllViews()
        // Thumbnails are rebuilt from the answers already on the question, so earlier uploads
        // reappear when the holder is bound again.
        showThumbnails(activity, this.question!!)
        binding.pickButton.setOnClickListener {
            showPicker(activity, it, mediaPicker)
        }
    }

    private fun showPicker(activity: Activity, view: View, mediaPicker: MediaPicker) {
        Util.performHapticFeedback(view)
        // The loading state is cleared inside the result coroutine, and this also happens when the
        // picker returns null.
        binding.pickButton.showLoading()
        mediaPicker.pickMedia(MediaPicker.MediaType.ALL, true) { mediaFile ->
            scope.launch {
                if (mediaFile != null) {
                    handleFileUri(activity, mediaFile)
                }
                binding.pickButton.hideLoading()
            }
        }
    }

    private suspend fun handleFileUri(activity: Activity, mediaFile: MediaFile) {
        // Reads the field rather than a parameter, so the result is applied to whichever question
        // is bound when the upload finishes.
        val currentQuestion = question ?: return
        // A failed upload yields null, which listOfNotNull drops; the answers then stay the same,
        // but the question is still stored, reported and redrawn.
        val answers = currentQuestion.answerMaps + listOfNotNull(uploadAndGetThumbnail(activity, mediaFile, currentQuestion))
        currentQuestion.answerMaps = answers
        // Each answer maps the uploaded file name to its thumbnail
        currentQuestion.rawValues = answers.map { it.keys.toList()[0] }
        // The callback receives the same instance that was just stored.
        KmmSurveyDataManager.replaceQuestion(currentQuestion)
        callback.invoke(currentQuestion)
        showThumbnails(activity, currentQuestion)
    }

    private suspend fun uploadAndGetThumbnail(activity: Activity, mediaFile: MediaFile, question: KmmSurveyQuestion): Map<String, Bitmap>? {
        return try {
            // The last argument is the count the answers will reach with this file, for example 2
            // when one answer already exists.
            val response = KmmSurveyDataManager.makeUserUploadImage(
                question.id,
                mediaFile.mediaType.label,
                mediaFile.path,
                mediaFile.dimensions.filterNotNull(),
                mediaFile.metadata,
                question.answerMaps.size + 1
            ) { progress, count ->
                Util.showOrUpdateOverlay(activity, progress, count)
                println("progress : $progress / $count")
            }
            // The progress overlay is removed on both the success path and the exception path.
            Util.removeOverlay(activity)
            // A response without a name gives null, so nothing is added; a placeholder bitmap is
            // used when no thumbnail can be created.
            response?.name?.let {
                ConversionManager.pairToMap(it to (mediaFile.createThumbnail() ?: mediaFile.createPlaceholderBitmap()))
            }
        } catch (e: Throwable) {
            Util.removeOverlay(activity)
            null
        }
    }

    private fun showThumbnails(context: Context, question: KmmSurveyQuestion) {
        binding.thumbnailContainer.removeAllViews()
        // Only the first entry of each answer map is read: its key is the file name, which becomes
        // the view tag, and its value is the bitmap.
        question.answerMaps.forEachIndexed { _, answer ->
            binding.thumbnailContainer.addView(createThumbnailItem(context, answer.values.first() as Bitmap, answer.keys.first()))
        }
    }

    private fun createThumbnailItem(context: Context, bitmap: Bitmap, fileName: String): RelativeLayout {
        val containerLayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Each item is a fixed 100dp square with 2dp side margins, and the 1dp padding leaves the
        // outline drawable visible around the image.
        containerLayoutParams.width = Util.dpToPx(context, 100f).toInt()
        containerLayoutParams.height = Util.dpToPx(context, 100f).toInt()
        containerLayoutParams.setMargins(
            Util.dpToPx(context, 2f).toInt(), 0, Util.dpToPx(context, 2f).toInt(), 0
        )
        containerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

        val thumbnailContainer = RelativeLayout(context).apply {
            addView(createThumbnailView(context, bitmap))
            addView(createDeleteButton(context, fileName))
            background = AppCompatResources.getDrawable(context, R.drawable.outline_image_select_box)
            layoutParams = containerLayoutParams
            // The tag is the file name, so the delete listener can find this container by matching
            // it against its own tag.
            tag = fileName
            setPadding(
                Util.dpToPx(context, 1f).toInt(),
                Util.dpToPx(context, 1f).toInt(),
                Util.dpToPx(context, 1f).toInt(),
                Util.dpToPx(context, 1f).toInt()
            )
        }

        return thumbnailContainer
    }

    private fun createDeleteButton(context: Context, fileName: String): ImageView {
        val deleteButton = ImageView(context).apply {
            tag = fileName
            setImageResource(R.drawable.ic_clear_red)
            scaleType = ImageView.ScaleType.CENTER
            this.setOnClickListener { view ->
                val currentQuestion = question ?: return@setOnClickListener
                val fileNames = currentQuestion.rawValues
                // Acts only while the name is still in rawValues, so tapping an item that was
                // already removed changes nothing.
                if( fileNames != null && fileNames.contains(view.tag as String) ) {
                    for (i in 0 until binding.thumbnailContainer.childCount) {
                        if (binding.thumbnailContainer.getChildAt(i).tag as String == view.tag) {
                            // Removal from the layout is posted to the main thread, while the data
                            // lists below are filtered at once.
                            Util.postOnMainThread {
                                binding.thumbnailContainer.removeViewAt(i)
                            }
                            break
                        }
                    }
                    // Both lists are filtered by name, so every entry with this name is removed
                    // and rawValues stays aligned with answerMaps.
                    currentQuestion.rawValues = currentQuestion.rawValues?.filter { name -> name != view.tag }
                    currentQuestion.answerMaps = currentQuestion.answerMaps.filter { answer -> answer.keys.first() != view.tag }
                    KmmSurveyDataManager.replaceQuestion(currentQuestion)
                    callback.invoke(currentQuestion)
                }
            }
        }

        return deleteButton
    }

    private fun createThumbnailView(context: Context, bitmap: Bitmap): ImageView {
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        val thumbnail = ImageView(context).apply {
            layoutParams = params
            scaleType = ImageView.ScaleType.CENTER
            // The longer side is scaled to 100 and the shorter one keeps the ratio through integer
            // division; for example, 400x200 gives 100x50 and 150x400 gives 37x100.
            val loadedBitmap = when {
                imageWidth == imageHeight -> {
                    MediaUtil.getScaledBitmap(context, bitmap, 100, 100)
                }
                imageWidth > imageHeight -> {
                    MediaUtil.getScaledBitmap(
                        context,
                        bitmap,
                        100,
                        imageHeight * 100 / imageWidth
                    )
                }
                else -> {
                    MediaUtil.getScaledBitmap(
                        context,
                        bitmap,
                        imageWidth * 100 / imageHeight,
                        100
                    )
                }
            }
            setImageBitmap(loadedBitmap)
        }
        return thumbnail
    }

    companion object {
        fun create(parent: ViewGroup): ImageUploadViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passing false for attachToParent leaves adding the view to the caller, while the
            // parent still supplies the layout params.
            val binding = ImageUploadBinding.inflate(layoutInflater, parent, false)
            return ImageUploadViewHolder(binding)
        }
    }
}
