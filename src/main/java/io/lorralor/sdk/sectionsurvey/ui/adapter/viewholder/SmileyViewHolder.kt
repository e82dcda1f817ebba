/*
 * Shows a row of three or five smiley faces and records the tapped face as the answer. bind runs
 * the base media and header setup and, for a frozen holder, strips the header, info text and
 * padding. It then rebuilds one equally weighted wrapper per face, each holding a tagged
 * background view and the face image. A tap marks only that wrapper's background as selected,
 * stores the face's value as a single string in rawValues, saves it through KmmSurveyDataManager
 * and hands the question to the callback. A saved value preselects the matching face when the
 * holder is bound again.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import io.lorralor.sdk.databinding.SmileyBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmSurveyQuestion

class SmileyViewHolder(private val binding: SmileyBinding) : BaseScrollSurveyViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): SmileyViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val viewBinding = SmileyBinding.inflate(layoutInflater, parent, false)
            return SmileyViewHolder(viewBinding)
        }
    }

    /**
     * Acts only on frozen holders: it hides the header and info text, zeroes the padding, and
     * leaves the rounded layout with a 12 dp top margin and no bottom margin.
     */
    private fun resetLayout() {
        if (!isFrozen) {
            return
        }
        headerText.visibility = View.GONE
        infoText.visibility = View.GONE
        binding.container.setPadding(0, 0, 0, 0)
        roundCornerLayout?.let { rcl ->
            val layoutParams = rcl.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 0
            layoutParams.topMargin = Util.dpToPx(rcl.context, 12.0f).toInt()
            rcl.layoutParams = layoutParams
            rcl.setPadding(0, 0, 0, 0)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bind(context: Context, question: KmmSurveyQuestion, callback: ((KmmSurveyQuestion) -> Unit)) {
        bind(question)
        loadMedia()
        bindHeader(context, question)
        resetLayout()
        renderSmileys(context, question, callback)
    }

    private fun renderSmileys(context: Context, question: KmmSurveyQuestion, callback: ((KmmSurveyQuestion) -> Unit)) {
        if (question.question == null) {
            return
        }
        // Any count other than 5, including a missing one that defaults to 3, gets three faces:
        // smileys 1, 3 and 5.
        val count: Int = question.question?.smileyOptions?.smileyCount ?: 3
        val startsAtZero = question.question?.smileyOptions?.startsAtZero ?: false
        val rawValues = question.rawValues
        // The first saved value read as the selected number; it is null when the value is not a
        // string.
        val selectedValue = (rawValues?.get(0) as? String)?.toInt()

        val smileyIds = if (count == 5) {
            listOf(SharedResources.drawable.smiley_1,
                SharedResources.drawable.smiley_2,
                SharedResources.drawable.smiley_3,
                SharedResources.drawable.smiley_4,
                SharedResources.drawable.smiley_5)
        } else {
            listOf(SharedResources.drawable.smiley_1, SharedResources.drawable.smiley_3, SharedResources.drawable.smiley_5)
        }
        Util.setDividerSpace(binding.smileyContainer, false, 0)
        // Faces are rebuilt on every bind, so views from an earlier question do not remain.
        binding.smileyContainer.removeAllViews()
        smileyIds.forEachIndexed { i, smiley ->
            // smiley wrapper
            val smileyWrapper = RelativeLayout(context, null)
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each wrapper has zero width and an equal weight, so the faces share the row width
            // evenly.
            layoutParams.weight = 1.0f / smileyIds.size
            layoutParams.setMargins(0, 4, 0, 4)
            smileyWrapper.layoutParams = layoutParams
            smileyWrapper.setOnClickListener { view ->
                Util.performHapticFeedback(view)
                updateSelection(i)
                // The stored value is the face index, shifted by one unless startsAtZero is set.
                // With five faces, tapping the third saves "2" or "3".
                question.rawValues = listOf(if (startsAtZero) i.toString() else (i + 1).toString())
                KmmSurveyDataManager.replaceQuestion(question)
                callback(question)
            }
            smileyWrapper.tag = i

            // bg
            val bgView = View(context)
            // A 54 dp background is centred behind the 44 dp image added below.
            bgView.background = context.getDrawable(SharedResources.drawable.smiley_background)
            val bgLayoutParams = RelativeLayout.LayoutParams(
                    Util.dpToPx(context, 54.0f).toInt(),
                    Util.dpToPx(context, 54.0f).toInt())
            bgLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)


            bgView.layoutParams = bgLayoutParams
            smileyWrapper.addView(bgView)
            // updateSelection finds the background by this tag at child 0, so it must stay the
            // wrapper's first child.
            bgView.tag = "bg"
            // Restores the saved selection, using the same index-to-value mapping as the click
            // handler.
            if (selectedValue == (if (startsAtZero) i else i + 1)) {
                bgView.isSelected = true
            }

            // image
            val imageView = ImageView(context)
            imageView.setImageResource(smiley)
            val imageLayoutParams = RelativeLayout.LayoutParams(
                    Util.dpToPx(context, 44.0f).toInt(),
                    Util.dpToPx(context, 44.0f).toInt())
            imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            imageLayoutParams.setMargins(0, 0, 1, 0)
            imageView.layoutParams = imageLayoutParams
            smileyWrapper.addView(imageView)


            binding.smileyContainer.addView(smileyWrapper)
        }
    }

    /**
     * Selects only the wrapper at index and clears all others. This relies on each wrapper's first
     * child being the tagged background.
     */
    private fun updateSelection(index: Int) {
        for (i in 0 until binding.smileyContainer.childCount) {
            val relative = binding.smileyContainer.getChildAt(i) as? RelativeLayout
            val child = relative?.getChildAt(0)

            if (child?.tag == "bg") {
                child?.isSelected = i == index
            }
        }
    }
}
