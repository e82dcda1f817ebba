/*
 * Renders an open-ended survey question in one of two ways: a fixed number of single-line answer
 * fields (short form) or one expanding text box. Each edit is written back into
 * question.rawValues, pushed to KmmSurveyDataManager and reported through the callback. In short
 * form, `answers` holds one slot per field, and each field's tag is its slot index, so an edit
 * replaces its own slot in place. Both modes register their fields with clearFocusOnUnfocus, which
 * adds one keyboard listener per holder that clears focus from registered fields when the keyboard
 * hides. The IME Next action moves focus down the fields, and the last field's Done action closes
 * the keyboard.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import io.lorralor.sdk.databinding.OpenEndViewHolderBinding
import io.lorralor.sdk.common.custom.widget.MTKBoxedTextField
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.R
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.model.SurveyQuestion
import io.lorralor.sdk.sectionsurvey.keyboard.KeyboardAppearance
import java.util.WeakHashMap

class OpenEndViewHolder(private val binding: OpenEndViewHolderBinding) : BaseScrollSurveyViewHolder(binding.root) {

    /**
     * One slot per short-form field, indexed by the field's tag. It is rebuilt on every short-form
     * bind, so a recycled holder does not carry over the previous question's answers.
     */
    var answers = mutableListOf<String>()

    /**
     * A null question returns early and leaves the views as a previous bind set them.
     */
    fun bind(context: Context, question: KmmSurveyQuestion?, callback: (KmmSurveyQuestion) -> Unit) {
        if (question == null) {
            return
        }
        super.bind(question)
        loadMedia()
        bindHeader(context, question)
        binding.expandingEditText.contentDescription = question.question?.title

        // default hidden
        binding.expandingEditText.visibility = View.GONE
        binding.shortFormContainer.visibility = View.GONE

        if (question.question?.options?.shortForm == true) {
            binding.shortFormContainer.visibility = View.VISIBLE
            Util.setDividerSpace(binding.shortFormContainer, true, 0)
            binding.shortFormContainer.removeAllViews()

            // Missing limits default to 1, so a question with neither limit shows a single field,
            // and that field is marked required.
            val minAnswers = question.question?.options?.minAnswers ?: 1
            val maxAnswers = question.question?.options?.maxAnswers ?: 1

            //clear existing
            answers.clear()
            // Filling every slot with an empty string first keeps the removeAt/add pairs below in
            // range for any index under maxAnswers.
            for (index in 0 until maxAnswers) {
                answers.add("")
            }

            question.rawValues?.let { rawValues ->
                if (rawValues.isNotEmpty()) {
                    // Stored values beyond maxAnswers are dropped: with maxAnswers 2 and three raw
                    // values, only the first two fill fields.
                    rawValues.forEachIndexed { index, raw ->
                        if (index < maxAnswers) {
                            answers.removeAt(index)
                            answers.add(index, raw as String)
                        }
                    }
                }
            }

            for (index in 0 until maxAnswers) {
                val answerField = MTKBoxedTextField(context, null)
                val autocompleteOptions = question.question?.options?.autocompleteOptions
                // When autocomplete options exist, suggestions are used instead of a length limit,
                // and the second argument is true when other answers are not allowed.
                if (autocompleteOptions != null) {
                    val suggestions = question.question?.suggestions ?: listOf<String>()
                    answerField.setSuggestions(suggestions, !autocompleteOptions.allowOther)
                } else {
                    // A maxLength of zero or less leaves the field without a length limit.
                    question.question?.options?.maxLength?.takeIf { it > 0 }?.let { answerField.setMaxLength(it) }
                }
                // The tag carries the slot index used by the text callback and by the Next action.
                answerField.tag = index
                answerField.contentDescription = "$index field"
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(36, 8, 52, 0)
                answerField.layoutParams = params
                // The first minAnswers fields get the required suffix on their hint: with
                // minAnswers 2 and maxAnswers 3, fields 0 and 1 are marked.
                if (index < minAnswers) {
                    answerField.setHintText("${context.resources.getString(R.string.answer_hint)} (${context.resources.getString(R.string.required_hint)})")
                } else {
                    answerField.setHintText(context.resources.getString(R.string.answer_hint))
                }
                clearFocusOnUnfocus(answerField)
                binding.shortFormContainer.addView(answerField)
                // set the input type
                answerField.setInputType(getInputType(question.question))
                answerField.applySingleLine()
                answerField.setPrevAnswerText(answers[index])
                answerField.enableEditTouchFocus()
                // Each change replaces only this field's slot, then publishes a copy of the whole
                // list, with empty strings for untouched fields.
                answerField.setOnTextChangedCallBack { textChanged ->
                    textChanged?.let {
                        answers.removeAt(answerField.tag as Int)
                        answers.add(answerField.tag as Int, textChanged)
                        question.rawValues = answers.toList()
                        KmmSurveyDataManager.replaceQuestion(question)
                        callback(question)
                    }
                }
                // Only the last field closes the keyboard; every earlier field moves focus forward
                // instead.
                if (answerField.tag == maxAnswers - 1) {
                    answerField.textField.imeOptions = EditorInfo.IME_ACTION_DONE
                } else {
                    answerField.textField.imeOptions = EditorInfo.IME_ACTION_NEXT
                }
                answerField.textField.setOnEditorActionListener { textView, i, keyEvent -> onEditorAction(answerField, context, this, textView, i, keyEvent) }
            }
        } else {
            binding.expandingEditText.visibility = View.VISIBLE
            binding.expandingEditText.clearText()
            binding.expandingEditText.setInputType(getInputType(question.question))
            // Existing length filters are removed before the new one is added, so a reused edit
            // text does not keep the previous question's limit alongside this one.
            val filters = binding.expandingEditText.getEditText().filters
            var currentFilters = filters.toMutableList()
            // replace the filters with the new limit
            currentFilters.removeAll { it is InputFilter.LengthFilter }
            question.question?.options?.let { options ->
                if (options.maxLength > 0) {
                    currentFilters.add(InputFilter.LengthFilter(options.maxLength))
                }
            }
            binding.expandingEditText.getEditText().filters = currentFilters.toTypedArray()

            // Prefills with the first stored value only when it is a String.
            binding.expandingEditText.initialize(question.rawValues?.getOrNull(0) as? String, question.question?.options?.placeholder) { text ->
                val normalized = text?.trim()?.takeIf { it.isNotBlank() }
                if (normalized != null) {
                    question.rawValues = listOf(normalized)
                    KmmSurveyDataManager.replaceQuestion(question)
                    callback(question)
                } else {
                    question.rawValues = null
                    KmmSurveyDataManager.clearQuestionFields(question)
                    callback(question)
                }
            }
            clearFocusOnUnfocus(binding.expandingEditText)
        }
    }

    // Fields whose focus is cleared when the keyboard hides. Detached fields are dropped by GC.
    private val focusViews = WeakHashMap<View, Boolean>()
    /**
     * Keeps the keyboard listener to one per holder, however many binds register fields.
     */
    private var focusListenerAdded = false

    private fun clearFocusOnUnfocus(view: View) {
        focusViews[view] = true
        if (focusListenerAdded) return
        focusListenerAdded = true
        // Iterates a snapshot of the keys, because the weak map can drop entries while it is being
        // walked.
        KeyboardAppearance.addListener { isShown ->
            focusViews.keys.toList().forEach {
                if (!isShown && it.hasFocus()) {
                    it.clearFocus()
                }
            }
        }
    }

    /**
     * Returns true for every action, so the event is always reported as handled.
     */
    private fun onEditorAction(
        answerField: MTKBoxedTextField,
        context: Context,
        holder: OpenEndViewHolder,
        textView: TextView?,
        i: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        when (i) {
            EditorInfo.IME_ACTION_NEXT -> {
                answerField.textField.clearFocus()
                // Focus moves only if a child exists after this field's index; the last field
                // simply loses focus.
                if (holder.binding.shortFormContainer.childCount > answerField.tag as Int + 1) {
                    (holder.binding.shortFormContainer.getChildAt(answerField.tag as Int + 1) as? MTKBoxedTextField)?.textField?.requestFocus()
                }
            }
            EditorInfo.IME_ACTION_DONE -> {
                answerField.textField.clearFocus()
                Util.hideKeyboard(context, answerField.textField)
            }
        }
        return true // I have handled the event
    }

    /**
     * Unknown or missing inputType values fall back to plain text.
     */
    private fun getInputType(question: SurveyQuestion?): Int {
        question?.options?.inputType?.let {
            when(it) {
                "decimal" -> return InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                "number" -> return InputType.TYPE_CLASS_NUMBER
                "email" -> return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                else -> return InputType.TYPE_CLASS_TEXT
            }
        }
        return InputType.TYPE_CLASS_TEXT
    }

    companion object {
        /**
         * Inflates against the parent for its layout params without attaching the view to it.
         */
        fun create(parent: ViewGroup): OpenEndViewHolder {
            val binding = OpenEndViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OpenEndViewHolder(binding)
        }
    }
}
