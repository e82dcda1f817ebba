/*
 * Fills one tab guide step on the layout shared by the tab guide fragments. Each fragment passes
 * its own tab, strings and follow-on step. The only behaviour wired here is the OK click, which
 * writes that step to the view model.
 */
package com.callalin.tm.ui.fragment.tutorial

import android.view.View
import com.callalin.tm.databinding.FragmentTutorialTabGuideBinding
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel

/**
 * Shared by the three tab guide steps of the tutorial (alarm, my room, theme): marks the one tab
 * the step is about, shows its title and description, and OK moves the tutorial on to next, both
 * on screen and in the saved tutorial state.
 */
internal fun FragmentTutorialTabGuideBinding.bindTabGuide(
    viewModel: TutorialViewModel,
    guideTab: TutorialFragmentType,
    title: CharSequence,
    guide: CharSequence,
    next: TutorialFragmentType,
) {
    // INVISIBLE rather than GONE keeps each marker's space, so the layout is the same for every
    // step; a type other than the three tab guides hides all three.
    alarmV.visibility = if (guideTab == TutorialFragmentType.TAB_GUIDE_ALARM) View.VISIBLE else View.INVISIBLE
    myroomV.visibility = if (guideTab == TutorialFragmentType.TAB_GUIDE_MY_ROOM) View.VISIBLE else View.INVISIBLE
    themeV.visibility = if (guideTab == TutorialFragmentType.TAB_GUIDE_THEME) View.VISIBLE else View.INVISIBLE

    tabTitleTv.text = title
    tabGuideTv.text = guide

    // Every tap writes next to both the current type and the saved state; a repeated tap writes
    // the same value again.
    okBtn.setOnClickListener {
        viewModel.setCurrentTutorialFragmentType(next)
        viewModel.setTutorialState(next)
    }
}
