/*
 * Shows the home screen as a list built from the Home value held by the activity-scoped
 * MainViewModel. Alarm state and today's fortune from HomeViewModel, and widget room data from
 * FriendWidgetViewModel, are then pushed into that list. The first Home value creates the adapter
 * and its drag helper, and later values only swap the data and redraw. The settings and web editor
 * screens both open through one result launcher, whose callback reloads the home content and
 * fortune and may offer the widget install guide. Dragging rows reorders the adapter's item types,
 * and that order is saved when the drag ends.
 */
package com.callalin.tm.ui.fragment.main

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.internet.module.ServerUrl
import com.callalin.tm.tempReviewWebCodiUrl
import com.callalin.tm.data.mapper.convertToMyWidget
import com.callalin.tm.data.model.home.Home
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.type.alarm.AlarmType
import com.callalin.tm.databinding.FragmentMainHomeBinding
import com.callalin.tm.ui.activity.ForturnActivity
import com.callalin.tm.ui.activity.SettingActivity
import com.callalin.tm.ui.activity.alarm.AlarmSettingActivity
import com.callalin.tm.ui.adapter.HomeRecyclerViewAdapter
import com.callalin.tm.ui.adapter.decoration.VerticalItemDecoration
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.dialog.InstallationMyWidgetGuideDialog
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import com.callalin.tm.ui.viewmodel.main.HomeViewModel
import com.callalin.tm.ui.viewmodel.main.MainViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.WidgetMaker
import com.callalin.tm.util.setTopMargin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainHomeFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every use of it, including the public refresh method, must come
     * after that call.
     */
    private lateinit var binding: FragmentMainHomeBinding

    /**
     * All three view models are scoped to the host activity, so this fragment shares their state
     * with the activity and any sibling fragments that use the same types.
     */
    private val viewModel by activityViewModels<HomeViewModel>()

    private val mainViewModel by activityViewModels<MainViewModel>()

    private val friendWidgetViewModel by activityViewModels<FriendWidgetViewModel>()

    /**
     * Registered while the fragment is being constructed, as the result API requires. Both
     * SettingActivity and WebViewActivity report back here, so their results share one callback.
     */
    private val homeActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // callback 총 집합소
            lifecycleScope.launch {
                // Runs for every result, cancelled ones too, so the home content and fortune are
                // reloaded whenever either screen closes.
                mainViewModel.getHomeContent(viewModel.isNetworkAvailable())
                viewModel.checkTodayFortune()
            }
            if (result.resultCode == Activity.RESULT_OK) {
                // The widget room is reloaded only when the result is RESULT_OK and carries
                // goClose set to true. A missing extra counts as false.
                if (result.data?.getBooleanExtra("goClose", false) == true) {
                    friendWidgetViewModel.getMyWidgetRoom()
                    // The stored guide time is written only when the user ticks the checkbox in
                    // installMyWidgetDialog, so this check governs whether the guide appears
                    // again.
                    if (TimeUtil.isCheck24Hours(viewModel.getWidgetInstallationGuideTime())) {
                        installMyWidgetDialog()
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container.
        binding = FragmentMainHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.run {
            binding.topLayout.setTopMargin(this)
        }

        binding.settingBtn.setOnClickListener {
            Handler(Looper.getMainLooper()).postDelayed({
                homeActivityResultLauncher.launch(SettingActivity.getIntent(requireContext()))
            }, 100)
        }

        binding.refreshLayout.refreshBtn.setOnClickListener {
            // Asks MainViewModel to fetch again. The new Home value reaches the getHome observer
            // below.
            mainViewModel.getDataFromRemote(true)
        }

        // A null Home shows the refresh layout instead of the list. setAlarm runs in both branches
        // but only has an effect once the adapter exists.
        mainViewModel.getHome().observe(viewLifecycleOwner) {
            if (it == null) {
                binding.refreshLayout.root.visibility = View.VISIBLE
            } else {
                binding.refreshLayout.root.visibility = View.GONE
                setRecyclerViewAdapter(it)
            }
            setAlarm()
        }

        // Alarm changes are pushed only into an adapter that already exists. A newly created
        // adapter receives the current value through the setAlarm call in the Home observer.
        viewModel.isSettingAlarm.observe(viewLifecycleOwner) {
            setAlarm()
        }

        // repeatOnLifecycle cancels both collectors when the fragment drops below STARTED and
        // starts them again on return, so updates are not applied while it is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    friendWidgetViewModel.myWidgetRoomContainer.collect {
                        // The comparison runs only when both the widget room data and the Home
                        // widget are present. Otherwise the emission is ignored.
                        if (it.widgetData != null && mainViewModel.getHome().value?.widget != null) {
                            // 박힌 내 위젯 정보와 다름
                            if (!friendWidgetViewModel.checkMyCharacterUrl(mainViewModel.getHomeDataCharacterUrl())
                                || !friendWidgetViewModel.checkCodiText(mainViewModel.getHomeDataCodiText())
                                || !friendWidgetViewModel.checkFontSize(mainViewModel.getHomeDataFontSize())
                            ) {
                                // Launched in lifecycleScope instead of the collector's scope, so
                                // the reload is not cancelled when the STARTED block stops.
                                lifecycleScope.launch {
                                    mainViewModel.getHomeContent()
                                }
                            }
                        }
                    }
                }

                launch {
                    viewModel.todayFortune.collect {
                        // An empty fortune id means no fortune has been checked today, so a fixed
                        // prompt string is shown in place of the fortune text.
                        val todayFortune = if (it.id.isNotEmpty()) {
                            viewModel.getFortuneText()
                        } else {
                            getString(R.string.fortune_no_check)
                        }
                        // Emissions that arrive before the adapter exists are dropped here. A new
                        // adapter gets its text from getFortuneText when it is created.
                        val adapter = binding.recyclerView.adapter
                        if (adapter != null && adapter is HomeRecyclerViewAdapter) {
                            adapter.setFortuneText(todayFortune)
                        }
                    }
                }
            }
        }

        // Shows the progress overlay while MainViewModel reports work in progress, and hides it
        // otherwise.
        mainViewModel.progressing.observe(viewLifecycleOwner) {
            if (it) {
                binding.progressView.root.visibility = View.VISIBLE
            } else {
                binding.progressView.root.visibility = View.GONE
            }
        }
    }

    /**
     * Has three outcomes. With no character image it asks for the user's info. If a MyWidget
     * instance is already placed it says so. Otherwise it asks the launcher to pin a new widget.
     */
    private fun installMyWidget() {
        val myWidget = mainViewModel.getHome().value?.widget?.convertToMyWidget()
        requireActivity().run {
            if (isNoCharacterWidget(myWidget)) {
                DefaultDialog(
                    this, this@MainHomeFragment.getString(R.string.need_my_info), "",
                    onClick = {}
                ).show()
            } else {
                // Uses the fully qualified widget provider class, which is a different type from
                // the imported data-model MyWidget. Any installed count above zero blocks a second
                // pin request.
                if (EtcUtil.getNumberOfInstallations(this, com.callalin.tm.ui.widget.MyWidget::class.java) > 0) {
                    DefaultDialog(
                        this,
                        this@MainHomeFragment.getString(R.string.dialog_default_title),
                        this@MainHomeFragment.getString(R.string.installed_my_widget),
                        onClick = {}
                    ).show()
                } else {
                    com.callalin.tm.ui.widget.MyWidget::class.java.let {
                        val provider = ComponentName(
                            this,
                            it
                        )
                        // Pins through a ComponentName built for the provider class, with an empty
                        // Intent.
                        WidgetMaker.requestToCharacterWidget(
                            this,
                            provider,
                            Intent()
                        )
                    }
                }
            }
        }
    }

    /**
     * Ticking the checkbox stores the current time, which the result callback passes to
     * TimeUtil.isCheck24Hours before showing this guide again.
     */
    private fun installMyWidgetDialog() {
        // 콜백 보고 하루동안 다시 보지 않기 저장
        requireActivity().run {
            InstallationMyWidgetGuideDialog(
                this,
                onCheckBoxListener = {
                    if (it) {
                        viewModel.setWidgetInstallationGuideTime(System.currentTimeMillis())
                    }
                },
                onPositiveListener = {
                    installMyWidget()
                }
            ).show()
        }
    }

    /**
     * A null widget also counts as having no character, so a Home without widget data leads to the
     * need-my-info dialog.
     */
    private fun isNoCharacterWidget(widget: MyWidget?): Boolean {
        // 내 위젯 정보가 없음 (위젯이 들어갈 정보)
        return widget?.characterImageUrl == null
    }

    /**
     * The page argument selects the editor screen; the adapter passes "coordinate" or "widget".
     * The one-time token arrives through a callback, and if it is empty nothing opens. The URL
     * uses tempReviewWebCodiUrl when that is set, and otherwise ServerUrl.of("avatar"). For page
     * "widget" the query becomes page=widget&token=<otp>&language=<language>. The page opens
     * through the shared launcher, so closing it reloads the home content.
     */
    private fun moveWebCodi(page:String = "home") {
        activity?.let { activity ->
            viewModel.getOtp { otp ->
                if (otp.isNotEmpty()) {
                    val language = viewModel.getLanguage()
                    homeActivityResultLauncher.launch(
                        WebViewActivity.getIntent(
                            activity,
                            tempReviewWebCodiUrl?.let {
                                "${it}maple-avatar/index.html?page=$page&token=${otp}&language=$language"
                            } ?: run {
                                "${ServerUrl.of("avatar")}maple-avatar/index.html?page=$page&token=${otp}&language=$language"
                            }, 0, title = activity.getString(R.string.codi_maker_title)
                        )
                    )
                }
            }
        }
    }

    /**
     * 알림 변경 있다면 연동
     */
    private fun setAlarm() {
        // Passes the current LiveData value as it is, which may be null before the first emission.
        val adapter = binding.recyclerView.adapter
        if (adapter != null && adapter is HomeRecyclerViewAdapter) {
            adapter.setAlarm(viewModel.isSettingAlarm.value)
        }
    }

    /**
     * Only the first call builds the list: layout manager, decoration, adapter and drag helper.
     * Later calls replace the adapter's Home and redraw every row, so the decoration and touch
     * helper are added only once.
     */
    private fun setRecyclerViewAdapter(home: Home) {
        val adapter = binding.recyclerView.adapter
        if (adapter != null) {
            if (adapter is HomeRecyclerViewAdapter) {
                adapter.home = home
                adapter.notifyDataSetChanged()
            }
        } else {
            binding.recyclerView.run {
                activity?.let {
                    layoutManager = LinearLayoutManager(it)
                    addItemDecoration(
                        VerticalItemDecoration(
                            0f, 10f
                        )
                    )
                    // Item types are copied into a mutable list because moveItem reorders the
                    // adapter's list during drags. Right after creation the adapter is given the
                    // fortune text, because earlier fortune emissions had no adapter to receive
                    // them.
                    setAdapter(
                        HomeRecyclerViewAdapter(
                            activity = it,
                            home = home,
                            itemTypes = viewModel.getHomeItemTypeList().toMutableList(),
                            localeType = viewModel.getLocale(),
                            onMoveMyRoomTab = {
                                mainViewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.MY_ROOM)
                            },
                            onClickCodiEditor = {
                                moveWebCodi("coordinate")
                            },
                            onClickWidgetEditor = {
                                moveWebCodi("widget")
                            },
                            onClickWidgetInstall = {
                                installMyWidget()
                            },
                            onMoveAlarmTab = {
                                mainViewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.ALARM_LIST)
                            },
                            onMoveAlarm = { alarm ->
                                if (alarm.id == -1) {
                                    // An alarm with id -1 switches to the alarm list tab and opens
                                    // alarm settings with no alarm. Other alarms open for editing,
                                    // with isWakeUpAlarmMode set only for WAKEUP.
                                    mainViewModel.setSelectedTabId(MainViewModel.MainTabFragmentIndex.ALARM_LIST)
                                    AlarmSettingActivity.startActivity(requireActivity())
                                } else {
                                    AlarmSettingActivity.startActivity(
                                        requireActivity(),
                                        alarm,
                                        isWakeUpAlarmMode = alarm.alarmType == AlarmType.WAKEUP
                                    )
                                }
                            },
                            onMoveFortune = {
                                ForturnActivity.startActivity(requireActivity())
                            }
                        )
                    )
                    (this.adapter as HomeRecyclerViewAdapter).setFortuneText(viewModel.getFortuneText())
                }
            }

            // Drag-only helper. Swipe flags are always zero, so onSwiped is never triggered.
            ItemTouchHelper(object : ItemTouchHelper.Callback() {

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                }

                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Rows at positions 0 and 1 are fixed. A row at position 1 gets no flags and
                    // cannot be picked up, while a row at position 2 can move up or down.
                    if (viewHolder.adapterPosition <= 1) {
                        return makeMovementFlags(0, 0)
                    }
                    return makeMovementFlags(
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                        0
                    )
                }

                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                // Because canDropOver rejects positions 0 and 1, the helper only offers targets
                // above 1 here, so the fixed header rows keep their places.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    (recyclerView.adapter as HomeRecyclerViewAdapter).moveItem(
                        viewHolder.adapterPosition, target.adapterPosition
                    )
                    return target.adapterPosition > 1
                }

                override fun canDropOver(
                    recyclerView: RecyclerView,
                    current: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Same boundary as getMovementFlags: position 2 is the first valid drop
                    // target.
                    return target.adapterPosition > 1
                }

                // On drag start, widget and alarm holders switch to their drag look. The guide
                // view is shown for every dragged row type.
                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        when(viewHolder) {
                            is HomeRecyclerViewAdapter.MyWidgetViewHolder -> {
                                viewHolder.changeToDragMode()
                            }
                            is HomeRecyclerViewAdapter.AlarmViewHolder -> {
                                viewHolder.changeToDragMode()
                            }
                        }
                        (binding.recyclerView.adapter as HomeRecyclerViewAdapter).showGuideView()
                    }
                }

                // Called when any drag or selection ends, even if nothing moved. It restores the
                // holder's normal look, hides the guide and saves the adapter's current item
                // order.
                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ) {
                    super.clearView(recyclerView, viewHolder)
                    when(viewHolder) {
                        is HomeRecyclerViewAdapter.MyWidgetViewHolder -> {
                            viewHolder.revertFromDragMode()
                        }
                        is HomeRecyclerViewAdapter.AlarmViewHolder -> {
                            viewHolder.revertFromDragMode()
                        }
                    }
                    (binding.recyclerView.adapter as HomeRecyclerViewAdapter)?.hideGuideView()
                    viewModel.saveHomeItemTypeList((recyclerView.adapter as HomeRecyclerViewAdapter).itemTypes)
                }
            }).attachToRecyclerView(binding.recyclerView)
        }
    }

    /**
     * Public so code outside the fragment can redraw the list. It must only run after onCreateView
     * has assigned binding, and it does nothing while no HomeRecyclerViewAdapter is set.
     */
    fun recyclerViewNotifyDataSetChanged() {
        binding.recyclerView?.adapter?.let {
            if (it is HomeRecyclerViewAdapter) {
                it.notifyDataSetChanged()
            }
        }
    }
}
