/*
 * Shows the onboarding welcome screen: a paged image carousel fed from the tutorial view model,
 * with a tab-strip indicator, and two buttons that both move the tutorial to the permission step.
 * Image lists arrive through LiveData observed in onViewCreated and are passed to setAdapter,
 * which creates or refreshes the pager adapter and then sets up indicator tabs, tab margins, the
 * page transformer and the page-change callback. The two buttons differ only in the
 * tutorialOpenPass value they store before the step change, and each then sends the same log
 * event.
 */
package com.callalin.tm.ui.fragment.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.model.OnboardingImage
import com.callalin.tm.data.model.eventinfoarray
import com.callalin.tm.databinding.FragmentTutorialWelcomeBinding
import com.callalin.tm.ui.adapter.ViewPagerImageAdapter
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import com.callalin.tm.util.IndicatorUtil
import com.callalin.tm.util.UnitUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialWelcomeFragment : Hilt_TutorialWelcomeFragment() {

    lateinit var binding: FragmentTutorialWelcomeBinding
    /**
     * Scoped to the host activity, so the flag and tutorial state set here stay in the activity's
     * view model store after this fragment goes away.
     */
    private val viewModel: TutorialViewModel by activityViewModels()

    @Inject
    lateinit var nxLogManager: NxLogManager

    /**
     * Takes no arguments and sends a fixed event whose info list holds one entry with logintype
     * set to guest; both button handlers call it after changing the step.
     */
    private fun sendNxLog() {
        nxLogManager.sendNxLogWithPlayerEvent(
            "onboarding",
            "onboarding-login",
            "onboarding-login-enter",
            "onboarding-login-enter-guest",
            mutableListOf<eventinfoarray>().apply {
                this.add(
                    eventinfoarray(
                        "onboarding-login-enter-guest", "logintype", "guest"
                    )
                )
            },
        )

    }

    private fun setAdapter(onboardingImages: List<OnboardingImage>) {
        // The as? cast gives null when no adapter is set yet or when one of another type is set;
        // either way a new adapter is built, otherwise the existing one gets the new list and a
        // full refresh.
        val adapter = binding.viewPager.adapter as? ViewPagerImageAdapter
        if(adapter == null) {
            binding.viewPager.adapter = ViewPagerImageAdapter(
                requireActivity(),
                onboardingImages
            )
        } else {
            adapter.resources = onboardingImages
            adapter.notifyDataSetChanged()
        }

        // The returned tabs are indexed by page position in onPageSelected below; the click lambda
        // passed here is empty.
        val tabs = IndicatorUtil.getTabs(binding.tabLayout, onboardingImages.size) {}

        binding.image.setOnClickListener {

        }

        binding.tabLayout.let { tabLayout ->
            val margin = UnitUtil.dpToPx(requireActivity(), 3f).toInt()
            for (i in 0 until tabLayout.childCount) {
                val tab = tabLayout.getChildAt(i)
                // This cast throws if any tab child does not carry FrameLayout.LayoutParams.
                val params = tab.layoutParams as FrameLayout.LayoutParams
                params.setMargins(margin, 0, margin, 0)
                tab.layoutParams = params
            }
        }

        binding.image.setOnClickListener {

        }
        binding.viewPager.let { viewPager ->

            val loadWidth = UnitUtil.dpToPx(requireActivity(), 48f).toInt() + UnitUtil.dpToPx(requireActivity(), 8f).toInt()

            // Pulls each page back against its offset so neighbours peek in. At density 3, (48 +
            // 8) dp gives 144 + 24 = 168 px, so the page at pos 1 moves 168 px left. This applies
            // until the pager is measured.
            viewPager.setPageTransformer { page, pos ->
                page.translationX = - pos * loadWidth
            }

            // With clipping off, pages shifted by the transformer still draw outside the pager's
            // bounds and padding.
            viewPager.clipToPadding = false
            viewPager.clipChildren = false

            // Keeps up to four pages on each side attached, so shifted neighbours are laid out
            // before they scroll in.
            viewPager.offscreenPageLimit = 4

            // Recompute the page offset once the pager has been measured
            viewPager.post {
                // Width and height are only known after layout. Example: width 1080, height 1200
                // gives 1200 / 1.778 ≈ 674, so framePosition is 406. Then 20 + 324 = 344 px
                // replaces the earlier offset.
                val framePosition = viewPager.width - (viewPager.height.div(1.778f)).toInt()
                val loadWidth = (framePosition * 0.05f).toInt() + (framePosition * 0.80f).toInt()

                viewPager.setPageTransformer { page, pos ->
                    page.translationX = - pos * loadWidth
                }
            }

            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Skips the selection when there are fewer tabs than pages.
                    if(position < tabs.size)
                        binding.tabLayout.selectTab(tabs[position])

                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentTutorialWelcomeBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null list is ignored, so the carousel keeps whatever it last showed.
        viewModel.onboardingImages.observe(viewLifecycleOwner) {
            if(it != null) {
                setAdapter(it)
            }
        }

        binding.openpassBtn.setOnClickListener {
            // True here and false for newStartBtn; otherwise the two handlers run the same steps
            // in the same order.
            viewModel.tutorialOpenPass = true
            val fragmentType = TutorialFragmentType.PERMISSION
            viewModel.setCurrentTutorialFragmentType(fragmentType)
            viewModel.setTutorialState(fragmentType)

            sendNxLog()
        }

        binding.newStartBtn.setOnClickListener {
            viewModel.tutorialOpenPass = false
            val fragmentType = TutorialFragmentType.PERMISSION
            viewModel.setCurrentTutorialFragmentType(fragmentType)
            viewModel.setTutorialState(fragmentType)

            sendNxLog()
        }

    }

}
