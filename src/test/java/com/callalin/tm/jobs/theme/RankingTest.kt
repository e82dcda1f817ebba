package com.callalin.tm.jobs.theme

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.RankingActivity
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.adapter.RankingRecyclerViewAdapter
import com.callalin.tm.ui.viewmodel.RankingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RankingTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    /** Another user, on another phone, signed in at the backend. */
    private fun visitor(): String {
        val me = "\"accessid\":\"visitor-${UUID.randomUUID()}\",\"secretkey\":\"k\",\"toycountrycode\":\"US\""
        ThemeRun.post("/user/toylogin", "{$me}")
        return me
    }

    @Test
    fun roomVisitedAndLikedThisWeekIsRankedAsTheBackendRanksIt() {
        val main = AppRun.toMain()
        val mine = ThemeRun.user(main)["publicid"].asString
        val first = visitor()
        val room = ThemeRun.post("/user/room/visit", "{$first,\"ownerpublicid\":\"$mine\"}").getAsJsonObject("data")
        ThemeRun.post("/user/widget/like", "{$first,\"ownerpublicid\":\"$mine\",\"historyno\":${room["widget"].asJsonObject["historyno"]}}")
        ThemeRun.post("/user/room/visit", "{${visitor()},\"ownerpublicid\":\"$mine\"}")
        val expected = ThemeRun.post("/user/room/ranking", "{$first}").getAsJsonObject("data").getAsJsonArray("thisweek")
            .map { it.asJsonObject["user"].asJsonObject["publicid"].asString }
        assertTrue(mine in expected)

        RankingActivity.startActivity(main) // the app has no button for this screen
        val ranking = AppRun.follow(main) as RankingActivity
        AppRun.idle(1500)
        val rows = ranking.requireViewById<RecyclerView>(R.id.recyclerView)
        fun row(i: Int): View {
            rows.scrollToPosition(i)
            AppRun.idle(100)
            return rows.findViewHolderForAdapterPosition(i)!!.itemView
        }
        val thisWeek = row(0).requireViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(expected, (thisWeek.adapter as RankingRecyclerViewAdapter).rankings.map { it.user.publicId })
        // A ranked room opens that user's room.
        thisWeek.scrollToPosition(expected.indexOf(mine))
        AppRun.idle(100)
        val item = thisWeek.findViewHolderForAdapterPosition(expected.indexOf(mine))!!.itemView.requireViewById<View>(R.id.item_btn)
        val t = SystemClock.uptimeMillis()
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val opened = shadowOf(ranking).nextStartedActivity
        assertEquals(UserRoomActivity::class.java.name, opened.component!!.className)
        assertEquals(mine, opened.extras!!.keySet().map { opened.extras!!.get(it) }.first { it is String })
        // Nothing was visited or liked last week or last month: the service started this week.
        assertEquals(View.VISIBLE, row(1).requireViewById<View>(R.id.no_item_layout).visibility)
        assertEquals(View.VISIBLE, row(2).requireViewById<View>(R.id.no_item_layout).visibility)
    }

    @Test
    fun refreshedRowsDoNotPileUpPeriodObservers() {
        val main = AppRun.toMain()
        RankingActivity.startActivity(main)
        val ranking = AppRun.follow(main) as RankingActivity
        AppRun.idle(1500)
        val rows = ranking.requireViewById<RecyclerView>(R.id.recyclerView)
        rows.scrollToPosition(1)    // the week row
        AppRun.idle(100)
        val week = ViewModelProvider(ranking)[RankingViewModel::class.java].selectedWeek
        val observers = { (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(week) as Iterable<*>).count() }
        val before = observers()
        // Each loaded ranking rebinds the rows
        repeat(3) { rows.adapter!!.notifyDataSetChanged(); AppRun.idle(100) }
        assertEquals(before, observers())
    }
}
