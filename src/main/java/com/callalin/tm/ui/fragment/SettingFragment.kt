/*
 * Shows the settings screen. It inflates its binding in onCreateView. It then wires click handlers
 * and subscribes to LiveData in onViewCreated. Two view models are scoped to the hosting activity.
 * MainSettingFragmentViewModel supplies the user, widget, progress flag, FAQ address and account
 * deletion, and MyRoomPublicScopeViewModel supplies the room visibility setting. Each onResume
 * reloads the widget and pushes the current overlay and notification permission states into the
 * main view model. Both view models' progress flags drive the same progress overlay.
 */
package com.callalin.tm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.callalin.tm.R
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.data.type.RoomPublicScopeType
import com.callalin.tm.databinding.FragmentMainSettingBinding
import com.callalin.tm.ui.activity.LoginActivity
import com.callalin.tm.ui.activity.OpenSourceLicenseActivity
import com.callalin.tm.ui.activity.SettingAccountActivity
import com.callalin.tm.ui.activity.friend.BlockUserListActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.setting.MyRoomPublicScopeDialog
import com.callalin.tm.ui.dialog.setting.SettingAnimationDialog
import com.callalin.tm.ui.dialog.setting.SettingLanguageDialog
import com.callalin.tm.ui.dialog.setting.SettingNotificationDialog
import com.callalin.tm.ui.dialog.setting.SettingStandbyDialog
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.ui.viewmodel.LoginViewModel
import com.callalin.tm.ui.viewmodel.MyRoomPublicScopeViewModel
import com.callalin.tm.ui.viewmodel.main.MainSettingFragmentViewModel
import com.callalin.tm.ui.viewmodel.main.MainSettingFragmentViewModel.DeleteAccountType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.getIPAddress
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

    /**
     * Set in onCreateView and then read by every handler and observer, so none of them may run
     * before the view exists.
     */
    internal lateinit var binding: FragmentMainSettingBinding

    /**
     * Used only by showPlateToy to open the customer service plate.
     */
    @Inject
    lateinit var toyManager: ToyManager

    @Inject
    lateinit var tmAlarmManager: TMAlarmManager

    /**
     * Used after account deletion to reset the stored tutorial step.
     */
    @Inject
    lateinit var appStateManager: AppStateManager

    /**
     * Scoped to the activity, so this instance is shared with anything else in the same activity
     * that asks for it, and its state outlives recreation of this fragment.
     */
    private val viewModel: MainSettingFragmentViewModel by activityViewModels()
    /**
     * Shared at activity scope, so a public scope change made through the same instance updates
     * the label observed here.
     */
    private val myRoomPublicScopeViewModel: MyRoomPublicScopeViewModel by activityViewModels()

    /**
     * Returns without doing anything when the fragment is detached, and shows a
     * disconnected-network dialog instead of opening the page when offline.
     */
    private fun moveWebView(uri: String) {
        val context = activity ?: return

        // 네트워크 연결이 되어있는지 체크
        if (EtcUtil.isNetWorkConnected(context).not()) {
            DialogUtil.showDialog(
                context,
                context.getText(R.string.dialog_disconnected_network_title),
                context.getText(R.string.dialog_disconnected_network_msg)
            )
            return
        }

        WebViewActivity.startActivity(context, uri)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops with the view and binds again to
     * the new binding when the view is recreated.
     */
    private fun observe() {
        // The label follows the first linked-account check that passes, so when both are linked
        // only the first ID is shown. In either linked case the link button is hidden.
        viewModel.user.observe(viewLifecycleOwner) {
            if (viewModel.isLinkedWithNexonAccount()) {
                binding.nexonAccountBtnTv.text = viewModel.getLinkedWithNexonId()
                binding.nexonBtn.visibility = View.GONE
            } else if (viewModel.isLinkedWithMapleAccount()) {
                binding.nexonAccountBtnTv.text = viewModel.getLinkedWithMapleId()
                binding.nexonBtn.visibility = View.GONE
            } else {
                binding.nexonAccountBtnTv.text = getString(R.string.setting_title_nexon_link_please)
                // The listener is only attached when neither account is linked, and the click
                // checks again so that a later change to the user data never starts a second link.
                binding.nexonBtn.setOnClickListener {
                    if (!viewModel.isLinkedWithMapleAccount() && !viewModel.isLinkedWithNexonAccount()) {
                        activity?.let {
                            // One region starts the linking login at once, and every other region
                            // must first confirm a two-button dialog.
                            if (viewModel.isKorea()) {
                                LoginActivity.startActivity(it, LoginViewModel.LoginType.LOGIN_WITH_MAPLE_ACCOUNT)
                            } else {
                                DialogUtil.show2ButtonDialog(
                                    it,
                                    msg = getString(R.string.popup_description_setting_linkage_foreign)
                                ) { confirmed ->
                                    if (confirmed) {
                                        LoginActivity.startActivity(
                                            it,
                                            LoginViewModel.LoginType.LOGIN_WITH_MAPLE_ACCOUNT
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A null widget gives empty nickname and theme ID texts and falls back to
        // CodiItem.defaultProfile for the colors.
        viewModel.getMyWidget().observe(viewLifecycleOwner) { widget ->
            binding.nickNameTv.text = widget?.themeNick ?: ""
            binding.themeIdTv.text = widget?.name ?: ""
            // The two selectColor lookups run on the IO dispatcher, and the result is applied on
            // Main because views may only be touched there.
            lifecycleScope.launch(Dispatchers.IO) {
                val profile = (widget?.codiItem?.profile ?: CodiItem.defaultProfile)
                val background = viewModel.selectColor(profile.background)
                val outLine = viewModel.selectColor(profile.outLine)
                withContext(Dispatchers.Main) {
                    // The widget's own profile is passed through, and it stays null when the
                    // widget has none, even though the colors were taken from the default profile.
                    binding.characterIv.preview(widget?.characterImageUrl ?: "", widget?.codiItem?.profile, background, outLine, null)
                }
            }
        }

        viewModel.progressing.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressView.root.visibility = View.VISIBLE
            } else {
                binding.progressView.root.visibility = View.GONE
            }
        }

        // The when covers all three RoomPublicScopeType values with no else, so adding a value to
        // that enum needs a new branch here.
        myRoomPublicScopeViewModel.myRoomPublicScopeType.observe(viewLifecycleOwner) {
            binding.myRoomPublicScopeTv.text = when (it) {
                RoomPublicScopeType.ALL -> {
                    getString(R.string.room_public_scope_type_open_name_all)
                }

                RoomPublicScopeType.FRIEND -> {
                    getString(R.string.room_public_scope_type_friend_all)
                }

                RoomPublicScopeType.NO -> {
                    getString(R.string.room_public_scope_type_open_none)
                }
            }
        }
        // This shares the overlay with the main view model's flag, so the last emission from
        // either one decides whether it is visible.
        myRoomPublicScopeViewModel.progressing.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressView.root.visibility = View.VISIBLE
            } else {
                binding.progressView.root.visibility = View.GONE
            }
        }
    }

    /**
     * Attaches a handler to every button and observes the FAQ address. The activity-scoped
     * handlers use activity?.let, so a click while the fragment is detached does nothing.
     */
    private fun setLayout() {
        binding.backBtn.setOnClickListener {
            activity?.finish()
        }

        binding.settingBgLl.setOnClickListener {
            // 백그라운드 클릭시 클릭 이벤트 발생안하게 처리
        }

        activity?.let {
            // The version text is filled into a string resource that takes one format argument.
            binding.appVersionNameTv.text = it.getString(R.string.setting_app_version, "2.2.4")
        }

        binding.accountBtn.setOnClickListener {
            try {
                SettingAccountActivity.startActivity(requireActivity())
            } catch ( _: IllegalStateException) {
                // 액티비티에 붙어있지 않은 상태라면 무시
            }
        }

        // The dialog callback's it is the confirm flag, and only a positive answer opens the
        // system app settings.
        binding.permissionSettingBtn.setOnClickListener {
            activity?.let {
                DialogUtil.show2ButtonDialog(
                    it,
                    title = it.getText(R.string.dialog_default_title),
                    msg = it.getText(R.string.permission_move_notification),
                    positiveMsg = it.getText(R.string.dialog_move_app_setting)
                ) {
                    if (it) {
                        context?.let { EtcUtil.moveSetting(it) }
                    }
                }
            }
        }

        binding.standbyBtn.setOnClickListener {
            activity?.let {
                SettingStandbyDialog().show(
                    it.supportFragmentManager, "SettingStandbyDialog"
                )
            }
        }

        // A null FAQ address hides the help button. A non-null one shows it and replaces its
        // listener, so a click always opens the latest address.
        viewModel.getMyRoomPublicScopeFaqAddr().observe(viewLifecycleOwner) { uri ->
            if (uri == null) {
                binding.myRoomPublicScopeHelpBtn.visibility = View.GONE
            } else {
                binding.myRoomPublicScopeHelpBtn.visibility = View.VISIBLE
                binding.myRoomPublicScopeHelpBtn.setOnClickListener {
                    moveWebView(uri)
                }
            }
        }
        // Checks the network first and stops when offline. Otherwise it refreshes the user data
        // and opens the scope dialog only from the refresh callback.
        binding.myRoomPublicScopeBtn.setOnClickListener {
            activity?.let {
                // 네트워크 연결이 되어있는지 체크
                if (EtcUtil.isNetWorkConnected(it).not()) {
                    DialogUtil.showDialog(
                        it,
                        it.getText(R.string.dialog_disconnected_network_title),
                        it.getText(R.string.dialog_disconnected_network_msg)
                    )
                    return@let
                }
                myRoomPublicScopeViewModel.refreshUserData {
                    try {
                        // Shown in childFragmentManager, unlike the other setting dialogs. The
                        // exception is ignored because the callback can arrive after the
                        // fragment's state was saved.
                        MyRoomPublicScopeDialog().show(
                            childFragmentManager, "MyRoomPublicScopeDialog"
                        )
                    } catch (_: IllegalStateException) {
                    }
                }
            }
        }
        binding.animationBtn.setOnClickListener {
            activity?.let {
                SettingAnimationDialog().show(it.supportFragmentManager, "SettingAnimationDialog")
            }
        }
        binding.notificationBtn.setOnClickListener {
            activity?.let {
                SettingNotificationDialog().show(it.supportFragmentManager, "SettingNotificationDialog")
            }
        }
        binding.languageBtn.setOnClickListener {
            activity?.let {
                SettingLanguageDialog().show(it.supportFragmentManager, "SettingLanguageDialog")
            }
        }
        binding.customerserviceBtn.setOnClickListener {
            showPlateToy()
        }
        binding.openSourceLicenseBtn.setOnClickListener {
            OpenSourceLicenseActivity.startActivity(requireActivity())
        }
        binding.blocklistBtn.setOnClickListener {
            BlockUserListActivity.startActivity(requireActivity())
        }
        // Withdrawal asks for confirmation, then deleteAccount reports a DeleteAccountType result
        // through its callback.
        binding.themeboxSecessionBtn.setOnClickListener {
            DialogUtil.show2ButtonDialog(requireActivity(), msg = getString(R.string.popup_description_account_confirmwithdrawal)) {
                if (it) {
                    viewModel.deleteAccount(requireActivity()) {
                        when (it) {
                            // On success the tutorial step goes back to WELCOME, every activity in
                            // the task is finished, and the tutorial is started fresh.
                            DeleteAccountType.SUCCESS -> {
                                appStateManager.setTutorialState(TutorialFragmentType.WELCOME.step)
                                ActivityCompat.finishAffinity(requireActivity())
                                TutorialActivity.startActivity(requireActivity())
                            }

                            // When the toy could not be unregistered, the tutorial step is still
                            // reset, and the same finish and restart happen from the error
                            // dialog's callback. Every other result falls to else and leaves the
                            // screen as it is.
                            DeleteAccountType.FAILURE_TOY_UNREGISTER -> {
                                appStateManager.setTutorialState(TutorialFragmentType.WELCOME.step)
                                DefaultDialog(
                                    requireActivity(),
                                    getString(R.string.popup_description_common_othererr),
                                    message = ""
                                ) {
                                    ActivityCompat.finishAffinity(requireActivity())
                                    TutorialActivity.startActivity(requireActivity())
                                }.show()
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the request parameters for the customer service plate: client IP, app version and the
     * current theme ID. It does nothing when the fragment is detached.
     */
    private fun showPlateToy() {
        val context = activity ?: return
        val params: MutableMap<String, Any> = HashMap()
        val ipAddress = getIPAddress(context)
        // A missing IP is sent as an empty string.
        params["ip"] = ipAddress ?: ""
        params["appVersion"] = "2.2.4"
        // The value is read once from the theme ID LiveData at click time.
        params["themeID"] = viewModel.getThemeId().value
        Timber.d("showPlateToy params : $params")
        toyManager.showPlate(context, group = 0, params)
    }

    /**
     * Inflates the binding without a parent and returns its root as this fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMainSettingBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Permission states are read again on every resume, so a change made in system settings, for
     * example after the permission dialog, shows up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            viewModel.refreshMyWidget()
            val overlay = EtcUtil.overlayPermissionCheck(it)
            val notification = EtcUtil.getNotificationsEnable(it)
            viewModel.setNotification(notification)
            viewModel.setOverlay(overlay)
        }
    }

    /**
     * Runs after onCreateView, so the binding is already set when the handlers and observers use
     * it.
     */
    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLayout()

        observe()
    }
}
