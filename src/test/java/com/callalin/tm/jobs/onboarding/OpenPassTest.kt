/*
 * Restores accounts by OpenPass key from two places, the tutorial's key step and the settings
 * login screen. It also checks how the account screen shows and copies the guest's own key. Every
 * account to restore is made first with OnboardRun.otherPhone, so its tmuid is a key the backend
 * knows; keys are typed without their hyphens. A success shows in the stored user's tmUid and in
 * the tutorial step that follows. A failure leaves the key entry on screen, with an inline message
 * in the tutorial and a dialog in settings.
 */
package com.callalin.tm.jobs.onboarding

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.pref.AppStatePref
import com.callalin.tm.data.pref.UserPref
import com.callalin.tm.jobs.onboarding.OnboardRun.answerDialog
import com.callalin.tm.jobs.onboarding.OnboardRun.dialogText
import com.callalin.tm.jobs.onboarding.OnboardRun.step
import com.callalin.tm.jobs.onboarding.OnboardRun.tap
import com.callalin.tm.jobs.onboarding.OnboardRun.type
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Restore an account with its OpenPass key (tutorial and settings), show and copy the key. */
@RunWith(RobolectricTestRunner::class)
class OpenPassTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = OnboardRun.fresh()

    @Test
    fun tutorialRestoresTheAccountOfAKeyAndRefusesAWrongOne() {
        val old = OnboardRun.otherPhone(OnboardRun.uniqueNick("Op"))
        val tutorial = AppRun.tutorialAfter(R.id.openpassBtn)
        assertEquals("TutorialOpenPassFragment", step(tutorial))

        // Twelve zeros match no account, so the inline no-account message shows and the step
        // stays.
        type(tutorial, R.id.openPassEt, "000000000000")
        tap(tutorial, R.id.okBtn)
        AppRun.idle(1000)
        assertEquals(View.VISIBLE, tutorial.findViewById<View>(R.id.noAccountMessageLayout)!!.visibility)
        assertEquals("TutorialOpenPassFragment", step(tutorial))

        // The key is typed without hyphens, e.g. a tmuid of ab-cd is typed as abcd.
        type(tutorial, R.id.openPassEt, old["tmuid"].asString.replace("-", ""))
        tap(tutorial, R.id.okBtn)
        AppRun.idle(2000)
        assertEquals(old["tmuid"].asString, UserPref(app).getUser()!!.tmUid)
        // the restored account has its character, so the tutorial goes on at the alarm
        assertEquals("TutorialAlarmFragment", step(tutorial))
        // The stored tutorial state moves to the alarm step too, so a restart would resume there.
        assertEquals(TutorialFragmentType.ALARM.step, AppStatePref(app).getTutorialState())
    }

    @Test
    fun tutorialBlocksTheKeyEntryAfterRepeatedWrongKeys() {
        val old = OnboardRun.otherPhone(OnboardRun.uniqueNick("Ob"))
        val tutorial = AppRun.tutorialAfter(R.id.openpassBtn)
        repeat(5) {
            // Five different wrong keys, ending in 0 to 4, e.g. 000000000003.
            type(tutorial, R.id.openPassEt, "00000000000$it")
            tap(tutorial, R.id.okBtn)
        }
        assertFalse("no dialog for a plain wrong key", OnboardRun.dialogShowing())

        // now even the right key is refused for a while, with the code's message
        type(tutorial, R.id.openPassEt, old["tmuid"].asString.replace("-", ""))
        tap(tutorial, R.id.okBtn)
        AppRun.idle(1000)
        assertEquals(app.getString(R.string.view_description_openpass_loginfail01), dialogText(R.id.titleTv))
        answerDialog(true)
        assertEquals("TutorialOpenPassFragment", step(tutorial))
        // The guest's own user is still stored, not the account of the key.
        assertTrue(UserPref(app).getUser()!!.tmUid != old["tmuid"].asString)
    }

    @Test
    fun settingsContinueWithAnotherKeySwitchesToThatAccount() {
        val old = OnboardRun.otherPhone(OnboardRun.uniqueNick("Os"))
        val (main, _) = OnboardRun.toMain(OnboardRun.uniqueNick("Oc"))
        val (_, account) = OnboardRun.accountScreen(main)
        tap(account, R.id.account_btn)
        val login = AppRun.follow(account) as FragmentActivity
        AppRun.idle(500)
        // a signed-in user is warned that the current account is left
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.warning_tv)!!.visibility)
        assertTrue(login.findViewById<TextView>(R.id.warning_tv)!!.text.isNotEmpty())

        type(login, R.id.input_open_key_et, "000000000000")
        tap(login, R.id.okBtn)
        AppRun.idle(1500)
        // Unlike the tutorial, settings report an unknown key in a dialog.
        assertEquals(app.getString(R.string.view_description_openpass_wrongkey), dialogText(R.id.titleTv))
        answerDialog(true)

        type(login, R.id.input_open_key_et, old["tmuid"].asString.replace("-", ""))
        tap(login, R.id.okBtn)
        AppRun.idle(3000)
        // The right key switches the stored user and reopens the tutorial at the alarm step,
        // closing the main and login screens.
        assertEquals(old["tmuid"].asString, UserPref(app).getUser()!!.tmUid)
        val tutorial = AppRun.follow(login) as TutorialActivity
        AppRun.idle(1000)
        assertEquals("TutorialAlarmFragment", step(tutorial))
        assertTrue("the other screens are closed", main.isFinishing && login.isFinishing)
    }

    @Test
    fun accountScreenShowsAndCopiesTheOwnKey() {
        val (main, key) = OnboardRun.toMain(OnboardRun.uniqueNick("Ck"))
        val (_, account) = OnboardRun.accountScreen(main)
        val shown = account.findViewById<TextView>(R.id.open_pass_key_btn)!!
        // The account screen shows the same key that toMain read at sign-in.
        assertEquals(key, shown.text.toString())
        tap(shown)
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // Tapping the key puts it on the clipboard as the first item.
        assertEquals(key, clip.getItemAt(0).text.toString())

        tap(account, R.id.openpass_info_btn)
        assertEquals(app.getString(R.string.view_description_guest_openpasskey_chec), dialogText(R.id.contentTv))
        answerDialog(true)
        // Accepting the info dialog closes it.
        assertFalse(OnboardRun.dialogShowing())
    }
}
