/*
 * Robolectric tests of BGMService, driven the way the player screen drives it. Each BGMService.*
 * helper queues a start intent. send finds the BGMService intent and delivers it to one
 * ServiceController, built on the first call. Assertions read the service's exoPlayer and the
 * state in BGMPlayerManager. Tracks come from track, with wav addresses under the backend's /cdn
 * path. The player really plays them, so the idles stay short. The controller is destroyed after
 * each test.
 */
package com.callalin.tm.jobs.widget

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.Player
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.manager.BGMPlayerManager
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.service.BGMService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** BGMService plays the player's commands: tracks from the CDN, skip, wrap, repeat, seek, shuffle, stop. */
@RunWith(RobolectricTestRunner::class)
class BgmServiceTest {
    @Before
    fun fresh() = AppRun.fresh()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ServiceController<BGMService>
    /**
     * Read through the controller on every access, so it throws an uninitialized-lateinit error if
     * used before the first send.
     */
    private val player get() = controller.get().exoPlayer

    /**
     * The tests check musicId "m$n", the English title "Track $n" and the address. For example,
     * track(2) gives "m2" and "Track 2".
     */
    private fun track(n: Int) = BgmInfo(
        "", "m$n", "", "t$n", "곡$n", "曲$n", "曲$n", "曲$n", "Track $n", "", "", "", "", "",
        AppRun.backend.url() + "/cdn/live/bgm/track$n.wav", "", "", "", "", "", "", ""
    )

    /** What the player screen does (a BGMService.* call), delivered to the running service. */
    private fun send(command: () -> Unit) {
        command()
        // Other services the app starts (MainActivity's PowerOnService) are skipped
        val intent: Intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == BGMService::class.java.name }
        // Built only once, so every command in a test reaches the same service instance and its
        // player state.
        if (!::controller.isInitialized) controller = Robolectric.buildService(BGMService::class.java, intent).create()
        controller.withIntent(intent).startCommand(0, 1)
        // Short: the CDN's tracks last 2 s and the player really plays them.
        AppRun.idle(250)
    }

    @After
    fun stop() {
        // Guarded, because a test that never called send has no controller to destroy.
        if (::controller.isInitialized) controller.destroy()
    }

    @Test
    fun playsSkipsWrapsRepeatsSeeksAndStopsWithItsNotification() {
        // Three tracks at indexes 0 to 2, used below to check next and previous wrapping at both
        // ends.
        val list = (1..3).map { track(it) }
        // Repeat one first: the queue stays on its track however fast the 2 s tones play here.
        send { BGMService.changeRepeatPlayMode(app) }
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        send { BGMService.startNewPlaying(app, list, startIndex = 1) }
        assertTrue(BGMPlayerManager.uiState.value.isRepeatPlayMode)
        assertEquals(3, player.mediaItemCount)
        // startIndex 1 is the second track, which is why musicId "m2" and the title "Track 2"
        // follow.
        assertEquals(1, player.currentMediaItemIndex)
        assertTrue(player.playWhenReady)
        assertEquals("m2", BGMPlayerManager.bgmInfo.value!!.musicId)
        val shown = app.getSystemService(NotificationManager::class.java)!!.activeNotifications.map { it.notification }
        // "android.title" is the extras key under which Notification stores its title.
        assertTrue(shown.any { it.extras.getCharSequence("android.title") == "Track 2" })

        send { BGMService.next(app) }
        assertEquals(2, player.currentMediaItemIndex)
        send { BGMService.next(app) }
        // Next from the last index (2 of 3) wraps to 0, and previous from 0 wraps back to 2.
        assertEquals(0, player.currentMediaItemIndex)
        send { BGMService.previous(app) }
        assertEquals(2, player.currentMediaItemIndex)

        // Waits up to 40 × 50 ms for playback to start, so the next playOrPause finds the player
        // playing.
        repeat(40) { if (!player.isPlaying) AppRun.idle(50) }
        send { BGMService.playOrPause(app) }
        assertTrue(!player.playWhenReady)
        send { BGMService.seekTo(app, 1500) }
        assertEquals(1500, player.currentPosition)
        send { BGMService.changeRepeatPlayMode(app) }
        // A second changeRepeatPlayMode moves the mode from one to all.
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)

        send { BGMService.stopSelfToService(app) }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun thePlayerOnTheMainScreenShowsThePlayingTrackAndItsStateAndFollowsNext() {
        val main = AppRun.toMain()
        send { BGMService.changeRepeatPlayMode(app) }
        send { BGMService.startNewPlaying(app, (1..3).map { track(it) }, startIndex = 1) }
        AppRun.idle(500)
        val title = main.requireViewById<TextView>(R.id.miniBgmTitle_tv)
        // The mini player's tap area holds its title.
        assertTrue(main.requireViewById<View>(R.id.miniPlayer_cl).height >= title.height)
        assertEquals("Track 2", title.text.toString())
        assertEquals("Track 2", main.requireViewById<TextView>(R.id.bgmTitle_tv).text.toString())
        assertEquals(R.drawable.ic_pause, shadowOf(main.requireViewById<ImageView>(R.id.miniPlay_btn).drawable).createdFromResId)

        // The click goes through send because the next button queues a service start, just like
        // the helper calls.
        send { AppRun.click(main, R.id.bgmNext_btn) }
        AppRun.idle(500)
        assertEquals("Track 3", title.text.toString())
    }

    @Test
    fun shuffleAndNewListsKeepTheTrackThatIsPlaying() {
        val list = (1..4).map { track(it) }
        send { BGMService.changeRepeatPlayMode(app) }
        send { BGMService.startNewPlaying(app, list, startIndex = 1) }
        send { BGMService.shuffledPlayList(app, list.reversed()) }
        // In the reversed list of four, m2 sits at index 2, so the shuffle kept the playing track.
        assertEquals(2, player.currentMediaItemIndex)
        assertEquals("m2", (player.currentMediaItem!!.localConfiguration!!.tag as BgmInfo).musicId)
        assertTrue(BGMPlayerManager.uiState.value.isRandomPlayMode)

        send { BGMService.changePlayList(app, listOf(list[3], list[1])) }
        assertEquals(2, player.mediaItemCount)
        // In the new list [m4, m2], m2 is at index 1, so playback stays on it.
        assertEquals(1, player.currentMediaItemIndex)
        // A list without the current track starts over at the same place in the new list.
        send { BGMService.changePlayList(app, listOf(track(7), track(8))) }
        // m2 is missing from [m7, m8], so index 1 is kept and now holds m8.
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals("m8", (player.currentMediaItem!!.localConfiguration!!.tag as BgmInfo).musicId)
    }
}
