package com.callalin.tm.jobs.room

import android.view.View
import android.widget.EditText
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.jobs.room.RoomRun.find
import com.callalin.tm.jobs.room.RoomRun.text
import com.callalin.tm.ui.activity.SearchUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search a user from the friend list and add them. */
@RunWith(RobolectricTestRunner::class)
class SearchFriendTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    /** My room → friend list → add friend (search screen). */
    private fun searchScreen(nick: String): Pair<SearchUserActivity, String> {
        val main = RoomRun.toMain(nick)
        val room = RoomRun.myRoom(main).requireView()
        val myId = text(room, R.id.my_themeid_tv)
        RoomRun.click(room, R.id.go_to_friend_list_btn)
        val friends = AppRun.follow(main)!!
        AppRun.idle(1000)
        AppRun.click(friends, R.id.friend_add_btn)
        val search = AppRun.follow(friends) as SearchUserActivity
        AppRun.idle(1000)
        return search to myId
    }

    private fun search(screen: SearchUserActivity, value: String) {
        screen.find<EditText>(R.id.input_et).setText(value)
        AppRun.click(screen, R.id.search_btn)
        AppRun.idle(1000)
    }

    @Test
    fun userFoundByNicknameIsAddedAsFriend() {
        val other = OtherPhone(RoomRun.nick("pal"))
        val (screen, myId) = searchScreen(RoomRun.nick("me"))
        search(screen, other.nick)

        assertFalse("recommendations give way to the results", screen.find<View>(R.id.recommend_friend_recyclerview).isShown)
        val (message, results) = listOf(R.id.no_search_result_tv, R.id.recyclerView).map { RoomRun.shown(screen.find(it)) }
        assertTrue("the results cover the no-result message", results.contains(message))
        val row = RoomRun.row(screen.find(R.id.recyclerView), R.id.userThemenickTv, other.nick)
        assertEquals(other.publicId, text(row, R.id.userThemeidTv))
        RoomRun.click(row, R.id.addFriendBtn)

        assertTrue(other.followers().contains(myId))
        assertEquals(View.VISIBLE, RoomRun.row(screen.find(R.id.recyclerView), 0).find<View>(R.id.friendIcon).visibility)
    }

    @Test
    fun userFoundByIdOnTheIdSearchScreen() {
        val other = OtherPhone(RoomRun.nick("pal"))
        val main = RoomRun.toMain(RoomRun.nick("me"))
        SearchUserActivity.startActivity(main, SearchUserActivity.SEARCH_TYPE_THEMEID)
        val screen = AppRun.follow(main) as SearchUserActivity
        AppRun.idle(1000)
        search(screen, other.publicId)

        assertTrue(screen.find<View>(R.id.recyclerView).isShown)
        val row = RoomRun.row(screen.find(R.id.recyclerView), R.id.userThemeidTv, other.publicId)
        assertEquals(other.nick, text(row, R.id.userThemenickTv))
    }

    @Test
    fun unknownUserGetsNoResult() {
        val other = OtherPhone(RoomRun.nick("pal"))
        val (screen, _) = searchScreen(RoomRun.nick("me"))
        search(screen, other.nick)
        search(screen, "zz" + (100000..999999).random())

        assertEquals(View.VISIBLE, screen.find<View>(R.id.no_search_result_tv).visibility)
        assertEquals(screen.getString(R.string.view_description_search_nothing), text(screen, R.id.no_search_result_tv))
        assertFalse("the last results give way to the no-result message", screen.find<View>(R.id.recyclerView).isShown)
    }
}
