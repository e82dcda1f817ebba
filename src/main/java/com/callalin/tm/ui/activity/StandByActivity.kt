/*
 * Shows a full-screen standby screen that can appear over the lock screen, with two looping pagers
 * (left and right) built from the user's own widget and friend widgets held in StandbyViewModel.
 * onCreate reads preview items from the intent and wires the close, tap and back handlers.
 * onPostCreate builds both pagers after a short delay and starts the ViewModel's repeating task. A
 * PowerDisconnectedReceiver is registered in onResume and released in onStop or on a finish
 * intent. The companion launchers send actions that onNewIntent routes to finish, battery refresh
 * or date change.
 */
package com.callalin.tm.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.callalin.tm.data.model.StandByItem
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.databinding.ActivityStandbyBinding
import com.callalin.tm.receiver.PowerDisconnectedReceiver
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.adapter.StandByAdapter
import com.callalin.tm.ui.adapter.decoration.StandbyHorizontalDecoration
import com.callalin.tm.ui.fragment.standby.CharacterStandbyFragment
import com.callalin.tm.ui.viewmodel.StandbyViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.IndicatorUtil
import com.callalin.tm.util.SerializableUtil
import com.callalin.tm.util.UnitUtil

class StandByActivity : BaseActivity() {
    private lateinit var binding: ActivityStandbyBinding
    private val viewModel: StandbyViewModel by viewModels()
    /**
     * Non-null exactly while this activity holds a registration; it is reset to null after
     * unregistering so the next onResume registers a fresh receiver.
     */
    private var mReceiver: PowerDisconnectedReceiver? = null
    /**
     * Read from the intent in onCreate; it decides whether standby items come from extras and
     * whether the pager layout is built at once or after 250 ms.
     */
    private var isPreview = false

    private lateinit var standByItemLeft : StandByItem
    private lateinit var standByItemRight : StandByItem

    /**
     * Both stay 0 unless preview mode sets them from contentId; the page callbacks later overwrite
     * them with the selected list index. Their string forms go to the start and finish log events.
     */
    var leftWidget: Int = 0
    var rightWidget: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the window extend past the screen bounds, so the standby layout covers the system
        // bar areas.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // API 27 and above use the activity methods to show over the keyguard and wake the screen;
        // older versions use the equivalent window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
        // A missing extra yields false, so plain launches behave as non-preview.
        isPreview = intent.getBooleanExtra(IS_PREVIEW, false)
        if (intent != null && isPreview) { //preview 모드일때
            //intent로 받아온 standByItem 을 담고.
            standByItemLeft = SerializableUtil.getSerializableExtra(intent, STANDBY_ITEM_LEFT, StandByItem::class.java) as? StandByItem ?: StandByItem().apply {
                finish()
            }
            standByItemRight = SerializableUtil.getSerializableExtra(intent, STANDBY_ITEM_RIGHT, StandByItem::class.java) as? StandByItem ?: StandByItem().apply {
                finish()
            }
            // The ViewModel receives both items before the layout is built in onPostCreate.
            viewModel.setStandByItem(standByItemLeft, standByItemRight)
            leftWidget = standByItemLeft.contentId.toInt()
            rightWidget = standByItemRight.contentId.toInt()
        }

        binding = ActivityStandbyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Closing by button or by back press logs the same finish event with the current left and
        // right values before ending the activity.
        binding.closeCl.setOnClickListener {
            nxLogManager.playerEventFinishedStandby(leftWidget.toString(), rightWidget.toString())
            finish()
        }
        binding.standbyCl.setOnClickListener {
            viewModel.clickShowCloseBtn()
        }
        // Only positive values show the close button.
        viewModel.clickShowCloseBtn.observe(this) {
            if (it > 0) showToggleFab()
        }
        // The callback is created enabled, so back presses are always handled here.
        onBackPressedDispatcher.addCallback(this, callback)

