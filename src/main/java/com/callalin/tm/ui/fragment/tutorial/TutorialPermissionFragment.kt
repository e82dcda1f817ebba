/*
 * Runs the tutorial's permission step, where the OK button starts a guest login and then moves the
 * tutorial forward. A tap calls doGuestLogin, which first enters the toy service and then logs in
 * as a guest. Each failure either shows a dialog that closes the host activity or just clears the
 * progress flag. On success the user data is refreshed, an onboarding log event is sent, and the
 * shared TutorialViewModel is switched to the OPENPASS or NICKNAME step. The same tutorialOpenPass
 * flag also picks the button label.
 */
package com.callalin.tm.ui.fragment.tutorial

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.databinding.FragmentTutorialPermissionBinding
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialPermissionFragment : Hilt_TutorialPermissionFragment() {
    private lateinit var binding : FragmentTutorialPermissionBinding

    /**
     * Scoped to the host activity, so the progress flag and the tutorial step set here are the
     * same state the activity and the other tutorial fragments see.
     */
    val viewModel by activityViewModels<TutorialViewModel>()
    @Inject
    lateinit var toyManager: ToyManager
    @Inject
    lateinit var nxLogManager: NxLogManager

    /**
     * Works in two stages: enterToy, then guestLogin, with onSuccess run only when guestLogin
     * reports SUCCESS. The progress flag is set on entry and cleared in every branch, directly for
     * failures and 500 ms later for success.
     */
    private fun doGuestLogin(onSuccess: () -> Unit){
        viewModel.setProgressing(true)
        toyManager.initIsThroughLoginProcess()

        // requireActivity throws if the fragment is detached when tapped. The callbacks instead
        // use activity?.let, so a result that arrives after detaching is dropped: no dialog, and
        // the progress flag is left on.
        val launchActivity = requireActivity()
        toyManager.enterToy(launchActivity, false) { enterToyResult ->
            activity?.let { topActivity ->
                when (enterToyResult) {
                    // An enterToy failure stops the flow before guestLogin. Progress is cleared
                    // and a dialog is shown whose confirm action finishes the host activity.
                    ToyManager.ToyResultType.MAINTENANCE_ERROR -> {
                        viewModel.setProgressing(false)

                        // toy inspection popup text
                        DefaultDialog(
                            topActivity,
                            getString(R.string.popup_description_toy_Inspection),
                            ""
                        ) {
                            activity?.finish()
                        }.show()
                    }

                    ToyManager.ToyResultType.COUNTRY_BLOCK_ERROR -> {
                        viewModel.setProgressing(false)
                        // country alert popup text
                        DefaultDialog(topActivity, getString(R.string.popup_description_setting_country_alert), "") {
                            activity?.finish()
                        }.show()
                    }

                    // Shows the same country alert text as COUNTRY_BLOCK_ERROR.
                    ToyManager.ToyResultType.ARENA_COUNTRY_BLOCK_ERROR -> {
                        viewModel.setProgressing(false)
                        DefaultDialog(topActivity, getString(R.string.popup_description_setting_country_alert), "") {
                            activity?.finish()
                        }.show()
                    }

                    else -> {
                        // Any other enterToy result, success included, goes on to the guest login.
                        toyManager.guestLogin(topActivity) { loginResultType ->
                            when (loginResultType) {
                                ToyManager.ToyResultType.SUCCESS -> {
                                    onSuccess.invoke()
                                    // onSuccess has already been called at this point, so the
                                    // indicator stays on while the refresh it starts begins, and
                                    // is turned off after 500 ms on the main thread.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        viewModel.setProgressing(false)
                                    }, 500)
                                }

                                ToyManager.ToyResultType.MAINTENANCE_ERROR -> {
                                    viewModel.setProgressing(false)

                                    DefaultDialog(
                                        topActivity,
                                        getString(R.string.popup_description_toy_Inspection),
                                        ""
                                    ) {
                                        activity?.finish()
                                    }.show()
                                }

                                ToyManager.ToyResultType.COUNTRY_BLOCK_ERROR -> {
                                    viewModel.setProgressing(false)

                                    DefaultDialog(
                                        topActivity,
                                        getString(R.string.popup_description_setting_country_alert),
                                        ""
                                    ) { activity?.finish() }.show()
                                }

                                ToyManager.ToyResultType.ARENA_COUNTRY_BLOCK_ERROR -> {
                                    viewModel.setProgressing(false)
                                    DefaultDialog(
                                        topActivity,
                                        getString(R.string.popup_description_setting_country_alert),
                                        ""
                                    ) { activity?.finish() }
                                        .show()
                                }

                                // A login error or any unlisted result only clears progress, with
                                // no dialog. The user stays on this screen and can tap OK again.
                                ToyManager.ToyResultType.LOGIN_ERROR -> {
                                    viewModel.setProgressing(false)
                                }

                                else -> {
                                    viewModel.setProgressing(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a fixed onboarding event path for agreeing to the permission terms, with no extra
     * payload.
     */
    fun sendNxLog(){
        nxLogManager.sendNxLogWithPlayerEvent(
            "onboarding",
            "onboarding-permission",
            "onboarding-permission-agree",
            "onboarding-permission-agree-terms",
            null
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container; the root is returned as this fragment's view.
        binding = FragmentTutorialPermissionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.okBtn.setOnClickListener {
            // 게스트 로그인
            doGuestLogin {
                // The step change waits for refreshUserData's callback, so the next screen works
                // with the refreshed user data.
                viewModel.refreshUserData {
                    sendNxLog()
                    // Both the current fragment type and the tutorial state get the same value:
                    // OPENPASS when tutorialOpenPass is set, otherwise NICKNAME.
                    if (viewModel.tutorialOpenPass) {
                        viewModel.setCurrentTutorialFragmentType(TutorialFragmentType.OPENPASS)
                        viewModel.setTutorialState(TutorialFragmentType.OPENPASS)
                    }else {
                        viewModel.setCurrentTutorialFragmentType(TutorialFragmentType.NICKNAME)
                        viewModel.setTutorialState(TutorialFragmentType.NICKNAME)
                    }
                    viewModel.myWidget
                }
            }
        }
        // The flag is read once when the view is created, so the label does not follow later
        // changes to it.
        binding.okBtn.text = if (viewModel.tutorialOpenPass) getString(R.string.tmt_onboard_btn_12) else getString(R.string.tmt_onboard_btn_11)
    }
}
