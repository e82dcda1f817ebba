/*
 * Supplies one MainHomeBannerImageFragment per banner to a ViewPager2, with FragmentStateAdapter
 * handling fragment creation and state. Because getItemCount returns list.size, every position
 * stays below the size and the modulo returns it unchanged.
 */
package com.callalin.tm.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callalin.tm.data.model.home.Banner
import com.callalin.tm.ui.fragment.MainHomeBannerImageFragment

class BannerViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val list: List<Banner>
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        val adjustedPosition = position % list.size // Loop index
        return list[adjustedPosition].let { MainHomeBannerImageFragment.getFragment(it) }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
