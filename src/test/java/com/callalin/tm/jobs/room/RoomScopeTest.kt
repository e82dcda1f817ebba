/*
 * Checks the room scope setting end to end: the user picks a scope in Settings, the Settings label
 * follows the choice, and a second user made with OtherPhone sees the effect on the backend. Under
 * the default scope the stranger's visit answers code 0. After friends-only the same visit answers
 * 346. After no-entry, the stranger's nickname search reports roompublic 1 for me.
 */
package com.callalin.tm.jobs.room

import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.jobs.room.RoomRun.text
import com.callalin.tm.ui.fragment.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Who may enter my room (all, friends, nobody), set in Settings. */
@RunWith(RobolectricTestRunner::class)
class RoomScopeTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    @Test
    fun chosenScopeIsSavedShownAndKeepsOthersOut() {
        val main = RoomRun.toMain(RoomRun.nick("me"))
        val myId = RoomRun.myId(main)
        val stranger = OtherPhone(RoomRun.nick("str"))
        val settings = RoomRun.settings(main)
        assertEquals(settings.getString(R.string.room_public_scope_type_open_name_all), text(settings, R.id.myRoomPublicScopeTv))
        // The visit goes straight to the backend with my public id as read from my room, so it
        // tests the server's view of the scope, not the app's.
        assertEquals(0, stranger.call("/user/room/visit", "ownerpublicid" to myId)["code"].asInt)

        // choose opens the scope dialog, a child fragment of SettingFragment found by its tag,
        // then taps one option and confirms with okBtn.
        fun choose(button: Int) {
            RoomRun.click(settings.window.decorView, R.id.myRoomPublicScopeBtn)
            val fragment = settings.supportFragmentManager.fragments.first { it is SettingFragment }
            val dialog = RoomRun.sheet(fragment.childFragmentManager, "MyRoomPublicScopeDialog")
            RoomRun.click(dialog, button)
            RoomRun.click(dialog, R.id.okBtn)
        }

        choose(R.id.friendOpenBtn)
        assertEquals(settings.getString(R.string.room_public_scope_type_friend_all), text(settings, R.id.myRoomPublicScopeTv))
        assertEquals(346, stranger.call("/user/room/visit", "ownerpublicid" to myId)["code"].asInt)

        choose(R.id.noOpenBtn)
        assertEquals(settings.getString(R.string.room_public_scope_type_open_none), text(settings, R.id.myRoomPublicScopeTv))
        // My nickname is read from the my room tab, and the first search result is taken as mine.
        assertEquals(1, stranger.post("/user/search/themenick", "searchvalue" to text(RoomRun.myRoom(main).requireView(), R.id.my_themenick_tv))["result"]
            .asJsonArray[0].asJsonObject["roompublic"].asInt)
    }
}
