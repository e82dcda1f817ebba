/*
 * Shows a survey's items in a RecyclerView, picking one view holder per item kind.
 * addDataAndSubmit builds a list of ListItem wrappers on a background coroutine from
 * KmmSurveyDataManager.surveyItems, optionally puts a section header first, and submits it on the
 * main thread. SectionItemDiffCallback compares old and new lists by key and then by content.
 * getItemViewType turns each item into a view-type code; onCreateViewHolder builds and lays out
 * the holder for that code; onBindViewHolder casts the holder using the same code and binds it,
 * passing clicks to onItemClick. All three methods must use the same code-to-holder mapping.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.lorralor.sdk.sectionsurvey.listener.QuestionActionListener
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.BaseScrollSurveyViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.ConstantSumViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.GridViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.ImageUploadViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.InfoViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.LikertViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.MultipleChoiceViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.OpenEndViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.PlaceholderViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.QuestionViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.RangeViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.RankOrderViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.SmileyViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.VideoViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.VoiceViewHolder
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.WheelViewHolder
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.media.MediaPicker
import io.lorralor.sharedmodule.model.KmmSectionAsset
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.model.SurveySection
import io.lorralor.sharedmodule.utils.QuestionPlaceholderProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * fullScreen picks the holder layout in applyHolderLayout, and readOnly becomes each scroll
 * holder's isFrozen flag. pickerConfig goes to the grid, video and voice holders, and mediaPicker
 * is needed before image upload rows are bound.
 */
