/*
 * Shows a full-screen account settings dialog: the account link state, a theme id and a theme
 * nickname, each with copy and change buttons. It reads and updates all of its state through a
 * view model shared with the host activity. Views are inflated in onCreateView and wired in
 * onViewCreated. onResume then adds observers that switch the link button between linking and
 * unlinking. Unlinking asks for confirmation, then runs the view model's unlink and, on success,
 * clears the activity task and opens the tutorial.
 */
package com.callalin.tm.ui.dialog.setting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.databinding.DiaolgSettingAccountBinding
import com.callalin.tm.ui.activity.LoginActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.viewmodel.LoginViewModel
import com.callalin.tm.ui.viewmodel.main.MainSettingFragmentViewModel
import com.callalin.tm.util.WidgetMaker
import com.callalin.tm.util.applyEdgeToEdgeInsets
import com.callalin.tm.util.copyClipbord
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingAccountDialog : Hilt_SettingAccountDialog() {
    /**
     * Set in onCreateView; any access before that throws, so every use comes from lifecycle
     * callbacks that run after it.
     */
    private lateinit var binding : DiaolgSettingAccountBinding

    @Inject
    lateinit var toyManager: ToyManager

    /**
     * Scoped to the host activity, so this dialog shares the user, progress and theme data with
     * other screens of that activity and keeps it after the dialog is dismissed.
     */
    private val viewModel : MainSettingFragmentViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called before the dialog is built in onCreateDialog, or the full-screen theme is
        // not applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The back key can close the dialog, but taps outside it are ignored.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiaolgSettingAccountBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()

        // The first check takes priority: if both account checks are true, only the first linked
        // id is shown. With no linked account the id view is hidden and the placeholder text is
        // shown.
        viewModel.user.observe(viewLifecycleOwner) {
            if (viewModel.isLinkedWithNexonAccount()) {
                binding.noLinkTv.visibility = View.GONE
                // "release" label of the account button
                binding.accountLinkBtn.setText(getString(R.string.view_button_account_releaseock_01))

                binding.idTv.visibility = View.VISIBLE
                binding.idTv.text = viewModel.getLinkedWithNexonId()

            } else if (viewModel.isLinkedWithMapleAccount()) {
                binding.noLinkTv.visibility = View.GONE
                binding.accountLinkBtn.setText(getString(R.string.view_button_account_releaseock_01))

                binding.idTv.visibility = View.VISIBLE
                binding.idTv.text = viewModel.getLinkedWithMapleId()
            } else {
                binding.noLinkTv.visibility = View.VISIBLE
                binding.idTv.visibility = View.GONE
                // "interlock" label of the account button
                binding.accountLinkBtn.setText(getString(R.string.view_button_account_interlock_01))
            }
        }

        // Shows the progress overlay while the view model reports work in progress and hides it
        // otherwise.
        viewModel.progressing.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressView.root.visibility = View.VISIBLE
            } else {
                binding.progressView.root.visibility = View.GONE
            }
        }

        binding.accountLinkBtn.setOnClickListener {
            // A linked account turns the button into an unlink action; otherwise it starts the
            // login flow.
            if (viewModel.isLinkedWithMapleAccount() || viewModel.isLinkedWithNexonAccount()) {
                unlinkAccount()
            } else {
                // When isKorea is true the login starts at once; otherwise a notice is shown
                // first, and login starts only if the user confirms.
                if (viewModel.isKorea()) {
                    activity?.let {
                        LoginActivity.startActivity(it, LoginViewModel.LoginType.LOGIN_WITH_MAPLE_ACCOUNT)
                    }
                } else {
                    DialogUtil.show2ButtonDialog(
                        requireActivity(),
                        // linkage notice for foreign users
                        msg = getString(R.string.popup_description_setting_linkage_foreign)
                    ) {
                        if(it) {
                            activity?.let { activity ->
                                LoginActivity.startActivity(activity, LoginViewModel.LoginType.LOGIN_WITH_MAPLE_ACCOUNT)
                            }
                        }

                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Lets the dialog window draw behind the system bars; the root view's insets are applied
        // in onViewCreated so content is not covered.
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs each time the dialog stops, including when the login activity covers it.
        viewModel.refresId()
    }

    /**
     * Nothing happens unless the user confirms. Only the two result types handled below have an
     * effect; any other result is ignored and leaves the dialog open.
     */
    private fun unlinkAccount() {
        DialogUtil.show2ButtonDialog(
            requireActivity(),
            // unlink confirmation message
            msg = getString(R.string.popup_description_setting_unlink)
        ) {
            if (it) {
                viewModel.unlinkAccount(requireActivity()) { type ->
                    when (type) {
                        MainSettingFragmentViewModel.DeleteAccountType.SUCCESS -> {
                            // Finishes every activity in the task and then starts the tutorial.
                            // Both the success case and the failure case below end the same way,
                            // so the user restarts from the tutorial whichever way the unlink
                            // ends.
                            ActivityCompat.finishAffinity(requireActivity())
                            TutorialActivity.startActivity(requireActivity())
                        }

                        MainSettingFragmentViewModel.DeleteAccountType.FAILURE_TOY_UNREGISTER -> {
                            // The task is cleared only when the user acts on this error dialog,
                            // not when it first appears.
                            DefaultDialog(
                                requireActivity(),
                                // common error message
                                getString(R.string.popup_description_common_othererr),
                                "",
                                {
                                    ActivityCompat.finishAffinity(requireActivity())
                                    TutorialActivity.startActivity(requireActivity())
                                },
                            ).show()
                        }

                        else -> {}

                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyEdgeToEdgeInsets()

        binding.backBtn.setOnClickListener {
            dismiss()
        }

        binding.accountLinkBtn.setOnClickListener {
            activity?.run {
                LoginActivity.startActivity(requireActivity(), LoginViewModel.LoginType.LOGIN_WITH_MAPLE_ACCOUNT)
            }
        }

        // Copies whatever text the view shows when the button is tapped, which is the value last
        // delivered by the theme nickname observer below.
        binding.themenickCopyBtn.setOnClickListener {
            activity?.run {
                copyClipbord(this, binding.themenickTv.text.toString())
            }
        }

        binding.themeidCopyBtn.setOnClickListener {
            activity?.run {
                copyClipbord(this, binding.themeidTv.text.toString())
            }
        }

        binding.changeThemeidBtn.setOnClickListener {
            activity?.run {
                // No change type is set here, so the dialog's default type is used; the button
                // below passes THEMENICK. On success the user data is reloaded and the character
                // widget is refreshed, with the activity as the context.
                ChangeIdDialog().setSuccessListener(object : ChangeIdDialog.OnSuccessListener {
                    override fun onSuccess(id: String) {
                        viewModel.refreshUserData()
                        WidgetMaker.reloadCharacterWidget(this@run)
                    }
                }).show(childFragmentManager, "ChangeIdDialog")
            }
        }

        binding.changeThemenickBtn.setOnClickListener {
            activity?.run {
                ChangeIdDialog().setChangeType(ChangeIdDialog.ChangeType.THEMENICK).setSuccessListener(object : ChangeIdDialog.OnSuccessListener {
                    override fun onSuccess(id: String) {
                        viewModel.refreshUserData()
                        WidgetMaker.reloadCharacterWidget(this@run)
                    }
                }).show(childFragmentManager, "ChangeIdDialog")
            }
        }

        // Keeps the copy buttons in step with the current values, because those buttons read the
        // text views that these observers fill.
        viewModel.getThemeId().observe(viewLifecycleOwner) {
            binding.themeidTv.text = it
        }

        viewModel.getThemeNick().observe(viewLifecycleOwner) {
            binding.themenickTv.text = it
        }
    }
}
