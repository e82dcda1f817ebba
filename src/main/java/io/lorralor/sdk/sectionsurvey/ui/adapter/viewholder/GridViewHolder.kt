/*
 * Draws a read-only summary of a grid question. A header row holds numbered column badges. Each
 * grid sub-question then gets a row with a letter badge and one checkbox or radio icon per choice,
 * marked from `gridAnswers`. A toggle button is styled answered or unanswered, and tapping it
 * passes the question and the adapter position to `openGridQuestion`. The cells have no click
 * handlers.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import io.lorralor.sdk.databinding.GridBinding
import io.lorralor.sdk.common.custom.widget.MTKNumberBadgeLayout
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sdk.sectionsurvey.listener.QuestionActionListener

class GridViewHolder(val binding: GridBinding) : BaseScrollSurveyViewHolder(binding.root) {

    /**
     * Builds questionsCnt + 1 rows of choicesCnt + 1 cells. For example, 3 sub-questions and 4
     * choices give 4 rows of 5 cells. Row 0 starts with an empty spacer followed by the badges "1"
     * to "4", and rows 1 to 3 start with "A", "B" and "C".
     */
    private fun buildGrid(context: Context, question: KmmSurveyQuestion) {
        val logic = question.logic
        val choices = logic?.options
        val choicesCnt = choices?.size ?: 0
        val gridQuestions = question.gridQuestions
        val questionsCnt = gridQuestions?.size ?: 0
        val multiSelect = logic?.isMultiSelect ?: false

        // One 24dp square size is shared by every cell and badge.
        val gridSize = Util.dpToPx(context, 24f).toInt()

        val layoutParams = LinearLayout.LayoutParams(gridSize, gridSize)
        layoutParams.gravity = Gravity.CENTER

        val colCnt = choicesCnt + 1
        // Each pass adds one LinearLayout to `gridsContainer` that holds one row of cells.
        for (y in 0..questionsCnt) {

            val colLayout = LinearLayout(context)
            Util.setDividerSpace(colLayout, false, Util.dpToPx(context, 4f).toInt())
            val colLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            colLayoutParams.gravity = Gravity.CENTER
            colLayout.layoutParams = colLayoutParams
            binding.gridsContainer.addView(colLayout)

            // Row y takes alphabet[y - 1], so the grid expects at most 16 sub-questions.
            val alphabet = listOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P")

            if (y == 0) {  // 첫 번째 row 디자인
                for (x in 0 until colCnt) {
                    if (x == 0) {
                        val emptyGrid = View(context)
                        emptyGrid.layoutParams = layoutParams
                        colLayout.addView(emptyGrid)
                    } else {
                        val selectionBox = MTKNumberBadgeLayout(context, null)
                        selectionBox.setNumber(gridSize, resolveColor(SharedResources.color.grid_column_badge, context), x.toString())
                        selectionBox.layoutParams = layoutParams
                        colLayout.addView(selectionBox)
                    }
                }
            } else {
                for (x in 0 until colCnt) {
                    if (x == 0) {
                        val selectionBox = MTKNumberBadgeLayout(context, null)
                        selectionBox.setNumber(gridSize, resolveColor(SharedResources.color.grid_row_badge, context), alphabet[y - 1])
                        colLayout.addView(selectionBox)
                    } else {
                        // True only when `gridAnswers` has an entry under this sub-question's name
                        // that contains the choice at x - 1; no answers or no entry gives false.
                        // `choices` is non-null here because x ≥ 1 occurs only when choicesCnt >
                        // 0.
                        val selected = question.gridAnswers?.let {
                            it[gridQuestions?.get(y - 1)?.name]?.contains(choices!![x - 1]) ?: false
                        } ?: run { false }

                        val relativeLayout = createCell(context, multiSelect, selected, gridSize)
                        relativeLayout.layoutParams = layoutParams
                        colLayout.addView(relativeLayout)
                    }
                }
            }
        }
    }

    /**
     * Resolves a color resource against the context's current theme.
     */
    private fun resolveColor(colorRes: Int, context: Context): Int {
        return context.resources.getColor(colorRes, context.theme)
    }

    /**
     * Centers an icon 2px smaller than the cell. Multi-select questions get checkbox drawables and
     * single-select questions get radio drawables, checked or unchecked by `selected`.
     */
    private fun createCell(
        context: Context, multiSelect: Boolean, selected: Boolean, gridSize: Int
    ): RelativeLayout {
        val relativeLayout = RelativeLayout(context)

        val imageView = ImageView(context)
        val imageSize = gridSize - 2
        val imageLayoutParams = RelativeLayout.LayoutParams(imageSize, imageSize)
        // -1 is the value `RelativeLayout` uses for a true rule.
        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        imageView.layoutParams = imageLayoutParams
        relativeLayout.addView(imageView)

        if (multiSelect) {
            if (selected)
                imageView.setImageResource(SharedResources.drawable.grid_checkbox_checked)
            else
                imageView.setImageResource(SharedResources.drawable.grid_checkbox_unchecked)
        } else {
            if (selected)
                imageView.setImageResource(SharedResources.drawable.grid_radio_checked)
            else
                imageView.setImageResource(SharedResources.drawable.grid_radio_unchecked)
        }

        return relativeLayout
    }

    /**
     * Returns before clearing the container when there are no grid sub-questions. Otherwise it
     * removes the old rows, because holders are recycled, and rebuilds the grid. Any non-null
     * `gridAnswers` selects the answered style, even when it is empty.
     */
    fun bind(context: Context, listener: QuestionActionListener?, question: KmmSurveyQuestion, index: Int) {
        bindQuestion(question)
        loadMedia()
        bindHeader(context, question)

        val gridQuestions = question.gridQuestions
        val gridAnswers = question.gridAnswers
        if (gridQuestions == null) return

        binding.gridsContainer.removeAllViews()
        Util.setDividerSpace(binding.gridsContainer, true, Util.dpToPx(context, 4f).toInt())
        buildGrid(context, question)

        if (gridAnswers != null) {
            binding.toggleButton.background = AppCompatResources.getDrawable(context, SharedResources.drawable.grid_toggle_answered_background)
            binding.toggleButton.setTextColor(resolveColor(SharedResources.color.grid_toggle_answered_text, context))
            binding.toggleButton.setText(SharedResources.string.grid_toggle_answered)
            binding.statusView.visibility = View.VISIBLE
        } else {
            binding.toggleButton.background = AppCompatResources.getDrawable(context, SharedResources.drawable.grid_toggle_background)
            binding.toggleButton.setTextColor(resolveColor(SharedResources.color.grid_toggle_text, context))
            binding.toggleButton.setText(SharedResources.string.grid_toggle_unanswered)
            binding.statusView.visibility = View.GONE
        }

        binding.toggleButton.setOnClickListener {
            Util.performHapticFeedback(it)
            // Reads `bindingAdapterPosition` at click time rather than the `index` passed to
            // `bind`.
            listener?.openGridQuestion(question, bindingAdapterPosition)
        }
    }

    companion object {

        /**
         * @param parent RecyclerView, ListView, ...
         */
        fun create(
            parent: ViewGroup,
        ): GridViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = GridBinding.inflate(layoutInflater, parent, false)

            return GridViewHolder(binding = binding)
        }
    }
}
