/*
 * Shows a title-less settings dialog for enabling app notifications and keeps its switch in line
 * with the system setting. Each time the dialog resumes, it reads the current notification state
 * and stores it in the activity-scoped view model. It then sets the switch shortly afterwards.
 * Tapping the row asks for confirmation first. On Android 13 and later, the tap then either opens
 * system settings or requests the notification permission, and each denial is recorded in the view
 * model. Below Android 13, it always opens system settings.
 */
package com.callalin.tm.ui.dialog.setting

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.databinding.DiaolgSettingNotificationBinding
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.viewmodel.main.MainSettingFragmentViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.PermissionUtil
import com.callalin.tm.util.applyEdgeToEdgeInsets

class SettingNotificationDialog : DialogFragment() {
    private lateinit var binding: DiaolgSettingNotificationBinding
    /**
     * Scoped to the host activity, so the notification flag and the denial count live as long as
     * that activity and are shared with anything else there that uses this view model.
     */
    private val viewModel: MainSettingFragmentViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The back key cancels the dialog, but a touch outside it does not.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiaolgSettingNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This also runs when the user returns from the system settings screen, so a change made there
     * shows up here.
     */
    override fun onResume() {
        super.onResume()
        // The context is null only when the fragment is detached, in which case nothing is
        // refreshed.
        context?.let {
            val nowNotification = EtcUtil.getNotificationsEnable(it)
            viewModel.setNotification(nowNotification)

            // 스위치 상태는 100ms 뒤에 반영
            binding.notificationEnableSb.postDelayed({
                binding.notificationEnableSb.isChecked = nowNotification
            }, 100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyEdgeToEdgeInsets()

        binding.backBtn.setOnClickListener {
            dismiss()
        }

        binding.notificationEnableV.setOnClickListener {
            val activity = requireActivity()

            // Nothing happens unless the callback reports true, which is the confirm button's
            // outcome.
            DialogUtil.show2ButtonDialog(
                activity,
                activity.getText(R.string.dialog_default_title),
                activity.getText(R.string.permission_alarm),
                activity.getText(R.string.dialog_move_app_setting)) { result ->
                if (result) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
                        // Only an exact true counts as enabled; any other value goes to the
                        // permission branch.
                        if (EtcUtil.getNotificationsEnable(activity) == true) {
                            EtcUtil.moveSetting(activity) // 알림 on일때는 setting 이동
                        } else {
                            // Once denials pass the view model's threshold, the system prompt is
                            // skipped and settings are opened instead.
                            if (viewModel.isRejectedMoreThanOnce()) {
                                EtcUtil.moveSetting(activity) // 한번 이상 reject 되었다면 무조건 setting으로 이동.
                            } else {
                                // Android 13이상 권한 확인
                                PermissionUtil.checkPostNotificationsPermission({}) {
                                    viewModel.plusNotificationDeniedCount()
                                }
                            }
                        }
                    } else {
                        // Before Android 13, notifications are not a runtime permission, so only
                        // the settings screen can change them.
                        EtcUtil.moveSetting(activity)
                    }
                }
            }
        }
    }
}
