package com.callalin.tm.jobs.main

import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.util.CheckScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The tm:// links open their screen or tab of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * Dismisses dialogs left open, so the next test starts with none showing.
     */
    @After
    fun closeDialogs() = MainRun.closeDialogs()

    private fun tab(main: ActivityController<MainActivity>) =
        main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId

    /** The screens started since the last call. */
    private fun started(main: ActivityController<MainActivity>): List<Intent> =
        generateSequence { shadowOf(main.get()).nextStartedActivity }.toList()

    private fun open(main: ActivityController<MainActivity>, link: String): List<Intent> {
        // Drains earlier starts, so the returned list holds only what this link opened.
        started(main)
        main.newIntent(CheckScheme().getIntent(main.get(), Uri.parse(link)))
        // 1500 ms of idle lets the activity handle the new intent before the queue is read again.
        AppRun.idle(1500)
        return started(main)
    }

    /**
     * Keeps the part after the last dot, so a name like .ui.activity.SettingActivity becomes
     * SettingActivity.
     */
    private fun List<Intent>.screens() = map { it.component!!.shortClassName.substringAfterLast('.') }

    @Test
    fun aLinkGivenToTheLauncherIsKeptThroughTheSplash() {
        // The link rides the launcher intent through the splash, and Main must still open on the
        // my-room tab.
        val main = MainRun.toMain(Uri.parse("tm://?moveMyRoom"))
        AppRun.idle(1000)
        assertEquals(R.id.menu_my_room, tab(main))
    }

    @Test
    fun eachKnownKeyOpensItsScreenOrTabAndAnUnknownOneStaysOnMain() {
        val main = MainRun.toMain()
        assertEquals(R.id.menu_home, tab(main))

        // A tab link starts no screen and only changes the selected tab.
        assertEquals(listOf<String>(), open(main, "tm://goToAlarmListActivity").screens())
        assertEquals(R.id.menu_alarm, tab(main))
        open(main, "tm://moveTab?index=4")
        assertEquals(R.id.menu_theme, tab(main))
        open(main, "tm://?moveMyRoom")
        assertEquals(R.id.menu_my_room, tab(main))
        open(main, "tm://moveTab?index=0")
        assertEquals(R.id.menu_home, tab(main))
        open(main, "tm://giftItem")
        assertEquals(R.id.menu_my_room, tab(main))

        assertEquals(listOf("ForturnActivity"), open(main, "tm://goFortune").screens())
        assertEquals(listOf("SettingActivity"), open(main, "tm://?goSetting").screens())
        // The query form ?goSetting and the host form goSetting open the same screen.
        assertEquals(listOf("SettingActivity"), open(main, "tm://goSetting").screens())
        assertEquals(listOf("BackgroundEditorActivity"), open(main, "tm://goMakeBg").screens())
        val pack = open(main, "tm://movePackage?setId=3")
        assertEquals(listOf("MekkuPackageActivity"), pack.screens())
        assertEquals(3L, pack[0].getLongExtra("INTENT_KEY_SET_ID", 0))
        // an encoded '&' stays inside its value
        val scheme = CheckScheme().getIntent(main.get(), Uri.parse("tm://movePackage?setId=3&title=Tom%20%26%20Jerry")).getBundleExtra("scheme")!!
        assertEquals("Tom & Jerry", scheme.getString("title"))
        // Every value in the scheme bundle stays a string, while the package screen above received
        // setId as the Long 3.
        assertEquals("3", scheme.getString("setId"))

        val friend = open(main, "tm://?moveToFriendRoom&publicIdBundleKey=friend01")
        assertEquals(listOf("UserRoomActivity"), friend.screens())
        assertEquals("friend01", friend[0].getStringExtra("FRIEND_INFO"))
        val add = open(main, "tm://?addFriend=friend02")
        assertEquals(listOf("UserRoomActivity"), add.screens())
        assertTrue(add[0].getBooleanExtra("ADD_FRIEND", false))

        val page = "${AppRun.backend.url()}/web/notice.html"
        // The page address is passed Base64-encoded without line wraps, and the web screen must
        // get it back decoded.
        val encoded = Base64.encodeToString(page.toByteArray(), Base64.NO_WRAP)
        val web = open(main, "tm://moveWebview?url=$encoded")
        assertEquals(listOf("WebViewActivity"), web.screens())
        assertEquals(page, web[0].getStringExtra("url"))
        // Back to home first, so the check below shows that npcMoveWebview also switches to my
        // room.
        open(main, "tm://moveTab?index=0")
        val npc = open(main, "tm://npcMoveWebview?url=$encoded")
        assertEquals(page, npc.single().getStringExtra("url"))
        assertEquals(R.id.menu_my_room, tab(main))

        // single() fails if the link starts no screen or more than one.
        val codi = open(main, "tm://moveWebCodi?page=widget").single().getStringExtra("url")!!
        assertTrue(codi, codi.startsWith("${AppRun.backend.url()}/avatar/maple-avatar/index.html?page=widget&token="))
        val shared = open(main, "tm://?coditoken=abc123").single().getStringExtra("url")!!
        // The shared token must come before the user's token parameter in the built URL.
        assertTrue(shared, shared.contains("coditoken=abc123&token="))

        // goChallenge does nothing; an unknown key leaves the user where they are and is logged
        open(main, "tm://moveTab?index=0")
        assertEquals(listOf<String>(), open(main, "tm://goChallenge").screens())
        // The log count is read just before the unknown key, so any rise comes from it.
        val logs = AppRun.backend.nxLogCount()
        assertEquals(listOf<String>(), open(main, "tm://noSuchKey?x=1").screens())
        assertEquals(R.id.menu_home, tab(main))
        assertTrue(!main.get().isFinishing)
        assertTrue(AppRun.backend.nxLogCount() > logs)
    }
}
