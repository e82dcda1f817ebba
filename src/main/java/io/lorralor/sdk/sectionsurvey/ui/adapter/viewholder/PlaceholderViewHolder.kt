/*
 * Inflates the placeholder layout into a scroll-survey view holder. On bind it passes the section
 * to the base bind and then loads its media, and it ignores the context argument.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import io.lorralor.sdk.databinding.PlaceholderBinding
import io.lorralor.sharedmodule.model.SurveySection

class PlaceholderViewHolder(binding: PlaceholderBinding) : BaseScrollSurveyViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): PlaceholderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The binding is not attached to the parent here, because the caller adds the row view
            // itself.
            val viewHolder = PlaceholderBinding.inflate(layoutInflater, parent, false)
            return PlaceholderViewHolder(viewHolder)
        }
    }

    fun bind(context: Context?, section: SurveySection?) {
        bind(section)
        loadMedia()
    }
}
