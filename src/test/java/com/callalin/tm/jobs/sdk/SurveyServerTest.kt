package com.callalin.tm.jobs.sdk

import com.callalin.core.session.NXToySessionManager
import com.callalin.platform.stat.NXPNXLog
import io.lorralor.sdk.sectionsurvey.keyboard.KeyboardAppearance
import io.lorralor.sdk.sectionsurvey.ui.MTKSectionSurveyActivity
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.OpenEndViewHolder
import io.lorralor.sharedmodule.KmmInterviewParser
import io.lorralor.sharedmodule.enum_.InterviewStatus
import io.lorralor.sharedmodule.manager.KmmForumManager
import io.lorralor.sharedmodule.manager.KmmFraudDetector
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmQuickFeedback
import io.lorralor.sharedmodule.model.InterviewRequest
import io.lorralor.sharedmodule.model.KmmParseDate
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.model.QuestionOptions
import io.lorralor.sharedmodule.model.QuickFeedback
import io.lorralor.sharedmodule.model.SurveyQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurveyServerTest {
    /**
     * The survey SDK signs in to its server with the app's member and token as the member
     * signs in (the service uses surveys); the log its survey command waits for opens the survey
     * with its pack from the server. Then the forum cloud functions, quick feedback with an
     * uploaded picture and the fraud probes.
     */
    @Test
    fun surveySdkRoundTrip() {
        val screen = SdkHarness.screen()
        SdkHarness.signedIn(screen.get())
        val session = NXToySessionManager.getInstance().session
        val server = SdkHarness.server.sdk().lorralor
        SdkHarness.await(what = "survey login") { server.participantCount() > 0 }
        // the app's one screen turns (destroyed, then made anew); the survey opens from the new one
        val activity = screen.recreate().get()
        // sent again until the survey SDK holds the commands of its sign-in (they arrive on the main thread)
        SdkHarness.await(what = "survey") {
            NXPNXLog.sendNXLog("TOY_Login", """{"step":"login"}""")
            com.callalin.tm.AppRun.idle(250)
            shadowOf(activity).peekNextStartedActivity()?.component?.className == MTKSectionSurveyActivity::class.java.name
        }
        val survey = shadowOf(activity).nextStartedActivity
        assertEquals("SP1", survey.getStringExtra("EXTRA_SURVEYPACK_ID"))
        // the survey screen shows the pack's first section's question; an answer and confirm bring the next section
        val surveyScreen = Robolectric.buildActivity(MTKSectionSurveyActivity::class.java, survey).setup()
        val root = surveyScreen.get().window.decorView
        SdkHarness.await(what = "first question") { SdkUi.layout(root); "What do you like most in the app?" in SdkUi.texts(root) }
        // the hint under the free-text question is the survey SDK's sentence, not its string key
        val hint = SdkUi.byId(root, io.lorralor.sharedmodule.R.id.info_text) as android.widget.TextView
        assertEquals("Type your answer.", hint.text.toString())
        assertTrue("a string key is shown: " + SdkUi.texts(root), SdkUi.texts(root).none { it.startsWith("common_") || it.startsWith("android_msg_") })
        SdkUi.all(root).filterIsInstance<android.widget.EditText>().first { it.isShown }.apply { requestFocus(); setText("The themes") }
        SdkUi.click(SdkUi.byId(root, io.lorralor.sharedmodule.R.id.confirm_button))
        // while the answers are on their way the header shows its loading bar
        assertTrue("no progress while the section is sent", SdkUi.all(root).first { it.id == io.lorralor.sharedmodule.R.id.loading_indicator }.isShown)
        // (the next section's last question has no subtitle, which its row leaves empty)
        SdkHarness.await(what = "next section") { SdkUi.layout(root); "Which feature should we add next?" in SdkUi.texts(root) }
        assertEquals("[\"The themes\"]", server.answers()["S1"]!!.getAsJsonObject("answers")["Q1"].toString())
        // the time spent on the section goes along with its answers
        assertTrue("no sectionDuration: " + server.answers()["S1"], server.answers()["S1"]!!.has("sectionDuration"))
        // with an answer typed, back asks before leaving; the screen turning shows that same question again
        SdkUi.all(root).filterIsInstance<android.widget.EditText>().first { it.isShown }.apply { requestFocus(); setText("Dark mode") }
        surveyScreen.get().onBackPressed()
        com.callalin.tm.AppRun.idle(250)
        val exit = surveyScreen.recreate().get().supportFragmentManager.findFragmentByTag("") as androidx.fragment.app.DialogFragment
        com.callalin.tm.AppRun.idle(250)
        assertTrue(SdkUi.dialogTexts(exit.dialog!!).toString(), "Leave the survey?" in SdkUi.dialogTexts(exit.dialog!!))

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

        // the survey screen's short delay before re-enabling confirm keeps its fraction of a second
        var ran = false
        io.lorralor.sdk.common.util.Util.runAfterDelay(0.3f) { ran = true }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(false, ran)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertTrue(ran)
    }

    /** A short-form row bound again (as the list scrolls) still drops its field's focus when the keyboard hides. */
    @Test
    fun shortFormRowLosesFocusWithKeyboard() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = android.widget.FrameLayout(activity).also { activity.setContentView(it) }
        val holder = OpenEndViewHolder.create(list).also { list.addView(it.itemView) }
        val question = KmmSurveyQuestion(SurveyQuestion(text = "Two apps you use", options = QuestionOptions(shortForm = true, maxAnswers = 2)), null)
        repeat(2) { holder.bind(activity, question) {} }
        val field = SdkUi.all(holder.itemView).filterIsInstance<android.widget.EditText>().last { it.isShown }
        assertTrue(field.requestFocus())
        KeyboardAppearance.visible = true
        KeyboardAppearance.visible = false
        assertFalse("the field keeps focus with the keyboard hidden", field.hasFocus())
    }

    /** A confirmed focus group that starts tomorrow is upcoming, not past. */
    @Test
    fun focusGroupTomorrowIsUpcoming() {
        val start = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).plusSeconds(86400)
        val interview = InterviewRequest(interviewType = "focus group", userStatuses = mapOf("P1" to "confirmed"),
            startDate = KmmParseDate(start.toString()), endDate = KmmParseDate(start.plusSeconds(3600).toString()))
        assertEquals(InterviewStatus.INTERVIEW_UPCOMING, KmmInterviewParser().parseStatus(interview, "P1", "U1"))
    }
}
