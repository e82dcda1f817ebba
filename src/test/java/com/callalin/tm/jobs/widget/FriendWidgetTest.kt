package com.callalin.tm.jobs.widget

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.workDataOf
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity
import com.callalin.tm.ui.widget.FriendWidget0
import com.callalin.tm.ui.widget.worker.FriendWidgetUpdateWorker
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J40: a friend widget shows the friend put on its slot, refreshed by FriendWidgetUpdateWorker; a tap opens that room. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidgetHost::class])
class FriendWidgetTest {
    @Before
    fun fresh() = AppRun.fresh()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }


    @Test
    fun friendOnSlotZeroIsDrawnRefreshedAndOpensItsRoom() {
        val friendId = WidgetHost.otherUser("wfriend")
        val tutorial = AppRun.signInAsGuest()
        // Visit the friend's room and follow them.
        UserRoomActivity.startActivity(tutorial, friendId)
        val room = AppRun.follow(tutorial)!!
        AppRun.idle(1000)
        AppRun.click(room, R.id.add_friend_btn)

        val id = WidgetHost.place(FriendWidget0::class.java)
        // Slot 0 gets "a random theme friend" in the friend list's slot mode: the one followed.
        FriendsForWidgetActivity.startActivity(room, 0, true)
        val list = AppRun.follow(room)!!
        AppRun.idle(1500)
        var row = textView(list.window.decorView, app.getString(R.string.random_theme_friend_nickname))!! as View
        while (row.findViewById<View>(R.id.item_btn) == null) row = row.parent as View
        row.findViewById<View>(R.id.item_btn)!!.performClick()
        AppRun.idle(1000)
        assertTrue(list.isFinishing)
        assertEquals("wfriend", WidgetHost.text(id, R.id.widget_base_mymsg_right))

        // The friend writes a new line; the 15-minute worker picks again and redraws.
        AppRun.api("/user/widget/codi/text/edit", JsonObject().apply {
            addProperty("accessid", "other-wfriend"); addProperty("secretkey", "key-wfriend"); addProperty("texts", "hello")
        })
        WidgetHost.runWorker(FriendWidgetUpdateWorker::class.java, workDataOf(FriendWidgetUpdateWorker.KEY_INDEX to 0))
        AppRun.idle(2000)
        assertEquals("hello", WidgetHost.text(id, R.id.widget_base_balloon_right))

        WidgetHost.view(id).findViewById<View>(R.id.widget_base_outbox)!!.performClick()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("tm://?moveToFriendRoom&publicIdBundleKey=$friendId", tap.dataString)
    }
}
