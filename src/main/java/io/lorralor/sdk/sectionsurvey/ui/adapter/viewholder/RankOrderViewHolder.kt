/*
 * Renders a rank-order question as one MultipleChoiceBox per choice. Each box's rank label shows
 * its position in selectedTexts, which is the ordered answer. A tap either appends a choice (up to
 * maxAnswers) or removes only the last-ranked one. Every change redraws the labels through
 * updateCheckStates, writes the list to question.rawValues, stores it with KmmSurveyDataManager
 * and passes the question to the callback. For multi-select questions an extra free-text box is
 * added whose entry goes at the end of the ranking, and the submit button clears every rank.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.lorralor.sdk.databinding.RankOrderBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.sectionsurvey.widget.MultipleChoiceBox
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.model.QuestionOptions

class RankOrderViewHolder(val binding: RankOrderBinding) : BaseScrollSurveyViewHolder(binding.root) {
    /**
     * When true, taps only redraw the labels from selectedTexts and leave the answer unchanged.
     */
    var readOnly = false
    var multiSelect = false
    /**
     * Ordered answer, where index 0 is rank 1. The box callbacks share it, and the free-text
     * handler replaces it with a new list rather than only changing it.
     */
    var selectedTexts: MutableList<String> = mutableListOf()
    companion object {
        fun create(parent: ViewGroup): RankOrderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val viewHolder = RankOrderBinding.inflate(layoutInflater, parent, false)
            return RankOrderViewHolder(viewHolder)
        }
    }

    fun bind(context: Context, question: KmmSurveyQuestion?, callback: ((KmmSurveyQuestion) -> Unit)) {
        bind(question)
        loadMedia()
        bindHeader(context, question)

        if (question == null) {
            return
        }
        // Boxes and ranks are rebuilt from scratch on every bind, so a recycled holder shows no
        // rows left over from another question.
        Util.setDividerSpace(binding.rankOrderContainer, true, 32)
        binding.rankOrderContainer.removeAllViews()
        selectedTexts.clear()

        val surveyQuestion = question.question
        multiSelect = surveyQuestion?.options?.isMultiSelect ?: false
        // rankChoices take precedence over choices. With neither, bind stops after the header and
        // no submit listener is set.
        val choices = surveyQuestion?.rankChoices ?: surveyQuestion?.choices ?: return
        // A saved answer restores the order: for example, rawValues [B, A] gives B rank 1 and A
        // rank 2.
        val rawValues = question.rawValues as? List<String>
        if (rawValues != null) {
            selectedTexts = rawValues.toMutableList()
        } else {
            selectedTexts.clear()
        }

        choices.forEachIndexed { i, choice ->
            val box = MultipleChoiceBox(context, null)
            box.tag = i
            var isSelected = false
            // An unranked box shows the next free rank, selectedTexts.size + 1, so with two
            // choices already ranked it shows 3.
            var rankNumber = selectedTexts.size + 1
            if (rawValues != null && rawValues.contains(choice.text)) {
                rankNumber = rawValues.indexOf(choice.text) + 1
                isSelected = true
            }
            box.bindRankItem(choice, rankNumber, isSelected) {
                selected ->
                if (readOnly) {
                    updateCheckStates()
                    return@bindRankItem
                }
                // Only the last-ranked item can be unselected, which keeps the ranks contiguous.
                // For example, with [A, B, C] a tap on B only redraws.
                if (!selected) {
                    if (selectedTexts.last() != box.textString) {
                        updateCheckStates()
                        return@bindRankItem
                    }
                    selectedTexts.remove(box.textString!!)
                } else {
                    // A selection beyond maxAnswers is refused, and the redraw puts the box back
                    // to its unranked state.
                    if (!canSelectMore(question.question?.options)) {
                        updateCheckStates()
                        return@bindRankItem
                    }
                    selectedTexts.add(box.textString!!)
                }
                updateCheckStates()
                question.rawValues = selectedTexts.toList()
                KmmSurveyDataManager.replaceQuestion(question)
                callback(question)
                // Submit stays enabled while at least one choice is ranked.
                binding.submitButton.isEnabled = selectedTexts.size > 0
            }
            binding.rankOrderContainer.addView(box)
        }

        // submit clicklistener
        fun onSubmitClick(view: View) {
            // Clears the local ranks and the stored answer fields, then redraws every box as
            // unranked.
            selectedTexts.clear()
            KmmSurveyDataManager.clearQuestionFields(question)
            callback(question)
            updateCheckStates()
            binding.submitButton.isEnabled = false
        }
        binding.submitButton.setOnClickListener(::onSubmitClick)

        // other box
        if (multiSelect) {
            val box = MultipleChoiceBox(context, null)
            // A saved entry that is not one of the choice texts is taken as earlier free text and
            // filled into the box.
            val alreadyWritten = selectedTexts.firstOrNull { !question.question?.choiceTexts!!.contains(it) }
            val prompt = surveyQuestion?.textEntryOptions?.placeholder
            binding.rankOrderContainer.addView(box)

            // The first handler shows the keyboard only while more answers are still allowed.
            box.setupBox(context, prompt, alreadyWritten, null, MultipleChoiceBox.Companion.BoxType.rank, { _ ->
                if (canSelectMore(question.question?.options)) {
                    box.setKeyboardVisible(true)
                } else {
                    box.setKeyboardVisible(false)
                }
            }, { selected, text ->
                if (selected && !text.isNullOrBlank()) {
                    // nothing to do for this event
                }
            }) { text ->
                if (text.isNullOrBlank()) {
                    return@setupBox
                }
                // Removes every entry that is not a choice text before adding the new text, so the
                // ranking holds at most one free-text item and it always comes last.
                selectedTexts = selectedTexts.filter { t -> question.question?.choiceTexts!!.contains(t) }.toMutableList()
                selectedTexts.add(text)
                updateCheckStates()
                question.rawValues = selectedTexts.toList()
                KmmSurveyDataManager.replaceQuestion(question)
                callback(question)
            }
        }
    }

    /**
     * Walks every child box, including the free-text one, and labels it by its position in
     * selectedTexts. For example, with [C, A], C shows 1, A shows 2 and every unranked box shows
     * 3.
     */
    private fun updateCheckStates() {
        for (i in 0 until binding.rankOrderContainer.childCount) {
            val box = binding.rankOrderContainer.getChildAt(i) as MultipleChoiceBox
            if (selectedTexts.contains(box.textString)) {
                box.setRankLabel(true, selectedTexts.indexOf(box.textString) + 1)
            } else {
                box.setRankLabel(false, selectedTexts.size + 1)
            }
        }
    }

    /**
     * The limit applies only when hasMaxAnswers is true and maxAnswers is set. With maxAnswers 3
     * and three choices ranked, it returns false.
     */
    private fun canSelectMore(options: QuestionOptions?): Boolean = when {
        options?.hasMaxAnswers == true -> options.maxAnswers?.let { maxAnswers -> selectedTexts.size < maxAnswers } ?: true
        else -> true
    }
}
