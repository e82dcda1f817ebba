/*
 * Shows one grid-style survey question as a table: a header row of option labels, then one row per
 * sub-question with a checkbox or radio button in each option column. onCreate loads the question
 * by the id in the launching intent and copies its saved gridAnswers into a working map. It then
 * picks the screen orientation from the option count and builds the header and the rows. Each row
 * has a selection list in selectedAnswers at the row's index; the check handlers edit that list,
 * copy it into answers under the sub-question id, and recompute whether the submit button is
 * shown. Submit writes the map back to the question, passes it to the data manager and returns the
 * question id and position as the activity result.
 */
package io.lorralor.sdk.sectionsurvey.ui.grid

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.setPadding
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import io.lorralor.sdk.databinding.ActivityMtkGridQuestionScrollBinding
import io.lorralor.sdk.common.custom.widget.LorralorTextView
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.model.SurveyQuestion

internal class MtkGridQuestionScrollActivity: AppCompatActivity() {

    private var binding: ActivityMtkGridQuestionScrollBinding? = null
    private var rowsLayout: LinearLayout? = null
    private var headerLayout: LinearLayout? = null
    private var submitButton: Button? = null
    private var question: KmmSurveyQuestion? = null
    private var optionCount = 0
    private var position = 0
    /**
     * One list per row, at the same index as the row's sub-question in gridQuestions. It is filled
     * in createRow, in the order buildLayout adds the rows.
     */
    private val selectedAnswers = mutableListOf<MutableList<Any>>()
    /**
     * Keyed by sub-question id. It starts as a copy of the saved gridAnswers, so rows the user
     * never touches keep their earlier answers. It is written back to the question only on submit.
     */
    private var answers = mutableMapOf<String, List<Any>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMtkGridQuestionScrollBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        rowsLayout = binding?.layoutGridRows
        headerLayout = binding?.layoutGridHeader
        submitButton = binding?.btnSubmit
        submitButton?.setOnClickListener(::onSubmitClicked)

        val questionId = intent.getStringExtra("questionId")
        position = intent.getIntExtra("position", 0)
        question = KmmSurveyDataManager.findQuestionById(questionId)
        // finish only schedules the close, so the lines below still run and see a null question.
        if(question == null)
            finish()

        question?.gridAnswers?.let {
            answers = it.toMutableMap()
        }

