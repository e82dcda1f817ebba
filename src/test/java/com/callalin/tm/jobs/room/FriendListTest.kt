/*
 * Exercises the friend picker opened from my room, with its four tabs and its pick for a widget
 * slot. friendList sets up a new user, has an OtherPhone follow that user through the
 * friendaddlist endpoint, and opens the list either from the friend list button or from a slot,
 * which decides whether a pick fills that slot. tab selects a tab by index and returns the shared
 * recyclerView once its content has loaded. Results are read from the fan's followers at the
 * backend and from the friendWidgetPref preferences.
 */
package com.callalin.tm.jobs.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.jobs.room.RoomRun.find
import com.callalin.tm.jobs.room.RoomRun.text
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The friend list of my room (tabs all, theme, follower, NPC), recommendations, random pick for a slot. */
@RunWith(RobolectricTestRunner::class)
class FriendListTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    /** [follower] follows [publicId] the way the app adds a friend (friendaddlist). */
    private fun follow(follower: OtherPhone, publicId: String) {
        // Builds a one-item list such as [{"source_val":"id123"}], sent as a JSON string in
        // requestdata.
        val wanted = JsonArray().apply { add(JsonObject().apply { addProperty("source_val", publicId) }) }
        follower.post("/friend/friendaddlist", "sourcetype" to 2, "requestdata" to wanted.toString())
    }

    /** A new user followed by [fan], at the friend list opened from my room ([slot] ≥ 0: picking for that slot). */
    private fun friendList(fan: OtherPhone, slot: Int = -1): Pair<MainActivity, FriendsForWidgetActivity> {
        val main = RoomRun.toMain(RoomRun.nick("me"))
        val room = RoomRun.myRoom(main).requireView()
        // The fan follows me by the theme ID shown in my room before the list opens, so the list
        // loads with the follower in place.
        follow(fan, text(room, R.id.my_themeid_tv))
        // The default slot of -1 opens the plain list; a slot index opens the list from that
        // slot's item button.
        if (slot < 0) RoomRun.click(room, R.id.go_to_friend_list_btn)
        else RoomRun.click(RoomRun.row(room.find(R.id.friend_character_widget_recycler_view), slot), R.id.item_btn)
        val list = AppRun.follow(main) as FriendsForWidgetActivity
        AppRun.idle(1500)
        return main to list
    }

    private fun tab(list: FriendsForWidgetActivity, at: Int): RecyclerView {
        list.find<TabLayout>(R.id.tab_layout).getTabAt(at)!!.select()
        AppRun.idle(1500)
        // All tabs share one recyclerView, so the returned view shows the tab just selected.
        return list.find(R.id.recyclerView)
    }

    @Test
    fun followerTabListsMyFollowerAndFollowsBack() {
        val fan = OtherPhone(RoomRun.nick("fan"))
        val (_, list) = friendList(fan)
        // Tab 2 lists followers, and addFriendBtn follows the fan back.
        val row = RoomRun.row(tab(list, 2), R.id.friendThemenickTv, fan.nick)
        RoomRun.click(row, R.id.addFriendBtn)

        // Following back gives the fan exactly one follower.
        assertEquals(1, fan.followers().size)
        assertEquals(View.VISIBLE, RoomRun.row(tab(list, 2), R.id.friendThemenickTv, fan.nick).find<View>(R.id.friendIv).visibility)
    }

    @Test
    fun themeTabRecommendsMyFollowerAndAddsThem() {
        val fan = OtherPhone(RoomRun.nick("fan"))
        val (_, list) = friendList(fan)
        val rows = tab(list, 1)
        RoomRun.click(RoomRun.row(rows, R.id.userThemenickTv, fan.nick), R.id.addFriendBtn)

        assertEquals(1, fan.followers().size)
        // the new friend is listed among my theme friends and no longer recommended
        RoomRun.row(rows, R.id.friend_themenick_tv, fan.nick)
        // Rows without userThemenickTv give null and never match the nickname.
        assertTrue((0 until rows.adapter!!.itemCount).none { RoomRun.row(rows, it).findViewById<android.widget.TextView>(R.id.userThemenickTv)?.text == fan.nick })
    }

    @Test
    fun npcTabListsTheDataTableNpcs() {
        val (_, list) = friendList(OtherPhone(RoomRun.nick("fan")))
        val rows = tab(list, 3)
        assertTrue(rows.adapter!!.itemCount > 0)
        // NPC rows, at least one of them, show no theme ID.
        assertEquals(View.GONE, RoomRun.row(rows, 0).find<View>(R.id.friend_themeid_tv).visibility)
    }

    @Test
    fun randomFollowerPickFillsTheSlotWithAFollower() {
        val fan = OtherPhone(RoomRun.nick("fan"))
        val (main, list) = friendList(fan, slot = 2)
        // The random follower entry is found by its fixed nickname string.
        val random = RoomRun.row(list.find(R.id.recyclerView), R.id.friend_themenick_tv, list.getString(R.string.random_theme_follower_nickname))
        RoomRun.click(random, R.id.item_btn)
        AppRun.idle(1000)

        assertTrue(list.isFinishing)
        // The slot pick is saved as a string under friendWidget; it must hold the fan's public ID,
        // and the string itself is the failure message.
        val slots = main.getSharedPreferences("friendWidgetPref", 0).getString("friendWidget", "")!!
        assertTrue(slots, slots.contains(fan.publicId))
    }
}
