/*
 * Sets up the main-banner row: a horizontal RecyclerView of main banners with left and right
 * scroll indicators. Each item's width in the view model is kept in step with this row's measured
 * width.
 */
package com.callalin.platform.ui.community

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.platform.ui.databinding.NuiCommunityMainBannerViewLightBinding
import kotlin.math.roundToInt

internal class NUIMainBannerViewHolder(
    context: Context,
    viewModel: NUICommunityHomeType4ViewModel,
    binding: NuiCommunityMainBannerViewLightBinding
) : NUIHomeType4ViewHolder(context, viewModel, binding.root) {

    init {
        binding.setOrientation(viewModel.orientation)

        // Runs on every layout change, so the per-banner width tracks rotation and resizing; for
        // example, 1080px across 3 banners gives 360.
        binding.root.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            viewModel.mainBannerWidth.set(
                (v.width / viewModel.mainBannerCount.toDouble()).roundToInt()
            )
        }

        binding.mainBannerRecyclerview.apply {
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = NUICommunityBannerAdapter(context, viewModel, NUIBannerType.MAIN_BANNER)
            setLayoutManager(layoutManager)

            // With no banners both indicators are hidden and no scroll listener is added.
            if (viewModel.isMainBannerEmpty) {
                binding.leftIndicator.visibility = View.GONE
                binding.rightIndicator.visibility = View.GONE
            } else {
                binding.rightIndicator.visibility = View.VISIBLE
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The left indicator appears as soon as the list is scrolled off its start
                        // and hides again once it returns to offset 0.
                        binding.leftIndicator.visibility =
                            if (recyclerView.computeHorizontalScrollOffset() != 0) View.VISIBLE else View.GONE
                    }
                })
            }
        }
    }

}