        optionCount = question?.logic?.optionCount ?: 0
        if(optionCount == 0)
            finish()
        // Up to three option columns fit in portrait; four or more switch to landscape for width.
        requestedOrientation = if (optionCount <= 3) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        buildLayout()
    }

    private fun buildLayout() {
        headerLayout?.addView(createHeaderRow())
        question?.gridQuestions?.let { gridQuestions ->
            if(gridQuestions.isNotEmpty()) {
                for(index in gridQuestions.indices) {
                    rowsLayout?.addView(createRow(index))
                }
            }
        }
    }

    private fun createRow(index: Int): LinearLayout {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val windowWidth = displayMetrics.widthPixels
        val padding = Util.dpToPx(applicationContext, 32F).toInt()
        // The window width, less 32dp, is split into optionCount + 1 equal columns: a title column
        // plus one per option. With 1080 px, 88 px of padding and 4 options, each column is (1080
        // - 88) / 5 = 198 px, using integer division.
        val widthPerItem = (windowWidth - padding) / (optionCount + 1)

        val rowParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val rowLayout = LinearLayout(this)
        rowLayout.orientation = LinearLayout.HORIZONTAL
        rowLayout.layoutParams = rowParams

        // background color
        if(index % 2 == 0)
            rowLayout.setBackgroundColor(getColor(SharedResources.SharedColors.gridRowEvenBackground))
        else
            rowLayout.setBackgroundColor(getColor(SharedResources.SharedColors.gridRowOddBackground))

        val itemParams = LinearLayout.LayoutParams(
            widthPerItem,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        itemParams.gravity = Gravity.CENTER
        val gridQuestion = question?.gridQuestions?.get(index)
        val questionId = gridQuestion?.id

        // The saved answers are copied into a new mutable list, so edits do not change the map
        // entry. A null id or a missing entry gives an empty list.
        val thisQuestionAnswers = questionId?.let { answers[it]?.toMutableList() } ?: mutableListOf()
        // Must run once per row, in row order, so that the handlers' row index finds this list.
        selectedAnswers.add(thisQuestionAnswers)

        // Column 0 holds the sub-question title; column n holds the control for options[n - 1].
        for(optionIndex in 0 until optionCount + 1) {
            if(optionIndex == 0) {
                val mtkTextView = LorralorTextView(this)
                mtkTextView.text = gridQuestion?.title
                mtkTextView.gravity = Gravity.CENTER
                mtkTextView.layoutParams = itemParams
                mtkTextView.textSize = 14f
                mtkTextView.setPadding(Util.dpToPx(this, 4f).toInt())
                mtkTextView.setTextColor(getColor(SharedResources.SharedColors.gridText))
                mtkTextView.setLineSpacing(Util.dpToPx(this, 6f), 1.0f)
                rowLayout.addView(mtkTextView)
            } else {
                val options = question?.logic?.options
                // One flag for the whole question decides whether every cell is a checkbox or a
                // radio button.
                val isCheckBoxOnly = question?.logic?.isMultipleChoice ?: false

                val relativeLayout = RelativeLayout(this)
                // itemParams is the same object already given to the title view, so these 24 px
                // top and bottom margins also apply to it.
                itemParams.setMargins(0, 24, 0, 24)
                relativeLayout.layoutParams = itemParams
                rowLayout.addView(relativeLayout)

                val choiceParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                choiceParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

                if(isCheckBoxOnly) {
                    val checkBox = MaterialCheckBox(this)
                    checkBox.layoutParams = choiceParams
                    relativeLayout.addView(checkBox)
                    // The tag holds the option string. It is the value stored in the answer lists
                    // and the key used to restore the checked state.
                    checkBox.tag = options?.get(optionIndex - 1)
                    checkBox.isChecked = thisQuestionAnswers.contains(checkBox.tag as String)
                    // The listener is attached after the initial isChecked is set, so restoring
                    // saved answers does not call the handler.
                    checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                        onCheckboxChanged(checkBox, index, gridQuestion, buttonView, isChecked)
                    }
                } else {
                    // Each radio button sits alone in its own RelativeLayout, with no RadioGroup.
                    // onRadioChecked enforces one choice per row.
                    val radioButton = MaterialRadioButton(this)
                    radioButton.layoutParams = choiceParams
                    relativeLayout.addView(radioButton)
                    radioButton.tag = options?.get(optionIndex - 1)
                    radioButton.isChecked = thisQuestionAnswers.contains(radioButton.tag as String)
                    radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                        onRadioChecked(radioButton, index, rowLayout, gridQuestion, buttonView, isChecked)
                    }
                }
            }
        }
        return rowLayout
    }

    private fun createHeaderRow(): LinearLayout {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val windowWidth = displayMetrics.widthPixels
        val padding = Util.dpToPx(applicationContext, 32F).toInt()
        // Uses the same width formula as createRow, so the header labels line up with the cell
        // columns.
        val widthPerItem = (windowWidth - padding) / (optionCount + 1)

        val itemParams = LinearLayout.LayoutParams(
            widthPerItem,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        itemParams.gravity = Gravity.CENTER
        val rowParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        val rowLayout = LinearLayout(this)
        rowLayout.orientation = LinearLayout.HORIZONTAL
        rowLayout.layoutParams = rowParams

        // The back button fills the header's title column and finishes without saving the answers.
        val backButton = ImageView(this)
        backButton.setImageResource(SharedResources.SharedDrawables.icBack)
        backButton.colorFilter = Util.createSrcAtopFilter(SharedResources.SharedColors.gridIconTint)
        backButton.scaleType = ImageView.ScaleType.CENTER
        backButton.setPadding(Util.dpToPx(this, 8F).toInt())
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        backButton.layoutParams = itemParams
        rowLayout.addView(backButton)

        // Header label i is options[i], matching the control in column i + 1 of each row.
        for(index in 0 until optionCount) {
            val mtkTextView = LorralorTextView(this)
            mtkTextView.gravity = Gravity.CENTER
            val text = question?.logic?.options?.get(index)
            mtkTextView.text = text
            mtkTextView.setTextColor(getColor(SharedResources.SharedColors.gridText))
            mtkTextView.textSize = 14f
            mtkTextView.setPadding(Util.dpToPx(this, 2F).toInt())
            mtkTextView.setLineSpacing(Util.dpToPx(this, 6f), 1.0f)
            mtkTextView.layoutParams = itemParams
            rowLayout.addView(mtkTextView)
        }
        return rowLayout
    }

    private fun onSubmitClicked(view: View) {
        Util.performHapticFeedback(view)
        // The working map is copied into a read-only map before it is stored on the question.
        question?.gridAnswers = answers.toMap()
        KmmSurveyDataManager.replaceQuestion(question)
        val intent = Intent()
        // The id and position let the calling screen tell which question was answered.
        intent.putExtra("questionId", question?.id)
        intent.putExtra("position", position)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Here position is the row index, and it hides the position field.
     */
    private fun onCheckboxChanged(checkBox: MaterialCheckBox, position: Int, gridQuestion: SurveyQuestion?,
                                        buttonView: CompoundButton?, isChecked: Boolean) {
        val tag = checkBox.tag as String
        if(isChecked) {
            Util.performHapticFeedback(buttonView)
            // The contains checks keep the list free of duplicates and ignore removals of values
            // that are not present.
            if(!selectedAnswers[position].contains(tag))
                selectedAnswers[position].add(tag)
        } else {
            if(selectedAnswers[position].contains(tag))
                selectedAnswers[position].remove(tag)
        }
        // gridQuestion and its id must be non-null here, or the !! throws.
        answers[gridQuestion?.id!!] = selectedAnswers[position].toList()
        updateRowVisibility()
    }

    fun onRadioChecked(radioButton: MaterialRadioButton, position: Int, rowLayout: LinearLayout,
                               gridQuestion: SurveyQuestion?, buttonView: CompoundButton?,
                               isChecked: Boolean) {
        val tag = radioButton.tag as String
        // Unchecks are ignored: a radio is only cleared by this loop when another option in its
        // row is chosen.
        if(isChecked) {
            Util.performHapticFeedback(buttonView)
            selectedAnswers[position].clear()
            selectedAnswers[position].add(tag)
            // Cells 1..optionCount are each a RelativeLayout whose child 0 is the radio button.
            // For example, if A is checked and the user checks B, the list becomes [B] and A's
            // radio is set false. That fires A's listener with isChecked false, which does
            // nothing.
            for(i in 1 until optionCount + 1) {
                val relativeLayout = rowLayout.getChildAt(i) as RelativeLayout
                val rb = relativeLayout.getChildAt(0) as MaterialRadioButton
                rb.isChecked = selectedAnswers[position].contains(rb.tag as String)
            }

            answers[gridQuestion?.id!!] = selectedAnswers[position].toList()
            updateRowVisibility()
        }
    }

    fun updateRowVisibility() {
        // Only true when every sub-question id has a non-empty list. Null gridQuestions gives
        // false, and an empty gridQuestions list gives true.
        val allAnswered = question?.gridQuestions?.all { answers[it.id]?.isNotEmpty() == true } ?: false
        if(allAnswered)
            binding?.btnSubmit?.visibility = View.VISIBLE
        else
            binding?.btnSubmit?.visibility = View.GONE
    }
}
