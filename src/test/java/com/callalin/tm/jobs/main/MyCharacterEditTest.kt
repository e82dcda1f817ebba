/*
 * Checks two edits reached from the my-room tab of Main. The profile test opens the profile card
 * from my character icon and checks that it shows the user's public id. It then follows the edit
 * button into EditProfileActivity, picks a background, an outline and a position, saves, and reads
 * the profile back in a fresh editor. The bubble test opens the text dialog three times through
 * its local edit() helper. A normal text is stored and shown, a text with a bad word keeps the
 * dialog open and the old text, and an empty text hides every bubble.
 */
package com.callalin.tm.jobs.main

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.model.Profile
import com.callalin.tm.ui.activity.EditProfileActivity
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.fragment.main.MainMyRoomFragment
import com.callalin.tm.ui.viewmodel.ProfileViewModel
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import com.callalin.tm.ui.viewmodel.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The profile card and the speech-bubble text, both reached from my room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MyCharacterEditTest {
    @After
    fun closeDialogs() = MainRun.closeDialogs()

    /**
     * Selects the my-room tab and waits 1.5 s, so its fragment is attached and laid out before
     * lookup.
     */
    private fun myRoom(main: ActivityController<MainActivity>): MainMyRoomFragment {
        AppRun.click(main.get(), R.id.menu_my_room)
        AppRun.idle(1500)
        return main.get().supportFragmentManager.fragments.first { it is MainMyRoomFragment } as MainMyRoomFragment
    }

    /**
     * Finds the dialog by tag in the room fragment's child manager and fails unless its dialog is
     * on screen.
     */
    private fun shown(room: MainMyRoomFragment, tag: String): DialogFragment {
        AppRun.idle(500)
        return (room.childFragmentManager.findFragmentByTag(tag) as DialogFragment).also { assertTrue(it.dialog!!.isShowing) }
    }

    @Test
    fun theProfileCardIsEditedFromMyProfile() {
        val main = MainRun.toMain()
        // ViewModelProvider on the activity returns the activity-scoped instance, the same one
        // Main uses.
        val me = ViewModelProvider(main.get())[MainViewModel::class.java].getUser()!!.publicId
        val room = myRoom(main)
        room.requireView().findViewById<View>(R.id.my_character_icon_iv)!!.performClick()
        val card = shown(room, "ProfileWidgetDialog").requireView()
        assertEquals(me, card.findViewById<TextView>(R.id.themeIdTv)!!.text.toString())

        card.findViewById<View>(R.id.characterEditBtn)!!.performClick()
        AppRun.idle(500)
        // The edit button starts the editor for a result, so its intent is taken from the
        // for-result queue and launched by hand.
        val request = shadowOf(main.get()).nextStartedActivityForResult.intent
        assertEquals(EditProfileActivity::class.java.name, request.component!!.className)
        val edit = MainRun.start(EditProfileActivity::class.java, request)
        AppRun.idle(500)
        edit.get().findViewById<View>(R.id.background_border_3)!!.performClick()
        edit.get().findViewById<View>(R.id.outline_border_2)!!.performClick()
        // One tap on the position button is expected to give Position_ID_4.
        edit.get().findViewById<View>(R.id.position_btn)!!.performClick()
        edit.get().findViewById<View>(R.id.saveBtn)!!.performClick()
        AppRun.idle(1500)
        // Saving must finish the editor.
        assertTrue(edit.get().isFinishing)

        // the card as the server now has it
        val again = MainRun.start(EditProfileActivity::class.java, request)
        // myProfile.value is read right after setup, so it must already be loaded by then.
        val profile = ViewModelProvider(again.get())[ProfileViewModel::class.java].myProfile.value
        assertEquals(Profile.Background_ID_3, profile.background)
        assertEquals(Profile.Outline_ID_2, profile.outLine)
        assertEquals(Profile.Position_ID_4, profile.position)
    }

    @Test
    fun theBubbleTextIsSavedABadTextIsRefusedAndAnEmptyOneHidesTheBubble() {
        val main = MainRun.toMain()
        val room = myRoom(main)
        val widget = room.requireView().findViewById<View>(R.id.mycharacter_rl)!!
        val rooms = ViewModelProvider(main.get())[FriendWidgetViewModel::class.java]
        // The text may appear in any of three bubble views, so the checks below look at all of
        // them.
        val bubbles = listOf(R.id.right_text_tv, R.id.left_text_tv, R.id.big_text_tv).map { widget.findViewById<TextView>(it)!! }
        fun edit(text: String): DialogFragment {
            // The edit icon has to be tapped before the bubble text button can be reached.
            widget.findViewById<View>(R.id.edit_iv)!!.performClick()
            widget.findViewById<View>(R.id.bubble_text_edit_btn)!!.performClick()
            val dialog = shown(room, "CodiTextEditDialog")
            dialog.requireView().findViewById<EditText>(R.id.edit_tv)!!.setText(text)
            dialog.requireView().findViewById<View>(R.id.positive_btn)!!.performClick()
            AppRun.idle(1500)
            return dialog
        }

        edit("Good morning!")
        assertEquals("Good morning!", rooms.codiItemText)
        assertTrue(bubbles.any { it.visibility == View.VISIBLE && it.text.toString() == "Good morning!" })

        val refused = edit("a badword here")
        // A refused text keeps the dialog open with its warning visible, and the stored text keeps
        // its previous value.
        assertTrue(refused.dialog!!.isShowing)
        assertEquals(View.VISIBLE, refused.requireView().findViewById<View>(R.id.text_bad_tv)!!.visibility)
        assertEquals("Good morning!", rooms.codiItemText)
        // Cancel closes the refused dialog, so the next edit() opens a new one.
        refused.requireView().findViewById<View>(R.id.negative_btn)!!.performClick()
        AppRun.idle(500)

        // An empty text is stored as empty rather than refused.
        edit("")
        assertEquals("", rooms.codiItemText)
        assertTrue(bubbles.all { it.visibility == View.GONE })
    }
}
