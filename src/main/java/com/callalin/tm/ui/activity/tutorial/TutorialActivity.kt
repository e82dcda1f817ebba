/*
 * Hosts the onboarding steps in one container. TutorialViewModel holds the current step in
 * currentTutorialFragmentType. Each new value makes showFragment put up a fresh fragment for that
 * step, while the steps themselves move the view model forward. On create the activity also binds
 * the progress overlay and starts loading the tutorial sound list.
 */
package com.callalin.tm.ui.activity.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.callalin.tm.databinding.ActivityTutorialBinding
import com.callalin.tm.ui.fragment.tutorial.TutorialAlarmFragment
import com.callalin.tm.ui.fragment.tutorial.TutorialAvatarFragment
import com.callalin.tm.ui.fragment.tutorial.TutorialCompleteFragment
import com.callalin.tm.ui.fragment.tutorial.TutorialNickNameFragment
import com.callalin.tm.ui.fragment.tutorial.TutorialOpenPassFragment
import com.callalin.tm.ui.fragment.tutorial.TutorialPermissionFragment
import com.callalin.tm.ui.fragment.tutorial.TutorialTabGuideAlarmFragment
import com.callalin.tm.ui.fragment.tutorial.TutorialTabGuideMyRoomFragment
import com.callalin.tm.ui.fragment.tutorial.TutorialTabGuideThemeFragment
import com.callalin.tm.ui.fragment.tutorial.TutorialWelcomeFragment
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Onboarding host. Each step is a fragment; the steps move the wizard on through
 * TutorialViewModel.setCurrentTutorialFragmentType, and this screen shows the matching fragment.
 */
@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity() {
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, TutorialActivity::class.java)
            // NEW_TASK lets callers without an activity (forced logout) start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With CLEAR_TOP, if a tutorial screen is already in the task, the activities above it
            // are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityTutorialBinding
    private val viewModel: TutorialViewModel by viewModels()

    /**
     * The last step this instance put on screen. It is not kept in the saved state, so it starts
     * as null after recreation.
     */
    private var shownFragmentType: TutorialFragmentType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        viewModel.progressing.observe(this) { isProgressing ->
            binding.progressView.root.visibility = if (isProgressing) View.VISIBLE else View.GONE
        }

        // LiveData delivers the current value to a new observer, so the view model's step is shown
        // again after recreation.
        viewModel.currentTutorialFragmentType.observe(this) { fragmentType ->
            showFragment(fragmentType)
        }
        // The alarm step's sound list: the tutorial tracks of the BGM container
        viewModel.getTutorialBGMContainer()
    }

    private fun showFragment(fragmentType: TutorialFragmentType) {
        // The same step is delivered again after recreation; the restored fragment stays.
        if (shownFragmentType == fragmentType &&
            supportFragmentManager.findFragmentById(binding.fragmentLayout.id) != null
        ) {
            return
        }
        // The when is exhaustive over the enum, so a new step type will not compile until it gets
        // a fragment here. COMPLETE and END share the completion fragment.
        val fragment: Fragment = when (fragmentType) {
            TutorialFragmentType.WELCOME -> TutorialWelcomeFragment()
            TutorialFragmentType.PERMISSION -> TutorialPermissionFragment()
            TutorialFragmentType.OPENPASS -> TutorialOpenPassFragment()
            TutorialFragmentType.NICKNAME -> TutorialNickNameFragment()
            TutorialFragmentType.AVATAR -> TutorialAvatarFragment()
            TutorialFragmentType.ALARM -> TutorialAlarmFragment()
            TutorialFragmentType.TAB_GUIDE_ALARM -> TutorialTabGuideAlarmFragment()
            TutorialFragmentType.TAB_GUIDE_MY_ROOM -> TutorialTabGuideMyRoomFragment()
            TutorialFragmentType.TAB_GUIDE_THEME -> TutorialTabGuideThemeFragment()
            TutorialFragmentType.COMPLETE, TutorialFragmentType.END -> TutorialCompleteFragment()
        }
        // Set before the commit, so the next call compares against this step.
        shownFragmentType = fragmentType
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentLayout.id, fragment)
            .commit()
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }
}
