/*
 * Checks footprints in a room: notes and emoji reactions that other accounts leave through the
 * backend, as shown in the footprint and emoji history bottom sheets. Visitors are OtherPhone
 * accounts that post straight to the widget endpoints, so the UI only reads that data and acts on
 * it. leaveNote returns the comment object from the response, and its commentid lets a reaction
 * target that note. The tests cover my own room, a friend's room reached through an invite link,
 * reporting a note, and loading the next page of notes.
 */
package com.callalin.tm.jobs.room

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.jobs.room.RoomRun.find
import com.callalin.tm.jobs.room.RoomRun.text
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Visitors' notes and reactions on my room: lists, paging, report. */
@RunWith(RobolectricTestRunner::class)
class FootprintTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    /** [visitor] leaves [note] in the room of [owner] through the comment endpoint, as the app does. */
    private fun leaveNote(visitor: OtherPhone, owner: String, note: String): JsonObject =
        visitor.post("/user/widget/comment", "ownerpublicid" to owner, "comment" to JsonObject().apply {
            // Type 0 with a note field is the form whose text later shows in friend_msg_tv.
            addProperty("type", 0); addProperty("note", note)
        })["comment"].asJsonObject

    @Test
    fun visitorsNoteAndReactionShowInMyRoomAndIReportTheNote() {
        val main = RoomRun.toMain(RoomRun.nick("me"))
        val myId = RoomRun.myId(main)
        val visitor = OtherPhone(RoomRun.nick("vis"))
        leaveNote(visitor, myId, "hello from afar")
        // With no commentid the reaction goes on the room itself and shows in emoji_layout.
        visitor.post("/user/widget/reaction", "ownerpublicid" to myId, "contentid" to 128512)
        val fragment = RoomRun.myRoom(main)
        val room = fragment.requireView()

        val emojis = room.find<ViewGroup>(R.id.emoji_layout)
        assertEquals(1, emojis.childCount)
        // One chip for the one reaction, its label ending in the count " 1".
        assertTrue(text(emojis.getChildAt(0), R.id.emoji_tv).endsWith(" 1"))
        // A long press opens the emoji history sheet; the idle lets its user list load.
        emojis.getChildAt(0).find<View>(R.id.emoji_btn).performLongClick()
        AppRun.idle(1500)
        val history = RoomRun.fragment(main.supportFragmentManager, "emoji_history_bottom_sheet")
        // The user list lives in the first child fragment of the history sheet.
        val users = history.childFragmentManager.fragments.first().requireView().find<RecyclerView>(R.id.recyclerView)
        assertEquals(visitor.nick, text(RoomRun.row(users, 0), R.id.themenickTv))
        history.dismiss()
        AppRun.idle(500)

        RoomRun.click(room, R.id.footprint_btn)
        var notes = RoomRun.sheet(main.supportFragmentManager, "footprint_bottom_sheet")
        assertEquals(View.GONE, notes.find<View>(R.id.input_et).visibility)    // my own room takes no notes from me
        // Report is tapped on the row whose message is the visitor's note.
        RoomRun.click(RoomRun.row(notes.find(R.id.recycler_view), R.id.friend_msg_tv, "hello from afar"), R.id.report_btn)
        val report = RoomRun.dialog().window!!.decorView
        RoomRun.click(report, R.id.radio1_ll)
        // The first reason is chosen before confirming.
        RoomRun.click(report, R.id.positiveBtn)
        AppRun.idle(1000)

        // The sheet is opened again so its rows show the state after the report.
        RoomRun.click(room, R.id.footprint_btn)
        notes = RoomRun.sheet(main.supportFragmentManager, "footprint_bottom_sheet")
        val reported = RoomRun.row(notes.find(R.id.recycler_view), R.id.friend_themenick_tv, visitor.nick)
        assertEquals(main.getString(R.string.report_warning_text), text(reported, R.id.warning_tv))
        // A reported note shows the warning text in place of its message, which is hidden.
        assertEquals(View.GONE, reported.find<View>(R.id.friend_msg_tv).visibility)
    }

    @Test
    fun reactionsOfANoteInAnotherUsersRoomAreListed() {
        val owner = OtherPhone(RoomRun.nick("own"))
        val visitor = OtherPhone(RoomRun.nick("vis"))
        val note = leaveNote(visitor, owner.publicId, "hi owner")
        // commentid ties the reaction to the note, so it shows on the note's row and not in the
        // room's emoji_layout.
        visitor.post("/user/widget/reaction", "ownerpublicid" to owner.publicId, "commentid" to note["commentid"].asLong, "contentid" to 128512)
        val room = RoomRun.invited(RoomRun.toMain(RoomRun.nick("me"), "tm://?addFriend=${owner.publicId}"))

        RoomRun.click(room.window.decorView, R.id.footprint_btn)
        val row = RoomRun.row(RoomRun.sheet(room.supportFragmentManager, "footprint_bottom_sheet").find(R.id.recycler_view), R.id.friend_msg_tv, "hi owner")
        row.find<ViewGroup>(R.id.emoji_ll).getChildAt(0).find<View>(R.id.emoji_btn).performLongClick()
        AppRun.idle(1500)
        val history = RoomRun.fragment(room.supportFragmentManager, "emoji_history_bottom_sheet")
        val users = history.childFragmentManager.fragments.first().requireView().find<RecyclerView>(R.id.recyclerView)
        assertEquals(visitor.nick, text(RoomRun.row(users, 0), R.id.themenickTv))
    }

    @Test
    fun footprintsLoadTheNextPageAtTheEndOfTheList() {
        val main = RoomRun.toMain(RoomRun.nick("me"))
        val myId = RoomRun.myId(main)
        val visitor = OtherPhone(RoomRun.nick("vis"))
        // 25 notes is more than the first page of 20, so the last 5 only come with the next page.
        repeat(25) { leaveNote(visitor, myId, "note $it") }
        val room = RoomRun.myRoom(main).requireView()

        RoomRun.click(room, R.id.footprint_btn)
        val list = RoomRun.sheet(main.supportFragmentManager, "footprint_bottom_sheet").find<RecyclerView>(R.id.recycler_view)
        RoomRun.row(list, list.adapter!!.itemCount - 1)    // the end of the first page (20, newest first)
        AppRun.idle(1000)

        // Binding the last row loaded page two: 20 plus 5 gives 25 rows.
        assertEquals(25, list.adapter!!.itemCount)
        // Newest first, so note 0, written first, is the last row at index 24.
        assertEquals("note 0", text(RoomRun.row(list, 24), R.id.friend_msg_tv))
    }
}
