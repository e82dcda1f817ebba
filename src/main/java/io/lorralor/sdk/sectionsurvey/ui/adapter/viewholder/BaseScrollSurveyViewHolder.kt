/*
 * Binds one survey list item (a section, a section asset or a question) into shared text views and
 * an image or video area, optionally inside a scroll view. bind picks the path by item type. Each
 * path writes the title or detail text and stores three normalized media URLs in fields, which
 * loadMedia reads later, so bind must run before loadMedia. bindHeader and applyTextColor fill the
 * header and info texts for questions. While isFrozen is true, bindText, bindInfo, bindHeader,
 * applyTextColor and loadMedia return at once, but bindQuestion and the scroll bar setting in bind
 * still run.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.lorralor.sdk.common.custom.widget.MTKAttachedImageView
import io.lorralor.sdk.common.custom.widget.MTKRoundCornerLayout
import io.lorralor.sdk.common.custom.widget.MTKVideoThumbnailView
import io.lorralor.sdk.common.util.HtmlUtil
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.manager.KmmSurveyValidationManager
import io.lorralor.sharedmodule.model.KmmSectionAsset
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.model.SurveySection
import io.lorralor.sharedmodule.utils.KmmCommonUtil
import io.lorralor.sharedmodule.utils.QuestionPlaceholderProvider

open class BaseScrollSurveyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var view: View = view
    /**
     * The !! makes construction throw if the layout lacks any of these six ids; scrollView and
     * roundCornerLayout below are optional and stay null when absent.
     */
    protected val headerText: TextView = view.findViewById(SharedResources.SharedIds.headerText)!!
    private val titleText: TextView = view.findViewById(SharedResources.SharedIds.titleText)!!
    private val detailText: TextView = view.findViewById(SharedResources.SharedIds.detailText)!!
    protected val infoText: TextView = view.findViewById(SharedResources.SharedIds.infoText)!!
    private val attachedImageView: MTKAttachedImageView = view.findViewById(SharedResources.SharedIds.attachedImageView)!!
    private val videoThumbnailView: MTKVideoThumbnailView = view.findViewById(SharedResources.SharedIds.videoThumbnailView)!!
    val scrollView: ScrollView? = view.findViewById(SharedResources.SharedIds.scrollView)
    val roundCornerLayout: MTKRoundCornerLayout? = view.findViewById(SharedResources.SharedIds.roundCornerLayout)

    /**
     * These URLs carry media from a bind path to loadMedia; each path that runs overwrites all
     * three, so a recycled holder never keeps an earlier item's media.
     */
    private var imageUrl: String? = null
    private var videoUrl: String? = null
    private var thumbnailUrl: String? = null
    /**
     * Set from outside; when true, the methods that check it leave the views exactly as they are.
     */
    var isFrozen: Boolean = false

    /**
     * A grid question uses only its first grid entry's text and media, and an empty grid list
     * would throw; without grid entries, the inner question supplies them, and a null question
     * flows through as nulls.
     */
    protected fun bindQuestion(question: KmmSurveyQuestion?) {
        val gridQuestions = question?.gridQuestions
        if (gridQuestions != null) {
            val gridQuestion = gridQuestions[0]
            HtmlUtil.setHtml(titleText, gridQuestion.text)
            imageUrl = KmmCommonUtil.normalizeUrl(gridQuestion.imageUrl)
            videoUrl = KmmCommonUtil.normalizeUrl(gridQuestion.videoUrl)
            thumbnailUrl = KmmCommonUtil.normalizeUrl(gridQuestion.videoThumbnailUrl)
        }else{
            HtmlUtil.setHtml(titleText, question?.question?.text)
            imageUrl = KmmCommonUtil.normalizeUrl(question?.question?.imageUrl)
            videoUrl = KmmCommonUtil.normalizeUrl(question?.question?.videoUrl)
            thumbnailUrl = KmmCommonUtil.normalizeUrl(question?.question?.videoThumbnailUrl)
        }
        detailText.visibility = View.GONE
    }

    /**
     * Shows only the asset description as HTML detail text, hiding the title, header and info
     * views.
     */
    private fun bindInfo(asset: KmmSectionAsset?) {
        if (isFrozen) {
            return
        }
        titleText.visibility = View.GONE
        headerText.visibility = View.GONE
        infoText.visibility = View.GONE
        HtmlUtil.setHtml(detailText, asset?.descText)
        detailText.visibility = View.VISIBLE
        imageUrl = KmmCommonUtil.normalizeUrl(asset?.attachedImageURL)
        videoUrl = KmmCommonUtil.normalizeUrl(asset?.attachedVideoURL)
        thumbnailUrl = KmmCommonUtil.normalizeUrl(asset?.attachedVideoThumbnailURL)
    }

    /**
     * The section label goes in as plain text, while the description is parsed as HTML; header and
     * info are hidden because sections have no question header.
     */
    private fun bindText(section: SurveySection?) {
        if (isFrozen) {
            return
        }
        titleText.text = section?.label
        HtmlUtil.setHtml(detailText, section?.description)
        detailText.visibility = View.VISIBLE
        headerText.visibility = View.GONE
        infoText.visibility = View.GONE
        imageUrl = KmmCommonUtil.normalizeUrl(section?.attachedImageUrl)
        videoUrl = KmmCommonUtil.normalizeUrl(section?.attachedVideoUrl)
        thumbnailUrl = KmmCommonUtil.normalizeUrl(section?.attachedVideoThumbnailUrl)
    }

    /**
     * Any item that is not a section or asset is cast to KmmSurveyQuestion, so an item of another
     * type fails the cast; the scroll bar is disabled after every call, even when frozen.
     */
    fun bind(item: Any?){
        when (item) {
            is SurveySection -> bindText(item)
            is KmmSectionAsset -> bindInfo(item)
            else -> bindQuestion(item as KmmSurveyQuestion)
        }
        scrollView?.isVerticalScrollBarEnabled = false
    }

    fun bindHeader(context: Context, question: KmmSurveyQuestion?) {
        if (isFrozen) {
            return
        }
        // Despite its name, isRequired holds the suffix: empty for a null or required question,
        // otherwise the localized optional label in parentheses.
        val isRequired = if (question == null || question.required) "" else "(${context.resources.getString(
            SharedResources.SharedStrings.optional)})"
        val optionalText = context.resources.getString(SharedResources.SharedStrings.questionPrefix)

        // Prefix, title and suffix are joined with spaces, so a required question leaves a
        // trailing space.
        headerText.text = "$optionalText ${KmmSurveyDataManager.getQuestionTitle(question)} $isRequired"
        // An "info" title discards the composed header and its optional suffix entirely.
        if (question?.title == "info") {
            // Override title
            headerText.text = context.getString(SharedResources.SharedStrings.infoTitle)
        }
        infoText.visibility = View.VISIBLE
        applyTextColor(context, question)
        infoText.text = QuestionPlaceholderProvider.getPlaceholderText(context, question)
    }


    fun applyTextColor(context: Context, question: KmmSurveyQuestion?) {
        if (isFrozen) {
            return
        }
        // Error colour needs both flags: before questionsDirty is set, incomplete questions still
        // show the normal colour.
        val textColor = if (KmmSurveyDataManager.questionsDirty && !KmmSurveyValidationManager.isItemComplete(question)) {
            SharedResources.SharedColors.textError
        } else {
            SharedResources.SharedColors.textNormal
        }
        infoText.setTextColor(context.getColor(textColor))
    }

    fun loadMedia() {
        if (isFrozen) {
            return
        }
        // Both views are hidden when both URLs are null, and each view is hidden when its own URL
        // is null; blank URLs pass these checks, and the code below then sets no visibility.
        if (imageUrl == null && videoUrl == null) {
            attachedImageView.visibility = View.GONE
            videoThumbnailView.visibility = View.GONE
            return
        }
        if (imageUrl == null) {
            attachedImageView.visibility = View.GONE
        }
        if (videoUrl == null) {
            videoThumbnailView.visibility = View.GONE
        }

        // Only a non-blank image URL is loaded, through Util's ifNotBlank extension.
        imageUrl?.let {
            with(Util) { it.ifNotBlank { url ->
                attachedImageView.loadUrl(url, true)
            } }
        }

        // A non-blank video with a non-blank thumbnail goes to setThumbnailAndVideo; with a null
        // or blank thumbnail the video URL is set alone.
        videoUrl?.takeUnless { it.isBlank() }?.let { url ->
            thumbnailUrl?.takeUnless { it.isBlank() }?.let { thumbUrl ->
                videoThumbnailView.setThumbnailAndVideo(thumbUrl, url)
            } ?: videoThumbnailView.setVideoUrl(url)
        }
    }
}
