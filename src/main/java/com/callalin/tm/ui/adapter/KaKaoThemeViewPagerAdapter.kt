/*
 * Gives ViewPager2 one KaKaoThemeImageFragment per string in list, made by getFragment from the
 * string at that page's position; the page count equals the list size.
 */
package com.callalin.tm.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callalin.tm.ui.fragment.KaKaoThemeImageFragment

class KaKaoThemeViewPagerAdapter(fragmentActivity: FragmentActivity, private val list: List<String>) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        return KaKaoThemeImageFragment.getFragment(list[position])
    }
}
