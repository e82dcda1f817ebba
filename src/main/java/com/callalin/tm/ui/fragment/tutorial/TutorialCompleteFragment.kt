/*
 * Shows the final tutorial screen, greeting the user with the theme nick and character image of
 * the widget held by TutorialViewModel. When OK is tapped, it logs an onboarding alarm event
 * carrying the current alarm from AlarmSettingViewModel, sets the tutorial state to END, starts
 * MainActivity and finishes the hosting activity. Both view models are scoped to the activity, so
 * they share state with its other fragments.
 */
package com.callalin.tm.ui.fragment.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.media3.common.util.UnstableApi
import com.callalin.tm.R
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.databinding.FragmentTutorialCompleteBinding
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import com.callalin.tm.util.image.ImageUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialCompleteFragment : Hilt_TutorialCompleteFragment() {

    private lateinit var binding: FragmentTutorialCompleteBinding
    /**
     * Scoped to the hosting activity, so this is the same instance the activity's other fragments
     * use.
     */
    private val viewModel by activityViewModels<TutorialViewModel>()
    private val alarmViewModel by activityViewModels<AlarmSettingViewModel>()

    @Inject lateinit var nxLogManager: NxLogManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentTutorialCompleteBinding.inflate(inflater)

        return binding.root
    }

    @androidx.annotation.OptIn(UnstableApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val widget = viewModel.myWidget
        val themeNick = widget.themeNick

        binding.completeTv.text = getString(R.string.tutorial_complete_app_btn, themeNick)

        binding.okBtn.setOnClickListener {
            // If the fragment is detached when the tap arrives, nothing is logged and no
            // navigation happens.
            val context = (activity ?: return@setOnClickListener)

            nxLogManager.sendNxLogForAlarm(
                "onboarding",
                "onboarding-alarmtutorial",
                "onboarding-alarmtutorial-set",
                "onboarding-alarmtutorial-set-alarm",
                alarmViewModel.getAlarm(),
            )

            // The log event and the END state are both recorded before navigation leaves this
            // activity.
            viewModel.setTutorialState(TutorialFragmentType.END)

            MainActivity.startActivity(context)
            // Finishing removes the tutorial activity, so pressing Back from MainActivity does not
            // return to this screen.
            context.finish()
        }

        // The character image is set only while the fragment is attached to an activity.
        if (activity != null) {
            ImageUtil.setCharacterImage(viewModel.myWidget, binding.characterIv)
        }
    }
}
