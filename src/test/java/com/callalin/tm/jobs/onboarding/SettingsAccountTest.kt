/*
 * Drives the account part of the settings through the real UI under Robolectric and checks each
 * outcome against both local state and the test backend. Each test starts from OnboardRun.fresh(),
 * reaches the settings or account screen through OnboardRun helpers, taps buttons and answers
 * dialogs, then lets queued work run with AppRun.idle before asserting. Backend checks go through
 * backendUser with the key taken from the tutorial or from toMain. Local checks read UserPref,
 * AppStatePref, the app_database file and the shadowed AlarmManager. changeTo serves both the
 * nickname and the theme ID tests, and needs a ChangeIdDialog already shown in the fragment
 * manager it is given.
 */
package com.callalin.tm.jobs.onboarding

import android.app.AlarmManager
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.pref.AppStatePref
import com.callalin.tm.data.pref.UserPref
import com.callalin.tm.jobs.onboarding.OnboardRun.answerDialog
import com.callalin.tm.jobs.onboarding.OnboardRun.backendUser
import com.callalin.tm.jobs.onboarding.OnboardRun.dialogText
import com.callalin.tm.jobs.onboarding.OnboardRun.step
import com.callalin.tm.jobs.onboarding.OnboardRun.tap
import com.callalin.tm.receiver.AlarmReceiver
import com.callalin.tm.ui.activity.PermissionGuideActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.dialog.setting.SettingAccountDialog
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Withdraw, change theme ID and nickname (ChangeIdDialog), permission guide. */
@RunWith(RobolectricTestRunner::class)
class SettingsAccountTest {
    /**
     * A getter, so each use reads the Robolectric application of the running test rather than one
     * captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = OnboardRun.fresh()

    /** Types [text] into the ChangeIdDialog shown in [fragments] and taps its OK. */
    private fun changeTo(fragments: FragmentManager, text: String): DialogFragment {
        // The cast throws if no fragment carries this tag, so the caller must open the dialog
        // first.
        val dialog = fragments.findFragmentByTag("ChangeIdDialog") as DialogFragment
        val view = dialog.requireView()
        view.findViewById<TextView>(R.id.inputEt)!!.text = text
        // Lets the typed text settle before OK is tapped; the longer idle after the tap gives the
        // queued work it starts time to run before callers check the backend or the dialog.
        AppRun.idle(200)
        tap(view.findViewById(R.id.okBtn)!!)
        AppRun.idle(1000)
        return dialog
    }

    @Test
    fun withdrawDeletesTheAccountWipesLocalDataAndReturnsToTheTutorial() {
        val tutorial = AppRun.signInAsGuest()
        val key = OnboardRun.key(tutorial)
        OnboardRun.enterNick(tutorial, OnboardRun.uniqueNick("Wd"))
        OnboardRun.pickFirstPreset(tutorial)
        // Five OK taps advance the tutorial, and answerDialog(false) then answers the dialog left
        // open.
        repeat(5) { tap(tutorial, R.id.okBtn) }
        answerDialog(false)
        val main = OnboardRun.guidesAndComplete(tutorial)
        val (settings, _) = OnboardRun.accountScreen(main)

        // The confirmation dialog must show the withdrawal text before it is accepted.
        tap(settings, R.id.themeboxSecessionBtn)
        assertEquals(app.getString(R.string.popup_description_account_confirmwithdrawal), dialogText(R.id.contentTv))
        answerDialog(true)
        AppRun.idle(2000)

        // Withdrawal is checked in four places: the backend user, the stored user, the alarm table
        // of app_database and the scheduled system alarms.
        assertNull("the account is gone at the backend", backendUser(key))
        assertNull(UserPref(app).getUser())
        // Opened read-only by its file path, so the check reads what was written to disk and
        // changes nothing.
        SQLiteDatabase.openDatabase(app.getDatabasePath("app_database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM alarm", null).use { c -> c.moveToFirst(); assertEquals(0, c.getInt(0)) }
        }
        // Only alarms whose PendingIntent carries AlarmReceiver.ACTION_ALARM count; other
        // scheduled alarms may remain.
        assertTrue("no alarm left to ring", shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .none { shadowOf(it.operation).savedIntent.action == AlarmReceiver.ACTION_ALARM })
        assertTrue(settings.isFinishing)
        // follow gives the activity that settings started, which must be the tutorial, back at its
        // welcome step.
        val again = AppRun.follow(settings) as TutorialActivity
        AppRun.idle(500)
        assertEquals("TutorialWelcomeFragment", step(again))
    }

