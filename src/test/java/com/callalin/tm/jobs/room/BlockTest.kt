/*
 * Blocks another user from two places in the UI and lifts the block from the settings block list,
 * checking each result from the other user's side. OtherPhone acts as a second account that talks
 * to the backend directly. RoomRun helpers reach the room, the friend list and the dialogs by
 * fragment tag or view ID. A block is seen from outside: the other user's nickname search no
 * longer finds me, and their visit to my room answers with code 345.
 */
package com.callalin.tm.jobs.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.jobs.room.RoomRun.find
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.activity.friend.BlockUserListActivity
import com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Block a user (from their room, from their profile) and unblock them in Settings. */
@RunWith(RobolectricTestRunner::class)
class BlockTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    /** Code 345: the room is blocked either way. */
    private fun visitRefused(visitor: OtherPhone, owner: String) = visitor.call("/user/room/visit", "ownerpublicid" to owner)["code"].asInt

    @Test
    fun blockFromTheRoomClosesItAndHidesMeFromTheOwner() {
        val owner = OtherPhone(RoomRun.nick("own"))
        val me = RoomRun.nick("me")
        // Per the invite comments in MyRoomTest, the addFriend link adds the owner as a friend and
        // opens the owner's room, which invited returns.
        val main = RoomRun.toMain(me, "tm://?addFriend=${owner.publicId}")
        val room = RoomRun.invited(main)
        RoomRun.click(room.window.decorView, R.id.floating_btn)
        // The dismiss entry of the floating button's sheet starts the two-dialog block flow
        // confirmed below.
        RoomRun.pick(room.supportFragmentManager, "DefaultListBottomSheet", room.getString(R.string.dialog_dismiss))
        RoomRun.click(RoomRun.dialog().window!!.decorView, R.id.positiveBtn)    // block this user?
        RoomRun.click(RoomRun.dialog().window!!.decorView, R.id.positiveBtn)    // blocked

        // Blocking from inside the room closes that room.
        assertTrue(room.isFinishing)
        // An empty result means the owner can no longer find me by nickname.
        assertEquals(listOf<String>(), owner.searchNick(me))
        assertEquals(345, visitRefused(owner, RoomRun.myId(main)))
    }

    @Test
    fun userBlockedFromTheProfileIsUnblockedInSettings() {
        val pal = OtherPhone(RoomRun.nick("pal"))
        val me = RoomRun.nick("me")
        val main = RoomRun.toMain(me, "tm://?addFriend=${pal.publicId}")
        // The invited room is closed at once, because this test blocks from the friend list
        // instead.
        RoomRun.invited(main).finish()
        RoomRun.click(RoomRun.myRoom(main).requireView(), R.id.go_to_friend_list_btn)
        val friends = AppRun.follow(main) as FriendsForWidgetActivity
        AppRun.idle(1500)
        // The row is found by the friend's nickname, and its item button opens the
        // ProfileWidgetDialog.
        RoomRun.click(RoomRun.row(friends.find(R.id.recyclerView), R.id.friend_themenick_tv, pal.nick), R.id.item_btn)
        val profile = RoomRun.fragment(RoomRun.friendListFragment(friends).childFragmentManager, "ProfileWidgetDialog")
        RoomRun.click(profile.requireView(), R.id.friendBtn)
        RoomRun.pick(profile.childFragmentManager, "DefaultListBottomSheet", main.getString(R.string.friend_dialog_block_function))
        RoomRun.click(RoomRun.dialog().window!!.decorView, R.id.positiveBtn)    // block this user?
        RoomRun.click(RoomRun.dialog().window!!.decorView, R.id.positiveBtn)    // blocked
        assertEquals(listOf<String>(), pal.searchNick(me))
        friends.finish()

        val settings = RoomRun.settings(main)
        RoomRun.click(settings.window.decorView, R.id.blocklistBtn)
        val blocked = AppRun.follow(settings) as BlockUserListActivity
        AppRun.idle(1500)
        // The unblock control sits inside the row's remove_block_btn view, so the click goes to
        // its inner btn.
        RoomRun.click(RoomRun.row(blocked.find(R.id.recyclerView), R.id.friend_themenick_tv, pal.nick).find(R.id.remove_block_btn), R.id.btn)
        // With the only blocked user removed, the empty-list message shows.
        assertEquals(View.VISIBLE, blocked.find<View>(R.id.noBlocklistTv).visibility)
        assertTrue(RoomRun.text(blocked, R.id.noBlocklistTv).isNotEmpty())
        // Once the block is lifted, pal's search finds exactly one user again: me.
        assertEquals(listOf(RoomRun.myId(main)), pal.searchNick(me))
    }
}
