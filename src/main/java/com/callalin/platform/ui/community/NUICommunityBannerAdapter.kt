/*
 * Supplies the rows for one banner list, chosen by NUIBannerType, and reads every count and item
 * from the shared NUICommunityHomeType4ViewModel. onCreateViewHolder builds a holder that copies
 * fixed layout settings from the view model once. onBindViewHolder fetches the banner for the
 * position and rebinds it. Taps go back to the view model through onBannerClick.
 */
package com.callalin.platform.ui.community

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.platform.ui.R
import com.callalin.platform.ui.community.models.NUICommunityBanner
import com.callalin.platform.ui.databinding.NuiCommunityBannerItemLightBinding
import com.callalin.platform.ui.util.NUILocaleManager

internal class NUICommunityBannerAdapter(
    private val context: Context,
    private val viewModel: NUICommunityHomeType4ViewModel,
    private val bannerType: NUIBannerType
) : RecyclerView.Adapter<NUICommunityBannerAdapter.NUIBannerItemViewHolder>() {

    inner class NUIBannerItemViewHolder(
        private val binding: NuiCommunityBannerItemLightBinding,
        viewModel: NUICommunityHomeType4ViewModel,
        bannerType: NUIBannerType
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These values are read once per holder, so a holder created earlier keeps the orientation
         * and width it saw when it was built.
         */
        init {
            binding.orientation = viewModel.orientation
            binding.type = bannerType
            binding.errorText.text = NUILocaleManager.getString(context, R.string.npres_community_no_event_type4)
            binding.mainBannerWidth = viewModel.mainBannerWidth
            binding.root.setOnClickListener {
                // Reads the banner bound at tap time, so a recycled holder reports its current
                // item; a null banner ignores the tap.
                binding.banner?.let {
                    viewModel.onBannerClick(it)
                }
            }
        }

        fun bind(banner: NUICommunityBanner?) {
            binding.banner = banner
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return when (bannerType) {
            NUIBannerType.MAIN_BANNER -> {
                // With main banners present the count is a fixed 1000, so getMainBanner receives
                // positions 0 to 999 rather than indices bounded by mainBannerCount.
                if (viewModel.isMainBannerEmpty) {
                    viewModel.mainBannerCount
                } else {
                    1000
                }
            }
            NUIBannerType.SUB_BANNER -> {
                viewModel.subBannerCount
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NUIBannerItemViewHolder {
        return NuiCommunityBannerItemLightBinding.inflate(LayoutInflater.from(context), parent, false)
            .run {
                NUIBannerItemViewHolder(this, viewModel, bannerType)
            }
    }

    override fun onBindViewHolder(holder: NUIBannerItemViewHolder, position: Int) {
        val banner = when (bannerType) {
            NUIBannerType.MAIN_BANNER -> viewModel.getMainBanner(position)
            NUIBannerType.SUB_BANNER -> viewModel.getSubBanner(position)
        }
        holder.bind(banner)
    }

}
