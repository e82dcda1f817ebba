package com.callalin.tm.jobs.main

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.fragment.main.MainHomeFragment
import com.callalin.tm.ui.viewmodel.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The home tab (banners, fortune, my widget, alarm card, refresh, settings). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HomeTabTest {
    @After
    fun closeDialogs() = MainRun.closeDialogs()

    private fun home(main: ActivityController<MainActivity>): View =
        main.get().supportFragmentManager.fragments.first { it is MainHomeFragment }.requireView()

    private fun tab(main: ActivityController<MainActivity>) =
        main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId

    private fun lastStarted(main: ActivityController<MainActivity>): Intent? {
        AppRun.idle(500)
        val all = generateSequence { shadowOf(main.get()).nextStartedActivity }.toList()
        return all.firstOrNull()
    }

    private fun screen(intent: Intent?) = intent?.component?.shortClassName?.substringAfterLast('.')

    @Test
    fun homeShowsBannersFortuneMyWidgetAndTheAlarmCard() {
        val main = MainRun.toMain()
        val home = home(main)
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(View.GONE, home.findViewById<View>(R.id.refresh_layout)!!.visibility)
        assertEquals(4, list.adapter!!.itemCount)

        // banners: the server's three, each opening its link in Main
        val pager = list.findViewById<ViewPager2>(R.id.banner_pager)!!
        assertEquals(3, pager.adapter!!.itemCount)
        pager.setCurrentItem(0, false)
        AppRun.idle(300)
        val banner = main.get().supportFragmentManager.fragments.first { it.isResumed && it.view?.findViewById<View>(R.id.banner_image_btn) != null }
        assertEquals("Today's fortune", banner.requireView().findViewById<TextView>(R.id.layout1Tv)!!.text.toString())
        banner.requireView().findViewById<View>(R.id.banner_image_btn)!!.performClick()
        assertEquals("tm://goFortune", lastStarted(main)!!.getBundleExtra("scheme")!!.getString("ORIGIN_URI"))

        // fortune card: not yet read today; a tap opens the fortune
        val fortune = list.findViewById<TextView>(R.id.fortune_tv)!!
        assertEquals(main.get().getString(R.string.fortune_no_check), fortune.text.toString())
        (fortune.parent as View).performClick()
        assertEquals("ForturnActivity", screen(lastStarted(main)))

        // alarm card: no alarm yet; its button opens the alarm tab
        assertEquals(main.get().getString(R.string.main_home_alarm_item_no_alarm), list.findViewById<TextView>(R.id.alarm_time_tv)!!.text.toString())
        list.findViewById<View>(R.id.select_alarm_btn)!!.performClick()
        AppRun.idle(500)
        assertEquals(R.id.menu_alarm, tab(main))

        // my widget card: the server's like count; "select widget" opens my room
        AppRun.click(main.get(), R.id.menu_home)
        assertEquals("0", list.findViewById<TextView>(R.id.todayLikeNumTv)!!.text.toString())
        list.findViewById<View>(R.id.selectWidgetBtn)!!.performClick()
        AppRun.idle(500)
        assertEquals(R.id.menu_my_room, tab(main))

        // settings button
        AppRun.click(main.get(), R.id.menu_home)
        home.findViewById<View>(R.id.setting_btn)!!.findViewById<View>(R.id.btn)!!.performClick()
        assertEquals("SettingActivity", screen(lastStarted(main)))
    }

    @Test
    fun theAlarmCardDraggedAboveMyWidgetKeepsItsPlace() {
        val main = MainRun.toMain()
        val list = home(main).findViewById<RecyclerView>(R.id.recycler_view)!!
        val widget = list.findViewHolderForAdapterPosition(2)!!.itemView
        val alarm = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertTrue(alarm.findViewById<View>(R.id.alarm_time_tv) != null && widget.findViewById<View>(R.id.todayLikeNumTv) != null)
        val x = alarm.left + alarm.width / 2f
        val from = alarm.top + alarm.height / 2f
        val to = widget.top - 10f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, from)
        AppRun.idle(1000)
        for (i in 1..10) {
            touch(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10)
            AppRun.idle(100)
        }
        touch(MotionEvent.ACTION_UP, to)
        AppRun.idle(1500)

        val saved = main.get().getSharedPreferences("homePref", Context.MODE_PRIVATE).getString("homeItemTypeListKey", null)
        assertEquals("[0,1,3,2]", saved)
        // the next start keeps the order
        main.pause().stop().destroy()
        val again = home(MainRun.startToMain()).findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(again.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.alarm_time_tv) != null)
        assertTrue(again.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.todayLikeNumTv) != null)
    }

    @Test
    fun withoutAHomeTheRefreshPanelLoadsItAgain() {
        MainRun.finishOnboarding()
        AppRun.backend.setMaintenance(true)
        val main = try {
            MainRun.startToMain()
        } finally {
            AppRun.backend.setMaintenance(false)
        }
        val home = home(main)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.refresh_layout)!!.visibility)
        home.findViewById<View>(R.id.refresh_btn)!!.performClick()
        AppRun.idle(2000)
        assertEquals(View.GONE, home.findViewById<View>(R.id.refresh_layout)!!.visibility)
        assertEquals(4, home.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
    }

    @Test
    fun homeProgressEndsOnlyOnceTheHomeHasLoaded() {
        MainRun.finishOnboarding()
        val splash = MainRun.splash()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).create()
        val model = ViewModelProvider(main.get())[MainViewModel::class.java]
        val homeWhenProgressEnded = mutableListOf<Boolean>()
        model.progressing.observeForever { if (!it) homeWhenProgressEnded += model.getHome().value != null }
        main.start().postCreate(null).resume().visible()
        AppRun.idle(3000)
        assertEquals(listOf(true), homeWhenProgressEnded)
        assertEquals(View.GONE, home(main).findViewById<View>(R.id.progress_view)!!.visibility)
    }
}
