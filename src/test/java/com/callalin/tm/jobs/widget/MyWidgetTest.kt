/*
 * Robolectric tests of the character home-screen widget. Each test signs a user in through AppRun,
 * places a MyWidget with WidgetHost, runs MyWidgetUpdateWorker through the app's worker factory,
 * and then reads the views that ShadowWidgetHost built from the last RemoteViews. The order
 * matters: any account and friend setup has to be done before the worker runs. The views show only
 * what the worker fetched on that run.
 */
package com.callalin.tm.jobs.widget

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.widget.MyWidget
import com.callalin.tm.ui.widget.worker.MyWidgetUpdateWorker
import androidx.work.ListenableWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The my-character widget, drawn from ~/user/widget/mine by MyWidgetUpdateWorker. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidgetHost::class])
class MyWidgetTest {
    /**
     * Every test starts from AppRun.fresh(), so nothing is carried over from an earlier test.
     */
    @Before
    fun fresh() = AppRun.fresh()

    @Test
    fun workerDrawsTheUsersCharacterWithItsGiftBoxAndATapOpensTheGift() {
        AppRun.signInAsGuest()
        // Before any worker run the placed layout has no my_character view at all. That is why the
        // check uses findViewById and assertNull, because WidgetHost.shown would throw on the
        // missing view.
        val id = WidgetHost.place(MyWidget::class.java)
        // Nothing fetched yet: the "no character yet" face, whose tap leads to the own room.
        assertNull(WidgetHost.view(id).findViewById<View>(R.id.my_character))

        // runWorker calls doWork directly, so the worker's own result is what is compared here.
        // The idle that follows lets the redraw settle before the views are read.
        assertEquals(ListenableWorker.Result.success(), WidgetHost.runWorker(MyWidgetUpdateWorker::class.java))
        AppRun.idle(2000)

        // A new account has its character and an item box waiting (the server's user event).
        assertTrue(WidgetHost.shown(id, R.id.my_character))
        assertTrue(WidgetHost.shown(id, R.id.gift_image))
        // The click fires the widget's pending intent. Robolectric records the activity it starts,
        // and nextStartedActivity reads it back.
        WidgetHost.view(id).findViewById<View>(R.id.container)!!.performClick()
        val tap = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("tm://giftItem", tap.dataString)
    }

    @Test
    fun theFollowedFriendTheServerMatchesStandsBesideTheUsersCharacter() {
        // The friend account is made through direct API calls before the test user exists. Its
        // public id is then known when its room is opened.
        val friendId = WidgetHost.otherUser("wMatched")
        val tutorial = AppRun.signInAsGuest()
        // The nickname typed in the tutorial is the one the widget must later show as my_name.
        tutorial.findViewById<EditText>(R.id.nick_name_et)!!.setText("wMine")
        AppRun.idle(1500)
        AppRun.click(tutorial, R.id.ok_btn)
        AppRun.idle(1000)
        UserRoomActivity.startActivity(tutorial, friendId)
        // AppRun.follow picks up the room activity that was just started. It returns a nullable
        // value, so a missing room fails the test here.
        val room = AppRun.follow(tutorial)!!
        AppRun.idle(1000)
        // Adding the friend is what lets the server match this friend to stand beside the user's
        // character.
        AppRun.click(room, R.id.add_friend_btn)

        val id = WidgetHost.place(MyWidget::class.java)
        WidgetHost.runWorker(MyWidgetUpdateWorker::class.java)
        AppRun.idle(2000)
        assertTrue(WidgetHost.shown(id, R.id.my_character))
        assertTrue(WidgetHost.shown(id, R.id.other_character))
        assertEquals("wMine", WidgetHost.text(id, R.id.my_name))
        assertEquals("wMatched", WidgetHost.text(id, R.id.other_name))
    }
}
