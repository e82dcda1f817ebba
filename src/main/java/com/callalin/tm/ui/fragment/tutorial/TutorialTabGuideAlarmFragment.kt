/*
 * Shows the alarm tab step. The shared tab guide layout is inflated in onCreateView and filled in
 * onViewCreated through bindTabGuide, which marks the alarm tab and wires OK to the view model.
 * Which step follows is decided only by the last argument passed below.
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
 * Tutorial step TAB_GUIDE_ALARM: introduces the alarm tab: the alarm list, where wake-up alarms
 * are added and edited. OK goes on to TAB_GUIDE_MY_ROOM.
 */
@AndroidEntryPoint
class TutorialTabGuideAlarmFragment : Hilt_TutorialTabGuideAlarmFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentTutorialTabGuideBinding

    /**
     * Scoped to the tutorial activity, which swaps the step fragments when the type changes.
     */
    private val viewModel by activityViewModels<TutorialViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container, so the root gets no parent layout params; the fragment
        // manager adds the returned root itself.
        binding = FragmentTutorialTabGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The guide text is desc2 and desc3 joined by a newline; for example, "A" and "B" show as
        // two lines.
        binding.bindTabGuide(
            viewModel,
            TutorialFragmentType.TAB_GUIDE_ALARM,
            getString(R.string.view_button_onboarding_tabinfo_1_desc1),
            getString(R.string.view_button_onboarding_tabinfo_1_desc2) + "\n" +
                getString(R.string.view_button_onboarding_tabinfo_1_desc3),
            TutorialFragmentType.TAB_GUIDE_MY_ROOM,
        )
    }
}
