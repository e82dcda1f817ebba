/*
 * Shows the alarm list as one RecyclerView that chains a header adapter and an alarm adapter, fed
 * from an AlarmListViewModel shared with the host activity. Each alarms emission and each
 * edit-mode change asks the view model for partitionAlarmList() and passes the result to
 * setRecyclerviewAdapter. The same two sources also decide whether the empty-list guide, the add
 * button and the edit-exit button are visible. The closest-alarm LiveData feeds the header and is
 * observed from onViewCreated until onDestroy. Turning an alarm on can open the overlay-permission
 * screen, and its result can lead to a notification-settings dialog.
 */
package com.callalin.tm.ui.fragment.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.tm.R
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.model.AlarmChangeType
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.databinding.ActivityAlarmListBinding
import com.callalin.tm.ui.activity.alarm.AlarmSettingActivity
import com.callalin.tm.ui.adapter.alarm.MainAlarmListHeaderRecyclerViewAdapter
import com.callalin.tm.ui.adapter.alarm.MainAlarmListRecyclerAdapter
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.viewmodel.alarm.AlarmListViewModel
import com.callalin.tm.util.CheckScheme
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.PermissionUtil
import com.callalin.tm.util.setTopMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainAlarmListFragment : Hilt_MainAlarmListFragment() {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var nxLogManager: NxLogManager

    /**
     * Listed first in concatAdapter, so its items take the top positions of the list.
     */
    private val alarmListHeaderAdapter: MainAlarmListHeaderRecyclerViewAdapter by lazy {
        MainAlarmListHeaderRecyclerViewAdapter()
    }
    /**
     * Lazy because building it calls requireActivity() and reads viewModel, which only works once
     * the fragment is attached; its first use is in setRecyclerviewAdapter.
     */
    private val alarmListAdapter: MainAlarmListRecyclerAdapter by lazy { getAlarmAdater() }
    private val concatAdapter by lazy {
        ConcatAdapter(alarmListHeaderAdapter, alarmListAdapter)
    }

    companion object {
        // This fragment is MainActivity's alarm tab, so the alarm list opens through the app's
        // goToAlarmListActivity scheme, as AlarmActivity does.
        fun getIntent(context: Context) =
            CheckScheme().getIntent(context, CheckScheme().makeSchemeUri(CheckScheme.HOST_GO_ALARM_LIST_ACTIVITY, ""), false)

        fun startActivity(context: Context) {
            context.startActivity(getIntent(context))
        }
    }

    /**
     * Each callback sends a row action to the view model or to AlarmSettingActivity; the wake-up
     * callback opens the same screen with the extra true argument.
     */
    private fun getAlarmAdater() = MainAlarmListRecyclerAdapter(
        requireActivity(),
        viewModel,
        onEditModeToggle = {
            viewModel.setIsEditMode(it)
        }, onOnOffSwitchClick = { alarm ->
            viewModel.setAlarm(alarm)
            if (alarm.isAlarmOnOff) {
                // Only switching an alarm on hands overlayPermissionLauncher to
                // PermissionUtil.checkPermission; switching it off skips this.
                activity?.run { PermissionUtil.checkPermission(this, overlayPermissionLauncher) }
            }
            // 알람 상태 바뀌면 스누즈를 해제해야 함
            viewModel.cancelSnooze(alarm)
            nxLogManager.sendNxLogWithEtcAlarm(alarm, AlarmChangeType.CHANGE)
        },
        onDelete = { alarm ->
            viewModel.deleteAlarm(alarm)
        },
        onItemClick = { alarm ->
            AlarmSettingActivity.startActivity(requireActivity(), alarm)
        },
        onWakeUpClick = { alarm ->
            AlarmSettingActivity.startActivity(requireActivity(), alarm, true)
        }
    )

    /**
     * Inflated once per fragment instance, so every onCreateView returns the same root view.
     */
    internal val binding: ActivityAlarmListBinding by lazy {
        ActivityAlarmListBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the host activity, so alarms and edit mode are the same instance the activity and
     * its other fragments use.
     */
    internal val viewModel: AlarmListViewModel by activityViewModels()

    /**
     * Kept as a field so the exact instance registered with observeForever can be removed in
     * onDestroy.
     */
    private val closestAlarmObserver = Observer<Pair<Alarm?, Boolean>> {
        alarmListHeaderAdapter.setAlarmInfo(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // observeForever ignores lifecycles, so without this removal the view model would keep
        // calling the header adapter after the fragment is destroyed.
        viewModel.closestAlarm.removeObserver(closestAlarmObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.run {
            binding.topLayout.setTopMargin(this)
        }
        // fab 설정
        binding.addFab.setOnClickListener {
            // Caps the list at 100: with 99 alarms the settings screen opens, with 100 only the
            // limit dialog appears.
            if (viewModel.alarms.value.size < 100) {
                AlarmSettingActivity.startActivity(requireActivity())
            } else {
                DialogUtil.showDialog(requireActivity(), "", getText(R.string.view_description_alarmlist_limits)) {}
            }
        }
        binding.editModeExitBtn.setOnClickListener {
            viewModel.setIsEditMode(false)
        }
        lifecycleScope.launch {
            // Registered before collectLatest, which suspends this coroutine while it collects.
            viewModel.closestAlarm.observeForever(closestAlarmObserver)
            viewModel.alarms.collectLatest {
                if(it.isEmpty()) {
                    // An empty list shows the guide only outside edit mode; the edit-mode observer
                    // below shows it when edit mode ends with no alarms.
                    if (!viewModel.isEditMode().value) {
                        binding.alarmGuideIv.visibility = View.VISIBLE
                        binding.alarmGuideTv.visibility = View.VISIBLE
                    }
                } else {
                    binding.alarmGuideIv.visibility = View.GONE
                    binding.alarmGuideTv.visibility = View.GONE
                }
                // The guide uses the emitted list, but the adapter gets a fresh
                // partitionAlarmList() result plus the current edit-mode value.
                setRecyclerviewAdapter(viewModel.partitionAlarmList(), viewModel.isEditMode().value)
            }
        }

        // Tied to viewLifecycleOwner, so unlike closestAlarm this registration ends with the view.
        viewModel.isEditMode().observe(viewLifecycleOwner) { isEditMode ->
            val alarms = viewModel.partitionAlarmList()
            setRecyclerviewAdapter(alarms, isEditMode)
            if (isEditMode) {
                binding.addFab.hide()
                // 수정 모드라는 가정하에 설명서 문구를 지운다.
                binding.alarmGuideIv.visibility = View.GONE
                binding.alarmGuideTv.visibility = View.GONE
                binding.editModeExitBtn.visibility = View.VISIBLE
            } else {
                binding.addFab.show()
                // 수정 모드가 끝난 시점
                // 현재 알람이 하나도 없으면 설명서 문구가 띄워져야 한다
                if(viewModel.alarms.value.isEmpty()) {
                    binding.alarmGuideIv.visibility = View.VISIBLE
                    binding.alarmGuideTv.visibility = View.VISIBLE
                }
                binding.editModeExitBtn.visibility = View.GONE
            }
        }
    }

    fun recyclerViewNotifyDataSetChanged() {
        // Refreshes only position 0 of the concatenated adapter, which is the header adapter's
        // first item whenever the header has one.
        binding.recyclerView.adapter?.run { notifyItemChanged(0) }
    }

    internal fun setRecyclerviewAdapter(alarms: Pair<List<Alarm>, Alarm?>, isEditMode: Boolean) {
        Timber.d("setRecyclerviewAdapter  ${alarms.first.size} ${alarms.second}")
        binding.recyclerView.run {
            // The first call sets the layout manager and concatAdapter; later calls only submit
            // new data, so the adapter is attached once.
            if (adapter != null) {
                // Passes the partition's list, its second value (which may be null) and the
                // edit-mode flag.
                alarmListAdapter.submitList(alarms.first, alarms.second, isEditMode)
            } else {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = concatAdapter
                alarmListAdapter.submitList(alarms.first, alarms.second, isEditMode)
            }
        }
    }

    /**
     * Registered as a property initializer so registration runs before the fragment is created, as
     * the Activity Result API requires.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activity?.run {
            // If overlay permission is still denied, nothing else happens; when it is granted but
            // notifications are off, the alarm settings dialog is shown.
            if (Settings.canDrawOverlays(this)) {
                if (!EtcUtil.getNotificationsEnable(this)) {
                    PermissionUtil.showAlarmSettingDialog(this)
                }
            }
        }
    }
}
