/*
 * Feeds a ViewPager2 one page per PagerItem, taking each page's fragment from the item at that
 * position.
 */
package com.callalin.tm.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callalin.tm.ui.model.PagerItem

class DefaultPagerAdapter(fragmentActivity: FragmentActivity, private val pagerItems : List<PagerItem>) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Returns the fragment held by the PagerItem at this position.
     */
    override fun createFragment(position: Int): Fragment {
        return pagerItems[position].fragment
    }

    override fun getItemCount(): Int {
        return pagerItems.size
    }
}