    @Test
    fun aFailedServerWithdrawalKeepsEverything() {
        val (main, key) = OnboardRun.toMain(OnboardRun.uniqueNick("Wf"))
        val (settings, _) = OnboardRun.accountScreen(main)
        // The confirmation opens while the backend is normal, so only the withdrawal request meets
        // maintenance mode.
        tap(settings, R.id.themeboxSecessionBtn)
        AppRun.backend.setMaintenance(true)
        try {
            answerDialog(true)
            AppRun.idle(1500)
        } finally {
            // Runs even if answering throws, so the backend lookup at the end sees a backend out
            // of maintenance.
            AppRun.backend.setMaintenance(false)
        }
        // A failed withdrawal leaves the stored user, the finished tutorial state, the open
        // settings screen and the backend account as they were.
        assertEquals(key, UserPref(app).getUser()!!.tmUid)
        assertEquals(TutorialFragmentType.END.step, AppStatePref(app).getTutorialState())
        assertFalse(settings.isFinishing)
        assertNull(AppRun.follow(settings))
        assertEquals(key, backendUser(key)!!["tmuid"].asString)
    }

    @Test
    fun changeIdDialogChangesTheNicknameAndTheThemeId() {
        val taken = OnboardRun.uniqueNick("Tn")
        // Another user takes this nickname first, so the first change below must be refused.
        OnboardRun.otherPhone(taken)
        val (main, key) = OnboardRun.toMain(OnboardRun.uniqueNick("Ci"))
        val (settings, account) = OnboardRun.accountScreen(main)
        // Width and height are in pixels after layout; more than 40 each shows the preview was
        // laid out at a real size.
        assertTrue("the profile preview has room", account.findViewById<View>(R.id.character_iv)!!.run { width > 40 && height > 40 })

        // nickname, from the account screen: a taken one is refused with the code's message
        tap(account, R.id.nick_name_edit_btn)
        val nickDialog = changeTo(account.supportFragmentManager, taken)
        // A refused change keeps the dialog open with the duplicate message, so the same dialog
        // takes the second attempt.
        assertEquals(app.getString(R.string.theme_user_id_duplicate), nickDialog.requireView().findViewById<TextView>(R.id.resultTv)!!.text.toString())
        val nick = OnboardRun.uniqueNick("Nw")
        changeTo(account.supportFragmentManager, nick)
        // A successful change dismisses the dialog and sends the new nickname to both the backend
        // field themenick and the account screen.
        assertFalse(nickDialog.isAdded)
        assertEquals(nick, backendUser(key)!!["themenick"].asString)
        assertEquals(nick, account.findViewById<TextView>(R.id.nick_name_tv)!!.text.toString())

        // theme ID, from the account dialog of the settings
        SettingAccountDialog().show(settings.supportFragmentManager, "SettingAccountDialog")
        AppRun.idle(1000)
        val accountDialog = settings.supportFragmentManager.findFragmentByTag("SettingAccountDialog") as DialogFragment
        tap(accountDialog.requireView().findViewById(R.id.change_themeid_btn)!!)
        // A theme ID from the clock: a nanoTime of 123456789 leaves 56789 and gives id56789, with
        // remainders from 0 to 99999.
        val id = "id" + (System.nanoTime() % 100000)
        changeTo(accountDialog.childFragmentManager, id)
        AppRun.idle(1000)
        assertEquals(id, backendUser(key)!!["publicid"].asString)
        assertEquals(id, accountDialog.requireView().findViewById<TextView>(R.id.themeid_tv)!!.text.toString())
    }

    @Test
    fun permissionGuideLeadsToTheTutorialAndIsNotShownAgain() {
        val guide = AppRun.launch(PermissionGuideActivity::class.java)
        assertTrue(guide.findViewById<View>(R.id.okBtn)!!.isShown)
        assertTrue(AppStatePref(app).isShowPermissionGuide())
        tap(guide, R.id.okBtn)
        // Tapping OK clears the show-guide flag at once and finishes the guide, so it is not shown
        // again.
        assertFalse(AppStatePref(app).isShowPermissionGuide())
        assertTrue(guide.isFinishing)
        val tutorial = AppRun.follow(guide) as TutorialActivity
        AppRun.idle(500)
        assertEquals(TutorialFragmentType.WELCOME.step, AppStatePref(app).getTutorialState())
        assertEquals("TutorialWelcomeFragment", step(tutorial))
    }
}
