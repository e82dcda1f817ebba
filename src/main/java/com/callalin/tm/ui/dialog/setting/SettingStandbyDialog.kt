/*
 * A full-screen settings dialog lets the user turn a standby mode on or off and open the
 * overlay-permission settings. It shares standby and overlay state with the hosting activity
 * through an activity-scoped view model. On every resume it re-reads the overlay permission,
 * forces standby off and shows a lock image when that permission is missing, then sets both
 * switches a moment later. Turning standby on starts a foreground service only when the overlay
 * and notification checks both pass; otherwise it offers to open app settings and switches back
 * off.
 */
package com.callalin.tm.ui.dialog.setting

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.callalin.tm.R
import com.callalin.tm.databinding.DiaolgSettingStandbyBinding
import com.callalin.tm.service.PowerOnService
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.ui.viewmodel.main.MainSettingFragmentViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.PermissionUtil
import com.callalin.tm.util.applyEdgeToEdgeInsets

class SettingStandbyDialog : DialogFragment() {
    /**
     * Being activity-scoped, this is the same view model instance the activity and its other
     * fragments get, so values written here are visible to them.
     */
    private val viewModel: MainSettingFragmentViewModel by activityViewModels()

    private lateinit var binding: DiaolgSettingStandbyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is built, which is why it sits
        // in onCreate rather than onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        // The back key still cancels the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and assigned only here, so touching it before onCreateView
        // throws.
        binding = DiaolgSettingStandbyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resume also runs when the user comes back from the settings screen, so the permission
        // state is refreshed then.
        context?.run {
            // 오버레이 권한 확인
            val overlayPermmsion = EtcUtil.overlayPermissionCheck(this)

            viewModel.setOverlay(overlayPermmsion)
            if (!overlayPermmsion) {
                viewModel.setIsStandByOnOff(false)
                binding.standbyOnoffLockIv.visibility = View.VISIBLE
                // The empty listener makes the lock image consume its own taps.
                binding.standbyOnoffLockIv.setOnClickListener {  }
            } else {
                binding.standbyOnoffLockIv.visibility = View.GONE
            }

            // Assigning isChecked fires the standby listener set in onViewCreated, so a true value
            // re-runs its permission check and can start the service again.
            binding.overlayPermissionSb.postDelayed({
                binding.overlayPermissionSb.isChecked = overlayPermmsion
                binding.standbyOnoffSb.isChecked = viewModel.isStandByOnOff()
            },100)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyEdgeToEdgeInsets()

        binding.backBtn.setOnClickListener { dismiss() }

        binding.standbyOnoffSb.setOnCheckedChangeListener { _, isCheck ->
            if (isCheck) {
                activity?.run {
                    // 1. 권한 확인
                    val overLayPermission = EtcUtil.overlayPermissionCheck(this)
                    val isNotEnable = EtcUtil.getNotificationsEnable(this)
                    if (overLayPermission && isNotEnable) {
                        // 2. 권한이 모두 있으면 대기 모드를 켜고 서비스 시작
                        viewModel.setIsStandByOnOff(true)
                        startForegroundService(Intent(this, PowerOnService::class.java))
                    } else {
                        DialogUtil.show2ButtonDialog(
                            activity = this,
                            title = getText(R.string.dialog_default_title),
                            msg = getText(R.string.permission_standby),
                            positiveMsg = getText(R.string.dialog_move_app_setting)
                        ) {
                            if (it) {
                                binding.standbyOnoffSb.context?.run {
                                    EtcUtil.moveSetting(this)
                                    // Setting the switch to false fires the listener's off branch,
                                    // which also stores false in the view model.
                                    binding.standbyOnoffSb.isChecked = false
                                }
                            } else {
                                binding.standbyOnoffSb.isChecked = false
                            }
                        }
                    }
                }
            } else {
                // Turning the switch off only updates the view model; the running service is not
                // stopped here.
                viewModel.setIsStandByOnOff(false)
            }
        }

        binding.overlayPermissionV.setOnClickListener {
            activity?.run {
                DialogUtil.show2ButtonDialog(
                    activity = this,
                    title = getText(R.string.dialog_default_title),
                    msg = getText(R.string.permission_overlay),
                    getText(R.string.dialog_move_app_setting)
                ) {
                    if (it) {
                        context?.run {
                            // Nothing is updated here; the new permission state is picked up by
                            // onResume once the user returns.
                            PermissionUtil.checkMoveOverLayPermission(this)
                        }
                    }
                }
            }
        }

        // Bound to the view lifecycle, so the observer stops when the view is destroyed and is
        // registered again when it is recreated.
        viewModel.getStandbyFaqAddr().observe(viewLifecycleOwner) { addr ->
            addr?.run {
                binding.heplBtn.visibility = View.VISIBLE
                binding.heplBtn.setOnClickListener {
                    activity?.let { parent ->
                        if (EtcUtil.isNetWorkConnected(parent)) {
                            WebViewActivity.startActivity(parent, addr)
                        } else {
                            DialogUtil.showDialog(
                                parent,
                                parent.getText(R.string.dialog_disconnected_network_title),
                                parent.getText(R.string.dialog_disconnected_network_msg)
                            )
                        }
                    }
                }
            } ?: kotlin.run {
                // A null address hides the help button.
                binding.heplBtn.visibility = View.GONE
            }

        }
    }
}
