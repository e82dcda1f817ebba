/*
 * Feeds the home screen list: each entry in itemTypes becomes one row, and getItemViewType maps
 * that entry to the view type that onCreateViewHolder turns into one of four holders (banner
 * pager, fortune text, widget preview, alarm summary). Rows read shared adapter state when they
 * bind: home for banners and the widget, fortuneText, isShowGuideView and alarmInfo. The public
 * setters change that state and then tell RecyclerView which rows to rebind. Holders handle no
 * clicks themselves and only call the constructor callbacks, while moveItem reorders itemTypes so
 * rows can be dragged.
 */
package com.callalin.tm.ui.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.callalin.tm.R
import com.callalin.tm.data.mapper.convertToMyWidget
import com.callalin.tm.data.model.alarm.Alarm
import com.callalin.tm.data.model.home.Banner
import com.callalin.tm.data.model.home.Home
import com.callalin.tm.data.model.response.ToDoInfo
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.ItemMainHomeAlarmBinding
import com.callalin.tm.databinding.ItemMainHomeBannerBinding
import com.callalin.tm.databinding.ItemMainHomeFortuneBinding
import com.callalin.tm.databinding.ItemMainHomeMyWidgetBinding
import com.callalin.tm.util.AlarmUtil
import com.callalin.tm.util.BaseViewHolder
import com.callalin.tm.util.IndicatorUtil
import com.callalin.tm.util.TimeUtil
import com.callalin.tm.util.UnitUtil
import java.util.Collections

/**
 * itemTypes sets both the row count and the on-screen order. It must hold only the four companion
 * constants, because any other value becomes view type -1 and onCreateViewHolder throws.
 */
