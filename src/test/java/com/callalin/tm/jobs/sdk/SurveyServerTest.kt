package com.callalin.tm.jobs.sdk

import com.callalin.core.session.NXToySessionManager
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import io.lorralor.apptest.NexonGSMTKManager
import io.lorralor.sharedmodule.manager.KmmForumManager
import io.lorralor.sharedmodule.manager.KmmFraudDetector
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmQuickFeedback
import io.lorralor.sharedmodule.model.QuickFeedback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurveyServerTest {
    /**
     * J78: the survey SDK signs in to its server with the app's member and token, then uses the
     * forum cloud functions, quick feedback with an uploaded picture and the fraud probes.
     */
    @Test
    fun surveySdkRoundTrip() {
        SdkHarness.signedIn(SdkHarness.activity())
        val session = NXToySessionManager.getInstance().session
        val server = SdkHarness.server.sdk().lorralor
        NexonGSMTKManager.initialize(RuntimeEnvironment.getApplication())
        NexonGSMTKManager.login("tm", session.userId, session.nptoken,
            NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Lorralor), false, false, false, "debug")
        SdkHarness.await(what = "survey login") { server.participantCount() > 0 }

        val participant = "P" + session.userId
        suspendCall("profile") { KmmForumManager.setForumProfile("Tester", "icon1", participant, null) }
        suspendCall("sections") { var e: Throwable? = null; KmmForumManager.getForumSections(null, participant, null) { e = it }; e }
        val general = KmmForumManager.getSectionById("FS1")
        assertNotNull(general)
        val post = suspendCall("post") { KmmForumManager.createPost(null, null, participant, null, "Hello", "First post", "FS1", null, null) }
        assertEquals("Tester", post.author?.forumNickname)
        val comment = suspendCall("comment") { KmmForumManager.createComment("Nice", participant, post.name, null, "FS1", null, null, null) }
        assertEquals("Nice", comment.text)

        suspendCall("feedback") { KmmQuickFeedback.postQuickFeedback(QuickFeedback("qf-1", "Bug", "It crashed"), "session-1", listOf(byteArrayOf(1, 2, 3))) }
        SdkHarness.await(what = "feedback") { server.feedbacks().isNotEmpty() }
        assertEquals(1, server.feedbacks()[0].getAsJsonArray("uploadInfoList").size())

        val fraud = suspendCall("probe") { KmmFraudDetector().getFraudDetectionInfo(RuntimeEnvironment.getApplication()) }
        assertEquals(false, fraud!!["onProxy"])
        assertTrue(fraud.containsKey("timeDiff"))
        assertEquals(session.userId, KmmIdentityManager.memberSn)
    }
}
