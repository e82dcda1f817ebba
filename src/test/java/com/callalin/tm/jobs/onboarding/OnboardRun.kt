package com.callalin.tm.jobs.onboarding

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
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.UUID

/** Shared steps of the onboarding and account tests, each done through the app's own screens. */
object OnboardRun {
    /** Before each test: see AppRun.fresh. */
    fun fresh() = AppRun.fresh()

    /** The tutorial step on screen: the class name of the fragment the tutorial shows. */
    fun step(tutorial: FragmentActivity): String? =
        tutorial.supportFragmentManager.findFragmentById(R.id.fragment_layout)?.javaClass?.simpleName

    /** The signed-in user's OpenPass key as the tutorial holds it. */
    fun key(tutorial: TutorialActivity): String =
        ViewModelProvider(tutorial)[TutorialViewModel::class.java].user!!.tmUid

    /** Taps a view; the app's Mtb buttons take the tap on their inner button. */
    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id)!!)

    /**
     * A view without a btn child is clicked itself.
     */
    fun tap(view: View) {
        (view.findViewById<View>(R.id.btn) ?: view).performClick()
        AppRun.idle(500)
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id)!!.setText(text)
        AppRun.idle(200)
    }

    /** Answers the app's latest two-button dialog (DialogUtil / DefaultDialog). */
    fun answerDialog(positive: Boolean) {
        // Fails when no dialog has been shown yet, and on !! when the dialog lacks the requested
        // button.
        val dialog = ShadowDialog.getLatestDialog()!!
        tap(dialog.findViewById<View>(if (positive) R.id.positiveBtn else R.id.negativeBtn)!!)
    }

    /** All texts shown in a view tree, e.g. of a dialog's window. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** A text of the latest dialog, e.g. R.id.titleTv of a DefaultDialog, R.id.contentTv of DialogUtil's. */
    fun dialogText(id: Int): String = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(id)!!.text.toString()

    /**
     * False both when no dialog was ever shown and when the latest one has closed.
     */
    fun dialogShowing(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

    /** Nickname step: types [nick] and taps OK. */
    fun enterNick(tutorial: TutorialActivity, nick: String) {
        type(tutorial, R.id.nick_name_et, nick)
        tap(tutorial, R.id.ok_btn)
        AppRun.idle(1000)
    }

    /** Avatar step: taps the first preset shown, then OK. */
    fun pickFirstPreset(tutorial: TutorialActivity) {
        val list = tutorial.findViewById<RecyclerView>(R.id.recycler_view)!!
        // A RecyclerView creates item views only when laid out, so it is measured and laid out at
        // 1080 by 1920. Only then can getChildAt(0) find the first preset.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        tap(list.getChildAt(0).findViewById<View>(R.id.item_btn)!!)
        tap(tutorial, R.id.ok_btn)
        AppRun.idle(1000)
    }

    /** The three tab guides, then the complete step's OK, which opens MainActivity. */
    fun guidesAndComplete(tutorial: TutorialActivity): MainActivity {
        // Four OK taps: one for each of the three guides and one for the complete step.
        repeat(4) { tap(tutorial, R.id.ok_btn) }
        val main = AppRun.follow(tutorial) as MainActivity
        AppRun.idle(1500)
        return main
    }

    /** A new guest [nick] through the whole tutorial (alarm step skipped) to MainActivity. */
    fun toMain(nick: String): Pair<MainActivity, String> {
        val tutorial = AppRun.signInAsGuest()
        // The key is read right after sign-in, before any step runs.
        val key = key(tutorial)
        enterNick(tutorial, nick)
        pickFirstPreset(tutorial)
        // The alarm step is skipped with skipBtn rather than filled in.
        tap(tutorial, R.id.skipBtn)
        return guidesAndComplete(tutorial) to key
    }

    /** Home's settings button → SettingActivity → "account" → SettingAccountActivity. */
    fun accountScreen(main: MainActivity): Pair<FragmentActivity, FragmentActivity> {
        tap(main, R.id.setting_btn)
        val settings = AppRun.follow(main) as FragmentActivity
        AppRun.idle(1000)
        tap(settings, R.id.accountBtn)
        val account = AppRun.follow(settings) as FragmentActivity
        AppRun.idle(1500)
        return settings to account
    }

    /**
     * Adds up to five digits from nanoTime: with prefix Wz and a reading of 987654321, 987654321 %
     * 100000 = 54321 gives Wz54321.
     */
    fun uniqueNick(prefix: String) = prefix + (System.nanoTime() % 100000)

    /**
     * An account another phone made at the backend stand-in (toylogin, then its nickname), sent
     * as the app sends them; returns the server's user JSON (tmuid is its OpenPass key).
     */
    fun otherPhone(nick: String): JsonObject {
        // One random value serves as uuid, accessid and secretkey, so no two calls send the same
        // identifiers.
        val access = "phone-" + UUID.randomUUID()
        fun post(path: String, extra: Map<String, String> = mapOf()): JsonObject {
            val body = JsonObject().apply {
                // Both requests send these same fields. Extra entries are added last, and
                // addProperty replaces a field of the same name.
                addProperty("bias", 0); addProperty("uuid", access); addProperty("market", 1)
                addProperty("toycountrycode", "US"); addProperty("language", "en")
                addProperty("accessid", access); addProperty("secretkey", access); addProperty("firstcontact", false)
                extra.forEach { (k, v) -> addProperty(k, v) }
            }
            return AppRun.api(path, body)
        }
        // The user object sits under data in the toylogin reply; the nickname reply is not read.
        val user = post("/user/toylogin").getAsJsonObject("data")
        post("/user/conf/themenick", mapOf("newvalue" to nick))
        return user
    }

    /** The backend's account for an OpenPass key; null when there is none (or it was withdrawn). */
    fun backendUser(key: String): JsonObject? =
        AppRun.backend.userByKey(key)?.let { JsonParser.parseString(it).asJsonObject }

    /** The link types (100 TM, 310 platform, 311 Maple ID) the backend holds for an account. */
    fun linkTypes(user: JsonObject): List<Long> =
        user.getAsJsonArray("linkedaccounts").map { it.asJsonObject["linktype"].asLong }
}
