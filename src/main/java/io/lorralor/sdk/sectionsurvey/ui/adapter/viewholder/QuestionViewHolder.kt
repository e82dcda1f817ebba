/*
 * Shows a survey question with only the header and media handled by the base holder, without any
 * answer input. create inflates the layout, and bindQuestion fills it.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import io.lorralor.sdk.databinding.QuestionBinding
import io.lorralor.sharedmodule.model.KmmSurveyQuestion

class QuestionViewHolder(
    private val binding: QuestionBinding
) : BaseScrollSurveyViewHolder(binding.root) {

    fun bindQuestion(context: Context, question: KmmSurveyQuestion) {
        // Makes the same three base calls, in the same order, as the image upload holder.
        bind(question)
        loadMedia()
        bindHeader(context, question)
    }

    companion object {
        fun create(parent: ViewGroup): QuestionViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = QuestionBinding.inflate(layoutInflater, parent, false)
            return QuestionViewHolder(binding)
        }
    }
}
