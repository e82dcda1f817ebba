/*
 * Renders a Likert-scale survey question, building either a five-point row of labels above radio
 * buttons or a seven-point list of choice boxes, chosen by the question's scale size. bindQuestion
 * binds the base state, media and header, then clears the chosen container and rebuilds it from
 * the option labels, restoring a saved answer from rawValues. When the user picks an option, the
 * handler stores that label as the only raw value and refreshes the selection of the sibling
 * options. It then writes the question through KmmSurveyDataManager.replaceQuestion and calls the
 * supplied callback.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.graphics.text.LineBreaker
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.google.android.material.radiobutton.MaterialRadioButton

import io.lorralor.sdk.databinding.LikertBinding

import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.sectionsurvey.widget.MultipleChoiceBox
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmChoice
import io.lorralor.sharedmodule.model.KmmSurveyQuestion

/**
 * The binding's container fields are reached through safe calls, so if one is null, the steps that
 * use it are skipped without error.
 */
class LikertViewHolder(private val binding: LikertBinding): BaseScrollSurveyViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false, so the parent supplies layout params but the view is
         * not added to it here.
         */
        fun create(parent: ViewGroup): LikertViewHolder {
            val binding = LikertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LikertViewHolder(binding)
        }
    }

    /**
     * Marks only the box at the given position; for example, position 2 among seven boxes leaves
     * boxes 0, 1 and 3 to 6 unselected.
     */
    private fun updateChoiceBoxes(position: Int) {
        val container = binding.choiceBoxLayout
        container?.let {
            // The child index equals the label index only because the layout is cleared before
            // the boxes are added in label order.
            for (i in 0 until container.childCount) {
                val box = container.getChildAt(i)
                (box as? MultipleChoiceBox)?.setMultipleChoiceBox(i == position)
            }
        }
    }

    /**
     * Each radio button sits in its own RelativeLayout, not a shared group, so single selection is
     * enforced here. The button is each wrapper's first child, and the wrapper's tag holds its
     * label index. Buttons unchecked here fire their listener with isChecked false, which does
     * nothing.
     */
    private fun updateRadioButtons(position: Int) {
        val container = binding.radioButtonLayout
        container?.let {
            for (i in 0 until container.childCount) {
                val layout = container.getChildAt(i) as? RelativeLayout
                val radioButton = layout?.getChildAt(0) as? MaterialRadioButton
                radioButton?.isChecked = layout?.tag == position
            }
        }
    }

    /**
     * Order matters: base binding, media and header come first, so a question without question
     * data still shows its header before the early return.
     */
    fun bindQuestion(context: Context, question: KmmSurveyQuestion, callback: (KmmSurveyQuestion) -> Unit) {
        bind(question)
        loadMedia()
        bindHeader(context, question)

        val questionItem = question.question ?: return

        // A missing scale size falls back to 5; any value other than 5 or 7 matches neither
        // branch, so neither scale is shown or rebuilt.
        val scaleSize = questionItem.options?.scaleSize ?: 5
        val labels = questionItem.options?.labels

        when (scaleSize) {
            5 -> {
                binding.fivePointScaleLayout?.visibility = View.VISIBLE
                binding.sevenPointScaleLayout?.visibility = View.GONE

                binding.labelLayout?.let { Util.setDividerSpace(it, false, 0) }
                binding.radioButtonLayout?.let { Util.setDividerSpace(it, false, 0) }

                binding.labelLayout?.removeAllViews()
                binding.radioButtonLayout?.removeAllViews()

                // The saved answer is read as the first raw value; a value that is not a String
                // gives null, and then no button starts checked.
                val labelValue = question.rawValues?.get(0) as? String

                labels?.forEachIndexed { index, label ->
                    val layout = RelativeLayout(context)
                    val text = TextView(context).apply {
                        breakStrategy = LineBreaker.BREAK_STRATEGY_BALANCED
                        setText(label)
                        maxLines = 3
                        setTextColor(context.getColor(SharedResources.SharedColors.likertLabelText))
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(2, 0, 2, 0)
                            addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                        }
                        // Text autosizes from 11 to 15 dip in 1 dip steps, shrinking long labels
                        // to fit within three lines.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 11, 15, 1, TypedValue.COMPLEX_UNIT_DIP)
                    }

                    // Zero width plus equal weights splits the row into equal columns, 0.2 each
                    // for a scale of 5, so each label sits directly above its button.
                    val weight = 1f / scaleSize
                    layout.layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        weight
                    )

                    layout.addView(text)
                    binding.labelLayout?.addView(layout)

                    val radioLayout = RelativeLayout(context)
                    val radioButton = MaterialRadioButton(context).apply {
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                            setMargins(0, 10, 0, 10)
                        }
                    }

                    radioLayout.layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        weight
                    )

                    radioLayout.addView(radioButton)
                    // updateRadioButtons reads this tag to decide which button stays checked.
                    radioLayout.tag = index
                    radioLayout.contentDescription = "$index button"

                    // The saved answer is checked before the listener is attached below.
                    // Restoring it therefore triggers no haptic feedback, no replaceQuestion and
                    // no callback. Matching is by label text, so duplicate labels would all show
                    // as selected.
                    if (label == labelValue) {
                        radioButton.isChecked = true
                    }
                    binding.radioButtonLayout?.addView(radioLayout)

                    radioButton.setOnCheckedChangeListener { view, isChecked ->
                        if (isChecked) {
                            Util.performHapticFeedback(view)
                            // Replaces the whole answer list with this single label.
                            question.rawValues = listOf(label)
                            this@LikertViewHolder.updateRadioButtons(index)
                            question.rawValues = listOf(label)
                            // The answer is stored after the other buttons are cleared, and the
                            // callback runs last, so the caller sees the stored question.
                            KmmSurveyDataManager.replaceQuestion(question)
                            callback(question)
                        }
                    }
                }
            }
            7 -> {
                binding.fivePointScaleLayout?.visibility = View.GONE
                binding.sevenPointScaleLayout?.visibility = View.VISIBLE

                binding.choiceBoxLayout?.removeAllViews()
                // Unlike the five-point rows, which are set with false and 0, this list uses
                // setDividerSpace with true and 32.
                binding.choiceBoxLayout?.let { Util.setDividerSpace(it, true, 32) }

                // Same restore rule as the five-point branch; here the match becomes the
                // isSelected flag passed to bindChoice.
                val labelValue = question.rawValues?.get(0) as? String

                labels?.forEachIndexed { index, label ->
                    val isSelected = labelValue == label

                    MultipleChoiceBox(context, null).apply {
                        // The tag is set, but updateChoiceBoxes matches by child index, which
                        // lines up because the list is cleared before it is rebuilt.
                        tag = index
                        bindChoice(
                            KmmChoice(label),
                            MultipleChoiceBox.Companion.BoxType.radioButton,
                            isSelected
                        ) {
                            // Runs when this box is chosen; it stores the label, clears the other
                            // boxes, persists the question and then notifies the caller.
                            question.rawValues = listOf(label)
                            updateChoiceBoxes(index)
                            KmmSurveyDataManager.replaceQuestion(question)

                            callback(question)
                        }
                    }.let {
                        binding.choiceBoxLayout?.addView(it)
                    }

                }
            }
        }
    }
}
