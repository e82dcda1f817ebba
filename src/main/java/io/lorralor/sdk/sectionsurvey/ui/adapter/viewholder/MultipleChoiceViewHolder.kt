/*
 * Renders a survey multiple-choice question as a column of MultipleChoiceBox rows and keeps the
 * question's stored answers in step with taps and typed text. onBind rebuilds every row on each
 * call: the question's choices, an optional extra row built from the other label, and an optional
 * free-text row. It seeds `selected` from the question's rawValues. Most change paths edit
 * `selected`, redraw the check marks through applySelection, write the list back to rawValues,
 * pass the question to KmmSurveyDataManager.replaceQuestion and then call onChoiceSelect. The
 * holder's mutable fields are the state shared by all of those row callbacks.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import io.lorralor.sdk.databinding.MultipleChoiceBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.sectionsurvey.widget.MultipleChoiceBox
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmChoice
import io.lorralor.sharedmodule.model.KmmSurveyQuestion

internal class MultipleChoiceViewHolder(val binding: MultipleChoiceBinding) : BaseScrollSurveyViewHolder(binding.root) {
    companion object {
        /**
         * Inflates without attaching to the parent, as a RecyclerView holder requires.
         */
        fun create(parent: ViewGroup): MultipleChoiceViewHolder {
            val binding = MultipleChoiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return MultipleChoiceViewHolder(binding)
        }
    }

    /**
     * Display texts of the chosen rows, plus any typed free text, in the order they were picked.
     */
    var selected = mutableListOf<String>()
    var multiSelect = false
    var textEntry = false
    var textEntryChecked = false
    var textEntryView: MultipleChoiceBox? = null
    var otherText: String? = null
    var choiceType: MultipleChoiceBox.Companion.BoxType? = null

    /**
     * Walks every child of the container and checks each row whose textString is in the list,
     * unchecking and clearing the text of the rest. Children that are not MultipleChoiceBox are
     * skipped by the safe cast, and a null list unchecks every row.
     */
    private fun applySelection(newSelections: List<String>?) {
        for (i in 0 until binding.multipleChoiceContainer.childCount) {
            val child = binding.multipleChoiceContainer.getChildAt(i)
            val box = child as? MultipleChoiceBox
            val topic = box?.textString
            val shouldSelect = newSelections?.contains(topic) == true
            box?.setMultipleChoiceBox(shouldSelect)

            if (!shouldSelect) {
                box?.clearText()
            }
        }
    }

    /**
     * A null map means no limit. Otherwise the "up to" entry caps the count, and a missing entry
     * counts as 0, so nothing more can be picked. For example, {"up to": 3} gives true with 2
     * selected and false with 3.
     */
    fun canSelectMore(answerLimits: Map<String, Int>?): Boolean {
        if (answerLimits == null) return true
        val maxAnswers = answerLimits["up to"] ?: 0
        return selected.size < maxAnswers
    }

    fun onBind(context: Context, question: KmmSurveyQuestion?, onChoiceSelect: (question: KmmSurveyQuestion) -> Unit) {
        bind(question)
        loadMedia()
        bindHeader(context, question)

        // Cleared before the null check so a recycled holder never keeps the previous question's
        // answers.
        selected.clear()

        question ?: return

        Util.setDividerSpace(binding.multipleChoiceContainer, true, 32)
        // Rows are rebuilt from scratch on every bind, so old rows and their callbacks are
        // dropped.
        binding.multipleChoiceContainer.removeAllViews()

        // Fall back to the default choices when no choices are set.
        val choices = question.question?.choices ?: question.question?.defaultChoices

        multiSelect = question.question?.options?.isMultiSelect == true
        choiceType = if (multiSelect) MultipleChoiceBox.Companion.BoxType.checkBox else MultipleChoiceBox.Companion.BoxType.radioButton
        textEntry = question.question?.options?.hasTextEntry == true
        otherText = question.question?.options?.otherLabel
        // Restores earlier answers. The cast assumes rawValues holds strings.
        if (!question.rawValues.isNullOrEmpty()) {
            selected = (question.rawValues as List<String>).toMutableList()
        }
        val answerLimits = question.question?.options?.answerLimits

        choices?.forEachIndexed { index, choice ->
            val textAlias = choice.displayText
            val isSelected = selected.contains(textAlias)
            val mc = MultipleChoiceBox(context, null)
            mc.tag = index
            mc.bindChoice(choice, choiceType, isSelected) { isOther ->
                if (textEntryChecked) {
                    if (Build.VERSION.SDK_INT >= 34) {
                        textEntryChecked = false
                        textEntryView?.setKeyboardVisible(false)
                    }
                    applySelection(selected.toList())
                    return@bindChoice
                }

                // An unselected tap adds the row in multi-select mode only while the limit allows;
                // otherwise it just reverts the visuals. In single-select mode, it replaces the
                // whole selection. When the row reports isOther, the other label is dropped from
                // the list.
                if (!selected.contains(textAlias)) {
                    if (multiSelect) {
                        if (!canSelectMore(answerLimits)) {
                            applySelection(selected.toList())
                            return@bindChoice
                        }
                        selected.add(textAlias!!)
                        if (isOther) {
                            selected.remove(otherText)
                        }
                    } else {
                        selected.clear()
                        selected.add(textAlias!!)
                    }
                } else {
                    // Tapping a selected row removes it, along with any duplicates of the same
                    // text.
                    selected = selected.filter { it != textAlias }.toMutableList()
                }
                applySelection(selected.toList())
                question.rawValues = selected.toList()
                KmmSurveyDataManager.replaceQuestion(question)
                onChoiceSelect(question)
            }
            binding.multipleChoiceContainer.addView(mc)
        }

        // bind otherText button
        otherText?.takeIf { it.isNotBlank() }?.let { text ->
            val mc = MultipleChoiceBox(context, null)
            val choice = KmmChoice(text = text)
            val isOtherSelected = selected.contains(text)
            mc.bindChoice(choice, choiceType, isOtherSelected) { isOther ->
                if (isOther) {
                    selected.clear()
                    selected.add(text)
                } else {
                    selected.remove(text)
                }

                applySelection(selected)
                question.rawValues = selected.toList()
                KmmSurveyDataManager.replaceQuestion(question)
                onChoiceSelect(question)
            }
            binding.multipleChoiceContainer.addView(mc)
        }

        if (textEntry) {
            textEntryView = MultipleChoiceBox(context, null)

            question.question?.options?.maxTextLength?.let { maxLength ->
                if (maxLength > 0) {
                    textEntryView?.setMaxTextLengthForLastTextEntry(maxLength)
                }
            }

            // The first selected value that is not one of the question's choice texts is taken as
            // the earlier free-text answer and prefills the box. The `!!` throws if choiceTexts is
            // null.
            val lastItem = selected.firstOrNull { selectedItem ->
                !question.question?.choiceTexts!!.contains(selectedItem)
            }

            val placeholder = question.question?.options?.placeholder

            textEntryView?.setupBox(
                context,
                placeholder,
                lastItem,
                null,
                choiceType!!,
                { isChecked ->
                    if (isChecked) {
                        // When checking the box while more answers are allowed, single-select mode
                        // first records an empty answer list and then opens the keyboard. At the
                        // limit, the keyboard stays hidden and the rows are redrawn.
                        val shouldShowKeyboard = canSelectMore(answerLimits)
                        if (shouldShowKeyboard) {
                            if (!multiSelect) {
                                selected.clear()
                                applySelection(selected)
                                question.rawValues = selected.toList()
                                KmmSurveyDataManager.replaceQuestion(question)
                                onChoiceSelect(question)
                            }
                            textEntryView?.setKeyboardVisible(true)
                        } else {
                            textEntryView?.setKeyboardVisible(false)
                            applySelection(selected)
                        }
                    } else {
                        // In multi-select mode, unchecking clears the typed text and lets
                        // filterAnswers decide which stored answers remain.
                        if (multiSelect) {
                            textEntryView?.clearText()
                            selected = KmmSurveyDataManager.filterAnswers(selected, question)
                            applySelection(selected)
                            question.rawValues = selected.toList()
                            KmmSurveyDataManager.replaceQuestion(question)
                            onChoiceSelect(question)
                        }
                    }
                },
                { isValid, text ->
                    if (isValid && !canSelectMore(answerLimits)) {
                        if (text?.isBlank() == true) {
                            textEntryView?.setKeyboardVisible(false)
                        } else {
                            textEntryChecked = isValid
                        }
                    } else {
                        textEntryChecked = isValid
                    }

                    // Invalid text that equals one of the choice texts is wiped from the box.
                    if (!isValid && question.question?.choiceTexts?.contains(text) == true) {
                        textEntryView?.clearText()
                    }
                    if (!isValid) {
                        // On invalid text, duplicates are dropped and the current list is saved.
                        selected = selected.distinct().toMutableList()
                        applySelection(selected)
                        question.rawValues = selected.toList()
                        KmmSurveyDataManager.replaceQuestion(question)
                        onChoiceSelect(question)
                    }

                },
                { result ->
                    if (!result.isNullOrBlank()) {
                        // A non-blank result replaces any earlier free text by keeping only real
                        // choice texts before adding it. For example, with choices A and B and
                        // selected [A, "old"], typing "new" gives [A, "new"] in multi-select mode
                        // and ["new"] in single-select mode.
                        selected = selected.filter { item -> question.question?.choiceTexts?.contains(item) == true }.toMutableList()
                        if (multiSelect) {
                            selected.add(result)
                        } else {
                            selected.clear()
                            selected.add(result)
                        }
                        applySelection(selected)
                        question.rawValues = selected.toList()
                        KmmSurveyDataManager.replaceQuestion(question)
                        onChoiceSelect(question)
                    } else {
                        // Blank text leaves it to filterAnswers to decide which answers remain.
                        selected = KmmSurveyDataManager.filterAnswers(selected, question)
                        applySelection(selected)
                        question.rawValues = selected.toList()
                        KmmSurveyDataManager.replaceQuestion(question)
                        onChoiceSelect(question)
                    }
                }
            )
            binding.multipleChoiceContainer.addView(textEntryView)
        } else {
            // Reset so a question without text entry keeps no reference to an earlier bind's view.
            textEntryView = null
        }
    }
}
