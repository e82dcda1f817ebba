/*
 * Supplies a ViewPager2 with one ImageFragment per onboarding image, building each page from the
 * image URL held at that position in resources.
 */
package com.callalin.tm.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callalin.tm.data.model.OnboardingImage
import com.callalin.tm.ui.fragment.ImageFragment

class ViewPagerImageAdapter(
    fragmentActivity: FragmentActivity,
    var resources: List<OnboardingImage>
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return resources.size
    }

    override fun createFragment(position: Int): Fragment {
        // Indexes resources directly, so position must be below getItemCount.
        return ImageFragment.getFragment(resourceUrl = resources[position].getOnboardingImageUrl())
    }
}
