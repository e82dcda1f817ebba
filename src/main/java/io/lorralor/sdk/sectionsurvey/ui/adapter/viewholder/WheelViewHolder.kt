/*
 * Shows a single-choice question as a NumberPicker wheel rebuilt on every bind, preselecting the
 * stored answer or else the middle choice. A wheel change writes the full choice text back as the
 * question's only raw value, replaces the question in KmmSurveyDataManager and then calls the
 * callback. userSelected records whether the shown answer came from the user or a stored value,
 * and the adapter can read or reset it.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.NumberPicker
import io.lorralor.sdk.databinding.ItemWheelBinding
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmSurveyQuestion

class WheelViewHolder(val binding: ItemWheelBinding) : BaseScrollSurveyViewHolder(binding.root) {
    private var userSelected = false
    /**
     * Captured from the layout at construction, so each rebind can restore the placeholder text
     * and colour before applying a stored answer.
     */
    private val defaultAnswerText = binding.answerText.text
    private val defaultAnswerColors = binding.answerText.textColors

    fun bind(context: Context, question: KmmSurveyQuestion, callback:(KmmSurveyQuestion)->Unit) {
        super.bind(question)
        super.loadMedia()
        super.bindHeader(context, question)

        // A question without an inner question returns after header and media, before the
        // container is cleared, so the previous wheel stays.
        val kmmQuestion = question.question ?: return
        // Clears the old wheel so a recycled holder shows exactly one picker.
        binding.pickerContainer.removeAllViews()
        val picker = NumberPicker(context)
        val choices = kmmQuestion.choices
        // Long choice texts are cut to 20 characters for the wheel
        val values = choices?.map { if(it.text?.length ?: 0 > 20) it.text?.substring(0, 20) + "..." else it.text }
        values?.let {
            picker.minValue = 0
            picker.maxValue = it.lastIndex
            picker.displayedValues = it.toTypedArray()
            picker.wrapSelectorWheel = true
        }
        // Set default value
        var selectedIndex = values?.size?.div(2) ?: 0
        userSelected = false
        binding.answerText.text = defaultAnswerText
        binding.answerText.setTextColor(defaultAnswerColors)
        (question.rawValues?.get(0) as? String)?.let { selectedAnswer ->
            userSelected = true
            selectedIndex =
                choices?.indexOfFirst { it.text == selectedAnswer } ?: 0
            binding.answerText.text = selectedAnswer
            binding.answerText.setTextColor(context.getColor(SharedResources.SharedColors.textNormal))
        }

        // The value is set before the listener is attached, so the preselection neither stores an
        // answer nor fires the callback.
        picker.value = selectedIndex
        // The third lambda parameter is the new wheel value and shadows the outer selectedIndex.
        picker.setOnValueChangedListener { picker, _, selectedIndex ->
            userSelected = true
            choices?.get(selectedIndex)?.text?.let {
                binding.answerText.text = it
                binding.answerText.setTextColor(context.getColor(SharedResources.SharedColors.textNormal))
                question.rawValues = listOf(it)
                KmmSurveyDataManager.replaceQuestion(question)
                callback(question)
            }
        }

        binding.pickerContainer.addView(picker)
    }

    fun isUserSelected(): Boolean {
        return userSelected
    }

    fun setUserSelected(selected: Boolean) {
        userSelected = selected
    }

    companion object Factory {
        fun create(parent: ViewGroup): WheelViewHolder {
            val binding: ItemWheelBinding = ItemWheelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WheelViewHolder(binding)
        }
    }
}