class SectionCellAdapter(
    val activity: Activity, val fullScreen: Boolean,
    val readOnly: Boolean, val pickerConfig: QuestionActionListener?,
    val mediaPicker: MediaPicker?,
    val onItemClick: ((KmmSurveyQuestion, Int) -> Unit)?
) : ListAdapter<SectionCellAdapter.ListItem, RecyclerView.ViewHolder>(SectionItemDiffCallback()) {

    // region constructor
    constructor(
        activity: Activity,
        fullScreen: Boolean,
        pickerConfig: QuestionActionListener?,
        mediaPicker: MediaPicker,
        onItemClick: ((KmmSurveyQuestion, Int) -> Unit)?
    ) : this(activity, fullScreen, false, pickerConfig, mediaPicker, onItemClick) {}
    // endregion

    // region Properties
    companion object {
        /**
         * These codes are the keys RecyclerView uses to pool and reuse holders, so each value must
         * be distinct and must map to the same holder class in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val VIEW_TYPE_SECTION = 0
        private const val VIEW_TYPE_ASSET = 1
        private const val VIEW_TYPE_MULTIPLE_CHOICE = 3
        private const val VIEW_TYPE_OPEN_END = 4
        private const val VIEW_TYPE_RANK_ORDER = 5
        private const val VIEW_TYPE_RANGE = 6
        private const val VIEW_TYPE_LIKERT = 7
        private const val VIEW_TYPE_SMILEY = 8
        private const val VIEW_TYPE_GRID = 9
        private const val VIEW_TYPE_IMAGE_UPLOAD = 10
        private const val VIEW_TYPE_VIDEO = 13
        private const val VIEW_TYPE_VOICE = 14
        private const val VIEW_TYPE_FILL_BLANK = 15
        private const val VIEW_TYPE_EXCLUSIVE_CHOICE = 16
        private const val VIEW_TYPE_INFO  = 17
    }

    /**
     * Runs addDataAndSubmit's list building on the Default dispatcher; only the submitList call is
     * switched back to Main.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    // endregion

    // region Internal Model
    sealed class ListItem {
        // key is the identity DiffUtil uses to match rows between lists, while content is what
        // getItemViewType type-checks and what areContentsTheSame compares.
        abstract val key: String
        abstract val content: Any

        data class Asset(val asset: KmmSectionAsset) : ListItem() {
            /**
             * A null descText throws a NullPointerException while the wrapper is built, which
             * happens inside addDataAndSubmit's coroutine.
             */
            override val key: String = asset.descText!!
            override val content: KmmSectionAsset = asset
        }

        data class Question(val question: KmmSurveyQuestion) : ListItem() {
            /**
             * The question code must be non-null for the same reason; it is the row's identity
             * across list updates.
             */
            override val key: String = question.code!!
            override val content: KmmSurveyQuestion = question
        }

        data class Section(val section: SurveySection) : ListItem() {
            /**
             * Used only for the optional header row, keyed by the section name.
             */
            override val key: String = section.name!!
            override val content: SurveySection = section
        }
    }
    // endregion

    // Not full screen: strip padding and tint the card; full screen: stretch the holder view
    private fun applyHolderLayout(holder: RecyclerView.ViewHolder): RecyclerView.ViewHolder {
        // When not full screen, every holder is cast without a check, so each holder class built
        // in onCreateViewHolder must extend BaseScrollSurveyViewHolder or creation throws a
        // ClassCastException.
        if (!fullScreen) {
            val given = holder as BaseScrollSurveyViewHolder
            given.scrollView?.setPadding(0, 0, 0, 0)
            // The placeholder header keeps its own background; only question and asset cards get
            // the section background colour.
            if (holder !is PlaceholderViewHolder) {
                given.roundCornerLayout?.setBackgroundColorValue(activity.getColor(SharedResources.SharedColors.sectionBackground))
            }
        } else {
            // In full screen the safe cast leaves any non-scroll holder's layout unchanged.
            when (val p = holder as? BaseScrollSurveyViewHolder) {
                null -> {}
                else -> p.view.layoutParams.run {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    p.view.layoutParams = this
                }
            }
        }
        return holder
    }


    /**
     * If surveyItems is null, nothing is submitted and the adapter keeps its current list.
     */
    fun addDataAndSubmit() {
        scope.launch {
            // mapNotNull drops any node that is neither a question nor an asset, so other node
            // kinds never reach the adapter.
            val items = KmmSurveyDataManager.surveyItems?.mapNotNull { node ->
                when (node) {
                    is KmmSurveyQuestion -> ListItem.Question(node)
                    is KmmSectionAsset -> ListItem.Asset(node)
                    else -> null
                }
            }

            val list: List<ListItem> = when {
                items == null -> return@launch
                else ->
                    if (QuestionPlaceholderProvider.hasUserContactInfo()) {
                        listOf(ListItem.Section(KmmSurveyDataManager.currentSection!!)) + items
                    } else {
                        items
                    }
            }
            // submitList must run on the main thread; ListAdapter then computes the diff and
            // dispatches the row changes.
            withContext(Dispatchers.Main) {
                submitList(list)
            }
        }
    }

    /**
     * Returns null instead of throwing for a position outside the current list, such as -1 or the
     * list size.
     */
    fun getItemSafely(position: Int): Any? {
        return try { getItem(position) } catch (e: Throwable) { null }
    }
    override fun getItemViewType(position: Int): Int {
        // The question's title works as its type tag. Any title not listed throws, which crashes
        // layout for that row.
        fun getTitleViewType(question: KmmSurveyQuestion): Int {
            return when (question.title) {
                "smiley" -> VIEW_TYPE_SMILEY
                "grid" -> VIEW_TYPE_GRID
                "likert" -> VIEW_TYPE_LIKERT
                "openEnd" -> VIEW_TYPE_OPEN_END
                "fillBlank" -> VIEW_TYPE_FILL_BLANK
                "info" -> VIEW_TYPE_INFO
                "rankOrder" -> VIEW_TYPE_RANK_ORDER
                "range" -> VIEW_TYPE_RANGE
                "video" -> VIEW_TYPE_VIDEO
                "voice" -> VIEW_TYPE_VOICE
                "imageUpload" -> VIEW_TYPE_IMAGE_UPLOAD
                "multipleChoice" ->
                    if (question.question?.questionOptions?.isExclusive() == true) {
                        VIEW_TYPE_EXCLUSIVE_CHOICE
                    } else {
                        VIEW_TYPE_MULTIPLE_CHOICE
                    }

                else -> throw IllegalArgumentException("Wrong type of file")
            }
        }

        val item = getItem(position)
        // The three ListItem subclasses give content one of these three types, so the else branch
        // is not reached through them.
        return when (val content = item.content) {
            is KmmSurveyQuestion -> getTitleViewType(content)
            is SurveySection -> VIEW_TYPE_SECTION
            is KmmSectionAsset -> VIEW_TYPE_ASSET
            else -> throw IllegalArgumentException("Wrong type of file")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder cast relies on getItemViewType returning the same code that created this
        // holder; a change to one mapping without the other causes a ClassCastException here.
        when (getItemViewType(position)) {
            VIEW_TYPE_SECTION -> (holder as PlaceholderViewHolder).bind(activity, getItem(position).content as SurveySection)
            VIEW_TYPE_ASSET -> (holder as InfoViewHolder).bind(activity, getItem(position).content as KmmSectionAsset)
            VIEW_TYPE_MULTIPLE_CHOICE -> (holder as MultipleChoiceViewHolder).onBind(activity, getItem(position).content as KmmSurveyQuestion) {
                // The click callback receives the row's adapter position at the time of the click.
                onItemClick?.invoke(it, holder.bindingAdapterPosition)
            }
            VIEW_TYPE_OPEN_END -> (holder as OpenEndViewHolder).bind(activity, getItem(position).content as KmmSurveyQuestion) {
                // bindingAdapterPosition is read when the click happens, not when the row is
                // bound, so it reflects later inserts and removals. It is RecyclerView.NO_POSITION
                // if the row is no longer in the adapter.
                onItemClick?.invoke(it, holder.bindingAdapterPosition)
            }
            VIEW_TYPE_RANK_ORDER -> (holder as RankOrderViewHolder).bind(activity, getItem(position).content as KmmSurveyQuestion) {
                onItemClick?.invoke(it, holder.bindingAdapterPosition)
            }
            VIEW_TYPE_RANGE -> (holder as RangeViewHolder).bind(activity, getItem(position).content as KmmSurveyQuestion) {
                onItemClick?.invoke(it, holder.bindingAdapterPosition)
            }
            VIEW_TYPE_LIKERT -> (holder as LikertViewHolder).bindQuestion(activity, getItem(position).content as KmmSurveyQuestion) {
                onItemClick?.invoke(it, holder.bindingAdapterPosition)
            }
            VIEW_TYPE_SMILEY -> (holder as SmileyViewHolder).bind(activity, getItem(position).content as KmmSurveyQuestion) {
                onItemClick?.invoke(it, holder.bindingAdapterPosition)
            }
            // Grid rows get the listener and the bind-time position instead of a click callback.
            VIEW_TYPE_GRID -> (holder as GridViewHolder).bind(activity, pickerConfig, getItem(position).content as KmmSurveyQuestion, position)
            // When mediaPicker is null the image upload holder is not bound at all. Inside the
            // callback, it is the question passed back by the holder, not the picker.
            VIEW_TYPE_IMAGE_UPLOAD -> mediaPicker?.let {
                (holder as ImageUploadViewHolder).bind(activity, getItem(position).content as KmmSurveyQuestion, it) {
                    onItemClick?.invoke(it, holder.bindingAdapterPosition)
                }
            }
            VIEW_TYPE_VIDEO -> (holder as VideoViewHolder).bind(activity, getItem(position).content as KmmSurveyQuestion, pickerConfig) {
                onItemClick?.invoke(it, holder.bindingAdapterPosition)
            }
            VIEW_TYPE_VOICE -> (holder as VoiceViewHolder).bind(activity, getItem(position).content as KmmSurveyQuestion, pickerConfig) {
                onItemClick?.invoke(it, holder.bindingAdapterPosition)
            }
            VIEW_TYPE_FILL_BLANK -> (holder as ConstantSumViewHolder).bind(activity, getItem(position).content as KmmSurveyQuestion) {
                onItemClick?.invoke(it, holder.bindingAdapterPosition)
            }
            VIEW_TYPE_EXCLUSIVE_CHOICE -> (holder as WheelViewHolder).bind(activity, getItem(position).content as KmmSurveyQuestion) {
                onItemClick?.invoke(it, holder.bindingAdapterPosition)
            }
            // Info questions are bound without a click callback.
            VIEW_TYPE_INFO -> (holder as QuestionViewHolder).bindQuestion(activity, getItem(position).content as KmmSurveyQuestion)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The voice holder is built with createViewHolder, while the other holders use create. An
        // unknown code throws.
        val holder = when (viewType) {
            VIEW_TYPE_SECTION -> applyHolderLayout(PlaceholderViewHolder.create(parent))
            VIEW_TYPE_ASSET -> applyHolderLayout(InfoViewHolder.create(parent))
            VIEW_TYPE_MULTIPLE_CHOICE -> applyHolderLayout(MultipleChoiceViewHolder.create(parent))
            VIEW_TYPE_OPEN_END -> applyHolderLayout(OpenEndViewHolder.create(parent))
            VIEW_TYPE_RANK_ORDER -> applyHolderLayout(RankOrderViewHolder.create(parent))
            VIEW_TYPE_RANGE -> applyHolderLayout(RangeViewHolder.create(parent))
            VIEW_TYPE_LIKERT -> applyHolderLayout(LikertViewHolder.create(parent))
            VIEW_TYPE_SMILEY -> applyHolderLayout(SmileyViewHolder.create(parent))
            VIEW_TYPE_GRID -> applyHolderLayout(GridViewHolder.create(parent))
            VIEW_TYPE_IMAGE_UPLOAD -> applyHolderLayout(ImageUploadViewHolder.create(parent))
            VIEW_TYPE_VIDEO -> applyHolderLayout(VideoViewHolder.create(parent))
            VIEW_TYPE_VOICE -> applyHolderLayout(VoiceViewHolder.createViewHolder(parent))
            VIEW_TYPE_FILL_BLANK -> applyHolderLayout(ConstantSumViewHolder.create(parent))
            VIEW_TYPE_EXCLUSIVE_CHOICE -> applyHolderLayout(WheelViewHolder.create(parent))
            VIEW_TYPE_INFO -> applyHolderLayout(QuestionViewHolder.create(parent))
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
        // Pass the read-only flag on to scroll survey holders
        (holder as? BaseScrollSurveyViewHolder)?.isFrozen = readOnly
        return holder
    }

    /**
     * The adapter's constructor passes this callback to ListAdapter to decide which rows move,
     * change or stay.
     */
    class SectionItemDiffCallback : DiffUtil.ItemCallback<SectionCellAdapter.ListItem>() {
        override fun areItemsTheSame(
            oldItem: SectionCellAdapter.ListItem,
            newItem: SectionCellAdapter.ListItem
        ): Boolean = oldItem.key == newItem.key

        /**
         * Contents are compared with ==, so whether an edited question, asset or section rebinds
         * depends on those classes' equals. The lint warning is suppressed because content is
         * typed as Any.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: SectionCellAdapter.ListItem,
            newItem: SectionCellAdapter.ListItem
        ): Boolean = oldItem.content == newItem.content
    }
}
