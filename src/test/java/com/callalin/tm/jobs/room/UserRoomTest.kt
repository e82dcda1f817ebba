package com.callalin.tm.jobs.room

import android.view.View
import android.widget.EditText
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.jobs.room.RoomRun.find
import com.callalin.tm.jobs.room.RoomRun.text
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.dialog.DialogUtil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Visiting another user's room (UserRoomActivity). */
@RunWith(RobolectricTestRunner::class)
class UserRoomTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    /** A new user who opened [owner]'s invite link: the app opens the owner's room and adds the owner as friend. */
    private fun visit(owner: OtherPhone): Pair<UserRoomActivity, String> {
        val main = RoomRun.toMain(RoomRun.nick("me"), "tm://?addFriend=${owner.publicId}")
        val room = RoomRun.invited(main)
        reload(room)    // the room may have loaded before the friend was added
        return room to RoomRun.myId(main)
    }

    /** Opens the footprints and closes them, which loads the room again from the server. */
    private fun reload(room: UserRoomActivity) {
        RoomRun.click(room.window.decorView, R.id.footprint_btn)
        RoomRun.fragment(room.supportFragmentManager, "footprint_bottom_sheet").dismiss()
        AppRun.idle(1500)
    }

    @Test
    fun inviteLinkOpensTheRoomAddsTheOwnerAndLikes() {
        val owner = OtherPhone(RoomRun.nick("own"))
        val (room, myId) = visit(owner)
        assertEquals(owner.publicId, text(room, R.id.user_room_themeid_tv))
        assertEquals(owner.nick, text(room, R.id.user_room_themenick_tv))
        assertEquals(View.VISIBLE, room.find<View>(R.id.friend_iv).visibility)
        assertEquals("nobody reported this room", View.GONE, room.find<View>(R.id.right_complain_text_tv).visibility)
        assertTrue(owner.followers().contains(myId))

        RoomRun.click(room.window.decorView, R.id.today_like_num_iv)

        assertEquals(1, owner.post("/user/room/mine")["widget"].asJsonObject["likes"].asInt)
        assertEquals("1", text(room, R.id.today_like_num_tv))
    }

    @Test
    fun reactionAndCommentReachTheOwnerAndMyCommentCanBeDeleted() {
        val owner = OtherPhone(RoomRun.nick("own"))
        val (room, _) = visit(owner)
        RoomRun.click(room.window.decorView, R.id.emoji_btn)
        val emojis = RoomRun.sheet(room.supportFragmentManager, "emoji_bottom_sheet")
        RoomRun.click(RoomRun.row(emojis.find(R.id.recycler_view), 0), R.id.emoji_btn)
        val reactions = owner.post("/user/room/mine")["widget"].asJsonObject["extenddata"].asJsonObject["reactions"].asJsonArray
        assertEquals(1, reactions[0].asJsonObject["count"].asInt)

        RoomRun.click(room.window.decorView, R.id.footprint_btn)
        val footprints = RoomRun.sheet(room.supportFragmentManager, "footprint_bottom_sheet")
        footprints.find<EditText>(R.id.input_et).setText("nice room")
        RoomRun.click(footprints, R.id.send_btn)
        AppRun.idle(1000)
        assertEquals(listOf("nice room"), notes(owner))

        RoomRun.click(RoomRun.row(footprints.find(R.id.recycler_view), R.id.friend_msg_tv, "nice room"), R.id.delete_btn)
        RoomRun.click(RoomRun.dialog().window!!.decorView, R.id.positiveBtn)
        assertEquals(listOf<String>(), notes(owner))
    }

    /** The notes left in [owner]'s room, newest first. */
    private fun notes(owner: OtherPhone): List<String> =
        owner.post("/user/widget/comment/page", "ownerpublicid" to owner.publicId)["comments"].asJsonArray
            .map { it.asJsonObject["extenddata"].asJsonObject["note"].asString }.filter { it.isNotEmpty() }

    @Test
    fun reportedRoomShowsTheComplaintTextInsteadOfTheBubble() {
        val owner = OtherPhone(RoomRun.nick("own"))
        val (room, _) = visit(owner)
        RoomRun.click(room.window.decorView, R.id.floating_btn)
        RoomRun.pick(room.supportFragmentManager, "DefaultListBottomSheet", room.getString(R.string.setting_activity_report))
        val report = RoomRun.dialog().window!!.decorView
        RoomRun.click(report, R.id.radio2_ll)
        RoomRun.click(report, R.id.positiveBtn)
        assertEquals(View.VISIBLE, room.find<View>(R.id.right_complain_text_tv).visibility)
        assertTrue(text(room, R.id.right_complain_text_tv).isNotEmpty())

        reload(room)    // drawn again from the server: the complaint was saved
        assertEquals(View.VISIBLE, room.find<View>(R.id.right_complain_text_tv).visibility)
        assertEquals(View.GONE, room.find<View>(R.id.right_text_tv).visibility)

        // on screen: I (left) and the owner (right) stand side by side, the complaint over the owner
        val me = RoomRun.shown(room.find(R.id.widget_left_character_iv))
        val theirs = RoomRun.shown(room.find(R.id.widget_right_character_iv))
        val complaint = RoomRun.shown(room.find(R.id.right_complain_text_tv))
        assertTrue("side by side: $me $theirs", !me.isEmpty && !theirs.isEmpty && me.right <= theirs.left)
        assertTrue("over the owner: $complaint $theirs", complaint.left >= theirs.left && complaint.right <= theirs.right)
    }

    @Test
    fun profileDialogRemovesTheFriend() {
        val owner = OtherPhone(RoomRun.nick("own"))
        val (room, myId) = visit(owner)
        room.find<View>(R.id.user_room_character_icon_iv).performClick()
        AppRun.idle(800)
        val profile = RoomRun.sheet(room.supportFragmentManager, "ProfileWidgetDialog")
        assertEquals(owner.nick, text(profile, R.id.nickNameTv))
        RoomRun.click(profile, R.id.friendBtn)
        RoomRun.pick(RoomRun.fragment(room.supportFragmentManager, "ProfileWidgetDialog").childFragmentManager, "DefaultListBottomSheet",
            room.getString(R.string.friend_dialog_delete_function))

        assertTrue(!owner.followers().contains(myId))
        assertEquals(room.getString(R.string.profile_dialog_add_friend), text(profile, R.id.friendBtn))
        assertEquals(View.VISIBLE, room.find<View>(R.id.add_friend_btn).visibility)
    }

    @Test
    fun closedRoomOpenedFromALinkSaysSoAndLeaves() {
        val owner = OtherPhone(RoomRun.nick("own"))
        owner.post("/user/conf/save", "userconf" to JsonObject().apply { addProperty("myroompublic", 1) })    // nobody may enter
        val main = RoomRun.toMain(RoomRun.nick("me"), "tm://?moveToFriendRoom&publicIdBundleKey=${owner.publicId}")
        val room = AppRun.follow(main) as UserRoomActivity
        AppRun.idle(1500)

        val refusal = RoomRun.dialog().window!!.decorView
        assertEquals(room.getString(R.string.user_room_activity_force_leaving), text(refusal, R.id.titleTv))
        RoomRun.click(refusal, R.id.positiveBtn)
        assertTrue(room.isFinishing)
    }

    @Test
    fun floatingUserRoomMenuRunsTheHistoryOptionAndCloses() {
        val main = RoomRun.toMain(RoomRun.nick("me"))
        val picked = mutableListOf<String>()
        val menu = DialogUtil.showFloatingUserRoomDialog(main, 0f, 0f, { picked += "report" }, { picked += "block" }, { picked += "history" })
        menu.show()
        RoomRun.click(menu.window!!.decorView, R.id.history_tv)
        assertEquals(listOf("history"), picked)
        assertFalse(menu.isShowing)
    }
}
