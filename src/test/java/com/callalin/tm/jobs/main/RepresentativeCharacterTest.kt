/*
 * Walks a member from home through settings and the account screen into linking a platform
 * account. It then chooses a representative character by account and world, and finally checks
 * that my widget loads that character's image. Screens are followed with next(), which starts
 * whatever an activity started last and idles. rowOf() scrolls a list so that a row's view holder
 * exists, and edits() collects the EditText views of a view tree. The backend's call counter
 * confirms that the choice reaches the server.
 */
package com.callalin.tm.jobs.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.RepresentativeCharacterActivity
import com.callalin.tm.ui.fragment.main.MainHomeFragment
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Choose the representative Maple character (account → world → character) among the member's own; my widget then shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RepresentativeCharacterTest {
    @After
    fun closeDialogs() = MainRun.closeDialogs()

    /**
     * Like MainRun.follow, but it never tears down the activity it came from, so earlier screens
     * stay alive to be resumed later.
     */
    private fun next(from: Activity): ActivityController<Activity> {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return MainRun.start(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { AppRun.idle(1000) }
    }

    /**
     * Scrolling first creates a view holder for rows beyond the first screen; without it the
     * lookup returns null and !! throws.
     */
    private fun rowOf(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        AppRun.idle(300)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Walks depth-first in child index order, so the fields come back in layout order.
     */
    private fun edits(v: View): List<EditText> =
        if (v is EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { edits(v.getChildAt(it)) } else listOf()

    @Test
    fun theChosenMapleCharacterBecomesMyWidgetsCharacter() {
        // another member joined the platform first: the app's member is the second, with characters of its own
        (URL("${AppRun.backend.url()}/sdk/bolt/sdk/getNexonSN.nx").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"id":"first@example.com","password":"secret1"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        val main = MainRun.toMain()
        // home → settings → account
        main.get().supportFragmentManager.fragments.first { it is MainHomeFragment }.requireView()
            .findViewById<View>(R.id.setting_btn)!!.findViewById<View>(R.id.btn)!!.performClick()
        AppRun.idle(500)
        val setting = next(main.get())
        setting.get().findViewById<View>(R.id.accountBtn)!!.performClick()
        val account = next(setting.get())
        // The character edit button stays hidden until an account is linked.
        assertEquals(View.GONE, account.get().findViewById<View>(R.id.character_edit_btn)!!.visibility)

        // the platform account is linked first (the app asks to confirm outside Korea)
        account.get().findViewById<View>(R.id.nexon_btn)!!.performClick()
        // The latest dialog is the confirmation, and its positive button lets linking go on.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.positiveBtn)!!.performClick()
        AppRun.idle(300)
        val login = next(account.get())
        login.get().findViewById<View>(R.id.login_with_nexon_account_btn)!!.performClick()
        AppRun.idle(500)
        val fields = edits(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        // The nanoTime suffix makes each run sign in with a name not used before.
        fields[0].setText("rep-${System.nanoTime()}@example.com")
        fields[1].setText("secret1")
        (fields[0].parent as ViewGroup).getChildAt(2).performClick()
        AppRun.idle(2000)
        assertTrue(login.get().isFinishing)
        // The login screen finished itself, so it is torn down by hand and the account screen
        // resumed, as returning to it would do.
        login.pause().stop().destroy()
        account.pause().resume()
        AppRun.idle(1500)

        // character edit → Maple character → the representative character screen
        account.get().findViewById<View>(R.id.character_edit_btn)!!.performClick()
        AppRun.idle(1500)
        // The choice of character kind is a bottom sheet, found by its tag in the account screen's
        // fragment manager.
        val sheet = (account.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("SelectionRepresentativeCharacterBottomSheet")!!
        sheet.requireView().findViewById<View>(R.id.maple_character_btn)!!.performClick()
        AppRun.idle(500)
        val screen = next(account.get())
        assertTrue(screen.get() is RepresentativeCharacterActivity)
        val activity = screen.get() as FragmentActivity
        val characters = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

        // account 2, then its world
        activity.findViewById<View>(R.id.select_account_btn)!!.performClick()
        AppRun.idle(800)
        val accounts = activity.supportFragmentManager.findFragmentByTag("SelectAccountBottomSheet")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Two accounts are expected, and row index 1 is the second one.
        assertEquals(2, accounts.adapter!!.itemCount)
        rowOf(accounts, 1).findViewById<View>(R.id.item_btn)!!.performClick()
        AppRun.idle(800)
        activity.findViewById<View>(R.id.select_world_btn)!!.performClick()
        AppRun.idle(800)
        val worlds = activity.supportFragmentManager.findFragmentByTag("SelectWorldBottomSheet")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        rowOf(worlds, 1).findViewById<View>(R.id.item_btn)!!.performClick()
        AppRun.idle(800)
        // Choosing world row 1 shows that world's name and leaves exactly one character in the
        // list.
        assertEquals("Croa", activity.findViewById<TextView>(R.id.select_world_tv)!!.text.toString())
        assertEquals(1, characters.adapter!!.itemCount)
        assertEquals("TestChar2", rowOf(characters, 0).findViewById<TextView>(R.id.name_tv)!!.text.toString())

        // Calls are counted before the tap, so exactly one new charselect request must follow it.
        val selects = AppRun.backend.calls("/link/maple/charselect")
        rowOf(characters, 0).findViewById<View>(R.id.item_btn)!!.performClick()
        AppRun.idle(1500)
        assertEquals(selects + 1, AppRun.backend.calls("/link/maple/charselect"))
        // The chosen row then shows its selection layout.
        assertEquals(View.VISIBLE, rowOf(characters, 0).findViewById<View>(R.id.select_layout)!!.visibility)

        // my widget, as the room loads it again, shows the chosen character
        val rooms = ViewModelProvider(main.get())[FriendWidgetViewModel::class.java]
        // The room is loaded again through the activity's view model, so the image URL comes from
        // a fresh load.
        rooms.getMyWidgetRoom()
        AppRun.idle(1500)
        val shown = rooms.myWidget.characterImageUrl!!
        // The URL must start with the backend's look path for the chosen character, and the query
        // after ? is not checked.
        assertTrue(shown, shown.startsWith("${AppRun.backend.url()}/avatar/character/look/char-29955623?"))
    }
}
