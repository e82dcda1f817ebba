/*
 * Renders a numeric scale question as a row of equal-width columns, each a number label above a
 * radio button, and stores the chosen number as the single entry of question.rawValues. bind
 * rebuilds the columns from rangeOptions, sets up to three edge labels and then restores any
 * stored selection. onRadioSelected keeps exactly one button checked across the columns and
 * publishes the choice to KmmSurveyDataManager and the callback. Each radio button's id doubles as
 * its stored value, so the labels, the ids and the restore step all apply the same zeroIndexed
 * offset.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import io.lorralor.sdk.databinding.RangeViewHolderBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmSurveyQuestion

class RangeViewHolder(private val binding: RangeViewHolderBinding) : BaseScrollSurveyViewHolder(binding.root) {

    fun bind(context: Context, question: KmmSurveyQuestion, callback: (KmmSurveyQuestion) -> Unit) {
        super.bind(question)
        loadMedia()
        bindHeader(context, question)
        question.question?.let { surveyQuestion ->
            val zeroIndexed = surveyQuestion.rangeOptions?.zeroIndexed ?: false
            // Clearing first means a recycled holder never shows the previous question's columns.
            binding.optionsContainer?.removeAllViews()
            // add one view for each count
            for (index in 0 until surveyQuestion.rangeOptions?.optionCount!!) {
                val container = LinearLayout(context)
                container.orientation =LinearLayout.VERTICAL
                container.gravity = Gravity.CENTER
                // Width 0 with weight 1 splits the row evenly among the options.
                container.layoutParams =
                    RadioGroup.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                // label
                val tv = TextView(context)
                tv.setText((if (zeroIndexed) index else (index + 1)).toString())
                tv.setTextSize(16f)
                tv.textAlignment =  View.TEXT_ALIGNMENT_CENTER
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER
                tv.layoutParams = params
                // radio button
                val button = RadioButton(context)
                // The id equals the shown number and is the value onRadioSelected saves.
                button.id = if (zeroIndexed) index else (index + 1)
                val radioParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                radioParams.gravity = Gravity.CENTER
                button.layoutParams = radioParams
                // Each listener captures its own button, so the handler knows which one was
                // tapped.
                button.setOnClickListener { onRadioSelected(button, this, question, callback, it) }
                container.addView(tv)
                container.addView(button)
                binding.optionsContainer?.addView(container)
            }
            // set the labels
            surveyQuestion.rangeOptions?.optionLabels?.forEachIndexed { index, s ->
                when(index) {
                    0 -> binding.labelFirst?.text = s
                    1 -> binding.labelSecond?.text = s
                    2 -> binding.labelThird?.text = s
                }
            }
            // -1 marks that no answer is stored.
            val value = (question.rawValues?.get(0) as? String)?.toInt() ?: -1
            if (value != -1) {
                // Converts the stored value back to a child position: value 3 with one-based
                // numbering selects child 2.
                val index = if (zeroIndexed) value else (value - 1)
                val selectedLayout = binding.optionsContainer?.getChildAt(index) as LinearLayout
                // Within each column, child 0 is the label and child 1 is the button.
                val selectedButton = selectedLayout.getChildAt(1) as RadioButton

                selectedButton.isChecked = true
                // Restoring a selection also republishes it and fires the callback on every bind.
                question.rawValues = listOf(value.toString())
                KmmSurveyDataManager.replaceQuestion(question)
                callback(question)
            }
        }
    }

    private fun onRadioSelected(
        radioButton: RadioButton,
        holder: RangeViewHolder,
        question: KmmSurveyQuestion,
        callback: (KmmSurveyQuestion) -> Unit,
        view: View
    ) {
        Util.performHapticFeedback(radioButton)
        // change the selected one
        for (index in 0 until holder.binding.optionsContainer?.childCount!!) {
            val loop = (holder.binding.optionsContainer?.getChildAt(index) as LinearLayout).getChildAt(1) as RadioButton
            loop.isChecked = loop == radioButton
        }
        // Saves the button id, which already carries the zeroIndexed offset, as a string.
        question.rawValues = listOf(radioButton.id.toString())
        KmmSurveyDataManager.replaceQuestion(question)
        callback(question)
        Log.i("RangeViewHolder", "selected radio button: ${radioButton.text}")
    }

    companion object {
        fun create(parent: ViewGroup): RangeViewHolder {
            val binding = RangeViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RangeViewHolder(binding)
        }
    }
}
