/*
 * Shows a constant-sum question as one numeric input cell per label, with a running total checked
 * against the question's total value. `bind` fills `values` from the saved `rawValues`, or with
 * zeros, then builds the cells and gives each its listeners. A value is saved when a cell loses
 * focus: the text is parsed into `values`, the total is redrawn, and the list is copied to
 * `rawValues`, passed to `KmmSurveyDataManager.replaceQuestion` and sent to the callback. Hiding
 * the keyboard clears the focused cell, and the keyboard's Next action moves focus to the next
 * cell; both lead into that same save.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import io.lorralor.sdk.databinding.ConstantSumBinding
import io.lorralor.sdk.databinding.QuestionModel
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sdk.sectionsurvey.keyboard.KeyboardAppearance
import kotlin.math.round
import java.util.WeakHashMap

class ConstantSumViewHolder(private val binding: ConstantSumBinding) : BaseScrollSurveyViewHolder(binding.root) {

    /**
     * Set in `bind` from the option value type; it picks Float or Int entries, the rounding and
     * the text formats.
     */
    var decimal = false
    /**
     * Holds one map per label, in the same order as the cells, with keys "prefix" and "value";
     * `updateTotal` counts only Float or Int values.
     */
    var values = mutableListOf<Map<String, Any>>()

    // Cells whose focus is cleared when the keyboard hides. Detached cells are dropped by GC.
    private val trackedViews = WeakHashMap<View, Boolean>()
    /**
     * Only the first `attachFocusHandler` call registers a keyboard listener for this holder;
     * later calls only add views to `trackedViews`.
     */
    private var focusListenerAdded = false

    // Clears the cell's focus once the keyboard is hidden
    private fun attachFocusHandler(view: View) {
        trackedViews[view] = true
        if (!focusListenerAdded) {
            focusListenerAdded = true
            // On each keyboard change it walks a copy of the tracked keys and wraps every view in
            // a new `FocusLossListener`.
            val listener: (Boolean) -> Unit = { visible ->
                trackedViews.keys.toList().forEach { FocusLossListener(it).invoke(visible) }
            }
            KeyboardAppearance.addListener(listener)
        }
    }

    private class FocusLossListener(
        private val view: View
    ) : (Boolean) -> Unit {

        override fun invoke(visible: Boolean) {
            // Acts only when the keyboard is hidden and this view still has focus; clearing focus
            // fires the cell's focus listener, which saves its value.
            if (!visible && view.hasFocus()) {
                view.clearFocus()
            }
        }
    }

    /**
     * Sums `values` and rounds to two decimals. For example, 1.234f and 2.5f sum to 3.734, and
     * round(373.4) / 100 gives 3.73. With a total of 10 this shows "3.73  / 10.0" in decimal mode
     * or "3 / 10" otherwise. A null total only makes the text visible.
     */
    @SuppressLint("SetTextI18n")
    fun updateTotal(context: Context, total: Float?) {
        binding.totalText.visibility = View.VISIBLE

        total?.run {
            // Int values are widened through Float; any other type counts as 0.0.
            val sum = values.sumOf { entry ->
                when (val v = entry["value"]) {
                    is Float -> v.toDouble()
                    is Int   -> v.toFloat().toDouble()
                    else     -> 0.0
                }
            }
            val rounded = round(sum * 100) / 100

            Util.postOnMainThread {
                if (decimal) {
                    binding.totalText.text = "$rounded  / $this"
                } else {
                    binding.totalText.text = "${rounded.toInt()} / ${this.toInt()}"
                }
                // The exceeded color is used only when the rounded sum is strictly greater than
                // the total; an equal sum keeps the normal color.
                if (rounded > this)
                    binding.totalText.setTextColor(context.getColor(SharedResources.color.constant_sum_exceeded))
                else
                    binding.totalText.setTextColor(context.getColor(SharedResources.color.constant_sum_total))
            }
        }
    }

    fun bind(context: Context, question: KmmSurveyQuestion, callback: (KmmSurveyQuestion) -> Unit) {
        bindQuestion(question)
        loadMedia()
        bindHeader(context, question)

        if (question.question == null) return

        val options = question.question?.options
        val prefixes = options?.labels
        val descriptions = options?.descriptions
        val total = options?.totalValue?.toFloat()

        // A missing value type falls back to "number", which means integer mode.
        decimal = (options?.valueType ?: "number") == "decimal"

        // Saved `rawValues` are reused through an unchecked cast. They must have at least as many
        // entries as there are labels, because cells read `values[index]`.
        question.rawValues?.let {
            values = it.toMutableList() as MutableList<Map<String, Any>>
        } ?: run {
            values.clear()
            prefixes?.forEach {
                if (decimal)
                    values.add(mapOf("prefix" to it, "value" to 0f))
                else
                    values.add(mapOf("prefix" to it, "value" to 0))
            }
        }

        // Removes the previous cells, since a recycled holder may still show another question's
        // cells.
        binding.constantSumContainer.removeAllViews()
        Util.setDividerSpace(binding.constantSumContainer, true, 36)
        prefixes?.forEachIndexed { index, prefix ->
            val cellBinding = QuestionModel.inflate(LayoutInflater.from(context))
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            cellBinding.root.layoutParams = layoutParams
            cellBinding.root.tag = index
            cellBinding.evNumber.tag = index
            binding.constantSumContainer.addView(cellBinding.root)
            cellBinding.prefixText.text = prefix
            cellBinding.descriptionText.text = descriptions?.get(index)

            // A zero value leaves the field empty. Only a missing "value" entry sets the hint.
            val defaultCellValue = values[index]["value"]
            if (defaultCellValue != null) {
                when (defaultCellValue) {
                    is Float -> {
                        if (defaultCellValue > 0.0f)
                            cellBinding.evNumber.setText(defaultCellValue.toString())
                    }
                    is Int -> {
                        if (defaultCellValue > 0)
                            cellBinding.evNumber.setText(defaultCellValue.toString())
                    }
                }
            } else {
                cellBinding.evNumber.hint = if (decimal) "0.00" else "0"
            }

            // Runs once per cell; each call recomputes the whole sum from `values`.
            updateTotal(context, total)

            // Every cell except the last offers Next, and the last offers Done.
            cellBinding.evNumber.imeOptions =
                if (index < prefixes.size - 1)
                    EditorInfo.IME_ACTION_NEXT
                else
                    EditorInfo.IME_ACTION_DONE

            cellBinding.evNumber.setOnEditorActionListener(
                TextView.OnEditorActionListener { v, actionId, event ->
                    handleEditorAction(context, this, index, v, actionId, event)
                }
            )

            cellBinding.evNumber.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                onCellFocusLost(cellBinding, this, index, prefix, context, total, question, callback, view, hasFocus)
            }
            attachFocusHandler(cellBinding.evNumber)
        }
    }

    companion object {

        /**
         * @param parent RecyclerView, ListView, ...
         */
        fun create(
            parent: ViewGroup,
        ): ConstantSumViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ConstantSumBinding.inflate(layoutInflater, parent, false)

            return ConstantSumViewHolder(binding = binding)
        }

        /**
         * Next clears the current cell, which saves it through its focus listener. It then scans
         * the container for the child at index + 1 and focuses that child's `evNumber`. If no such
         * child exists, nothing more happens. Done clears focus and hides the keyboard. The action
         * is always consumed.
         */
        private fun handleEditorAction(
            context: Context,
            holder: ConstantSumViewHolder,
            index: Int,
            view: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    view?.clearFocus()
                    for (i in 0 until holder.binding.constantSumContainer.childCount) {
                        if (i == index + 1) {
                            // Each cell root must contain a view with id `evNumber`, or `!!`
                            // throws.
                            val nextEditText: EditText = holder.binding.constantSumContainer.getChildAt(i)
                                .findViewById<EditText>(SharedResources.id.evNumber)!!
                            nextEditText.requestFocus()
                            return true
                        }
                    }
                }
                EditorInfo.IME_ACTION_DONE -> {
                    view?.clearFocus()
                    Util.hideKeyboard(context, view)
                }
            }

            return true
        }

        /**
         * Works only when focus is lost. Blank text stores 0 (or 0f). In decimal mode "3.14159" is
         * stored as 3.14 and written back to the field. In integer mode, text that is not an
         * integer, such as "2.5", leaves the stored value unchanged while the field keeps the
         * text.
         */
        fun onCellFocusLost(
            cellBinding: QuestionModel,
            holder: ConstantSumViewHolder,
            index: Int,
            prefix: String,
            context: Context,
            total: Float?,
            question: KmmSurveyQuestion,
            callback: (KmmSurveyQuestion) -> Unit,
            view: View,
            hasFocus: Boolean
        ) {
            if (!hasFocus) {
                val value = cellBinding.evNumber.text.toString()
                if (value.isBlank()) {
                    if (holder.decimal) {
                        holder.values[index] = mapOf("prefix" to prefix, "value" to 0f)
                    } else {
                        holder.values[index] = mapOf("prefix" to prefix, "value" to 0)
                    }
                } else {
                    if (holder.decimal && value.toFloatOrNull() != null) {
                        var doubleValue = value.toFloat()
                        doubleValue = round(doubleValue * 100) / 100f
                        holder.values[index] = mapOf("prefix" to prefix, "value" to doubleValue)
                        cellBinding.evNumber.setText(doubleValue.toString())
                    } else if (!holder.decimal && value.toIntOrNull() != null) {
                        holder.values[index] = mapOf("prefix" to prefix, "value" to value.toInt())
                    }
                }

                holder.updateTotal(context, total)
                // A copy is stored on the question before `replaceQuestion` and the callback run,
                // so both receive the updated answers.
                question.rawValues = holder.values.toList()
                KmmSurveyDataManager.replaceQuestion(question = question)
                callback.invoke(question)

                println(holder.values)
            }
        }
    }
}
