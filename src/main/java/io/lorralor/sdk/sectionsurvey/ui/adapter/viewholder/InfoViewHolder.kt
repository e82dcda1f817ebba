/*
 * Inflates the info item layout and shows a section asset in it; bind runs before loadMedia
 * because the asset binding sets the media URLs that loadMedia reads.
 */
package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import io.lorralor.sdk.databinding.ItemInfoBinding
import io.lorralor.sharedmodule.model.KmmSectionAsset

class InfoViewHolder(binding: ItemInfoBinding) : BaseScrollSurveyViewHolder(binding.root) {
    fun bind(context: Context, asset: KmmSectionAsset?) {
        super.bind(asset)
        super.loadMedia()
    }

    companion object Factory {
        /**
         * Inflates without attaching to the parent, since RecyclerView attaches the holder's view
         * itself.
         */
        fun create(parent: ViewGroup): InfoViewHolder {
            val binding: ItemInfoBinding = ItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InfoViewHolder(binding)
        }
    }
}
