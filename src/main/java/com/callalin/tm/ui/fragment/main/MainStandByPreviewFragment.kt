/*
 * Shows a grid of standby items and lets the user fill a left and a right preview slot, with a
 * phone layout and a tablet layout of which only one is visible. All selection and item state
 * lives in an activity-scoped view model. The fragment observes it to move the blinker markers,
 * highlight and scroll the grid, load both slot images into both layouts, and log the chosen
 * indices. The apply button walks a chain of overlay and notification permission checks before it
 * turns standby on, starts PowerOnService and opens StandByActivity in preview mode.
 */
package com.callalin.tm.ui.fragment.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.callalin.tm.R
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.model.StandByItem
import com.callalin.tm.databinding.FragmentMainStandbypreviewBinding
import com.callalin.tm.service.PowerOnService
import com.callalin.tm.ui.activity.StandByActivity
import com.callalin.tm.ui.adapter.StandByGridAdapter
import com.callalin.tm.ui.adapter.decoration.GridItemDecoration
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.ui.viewmodel.main.MainStandbyFragmentViewModel
import com.callalin.tm.util.DeviceScreenSizeUtil
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.PermissionUtil
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainStandByPreviewFragment : Hilt_MainStandByPreviewFragment() {

    /**
     * Assigned in onCreateView and never cleared, so touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMainStandbypreviewBinding

    /**
     * Filled through the generated Hilt base class, so it is only usable once the fragment is
     * attached.
     */
    @Inject
    lateinit var nxLogManager: NxLogManager
    /**
     * Scoped to the host activity, so the selected side, the items and the preview values outlive
     * this fragment's view and are shared with any other fragment of that activity using
     * activityViewModels.
     */
    private val viewModel: MainStandbyFragmentViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMainStandbypreviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both layouts stay bound and are updated below, so choosing a device type only flips
        // visibility: PHONE shows standbyPreviewCl, and any other type shows the tablet container.
        DeviceScreenSizeUtil.getDeviceType(requireActivity()).run {
            if (this == DeviceScreenSizeUtil.DeviceType.PHONE) {
                binding.standbyPreviewCl.visibility = View.VISIBLE
                binding.standbyPreviewTabletCl.visibility = View.GONE
            } else {
                binding.standbyPreviewCl.visibility = View.GONE
                binding.standbyPreviewTabletCl.visibility = View.VISIBLE
            }
        }

        observeValues()

        binding.backBtn.setOnClickListener {  activity?.finish() }

        //preview 선택상태 버튼
        binding.standbyPreviewLeftIv.setOnClickListener {
            // The phone and tablet views for the same side post the same position, so the single
            // observer in observeValues drives both layouts.
            viewModel.setStandbyPreviewSelectionPosition(MainStandbyFragmentViewModel.StandbyPreviewSelectionPosition.LEFT)
        }

        binding.standbyPreviewLeftTabletIv.setOnClickListener {
            viewModel.setStandbyPreviewSelectionPosition(MainStandbyFragmentViewModel.StandbyPreviewSelectionPosition.LEFT)
        }

        binding.standbyPreviewRightIv.setOnClickListener {
            viewModel.setStandbyPreviewSelectionPosition(MainStandbyFragmentViewModel.StandbyPreviewSelectionPosition.RIGHT)
        }

        binding.standbyPreviewRightTabletIv.setOnClickListener {
            viewModel.setStandbyPreviewSelectionPosition(MainStandbyFragmentViewModel.StandbyPreviewSelectionPosition.RIGHT)
        }


        //preview 페이지 액티비티 진입 버튼
        binding.previewBtn.setOnClickListener { startStandByActivity() }

        //적용하기 버튼
        binding.applyBtn.setOnClickListener {
            requireActivity().let {


                // The branches are tried in order: both missing, then overlay only, then
                // notifications only. Standby starts only in the final else, when both are
                // granted; for example, overlay granted with notifications off lands in the third
                // branch.
                if (!EtcUtil.overlayPermissionCheck(it) &&
                    !EtcUtil.getNotificationsEnable(it)
                ) {
                    showPermissionPopup(
                        it,
                        it.getText(R.string.dialog_default_title),
                        it.getText(R.string.popup_description_standby_allow_notification_overlay)
                    ) { isPositiveButtonClicked ->
                        if (isPositiveButtonClicked) {
                            // With both permissions missing, this goes to settings through
                            // moveSetting rather than the overlay-specific request used in the
                            // next branch.
                            EtcUtil.moveSetting(it)
                        }

                    }
                } else if (!EtcUtil.overlayPermissionCheck(it)) {
                    showPermissionPopup(
                        it,
                        it.getText(R.string.dialog_default_title),
                        it.getText(R.string.popup_description_standby_allow_overlay)
                    ) { isPositiveButtonClicked ->
                        if (isPositiveButtonClicked) {
                            PermissionUtil.checkMoveOverLayPermission(it)
                        }
                    }
                } else if (!EtcUtil.getNotificationsEnable(it)) {
                    showPermissionPopup(
                        it,
                        it.getText(R.string.dialog_default_title),
                        it.getText(R.string.popup_description_standby_allow_notification),
                        it.getText(R.string.dialog_positive_conf)
                    ) { isPositiveButtonClicked ->
                        if (isPositiveButtonClicked) {
                            // From API 33 notifications are a runtime permission. A recorded
                            // rejection sends the user to settings. Otherwise the system request
                            // is shown, and its second callback bumps the denied count that
                            // isRejectedMoreThanOnce reads on the next tap.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                                // 거절 history 체크
                                if (viewModel.isRejectedMoreThanOnce()) {
                                    // 거절 내역이 있다면 설정화면으로 이동
                                    EtcUtil.moveSetting(it)
                                } else {
                                    // 거절 내역이 없다면, 매니페스트에 있는 권한을 보여줌
                                    PermissionUtil.checkPostNotificationsPermission(
                                        {},
                                        {
                                            viewModel.plusNotificationDeniedCount()
                                        })
                                }

                            } else {
                                // 이전 버전에서는 설정화면으로 이동
                                EtcUtil.moveSetting(it)
                            }
                        }
                    }
                } else {
                    // If standby is already on, the flag is rewritten, the item id saved, the
                    // service started and the preview opened at once. Otherwise the popup asks
                    // first.
                    if (viewModel.isStandByOnOff()) {
                        //대기모드 화면 보기
                        viewModel.setIsStandByOnOff(true)
                        viewModel.saveStandbyItemId()
                        it.startForegroundService(
                            Intent(
                                it,
                                PowerOnService::class.java
                            )
                        )
                        startStandByActivity()


                    } else {
                        //대기모드 설정 하고 화면 보기
                        showStandbyPopup(it)
                    }


                }

            }

        }

        //faq addr이 null일 경우도체크하여 안보여주기
        viewModel.getStandbyFaqAddr().observe(viewLifecycleOwner) {
            // A null address hides both help views. Each non-null emission installs a fresh click
            // listener that captures the latest address.
            it?.let { faqAddress ->
                binding.helpIv.visibility = View.VISIBLE
                binding.helpBtn.visibility = View.VISIBLE

                binding.helpBtn.setOnClickListener {
                    activity?.also { activity ->
                        if (EtcUtil.isNetWorkConnected(activity)) {
                            WebViewActivity.startActivity(
                                activity, faqAddress
                            )
                        } else {
                            DialogUtil.showDialog(
                                activity,
                                activity.getText(R.string.dialog_disconnected_network_title),
                                activity.getText(R.string.dialog_disconnected_network_msg)
                            )
                        }
                    }
                }
            } ?: run {
                binding.helpIv.visibility = View.GONE
                binding.helpBtn.visibility = View.GONE
            }
        }

    }

    private fun observeValues() {
        // Each emitted list either refreshes the existing adapter or, on the first emission,
        // builds the grid.
        viewModel.getStandByItems().observe(viewLifecycleOwner) {
            setStandByRecyclerViewAdapter(it)
        }
        viewModel.getStandbyPreviewSelectionPosition().observe(viewLifecycleOwner) {
            //선택
            stopBlink()
            when (it) {
                MainStandbyFragmentViewModel.StandbyPreviewSelectionPosition.LEFT -> {
                    startBlink(binding.leftBlinkerIv)
                    startBlink(binding.leftBlinkerTabletIv)
                    // The view model's stored index drives both the grid highlight and the scroll,
                    // so the grid always shows the item currently in that slot.
                    val viewModelLeftIdx = viewModel.getLeftStandbyItemIndex()
                    (binding.standbyItemRv.adapter as? StandByGridAdapter)?.selectedPosition(viewModelLeftIdx)
                    binding.standbyItemRv.smoothScrollToPosition(viewModelLeftIdx)
                }
                MainStandbyFragmentViewModel.StandbyPreviewSelectionPosition.RIGHT -> {
                    startBlink(binding.rightBlinkerIv)
                    startBlink(binding.rightBlinkerTabletIv)
                    val viewModelRightIdx = viewModel.getRightStandbyItemIndex()
                    (binding.standbyItemRv.adapter as? StandByGridAdapter)?.selectedPosition(viewModelRightIdx)
                    binding.standbyItemRv.smoothScrollToPosition(viewModelRightIdx)
                }
                else -> {
                }
            }

            // Logged on every emission, including the else case, with both slot indices sent as
            // strings.
            nxLogManager.playerEventSetStandby(
                viewModel.getLeftStandbyItemIndex().toString(),
                viewModel.getRightStandbyItemIndex().toString()
            )
        }

        //preview 화면 좌측 이미지 set
        viewModel.standbyItemPreviewLeft.observe(viewLifecycleOwner) {
            // Each slot image is loaded into both the phone and tablet view, keeping whichever
            // layout is visible up to date. The no-cache load makes an image changed under the
            // same resource show fresh.
            ImageManager.setImageNoCache(
                requireContext(),
                it.imgResources,
                binding.standbyPreviewLeftIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )
            ImageManager.setImageNoCache(
                requireContext(),
                it.imgResources,
                binding.standbyPreviewLeftTabletIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )
        }

        //preview 화면 우측 이미지 set
        viewModel.standbyItemPreviewRight.observe(viewLifecycleOwner) {
            ImageManager.setImageNoCache(
                requireContext(),
                it.imgResources,
                binding.standbyPreviewRightIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )
            ImageManager.setImageNoCache(
                requireContext(),
                it.imgResources,
                binding.standbyPreviewRightTabletIv,
                ImageManager.PlaceHolderType.BG_GRADATION
            )

        }

    }

    /**
     * Recomputes the span count for the current activity and rebuilds the layout manager and
     * decoration, so the grid fits the new configuration without recreating the adapter.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        requireActivity().let { activity ->
            setBackgroundRecyclerViewSpanAndDecoration(
                DeviceScreenSizeUtil.getDefaultSpanCount_2_4(activity)
            )
        }

    }

    /**
     * Only makes the marker visible. It is not animated, and stopBlink undoes it.
     */
    private fun startBlink(view : View){
        view.visibility = View.VISIBLE
    }

    private fun stopBlink() {
        binding.leftBlinkerIv.visibility = View.INVISIBLE
        binding.leftBlinkerTabletIv.visibility = View.INVISIBLE
        binding.rightBlinkerIv.visibility = View.INVISIBLE
        binding.rightBlinkerTabletIv.visibility = View.INVISIBLE
    }

    var leftWidget = 0

    var rightWidget = 0

    @SuppressLint("NotifyDataSetChanged")
    private fun setStandByRecyclerViewAdapter(standByItems: List<StandByItem>) {


        // An existing adapter gets a new mutable copy of the list and a full redraw. toMutableList
        // gives it its own list, separate from the view model's.
        binding.standbyItemRv.adapter?.let { adapter ->
            if (adapter is StandByGridAdapter) {
                adapter.items = standByItems.toMutableList()
                adapter.notifyDataSetChanged()
            }
        } ?: kotlin.run {
            binding.standbyItemRv.let {

                // On first creation the layout manager and decoration are set before the adapter
                // is attached.
                requireActivity().let { activity ->
                    setBackgroundRecyclerViewSpanAndDecoration(
                        DeviceScreenSizeUtil.getDefaultSpanCount_2_4(activity)
                    )
                }

                // A tap stores the item as the preview for the current side in the view model and
                // redraws the whole grid, so the highlight moves.
                it.adapter = StandByGridAdapter(standByItems.toMutableList()) { standByItem ->
                    viewModel.setStandbyItemPreview(standByItem)
                    it.adapter?.notifyDataSetChanged()
                }

                // Tells RecyclerView that content changes do not change its own size, so the
                // notifyDataSetChanged calls do not trigger a relayout of the parent.
                it.setHasFixedSize(true)
            }
        }
    }

    //permission 요청을 보여주는 dialog
    private fun showPermissionPopup(
        activity: Activity,
        title: CharSequence,
        msg: CharSequence,
        positiveMsg: CharSequence = activity.getText(R.string.popup_button_move),
        onClickListener: (Boolean) -> (Unit)
    ) =
        DialogUtil.show2ButtonDialog(
            activity,
            title,
            msg,
            positiveMsg,
            activity.getText(R.string.app_update_not_show_today),
            onClickListener
        )


    //대기모드 활성화 여부를 묻는 팝업
    private fun showStandbyPopup(activity: Activity) {
        // The positive label is popup_button_justnow and the negative is popup_button_activate.
        // The callback gets the same button flag that the permission popups treat as
        // positive-clicked.
        DialogUtil.show2ButtonDialog(
            activity,
            activity.getText(R.string.popup_title_setting_start_auto_on),
            activity.getText(R.string.popup_description_start_standby_auto_off),
            activity.getText(R.string.popup_button_justnow),
            activity.getText(R.string.popup_button_activate)
        ) {
            // A false flag, the second button, switches standby on, starts the foreground service
            // and saves the item id. Either button then opens the preview.
            if (it.not()) {
                viewModel.setIsStandByOnOff(true)
                activity.startForegroundService(Intent(activity, PowerOnService::class.java))
                viewModel.saveStandbyItemId()
            }
            startStandByActivity()
        }
    }

    private fun startStandByActivity() {
        requireActivity().let {

            // Passes whatever left and right preview values the view model holds at tap time, so
            // the preview matches the slots last chosen in the grid.
            StandByActivity.startPreviewActivity(
                it,
                viewModel.standbyItemPreviewLeftValue,
                viewModel.standbyItemPreviewRightValue
            )
        }

    }

    private fun setBackgroundRecyclerViewSpanAndDecoration(spanCount: Int) {
        binding.standbyItemRv.let {
            // All existing decorations are removed first because this runs both on first setup and
            // on every configuration change. Without this, two GridItemDecoration instances would
            // each add their offsets and double the spacing.
            while (it.itemDecorationCount > 0) {
                it.removeItemDecorationAt(0)
            }
            it.addItemDecoration(GridItemDecoration(spanCount))
            // A new GridLayoutManager replaces the old one, since the span count is fixed when it
            // is created here.
            it.layoutManager = GridLayoutManager(it.context, spanCount)
        }
    }
}
