package com.callalin.tm.jobs.sdk

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Bundle
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.platform.ui.push.NUINotificationActionBuilder
import com.callalin.platform.ui.push.NUINotificationOpenActivity
import com.callalin.platform.ui.push.NUIPush
import com.callalin.platform.ui.push.NUIPushPolicies
import com.callalin.platform.ui.push.model.NUINotificationButtonInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage
import com.google.firebase.messaging.RemoteMessage
import kr.co.callalin.npaccount.push.NPFcmMessagingService
import kr.co.callalin.npaccount.push.NPPushPolicies
import kr.co.callalin.npaccount.push.NPPushPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushServerTest {
    /** Push token registration and push settings kept by the push stand-in. */
    @Test
    fun registerAndKeepPolicies() {
        val activity = SdkHarness.activity()
        val account = SdkHarness.signedIn(activity)
        val push = SdkHarness.server.sdk().push

        val registered = SdkHarness.call<Array<Any?>>("register") { cb -> NUIPush.getInstance().registerPush(activity, "fcm-token-1") { cb(arrayOf(it)) } }
        assertEquals(0, (registered[0] as com.callalin.platform.ui.model.NUIError).code)
        assertEquals("fcm-token-1", push.device(NXToyCommonPreferenceController.getInstance().uuid)!!["pushToken"])

        val set = SdkHarness.call<NXToyResult>("set policy") { cb ->
            account.setPushPolicy(NPPushPolicies(adPolicy = NPPushPolicy("1", true), nightPolicy = NPPushPolicy("2", true))) { cb(it) }
        }
        assertEquals(0, set.errorCode)
        val read = SdkHarness.call<Array<Any?>>("get policy") { cb -> NUIPush.getInstance().getPolicy(activity) { e, p -> cb(arrayOf(e, p)) } }
        assertNull(read[0])
        val policies = read[1] as NUIPushPolicies
        assertTrue(policies.adPolicy!!.enable)
        assertTrue(policies.nightPolicy!!.enable)
        assertNotNull(policies.gamePolicyList.firstOrNull { it.key == "101" })
    }

    /** A push that reaches the app's messaging service is logged (TOY_PushLog) at the NX log collector. */
    @Test
    fun receivedPushIsLogged() {
        SdkHarness.signedIn(SdkHarness.activity())
        val service = Robolectric.buildService(NPFcmMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("senderNPSN", "1"); putString("pushId", "push-7"); putString("body", "Good morning") }))
        SdkHarness.await(what = "push log") { SdkHarness.server.nxLogs().any { it.contains("TOY_PushLog") && it.contains("push-7") } }
    }

    /** The pending intent of a notification's button that has no action of its own. */
    private fun buttonTap(activity: Activity, notificationId: Int): PendingIntent {
        val message = NUINotificationMessage.from(activity, Bundle().apply { putString("pushId", "push-$notificationId"); putString("body", "Sale") })
        return NUINotificationActionBuilder().build(activity, NUINotificationButtonInfo("Later", 0), message, notificationId, notificationId * 10 + 1).actionIntent!!
    }

    /** Tapping a button without an action opens the notification handler. */
    @Test
    fun buttonWithoutActionOpensHandler() {
        val activity = SdkHarness.activity()
        buttonTap(activity, 8).send()
        val started = generateSequence { shadowOf(activity.application).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), NUINotificationOpenActivity::class.java.name in started)
    }

    /** A second tap reaching the still-open handler dismisses its own notification. */
    @Test
    fun secondTapDismissesItsNotification() {
        val activity = SdkHarness.activity()
        val manager = activity.getSystemService(NotificationManager::class.java)!!
        val posted = Notification.Builder(activity, "push").setSmallIcon(android.R.drawable.star_on).build()
        manager.notify(1, posted)
        manager.notify(2, posted)
        val handler = Robolectric.buildActivity(NUINotificationOpenActivity::class.java, shadowOf(buttonTap(activity, 1)).savedIntents.last()).create()
        handler.newIntent(shadowOf(buttonTap(activity, 2)).savedIntents.last())
        assertNull(shadowOf(manager).getNotification(2))
    }
}
