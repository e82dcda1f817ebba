/*
 * Checks the daily fortune from the home card, through the scratch card, to the stored history.
 * openFromHomeCard climbs from fortune_tv to the home list's item view and clicks it, and scratch
 * feeds a zigzag gesture across the scratch view. The expected text comes from the backend's
 * fortune table. The drawn id and date are read back from fortune_history, so a second visit on
 * the same day can be checked to reuse the first draw.
 */
package com.callalin.tm.jobs.theme

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.ForturnActivity
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.fragment.main.MainHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the scratch card reads the pixels it clears
class FortuneTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    private fun openFromHomeCard(main: MainActivity): ForturnActivity {
        val home = main.supportFragmentManager.fragments.single { it is MainHomeFragment }.requireView()
        var card: View = home.requireViewById(R.id.fortune_tv)
        // Walks up the parents until the parent is recycler_view, so the click goes to the list
        // item rather than to the text inside it.
        while ((card.parent as View).id != R.id.recycler_view) card = card.parent as View
        card.performClick()
        val fortune = AppRun.follow(main) as ForturnActivity
        AppRun.idle(500)
        return fortune
    }

    /** Rubs the whole card, row by row. */
    private fun scratch(card: View) {
        // Every event shares downTime t, which makes them one gesture.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            card.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        var y = 0f
        // Each round covers 60 px in two 30 px strokes; for a card 100 px high, the moves run at y
        // 0, 30, 60 and 90, and the up event lands at y 120, past the bottom edge.
        while (y <= card.height) {
            touch(MotionEvent.ACTION_MOVE, card.width.toFloat(), y)
            y += 30f
            touch(MotionEvent.ACTION_MOVE, 0f, y)
            y += 30f
        }
        touch(MotionEvent.ACTION_UP, 0f, y)
    }

    /**
     * Rows come back as "fortuneId|date" strings, split below with substringBefore and
     * substringAfter.
     */
    private fun history(main: MainActivity) = ThemeRun.query(main, "SELECT fortuneId, date FROM fortune_history")

    @Test
    fun scratchedCardShowsTodaysFortuneOnceAndKeepsItInTheHistory() {
        val main = AppRun.toMain()
        val table = ThemeRun.post("/datatable/get", "{\"tabletype\":17}").getAsJsonObject("data").getAsJsonArray("tmfortune")
            .associate { it.asJsonObject["id"].asString to it.asJsonObject["desc_en"].asString }

        val fortune = openFromHomeCard(main)
        AppRun.click(fortune, R.id.forturn_btn)
        scratch(fortune.requireViewById(R.id.scratch_view))
        AppRun.idle(1500)
        val drawn = history(main).single()
        // The date part must be today's date in ISO form.
        assertEquals(LocalDate.now().toString(), drawn.substringAfter("|"))
        val text = fortune.requireViewById<TextView>(R.id.fortune_tv1).text.toString()
        // The shown text must be desc_en of the drawn id in the backend table.
        assertEquals(table[drawn.substringBefore("|")], text)
        assertEquals(View.VISIBLE, fortune.requireViewById<View>(R.id.ok_btn).visibility)
        AppRun.click(fortune, R.id.ok_btn)
        assertTrue(fortune.isFinishing)

        // Later the same day the card shows the fortune already drawn, and draws no other.
        val again = openFromHomeCard(main)
        assertEquals(again.getString(R.string.Dlg_InGame_Fortune_Desc2), again.requireViewById<TextView>(R.id.npc_balloon_tv).text.toString())
        assertEquals(text, again.requireViewById<TextView>(R.id.fortune_tv2).text.toString())
        // The history still holds only the first draw.
        assertEquals(listOf(drawn), history(main))
    }
}
