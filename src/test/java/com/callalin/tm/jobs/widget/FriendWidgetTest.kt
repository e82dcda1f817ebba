/*
 * Robolectric tests of FriendWidget0. A guest follows another user from that user's room. The test
 * then places the widget and picks a row in FriendsForWidgetActivity for slot 0, and the widget
 * must show the friend's nick. The friend then posts a new line and FriendWidgetUpdateWorker is
 * run for slot 0. The widget must show that line, and tapping it starts SplashActivity with a link
 * to the friend's room.
 */
package com.callalin.tm.jobs.widget

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.work.workDataOf
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.jobs.room.RoomRun
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity
import com.callalin.tm.ui.widget.FriendWidget0
import com.callalin.tm.ui.widget.worker.FriendWidgetUpdateWorker
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A friend widget shows the friend put on its slot, refreshed by FriendWidgetUpdateWorker; a tap opens that room. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidgetHost::class])
class FriendWidgetTest {
    @Before
    fun fresh() = AppRun.fresh()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Follows the user [nick] from their room and puts the friend list's row [row] on slot 0 of a placed widget; returns its id and the friend's. */
    private fun followAndPutOnSlotZero(nick: String, row: String): Pair<Int, String> {
        // Returns the other user's id, which UserRoomActivity opens and the tap link must carry.
        val friendId = WidgetHost.otherUser(nick)
        val tutorial = AppRun.signInAsGuest()
        // Visit the friend's room and follow them.
        UserRoomActivity.startActivity(tutorial, friendId)
        val room = AppRun.follow(tutorial)!!
        AppRun.idle(1000)
        // The room's add-friend button makes the guest follow this user, so the friend list has
        // them.
        AppRun.click(room, R.id.add_friend_btn)

        val id = WidgetHost.place(FriendWidget0::class.java)
        // the slot is still empty: neither gift nor NPC balloon
        assertFalse(WidgetHost.shown(id, R.id.widget_base_balloon_gift) || WidgetHost.shown(id, R.id.widget_base_npc_balloon))
        FriendsForWidgetActivity.startActivity(room, 0, true)
        val list = AppRun.follow(room)!!
        AppRun.idle(1500)
        // RoomRun.row finds the row whose friend_themenick_tv reads [row]; its item_btn puts that
        // friend on slot 0.
        RoomRun.row(list.findViewById(R.id.recyclerView)!!, R.id.friend_themenick_tv, row).findViewById<View>(R.id.item_btn)!!.performClick()
        AppRun.idle(1000)
        // Picking a friend must close the list.
        assertTrue(list.isFinishing)
        assertEquals(nick, WidgetHost.text(id, R.id.widget_base_mymsg_right))
        return id to friendId
    }

    /** The friend [nick] writes a new line; the 15-minute worker of slot 0 runs. */
    private fun newLineAndWorker(nick: String, line: String) {
        // The line is written through the backend as the friend, so the worker has something new
        // to fetch.
        AppRun.api("/user/widget/codi/text/edit", JsonObject().apply {
            addProperty("accessid", "other-$nick"); addProperty("secretkey", "key-$nick"); addProperty("texts", line)
        })
        // The worker runs directly for slot index 0, so the test does not wait for its schedule.
        WidgetHost.runWorker(FriendWidgetUpdateWorker::class.java, workDataOf(FriendWidgetUpdateWorker.KEY_INDEX to 0))
        AppRun.idle(2000)
    }

    @Test
    fun friendOnSlotZeroIsDrawnRefreshedAndOpensItsRoom() {
        // Slot 0 gets "a random theme friend" in the friend list's slot mode: the one followed.
        val (id, friendId) = followAndPutOnSlotZero("wfriend", app.getString(R.string.random_theme_friend_nickname))
        // The worker picks again and redraws.
        newLineAndWorker("wfriend", "hello")
        assertEquals("hello", WidgetHost.text(id, R.id.widget_base_balloon_right))

        WidgetHost.view(id).findViewById<View>(R.id.widget_base_outbox)!!.performClick()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        // The link carries the friend's id as publicIdBundleKey, so the tap opens that friend's
        // room.
        assertEquals("tm://?moveToFriendRoom&publicIdBundleKey=$friendId", tap.dataString)
    }

    @Test
    fun friendChosenByNameShowsItsNewLineAfterTheWorker() {
        // Here the row is picked by the friend's own nick rather than the random-friend row.
        val (id, _) = followAndPutOnSlotZero("wchosen", "wchosen")
        newLineAndWorker("wchosen", "new line")
        assertEquals("new line", WidgetHost.text(id, R.id.widget_base_balloon_right))
    }
}
