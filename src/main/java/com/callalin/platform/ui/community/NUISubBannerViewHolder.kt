/*
 * Sets up the sub-banner area as a grid of sub banners whose column count comes from the view
 * model. The count is read again whenever orientation changes, so the grid reflows without
 * rebuilding the holder.
 */
package com.callalin.platform.ui.community

import android.content.Context
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.callalin.platform.ui.databinding.NuiCommunitySubBannerViewLightBinding

internal class NUISubBannerViewHolder(
    context: Context,
    viewModel: NUICommunityHomeType4ViewModel,
    binding: NuiCommunitySubBannerViewLightBinding
) : NUIHomeType4ViewHolder(context, viewModel, binding.root) {

    init {
        binding.subBannerView.apply {
            val layoutManager = GridLayoutManager(context, viewModel.subBannerSpanCount)
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            adapter = NUICommunityBannerAdapter(context, viewModel, NUIBannerType.SUB_BANNER)

            viewModel.orientation.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The same layoutManager instance is kept, and only its span count is replaced
                    // with the value for the new orientation.
                    layoutManager.spanCount = viewModel.subBannerSpanCount
                }
            })
        }
    }

}
