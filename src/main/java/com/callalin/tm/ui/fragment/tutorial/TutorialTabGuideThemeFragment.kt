/*
 * Shows the tutorial's theme-tab step. It inflates the shared tab-guide layout and passes it,
 * through bindTabGuide, the activity-scoped TutorialViewModel, this step's type, its heading, its
 * body text and the type of the step that follows.
 */
package com.callalin.tm.ui.fragment.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.databinding.FragmentTutorialTabGuideBinding
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tutorial step TAB_GUIDE_THEME: introduces the theme tab: the theme catalog, standby screen,
 * theme studio and background maker. OK goes on to COMPLETE.
 */
@AndroidEntryPoint
class TutorialTabGuideThemeFragment : Hilt_TutorialTabGuideThemeFragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated, so the binding is always ready when it
     * is used there.
     */
    private lateinit var binding: FragmentTutorialTabGuideBinding

    /**
     * Scoped to the tutorial activity, which swaps the step fragments when the type changes.
     */
    private val viewModel by activityViewModels<TutorialViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container because the fragment manager attaches the returned root
        // itself.
        binding = FragmentTutorialTabGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The body joins desc2 and desc3 with a newline, so the two resource texts reach
        // bindTabGuide as one two-line string.
        binding.bindTabGuide(
            viewModel,
            TutorialFragmentType.TAB_GUIDE_THEME,
            getString(R.string.view_button_onboarding_tabinfo_3_desc1),
            getString(R.string.view_button_onboarding_tabinfo_3_desc2) + "\n" +
                getString(R.string.view_button_onboarding_tabinfo_3_desc3),
            TutorialFragmentType.COMPLETE,
        )
    }
}