class HomeRecyclerViewAdapter(
    private val activity: FragmentActivity,
    var home: Home,
    val itemTypes: MutableList<Int> = mutableListOf(BANNER_VIEW_TYPE, FORTUNE_VIEW_TYPE, MY_WIDGET_VIEW_TYPE, ALARM_VIEW_TYPE),
    private val localeType: LocaleType,
    private val onMoveMyRoomTab: () -> Unit,
    private val onClickCodiEditor: () -> Unit,
    private val onClickWidgetEditor: () -> Unit,
    private val onClickWidgetInstall: () -> Unit,
    private val onMoveAlarmTab: () -> Unit,
    private val onMoveAlarm: (alarm: Alarm) -> Unit,
    private val onMoveFortune: () -> Unit,
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * Read only by BannerViewHolder when it binds, and flipped by showGuideView and hideGuideView.
     */
    private var isShowGuideView: Boolean = false
    /**
     * An empty value leaves the fortune row showing whatever text it already has.
     */
    private var fortuneText: String = ""
    /**
     * first is the alarm to show, and a null alarm is replaced by a default Alarm(); second is
     * passed to AlarmViewHolder.bind as isAlarm. While the whole pair is null, the alarm row is
     * not filled in.
     */
    var alarmInfo: Pair<Alarm?, Boolean>? = null
    var toDoInfo: ToDoInfo? = null
    /**
     * Dispatch goes by holder class rather than position, so a row keeps its content type wherever
     * it sits after moveItem.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is BannerViewHolder ->
                holder.bind(home.banners)

            is MyWidgetViewHolder -> {
                holder.bind(home)
            }

            is AlarmViewHolder -> {
                // let returns Unit, not null, when alarmInfo is set, so the fallback runs only
                // when alarmInfo is null. The fallback bind(Any()) has an empty body, so the row
                // keeps its earlier texts and listeners.
                if (alarmInfo?.let { (alarm, _) ->
                        holder.bind(alarmInfo!!.second, alarm ?: Alarm())
                    } == null) {
                    holder.bind(Any())
                }
            }

            is ForturnViewHolder -> {
                holder.bind(fortuneText)
            }
        }
    }

    /**
     * Each binding is inflated with attachToRoot false because RecyclerView adds the row to the
     * parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            BANNER_VIEW_TYPE -> {
                val itemBannerBinding = ItemMainHomeBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                BannerViewHolder(itemBannerBinding)
            }

            FORTUNE_VIEW_TYPE -> {
                val itemFortuneBinding = ItemMainHomeFortuneBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                ForturnViewHolder(itemFortuneBinding)
            }

            MY_WIDGET_VIEW_TYPE -> {
                val itemMyWidgetBinding = ItemMainHomeMyWidgetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                MyWidgetViewHolder(itemMyWidgetBinding)
            }

            ALARM_VIEW_TYPE -> {
                val itemAlarmBinding = ItemMainHomeAlarmBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                AlarmViewHolder(itemAlarmBinding)
            }

            else -> {
                // Also reached by the -1 that getItemViewType returns for an unknown itemTypes
                // entry.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemCount(): Int {
        return itemTypes.size
    }

    /**
     * The widget and alarm constants are crossed here. With the default list [BANNER, FORTUNE,
     * MY_WIDGET, ALARM], position 2 is created as an AlarmViewHolder and position 3 as a
     * MyWidgetViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemTypes[position]) {
            BANNER_VIEW_TYPE -> BANNER_VIEW_TYPE
            FORTUNE_VIEW_TYPE -> FORTUNE_VIEW_TYPE
            MY_WIDGET_VIEW_TYPE -> ALARM_VIEW_TYPE
            ALARM_VIEW_TYPE -> MY_WIDGET_VIEW_TYPE
            else -> -1
        }
    }

    /**
     * The whole row and its OK button lead to the same onMoveFortune callback.
     */
    inner class ForturnViewHolder(private val itemBinding: ItemMainHomeFortuneBinding) :
        BaseViewHolder<String>(itemBinding.root) {
        override fun bind(item: String) {
            with(itemBinding) {
                if (item.isNotEmpty()) {
                    fortuneTv.text = item
                }
                root.setOnClickListener {
                    onMoveFortune.invoke()
                }

                okBtn.setOnClickListener {
                    onMoveFortune.invoke()
                }
            }
        }
    }

    /**
     * Runs a banner ViewPager2 with a TabLayout used as a page indicator, and auto-advances it
     * while the row is on screen.
     */
    inner class BannerViewHolder(
        internal val itemBinding: ItemMainHomeBannerBinding,
    ) :
        BaseViewHolder<Any>(itemBinding.root) {
        /**
         * Banner count from the latest bind. The auto-scroll runnable wraps to 0 when the current
         * page reaches size - 1.
         */
        private var size = 0
        /**
         * Bound to the main looper so the posted runnable changes the pager on the UI thread.
         */
        private val handler = Handler(Looper.getMainLooper())

        /**
         * This reschedules itself every 3000 ms for as long as the pager has an adapter and the row
         * is attached to the window. From the
         * last page (size - 1) it wraps to 0. With 4 banners it goes 0→1→2→3→0.
         */
        private val autoScrollRunnable = Runnable {
            if (itemBinding.bannerPager.adapter != null) {
                val newPosition =
                    if (itemBinding.bannerPager.currentItem == size - 1) 0 else itemBinding.bannerPager.currentItem + 1
                itemBinding.bannerPager.setCurrentItem(newPosition, true)
                startAutoScroll()
            }
        }
        init {
            // The listener is added once per holder. Detaching cancels the pending scroll so a
            // recycled or off-screen row stops advancing, and reattaching restarts it only if an
            // adapter has already been set.
            itemBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (itemBinding.bannerPager.adapter != null) {
                        startAutoScroll()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    handler.removeCallbacks(autoScrollRunnable)
                }
            })
        }
        /**
         * Replaced on each bind by one tab per banner. The page callback indexes into whatever
         * list is stored here at the time a page is selected.
         */
        internal var tabs: MutableList<TabLayout.Tab> = mutableListOf(TabLayout.Tab())

        /**
         * The caller must pass a List<Banner>; anything else fails the cast at runtime.
         */
        override fun bind(item: Any) {
            @Suppress("UNCHECKED_CAST")
            bind(item as List<Banner>)
        }

        fun bind(
            item: List<Banner>,
        ) {
            // Cancelling first keeps at most one scroll pending while the row is rebuilt.
            handler.removeCallbacks(autoScrollRunnable)
            size = item.size
            tabs.clear()
            itemBinding.tabLayout.removeAllTabs()
            // Old tabs are cleared from both the list and the layout first, so the indicator never
            // holds more tabs than the new banner count.
            tabs = IndicatorUtil.getTabs(
                itemBinding.tabLayout,
                item.size,
            ) {}.toMutableList()
            itemBinding.image.setOnClickListener {
            }
            with(itemBinding.tabLayout) {
                // 3dp on each side leaves a 6dp gap between neighbouring indicator tabs.
                val margin = UnitUtil.dpToPx(itemBinding.root.context, 3f).toInt()
                for (i in 0 until childCount) {
                    val tabView = getChildAt(i)
                    // Assumes TabLayout hosts each tab view in a FrameLayout-style parent,
                    // otherwise this cast throws.
                    val params = tabView.layoutParams as FrameLayout.LayoutParams
                    params.setMargins(margin, 0, margin, 0)
                    tabView.layoutParams = params
                }
            }

            // The adapter must exist before startAutoScroll, because the runnable does nothing
            // while bannerPager.adapter is null.
            setBannerViewPagerAdapter(item)
            startAutoScroll()
        }

        private fun startAutoScroll() {
            handler.removeCallbacks(autoScrollRunnable)
            handler.postDelayed(autoScrollRunnable, 3000)
        }

        private fun setBannerViewPagerAdapter(items: List<Banner>) {
            with(itemBinding) {
                // The adapter and page callback are created only on the first bind. Later binds
                // keep the first banner list, and the callback keeps the first list's size for its
                // modulo.
                if (bannerPager.adapter == null) {
                    bannerPager.adapter =
                        BannerViewPagerAdapter(activity, items)
                    bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // The modulo keeps the index inside the tab list. With 3 banners, page
                            // 4 selects tab 1.
                            tabLayout.selectTab(tabs[position % items.size])
                        }
                    })
                }
                if (isShowGuideView) {
                    guideCl.visibility = View.VISIBLE
                } else {
                    guideCl.visibility = View.GONE
                }
                // Runs on every bind, so each rebind moves the pager forward one page. For
                // example, a refresh of position 0 from showGuideView or hideGuideView also
                // advances it.
                itemBinding.bannerPager.setCurrentItem(itemBinding.bannerPager.currentItem + 1, true)
            }
        }
    }

    inner class AlarmViewHolder(private val itemBinding: ItemMainHomeAlarmBinding) :
        BaseViewHolder<Any>(itemBinding.root) {

        /**
         * isAlarm picks the message shown when no active alarm is displayed: the "no alarm" text
         * when false, the "plus" text when true.
         */
        fun bind(isAlarm: Boolean, alarm: Alarm) {
            with(itemBinding) {
                // The row is rebuilt on every bind so that the order of the time and AM/PM views
                // matches the locale.
                alarmTimeLayout.removeAllViews()
                alarmTimeLayout.addView(alarmIconIv)
                // US order puts the time first ("7:30 AM"). Every other locale puts AM/PM first
                // ("AM 7:30").
                if (localeType == LocaleType.UnitedStatesOfAmerica) {
                    itemBinding.alarmTimeLayout.addView(timeTv)
                    itemBinding.alarmTimeLayout.addView(ampmTv)
                } else {
                    itemBinding.alarmTimeLayout.addView(ampmTv)
                    itemBinding.alarmTimeLayout.addView(timeTv)
                }

                // 알람이 켜져있을때
                if (alarm.id >= 0 && isAlarm && (alarm.isAlarmOnOff || alarm.snoozeSettingTime > 0)) {
                    alarmIconIv.backgroundTintList =
                        activity.getColorStateList(R.color.point_blue)
                    alarmTimeTv.visibility = View.VISIBLE
                    // The AM/PM label is hidden when the device uses 24-hour time, but its text is
                    // still set.
                    itemBinding.ampmTv.visibility =
                        if (TimeUtil.is24Hour(activity)) View.GONE else View.VISIBLE
                    itemBinding.ampmTv.text = alarm.alarmDateTimeComponent.getAmPm(localeType)
                    val time = alarm.alarmDateTimeComponent.formatTime(
                        TimeUtil.is24Hour(itemBinding.root.context),
                    )
                    itemBinding.timeTv.text = time
                    itemBinding.alarmTimeTv.text = AlarmUtil.getAlarmTimeText(itemBinding.root.context, alarm)

                    itemBinding.alarmCl.backgroundTintList =
                        activity.getColorStateList(R.color.white)
                } else {
                    // Time texts are cleared so a recycled row does not show the previous alarm's
                    // time.
                    itemBinding.ampmTv.text = ""
                    itemBinding.timeTv.text = ""
                    alarmIconIv.backgroundTintList =
                        activity.getColorStateList(R.color.point_dark_gray)
                    itemBinding.alarmCl.backgroundTintList =
                        activity.getColorStateList(R.color.beige)
                    if (!isAlarm) {
                        itemBinding.alarmTimeTv.text =
                            activity.getString(R.string.main_home_alarm_item_no_alarm)
                    } else {
                        itemBinding.alarmTimeTv.text =
                            activity.getString(R.string.main_home_alarm_item_plus)
                    }
                }

                // The alarm button opens this specific alarm, while the row and the select button
                // go to the alarm tab.
                alarmBtn.setOnClickListener {
                    onMoveAlarm.invoke(alarm)
                }

                root.setOnClickListener {
                    onMoveAlarmTab.invoke()
                }

                selectAlarmBtn.setOnClickListener {
                    onMoveAlarmTab.invoke()
                }

                // Resetting here means a recycled row never keeps the drag styling.
                revertFromDragMode()
            }
        }

        /**
         * Drag styling adds a dashed border, 8dp margins on all sides and 15dp bottom padding, and
         * shows the selected icon. The layout params must be MarginLayoutParams for the cast to
         * succeed.
         */
        fun changeToDragMode() {
            with(itemBinding) {
                itemLayout.setBackgroundResource(R.drawable.bg_brown_ff_with_brown_dash_border_stroke_10dp)

                val margin = UnitUtil.dpToPx(activity, 8f).toInt()
                val params = itemLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(margin, margin, margin, margin);
                itemLayout.layoutParams = params

                val padding = UnitUtil.dpToPx(activity, 15f).toInt()
                itemLayout.setPadding(
                    itemLayout.paddingLeft,
                    itemLayout.paddingTop,
                    itemLayout.paddingRight,
                    padding,
                );

                selectedIconIv.visibility = View.VISIBLE
            }
        }

        /**
         * Undoes changeToDragMode: background removed, margins and bottom padding set from 0dp,
         * selected icon hidden. Left, top and right padding are kept as they are.
         */
        fun revertFromDragMode() {
            with(itemBinding) {
                itemLayout.setBackgroundResource(0)

                val margin = UnitUtil.dpToPx(activity, 0f).toInt()
                val params = itemLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(margin, margin, margin, margin);
                itemLayout.layoutParams = params

                val padding = UnitUtil.dpToPx(activity, 0f).toInt()
                itemLayout.setPadding(
                    itemLayout.paddingLeft,
                    itemLayout.paddingTop,
                    itemLayout.paddingRight,
                    padding,
                );

                selectedIconIv.visibility = View.GONE
            }
        }

        /**
         * Empty on purpose in effect. onBindViewHolder calls this when alarmInfo is null, which
         * leaves the row untouched.
         */
        override fun bind(item: Any) {
        }
    }

    /**
     * Shows the user's widget preview and today's like count, and routes its buttons to the room,
     * outfit-editor, widget-editor and install callbacks.
     */
    inner class MyWidgetViewHolder(private val itemBinding: ItemMainHomeMyWidgetBinding) :
        BaseViewHolder<Home>(itemBinding.root) {
        override fun bind(item: Home) {
            itemBinding.selectWidgetBtn.setOnClickListener {
                onMoveMyRoomTab.invoke()
            }
            // The binding field is nullable, so this button exists only in some layout variants,
            // and the call is skipped where it is absent.
            itemBinding.selectWidgetBtn2?.setOnClickListener {
                onMoveMyRoomTab.invoke()
            }
            // When home.widget is null, the preview and like count keep whatever they showed
            // before.
            item.widget?.let { widget ->
                itemBinding.mainHomeWidgetImageLayout.setLayout(widget.convertToMyWidget())
                itemBinding.todayLikeNumTv.text = widget.todayLikeCount.toString()
            }
            itemBinding.codiEditBtn.setOnClickListener {
                onClickCodiEditor.invoke()
            }

            itemBinding.widgetEditBtn.setOnClickListener {
                onClickWidgetEditor.invoke()
            }

            itemBinding.myWidgetInstallBtn.setOnClickListener {
                onClickWidgetInstall.invoke()
            }

            // Same reset as in AlarmViewHolder, so recycled rows drop the drag styling.
            revertFromDragMode()
        }

        private fun isNoCharacterWidget(myWidget: MyWidget?): Boolean {
            return myWidget == null || myWidget.characterImageUrl == null || myWidget.backgroundUrl == null
        }

        /**
         * Same drag styling as AlarmViewHolder.changeToDragMode, applied to this row's layout.
         */
        fun changeToDragMode() {
            with(itemBinding) {
                itemLayout.setBackgroundResource(R.drawable.bg_brown_ff_with_brown_dash_border_stroke_10dp)

                val margin = UnitUtil.dpToPx(activity, 8f).toInt()
                val params = itemLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(margin, margin, margin, margin);
                itemLayout.layoutParams = params

                val padding = UnitUtil.dpToPx(activity, 15f).toInt()
                itemLayout.setPadding(
                    itemLayout.paddingLeft,
                    itemLayout.paddingTop,
                    itemLayout.paddingRight,
                    padding,
                );

                selectedIconIv.visibility = View.VISIBLE
            }
        }

        fun revertFromDragMode() {
            with(itemBinding) {
                itemLayout.setBackgroundResource(0)

                val margin = UnitUtil.dpToPx(activity, 0f).toInt()
                val params = itemLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(margin, margin, margin, margin);
                itemLayout.layoutParams = params

                val padding = UnitUtil.dpToPx(activity, 0f).toInt()
                itemLayout.setPadding(
                    itemLayout.paddingLeft,
                    itemLayout.paddingTop,
                    itemLayout.paddingRight,
                    padding,
                );

                selectedIconIv.visibility = View.GONE
            }
        }
    }

    /**
     * Refreshes position 0, which holds the banner only while BANNER_VIEW_TYPE stays first in
     * itemTypes.
     */
    fun hideGuideView() {
        this@HomeRecyclerViewAdapter.isShowGuideView = false
        notifyItemChanged(0)
    }

    fun showGuideView() {
        this@HomeRecyclerViewAdapter.isShowGuideView = true
        notifyItemChanged(0)
    }

    /**
     * Swaps the two entries rather than shifting the ones between them. Moving 0 to 2 in [A, B, C]
     * gives [C, B, A], so adjacent steps are needed to keep the middle order.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        try {
            Collections.swap(itemTypes, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the alarm row. Passing null leaves the
     * alarm row's existing content in place.
     */
    fun setAlarm(info: Pair<Alarm?, Boolean>?) {
        alarmInfo = info
        notifyDataSetChanged()
    }

    fun setFortuneText(fortuneText: String) {
        this@HomeRecyclerViewAdapter.fortuneText = fortuneText
        // The fortune row is found by its current position in itemTypes.
        val position = itemTypes.indexOf(FORTUNE_VIEW_TYPE)
        // indexOf returns -1 when the fortune row has been taken out of itemTypes, and then no
        // rebind is requested.
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    /**
     * itemTypes stores these constants, and getItemViewType translates them into the view types
     * that onCreateViewHolder understands.
     */
    companion object {
        private const val BANNER_VIEW_TYPE = 0
        private const val FORTUNE_VIEW_TYPE = 1
        private const val ALARM_VIEW_TYPE = 2
        private const val MY_WIDGET_VIEW_TYPE = 3
    }
}