        nxLogManager.playerEventStartStandby(leftWidget.toString(), rightWidget.toString())
    }

    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            nxLogManager.playerEventFinishedStandby(leftWidget.toString(), rightWidget.toString())
            finish()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The layout reads myWidget and friendWidgetList from the ViewModel when the delayed task
        // runs, 0 ms in preview and 250 ms otherwise.
        Handler(Looper.getMainLooper()).postDelayed({
            setPreviewLayout(viewModel.myWidget, viewModel.friendWidgetList)
        }, if (isPreview) 0L else 250L)
        // Runs on every onPostCreate, which is once per activity instance.
        viewModel.startRepeatingTask()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A finish request releases the receiver first, so it is not left registered, then
            // logs and ends the activity.
            if (FINISH == intent.action) {
                val receiver = mReceiver
                if (receiver != null) {
                    // unregisterReceiver throws IllegalArgumentException when the receiver is not
                    // registered; that case is ignored.
                    try {
                        unregisterReceiver(receiver)
                    } catch (e: IllegalArgumentException) {
                        // ignore
                    }
                    mReceiver = null
                }
                nxLogManager.playerEventFinishedStandby(leftWidget.toString(),
                    rightWidget.toString())
                finish()
            } else if (BATTERY_STATUS == intent.action) {
                // Reads the current battery level and hands it to the ViewModel.
                viewModel.setBattery(EtcUtil.getBatteryLevel(this))
            } else if (DATE_CHANGE == intent.action) {
                viewModel.changeDate()
            }
        }
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> = getBaseViewModelArray(viewModel)
    override fun onNetworkConnected() {}
    override fun onNetworkDisconnected() {}

    override fun onResume() {
        super.onResume()
        registerReceiver()
        // The screen is kept on only between onResume and onStop, where the flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun registerReceiver() {
        // The null check prevents a second registration when onResume runs again without an onStop
        // in between.
        if (mReceiver == null) {
            mReceiver = PowerDisconnectedReceiver()
            val intentFilter = IntentFilter(Intent.ACTION_POWER_DISCONNECTED).apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_DATE_CHANGED)
            }
            // One receiver listens for power disconnect, battery change and date change
            // broadcasts.
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        }
    }

    override fun onStop() {
        super.onStop()
        val receiver = mReceiver
        if (receiver != null) {
            try {
                unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // ignore
            }
            mReceiver = null
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) EtcUtil.hideSystemUI(window)
    }

    /**
     * Builds a looping pager by starting far into the page range: with 10 items and a default
     * index of 3, the pager opens at 10 * 10000 + 3 = 100003, and page p maps back to item p % 10.
     * Tapping a tab jumps to size * 10000 plus the tab's tag.
     */
    private fun setLeftAdapter(widgetInfos: MutableList<StandByItem>) {
        val tabList: List<TabLayout.Tab> = IndicatorUtil.getTabs(
            binding.leftTabLayout,
            widgetInfos.size
        ) { view: View ->
            binding.standbyLeftVp2.currentItem = widgetInfos.size * 10000 + (view.tag as Int)
        }
        binding.standbyLeftVp2.adapter = StandByAdapter(this, widgetInfos)
        binding.standbyLeftVp2.addItemDecoration(StandbyHorizontalDecoration())
        // This index must fall within the tab list, or selectTab fails.
        val defaultPosition: Int = viewModel.standbyItemIndexLeft
        binding.standbyLeftVp2.setCurrentItem(widgetInfos.size * 10000 + defaultPosition, false)
        binding.leftTabLayout.selectTab(tabList[defaultPosition])
        binding.standbyLeftVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For example position 100007 with 10 items gives 7, which is the index into the
                // list, not a contentId.
                leftWidget = position % widgetInfos.size
                binding.leftTabLayout.selectTab(
                    tabList[position % widgetInfos.size]
                )
            }
        })
    }

    /**
     * Same looping scheme as the left pager, using the right tab layout, pager and saved index.
     */
    private fun setRightAdapter(widgetInfos: MutableList<StandByItem>) {
        val tabList: List<TabLayout.Tab> = IndicatorUtil.getTabs(
            binding.rightTabLayout,
            widgetInfos.size
        ) { view: View ->
            binding.standbyRightVp2.currentItem = widgetInfos.size * 10000 + (view.tag as Int)
        }
        binding.standbyRightVp2.adapter = StandByAdapter(this, widgetInfos)
        binding.standbyRightVp2.addItemDecoration(StandbyHorizontalDecoration())
        val defaultPosition: Int = viewModel.standbyItemIndexRight
        binding.standbyRightVp2.setCurrentItem(widgetInfos.size * 10000 + defaultPosition, false)
        binding.rightTabLayout.selectTab(tabList[defaultPosition])
        binding.standbyRightVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                rightWidget = position % widgetInfos.size
                binding.rightTabLayout.selectTab(
                    tabList[position % widgetInfos.size]
                )
            }
        })
    }

    private fun setPreviewLayout(
        myWidget: MyWidget?,
        friendWidgetList: List<Friend>
    ) {
        // The list starts with eight default items; my widget, if present, and each non-empty
        // friend are appended after them.
        val widgetInfos: MutableList<StandByItem> = mutableListOf(
            StandByItem(),
            StandByItem(),
            StandByItem(),
            StandByItem(),
            StandByItem(),
            StandByItem(),
            StandByItem(),
            StandByItem()
        )

        widgetInfos.apply {
            //first item
            myWidget?.let { tmpMyWidget ->
                add(StandByItem(myWidget = tmpMyWidget))
            }

            //friend
            friendWidgetList.forEachIndexed { index, friend ->
                if (!friend.isEmpty) add(
                    StandByItem(
                        friend = friend,
                        friendSlotName = when (index) {
                            0 -> CharacterStandbyFragment.SLOT_NAME_FRIEND_0
                            1 -> CharacterStandbyFragment.SLOT_NAME_FRIEND_1
                            2 -> CharacterStandbyFragment.SLOT_NAME_FRIEND_2
                            else -> CharacterStandbyFragment.SLOT_NAME_FRIEND_3
                        }
                    )
                )
            }
        }
        // Both pagers receive the same list instance.
        setLeftAdapter(widgetInfos)
        setRightAdapter(widgetInfos)
    }

    private fun showToggleFab() {
        // Removing what-0 messages drops a pending hide runnable, so repeated taps restart the
        // two-second timer.
        closeHandler.removeMessages(0)
        // A single target value animates translationY from its current value to 90 dp.
        ObjectAnimator.ofFloat(
            binding.closeCl,
            "translationY",
            UnitUtil.dpToPx(this, 90f)
        ).start()
        // hide the close button again after 2 seconds
        closeHandler.postDelayed(
            {
                ObjectAnimator.ofFloat(
                    binding.closeCl,
                    "translationY",
                    UnitUtil.dpToPx(this, -90f)
                ).start()
            },
            2000L
        )
    }

    /**
     * Created on first use and tied to the main looper, so the delayed hide runs on the UI thread.
     */
    private val closeHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        private const val IS_PREVIEW = "isPreview"
        private const val STANDBY_ITEM_LEFT = "standByItemLeft"
        private const val STANDBY_ITEM_RIGHT = "standByItemRight"
        private const val FINISH = "finish"
        private const val BATTERY_STATUS = "BatteryStatus"
        private const val DATE_CHANGE = "DateChange"
        /**
         * Set to true only by startFinishActivity; every other launcher resets it to false.
         */
        var isStartFinishActivity: Boolean = false

        /**
         * No preview extra is added, so the activity starts in non-preview mode.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, StandByActivity::class.java)
            context.startActivity(intent)
            isStartFinishActivity = false
        }

        /**
         * The FINISH action is acted on only in onNewIntent; onCreate does not check the action.
         */
        fun startFinishActivity(context: Context) {
            val intent = Intent(context, StandByActivity::class.java)
            isStartFinishActivity = true
            intent.action = FINISH
            intent.putExtra(IS_PREVIEW, false)
            context.startActivity(intent)
        }

        fun updateBatteryActivity(context: Context) {
            val intent = Intent(context, StandByActivity::class.java)
            isStartFinishActivity = false
            intent.action = BATTERY_STATUS
            intent.putExtra(IS_PREVIEW, false)
            context.startActivity(intent)
        }

        fun updateDateActivity(context: Context) {
            val intent = Intent(context, StandByActivity::class.java)
            isStartFinishActivity = false
            intent.action = DATE_CHANGE
            intent.putExtra(IS_PREVIEW, false)
            context.startActivity(intent)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity,
         * such as a receiver.
         */
        fun newTaskActivity(context: Context) {
            val intent = Intent(context, StandByActivity::class.java)
            isStartFinishActivity = false
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(IS_PREVIEW, false)
            context.startActivity(intent)
        }

        /**
         * Both items must be Serializable extras, since onCreate reads them back with
         * getSerializableExtra and ends the activity if either is missing.
         */
        fun startPreviewActivity(context: Context, leftStandByItem: StandByItem, rightStandByItem: StandByItem) {
            val intent = Intent(context, StandByActivity::class.java)
            isStartFinishActivity = false
            intent.putExtra(IS_PREVIEW, true)
            intent.putExtra(STANDBY_ITEM_LEFT, leftStandByItem)
            intent.putExtra(STANDBY_ITEM_RIGHT, rightStandByItem)
            context.startActivity(intent)
        }
    }
}
