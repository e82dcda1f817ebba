/*
 * Shared Robolectric steps for the room tests: RoomRun drives the real app screens, and OtherPhone
 * plays a second user that calls the backend directly through AppRun.api. A test usually starts
 * with toMain to bring a fresh guest to MainActivity, then reaches a screen with myRoom, settings
 * or invited, and acts on views with the small helpers (find, text, click, row, tap, dialog,
 * sheet, pick). Most actions end with AppRun.idle so the work they posted can settle before the
 * next check. OtherPhone signs in and sets its nickname in its constructor, so publicId and nick
 * are ready before any test uses it.
 */
package com.callalin.tm.jobs.room

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.SettingActivity
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity
import com.callalin.tm.ui.fragment.friend.widget.FriendListFragment
import com.callalin.tm.ui.fragment.main.MainHomeFragment
import com.callalin.tm.ui.fragment.main.MainMyRoomFragment
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonElement
import com.callalin.core.session.NXToySessionManager
import kr.co.callalin.npaccount.auth.NXToyAuthManager
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.UUID

/** Shared steps of the room tests. */
object RoomRun {
    /** A nickname no other user of this JVM has (3 to 8 letters and digits). */
    fun nick(prefix: String) = prefix + (10000..99999).random()

    /**
     * A new guest with the nickname [nick] at MainActivity: the tutorial's own nickname step, then
     * the tutorial state END set through the app's TutorialViewModel (as TutorialCompleteFragment
     * does after COMPLETE), then the launcher again, which routes a finished tutorial to
     * MainActivity. [link] is the deep link the launcher is opened with, if any.
     */
    fun toMain(nick: String, link: String? = null): MainActivity {
        // A fresh install has no SDK session and no guest id; the SDK's singletons outlive each
        // test's application in one JVM, so the previous test's guest would come back otherwise.
        NXToySessionManager.getInstance().onUpdateUser(null)
        NXToyAuthManager.getInstance().deleteGuestUserId()
        // signInAsGuest hands back the tutorial activity. Its nickname field and OK button are the
        // only tutorial step driven through the UI.
        val tutorial = AppRun.signInAsGuest()
        tutorial.findViewById<EditText>(R.id.nick_name_et)!!.setText(nick)
        AppRun.click(tutorial, R.id.ok_btn)
        // Idling lets the OK click's work finish before the tutorial state is changed underneath
        // it.
        AppRun.idle(1000)
        // ViewModelProvider on the same activity returns the activity-scoped TutorialViewModel
        // instance, so setting END here changes the state the app's own code reads.
        ViewModelProvider(tutorial)[TutorialViewModel::class.java].setTutorialState(TutorialFragmentType.END)
        // With a link, the launcher gets an ACTION_VIEW intent for it, as a tapped deep link
        // would. Without one, the intent argument is null.
        val splash = AppRun.launch(SplashActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })
        AppRun.idle(2500)
        // follow returns the activity the splash started. The cast fails the test if the launcher
        // routed anywhere other than MainActivity.
        val main = AppRun.follow(splash) as MainActivity
        AppRun.idle(2000)
        return main
    }

    /** Settings, opened from the home tab's settings button. */
    fun settings(main: MainActivity): SettingActivity {
        // Selecting the home tab first gives MainHomeFragment a view. requireView would throw if
        // it had none.
        AppRun.click(main, R.id.menu_home)
        val home = main.supportFragmentManager.fragments.first { it is MainHomeFragment }.requireView()
        // The settings button is a compound view: the click goes to its inner R.id.btn, not to
        // setting_btn itself.
        click(home.find(R.id.setting_btn), R.id.btn)
        val settings = AppRun.follow(main) as SettingActivity
        AppRun.idle(1500)
        return settings
    }

    /** The friend list shown in the friend list screen. */
    fun friendListFragment(screen: FriendsForWidgetActivity): FriendListFragment =
        screen.supportFragmentManager.fragments.first { it is FriendListFragment } as FriendListFragment

    /** My public id, as my room shows it. */
    fun myId(main: MainActivity): String =
        text(main.supportFragmentManager.fragments.first { it is MainMyRoomFragment }.requireView(), R.id.my_themeid_tv)

    /**
     * The room an invite link (toMain's addFriend link) opened, once the friend is added and the
     * user tapped OK on the dialog that tells so.
     */
    fun invited(main: MainActivity): UserRoomActivity {
        val room = AppRun.follow(main) as UserRoomActivity
        AppRun.idle(1500)
        // The last plain dialog shown must be the added-friend notice. check throws
        // IllegalStateException if its title differs, and window!! fails if the dialog has no
        // window.
        val added = dialog().window!!.decorView
        check(text(added, R.id.titleTv) == main.getString(R.string.user_room_activity_content_added_new_friend))
        click(added, R.id.positiveBtn)
        return room
    }

    /** The my room tab, opened (again, through the home tab, if it is open) from the bottom navigation. */
    fun myRoom(main: MainActivity): MainMyRoomFragment {
        // When my room is already selected, a detour through home makes the next tap a real change
        // of tab, so the fragment is shown again.
        if (main.find<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId == R.id.menu_my_room) {
            AppRun.click(main, R.id.menu_home)
        }
        AppRun.click(main, R.id.menu_my_room)
        AppRun.idle(1500)
        // first throws NoSuchElementException if no MainMyRoomFragment is attached after the idle.
        return main.supportFragmentManager.fragments.first { it is MainMyRoomFragment } as MainMyRoomFragment
    }

    /**
     * The !! turns a missing id into a NullPointerException at the lookup itself, so a test fails
     * exactly where a view is missing.
     */
    fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Reads the view's current text as a String. A view that is not a TextView fails the cast
     * here.
     */
    fun text(v: View, id: Int): String = v.find<TextView>(id).text.toString()

    fun text(a: Activity, id: Int): String = a.find<TextView>(id).text.toString()

    /** The part of [v] drawn on screen, its parents' clipping included. */
    fun shown(v: View): Rect = Rect().also { v.getGlobalVisibleRect(it) }

    /**
     * performClick runs the listener synchronously. The idle after it lets whatever the click
     * posted run before the caller looks at the result.
     */
    fun click(v: View, id: Int) {
        v.find<View>(id).performClick()
        AppRun.idle(800)
    }

    /** The row of [list] at adapter position [at], scrolled into view. */
    fun row(list: RecyclerView, at: Int): View {
        // RecyclerView only binds rows near the visible range, so scrolling and idling first is
        // what makes findViewHolderForAdapterPosition return a holder.
        list.scrollToPosition(at)
        AppRun.idle(300)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** The first row of [list] whose TextView [textId] shows [text], scrolled into view. */
    fun row(list: RecyclerView, textId: Int, text: String): View {
        // Scans adapter positions in order, scrolling each into view, so the first matching row
        // wins. Rows without a textId view are skipped by the safe calls.
        for (at in 0 until list.adapter!!.itemCount) {
            val v = row(list, at)
            if (v.findViewById<TextView>(textId)?.text?.toString() == text) return v
        }
        // An empty adapter, or no row showing the text, ends here and fails the test naming the
        // wanted text.
        throw AssertionError("no row shows $text")
    }

    /** A finger tap (down, up) on [v], for views that take touches rather than clicks. */
    fun tap(v: View) {
        // Both events share the downTime t, and the up comes 50 ms later, so the view sees one
        // short press.
        val t = SystemClock.uptimeMillis()
        // Coordinates are relative to v, at its centre: 60 and 20 for a 120 by 40 view.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        AppRun.idle(1000)
    }

    /** The dialog shown last (plain dialogs: DialogUtil's, DefaultDialog, ReportDialog, menus). */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The dialog fragment shown under [tag]. */
    fun fragment(fm: FragmentManager, tag: String): DialogFragment = fm.findFragmentByTag(tag) as DialogFragment

    /** The view of the dialog fragment shown under [tag]. */
    fun sheet(fm: FragmentManager, tag: String): View = fragment(fm, tag).requireView()

    /** Picks the item [text] of the DefaultListBottomSheet shown under [tag]. */
    fun pick(fm: FragmentManager, tag: String, text: String) {
        // Each sheet row has a textview label and a separate button. The click goes to the button
        // of the row whose label matches.
        row(sheet(fm, tag).find(R.id.recycler_view), R.id.textview, text).find<View>(R.id.button).performClick()
        AppRun.idle(800)
    }
}

