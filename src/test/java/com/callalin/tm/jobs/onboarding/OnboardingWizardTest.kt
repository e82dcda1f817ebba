/*
 * Follows one new guest through every tutorial step and checks where each step's effect lands. The
 * account and nickname land at the backend, and the chosen preset in the backend's look URL. The
 * alarm lands in the app's Room database and in AlarmManager, and the progress in the stored
 * tutorial state. Steps are identified by the class name of the fragment on screen, read with
 * OnboardRun.step. The other tests check that a restart resumes at the saved step and that the
 * nickname step rejects short, spaced, banned and taken names. The taken name is made beforehand
 * through OnboardRun.otherPhone.
 */
package com.callalin.tm.jobs.onboarding

import android.app.AlarmManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.pref.AppStatePref
import com.callalin.tm.jobs.onboarding.OnboardRun.answerDialog
import com.callalin.tm.jobs.onboarding.OnboardRun.backendUser
import com.callalin.tm.jobs.onboarding.OnboardRun.enterNick
import com.callalin.tm.jobs.onboarding.OnboardRun.step
import com.callalin.tm.jobs.onboarding.OnboardRun.tap
import com.callalin.tm.jobs.onboarding.OnboardRun.type
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.adapter.TutorialCharacterRecyclerAdapter
import com.callalin.tm.ui.adapter.alarm.AlarmSoundSelectionAdapter
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Onboarding wizard, new guest, nickname, starter avatar, first alarm. */
@RunWith(RobolectricTestRunner::class)
class OnboardingWizardTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = OnboardRun.fresh()

    @Test
    fun newGuestGoesThroughEveryStepToMainAndLandsThereOnTheNextStart() {
        // Counted before sign-in, so the later count shows that exactly one account was added.
        val accounts = AppRun.backend.accountCount()
        val tutorial = AppRun.signInAsGuest()
        val key = OnboardRun.key(tutorial)
        assertEquals("a new account at the backend", accounts + 1, AppRun.backend.accountCount())
        assertNotNull(backendUser(key))
        // A new guest starts at the nickname step.
        assertEquals("TutorialNickNameFragment", step(tutorial))

        val nick = OnboardRun.uniqueNick("Wz")
        enterNick(tutorial, nick)
        assertEquals("TutorialAvatarFragment", step(tutorial))
        // The nickname is already stored at the backend by the time the avatar step shows.
        assertEquals(nick, backendUser(key)!!["themenick"].asString)

        val shown = tutorial.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as TutorialCharacterRecyclerAdapter
        // The id is read from the adapter before pickFirstPreset taps that same first preset.
        val preset = shown.widgetPresets[0].presetId
        OnboardRun.pickFirstPreset(tutorial)
        assertEquals("TutorialAlarmFragment", step(tutorial))
        val look = backendUser(key)!!.getAsJsonObject("linkedaccount").getAsJsonObject("extend")
            .getAsJsonObject("equipments")["imageurl"].asString
        // The backend's look URL ends in the preset id, e.g. /preset-12 for preset 12.
        assertTrue(look, look.endsWith("/preset-$preset"))

        // intro, time (07:30 weekly), sound, mission, preview; the last OK asks for the overlay
        // permission, which the user declines. The sound step lists "no sound" and the tutorial
        // tracks of the BGM table; the user picks the third track.
        repeat(2) { tap(tutorial, R.id.okBtn) }
        // The two OK taps passed the intro and time steps, so the sound list is on screen now.
        val sounds = tutorial.findViewById<RecyclerView>(R.id.alarm_sound_recycler_view)!!
        // drop(1) skips entry 0, the no-sound entry, leaving the tracks in list order.
        assertEquals(listOf("Dispute", "Fantastic Thinking", "Floral Life", "When the Morning Comes"),
            (sounds.adapter as AlarmSoundSelectionAdapter).alarmSounds.drop(1).map { it.title })
        // the screen lays the rows out with height; a tap on the first track's row selects it (white title)
        val row = sounds.findViewHolderForAdapterPosition(1)?.itemView
        // Without a laid-out row inside the list's height, the tap below would reach nothing.
        assertTrue("the tracks have room", row != null && row.height > 0 && row.top < sounds.height)
        tap(row!!)
        // Position 0, the no-sound row, turns black, and position 1, the tapped track, turns
        // white.
        assertEquals(listOf(Color.BLACK, Color.WHITE), (0..1).map {
            sounds.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.titleTv)!!.currentTextColor })
        // Position 3 may have no view yet, so the list scrolls to it first. Since position 0 is no
        // sound, position 3 is the third track.
        sounds.scrollToPosition(3)
        AppRun.idle(200)
        tap(sounds.findViewHolderForAdapterPosition(3)!!.itemView)
        // Three more OKs pass the sound, mission and preview steps. Declining the permission
        // dialog still moves on to the first guide.
        repeat(3) { tap(tutorial, R.id.okBtn) }
        answerDialog(false)
        assertEquals("TutorialTabGuideAlarmFragment", step(tutorial))
        // Reads the app's Room file read-only. The last expression of the inner block, the
        // alarmTime column, is what both use blocks return as saved.
        val saved = SQLiteDatabase.openDatabase(app.getDatabasePath("app_database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT alarmType, alarmFrequency, isAlarmOnOff, alarmTime, alarmSound FROM alarm", null).use { c ->
                assertTrue("one alarm in Room", c.moveToFirst() && c.count == 1)
                assertEquals("WAKEUP", c.getString(0))
                assertEquals("WEEKLY", c.getString(1))
                assertEquals(1, c.getInt(2))
                // alarmSound holds JSON, and only its id field is checked.
                assertEquals(1001001, JsonParser.parseString(c.getString(4)).asJsonObject["id"].asInt)
                c.getLong(3)
            }
        }
        // The stored millis are read as a time of day in the default time zone.
        val at = Calendar.getInstance().apply { timeInMillis = saved }
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))
        val scheduled = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // An alarm with exactly the stored trigger time must be among those Robolectric's
        // AlarmManager holds.
        assertTrue("the alarm is scheduled", scheduled.any { it.triggerAtTime == saved })

        tap(tutorial, R.id.ok_btn)
        assertEquals("TutorialTabGuideMyRoomFragment", step(tutorial))
        tap(tutorial, R.id.ok_btn)
        assertEquals("TutorialTabGuideThemeFragment", step(tutorial))
        tap(tutorial, R.id.ok_btn)
        assertEquals("TutorialCompleteFragment", step(tutorial))
        tap(tutorial, R.id.ok_btn)
        assertTrue(AppRun.follow(tutorial) is MainActivity)
        assertTrue(tutorial.isFinishing)
        // After the complete step, the stored tutorial state is END.
        assertEquals(TutorialFragmentType.END.step, AppStatePref(app).getTutorialState())

        // the next start from the launcher goes straight to the main screen
        val splash = AppRun.launch(SplashActivity::class.java)
        AppRun.idle(2500)
        // With the state at END, a new start skips the tutorial.
        assertTrue(AppRun.follow(splash) is MainActivity)
    }

    @Test
    fun aRestartResumesTheTutorialAtTheSavedStep() {
        val tutorial = AppRun.signInAsGuest()
        enterNick(tutorial, OnboardRun.uniqueNick("Rs"))
        assertEquals("TutorialAvatarFragment", step(tutorial))

        // Started again after the nickname step, the app reopens the tutorial at the avatar step
        // it had reached.
        val splash = AppRun.launch(SplashActivity::class.java)
        AppRun.idle(2500)
        val again = AppRun.follow(splash) as TutorialActivity
        AppRun.idle(1000)
        assertEquals("TutorialAvatarFragment", step(again))
    }

    @Test
    fun nicknameStepKeepsShortBadAndTakenNamesOut() {
        val taken = OnboardRun.uniqueNick("Tk")
        // Another account takes this name at the backend first.
        OnboardRun.otherPhone(taken)
        val tutorial = AppRun.signInAsGuest()
        val ok = tutorial.findViewById<View>(R.id.ok_btn)!!
        val message = tutorial.findViewById<TextView>(R.id.profanity_message_tv)!!

        // Two characters are too few to enable OK.
        type(tutorial, R.id.nick_name_et, "ab")
        assertFalse("too short", ok.isEnabled)
        // A space disables OK and shows the rule message under the field.
        type(tutorial, R.id.nick_name_et, "a b")
        assertFalse("a space breaks the rule", ok.isEnabled)
        assertEquals(app.getString(R.string.common_error_pricacy_main_5), message.text.toString())
        assertTrue(message.isShown)

        // the server refuses a banned word (1012): the field says so, the step stays
        enterNick(tutorial, "badword1")
        // The server refuses the banned word and the field's message changes, with OK disabled.
        assertEquals(app.getString(R.string.common_error_nickname_rule_8), message.text.toString())
        assertFalse(ok.isEnabled)
        assertEquals("TutorialNickNameFragment", step(tutorial))

        // a name another user holds: the server's other error, shown as the common error dialog
        enterNick(tutorial, taken)
        assertFalse("a valid name hides the old error", message.isShown)
        // The server's refusal of a taken name comes as the common error dialog instead of a field
        // message.
        assertEquals(app.getString(R.string.popup_description_common_unknownerror), OnboardRun.dialogText(R.id.titleTv))
        answerDialog(true)
        assertEquals("TutorialNickNameFragment", step(tutorial))
    }
}