/**
 * Another phone: a second user signed in at the backend stand-in the way the app signs in
 * (toylogin with a platform access id and session key), then calling the same /api endpoints
 * with the app's CommonRequest body.
 */
class OtherPhone(val nick: String) {
    /**
     * A random accessId and secretKey give each OtherPhone its own sign-in, so two instances in
     * one test are two different users.
     */
    private val accessId = "other-" + UUID.randomUUID()
    private val secretKey = UUID.randomUUID().toString()
    /**
     * Property initializers run in order before init, so toylogin is sent with the keys above, and
     * publicId is set before the nickname call.
     */
    val publicId: String = post("/user/toylogin")["publicid"].asString

    init {
        // Sets the nickname on the server right after sign-in. Tests search for this user and
        // check their room by it.
        post("/user/conf/themenick", "newvalue" to nick)
    }

    /** POSTs a CommonRequest plus [fields] to the backend's /api [path]; returns its data (fails on an error code). */
    fun post(path: String, vararg fields: Pair<String, Any>): JsonObject {
        val answer = call(path, *fields)
        // A nonzero code fails with the whole answer in the message. A missing code or data member
        // fails as a null dereference in Gson's accessors.
        check(answer["code"].asInt == 0) { "$path answered $answer" }
        return answer["data"].asJsonObject
    }

    /** The whole answer {code, message, data} of a call. */
    fun call(path: String, vararg fields: Pair<String, Any>): JsonObject {
        // Every call carries the same fixed CommonRequest fields first. Gson's add and addProperty
        // replace an existing member, so a field named like a default overrides it.
        val body = JsonObject().apply {
            addProperty("bias", 0); addProperty("uuid", accessId); addProperty("market", 1)
            addProperty("toycountrycode", "US"); addProperty("language", "en")
            addProperty("accessid", accessId); addProperty("secretkey", secretKey); addProperty("firstcontact", false)
            // JsonElement values go in as they are, and numbers and booleans keep their JSON type,
            // so "relationtype" to 2 becomes "relationtype":2. Anything else is sent as its
            // toString.
            for ((k, v) in fields) when (v) {
                is JsonElement -> add(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                else -> addProperty(k, v.toString())
            }
        }
        // call does not check the code, so tests can assert on error answers; post is the checking
        // wrapper.
        return AppRun.api(path, body)
    }

    /** Public ids of the users following this one. */
    fun followers(): List<String> =
        post("/friend/friendgetlist", "relationtype" to 2)["frienduserlist"].asJsonArray.map { it.asJsonObject["publicid"].asString }

    /** Public ids found by a nickname search from this phone. */
    fun searchNick(value: String): List<String> =
        post("/user/search/themenick", "searchvalue" to value)["result"].asJsonArray.map { it.asJsonObject["user"].asJsonObject["publicid"].asString }
}
