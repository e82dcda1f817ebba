/*
 * Exercises the settings screen reached from home's settings button: its navigation items, the
 * standby, notification, animation and room-scope dialogs, language change, withdrawal, customer
 * service and the account screen. Dialog fragments are looked up by tag on the activity's manager,
 * or on SettingFragment's child manager for the room scope. AlertDialogs are confirmed through
 * their positiveBtn. Effects are checked where they land: in started activities and services seen
 * through Robolectric shadows, in SharedPreferences, on the clipboard, and at the backend through
 * ThemeRun.post and AppRun.backend.
 */
package com.callalin.tm.jobs.theme

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.service.PowerOnService
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.OpenSourceLicenseActivity
import com.callalin.tm.ui.activity.SettingAccountActivity
import com.callalin.tm.ui.activity.SettingActivity
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.friend.BlockUserListActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.dialog.setting.SettingServiceCenterDialog
import com.callalin.tm.ui.fragment.SettingFragment
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.platform.ui.plate.view.NUIBasePlateDialog
import com.suke.widget.SwitchButton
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    /** Home's settings button, the way users open the settings. */
    private fun openSettings(): Pair<MainActivity, SettingActivity> {
        val main = AppRun.toMain()
        main.requireViewById<View>(R.id.setting_btn).requireViewById<View>(R.id.btn).performClick() // the icon inside the button
        AppRun.idle(500)
        val setting = AppRun.follow(main) as SettingActivity
        AppRun.idle(1000)
        return main to setting
    }

    /**
     * nextStartedActivity removes the intent it returns, so consecutive clicks are each checked
     * against their own start; the result is null when nothing was started.
     */
    private fun started(a: android.app.Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

    /**
     * The latest dialog must be an AlertDialog with a positiveBtn; otherwise the cast or the
     * lookup throws.
     */
    private fun positive() = (ShadowDialog.getLatestDialog() as AlertDialog).requireViewById<Button>(R.id.positiveBtn).performClick()

    /**
     * Throws if no fragment has the tag or if it has no view yet.
     */
    private fun dialog(a: FragmentActivity, tag: String): View =
        (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    @Test
    fun settingItemsOpenWhatTheyName() {
        val (_, setting) = openSettings()
        assertEquals(setting.getString(R.string.setting_app_version, "2.2.4"),
            setting.requireViewById<TextView>(R.id.appVersionNameTv).text.toString())
        // Each item must start the screen it names; started consumes the intent, so each round
        // sees only its own.
        for ((button, screen) in listOf(
            R.id.accountBtn to SettingAccountActivity::class.java,
            R.id.openSourceLicenseBtn to OpenSourceLicenseActivity::class.java,
            R.id.blocklistBtn to BlockUserListActivity::class.java,
        )) {
            AppRun.click(setting, button)
            assertEquals(screen.name, started(setting))
        }
        // The licence item is clicked again, this time to follow it and read contentTv.
        AppRun.click(setting, R.id.openSourceLicenseBtn)
        assertTrue(AppRun.follow(setting)!!.requireViewById<TextView>(R.id.contentTv).text.contains("Apache License 2.0"))
        AppRun.click(setting, R.id.permissionSettingBtn)
        // The permission item asks for confirmation first, and confirming opens the system details
        // page for this package.
        positive()
        val appSettings = shadowOf(setting).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.action)
        assertEquals("package:" + setting.packageName, appSettings.dataString)
    }

    @Test
    fun settingDialogsChangeStandbyNotificationsAnimationAndRoomScope() {
        val (main, setting) = openSettings()
        // TM_PREF holds the standby flag read below.
        val prefs = setting.getSharedPreferences("TM_PREF", Context.MODE_PRIVATE)
        ShadowSettings.setCanDrawOverlays(true)
        // Drains the services started earlier, so the nextStartedService read below is the one the
        // standby switch starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedService != null) Unit // MainActivity's own start
        AppRun.click(setting, R.id.standbyBtn)
        val standby = dialog(setting, "SettingStandbyDialog").requireViewById<SwitchButton>(R.id.standby_onoff_sb)
        // After fresh, standby starts off.
        assertFalse(standby.isChecked)
        standby.isChecked = true
        AppRun.idle(300)
        // The default passed is false, so only a stored true passes; turning standby on must also
        // start PowerOnService.
        assertTrue(prefs.getBoolean("isStandByOnOff", false))
        assertEquals(PowerOnService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        standby.isChecked = false
        AppRun.idle(300)
        // The default here is true, so only an explicitly stored false passes.
        assertFalse(prefs.getBoolean("isStandByOnOff", true))

        // Notifications are enabled, so the dialog's switch must open checked.
        shadowOf(setting.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        AppRun.click(setting, R.id.notificationBtn)
        val notification = dialog(setting, "SettingNotificationDialog")
        assertTrue(notification.requireViewById<SwitchButton>(R.id.notification_enable_sb).isChecked)
        // Tapping the view over the switch leads, after confirmation, to the system's app details
        // settings.
        notification.requireViewById<View>(R.id.notification_enable_v).performClick()
        positive()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(setting).nextStartedActivity.action)

        AppRun.click(setting, R.id.animationBtn)
        val animation = dialog(setting, "SettingAnimationDialog")
        // The current state is recorded, so the test holds for either default.
        val was = animation.requireViewById<SwitchButton>(R.id.myroom_enable_sb).isChecked
        animation.requireViewById<View>(R.id.myroom_enable_v).performClick()
        (setting.supportFragmentManager.findFragmentByTag("SettingAnimationDialog") as DialogFragment).dismiss()
        AppRun.idle(300)
        AppRun.click(setting, R.id.animationBtn)
        assertEquals(!was, dialog(setting, "SettingAnimationDialog").requireViewById<SwitchButton>(R.id.myroom_enable_sb).isChecked)

        // Closing the room: another user can no longer visit it.
        val mine = ThemeRun.user(main)["publicid"].asString
        val visitor = "\"accessid\":\"visitor-${UUID.randomUUID()}\",\"secretkey\":\"k\",\"toycountrycode\":\"US\""
        ThemeRun.post("/user/toylogin", "{$visitor}")
        // Code 0 means the visit is accepted while the room is open.
        assertEquals(0, ThemeRun.post("/user/room/visit", "{$visitor,\"ownerpublicid\":\"$mine\"}")["code"].asInt)
        AppRun.click(setting, R.id.myRoomPublicScopeBtn)
        AppRun.idle(1000)
        val fragment = setting.supportFragmentManager.fragments.single { it is SettingFragment }
        // The scope dialog lives on SettingFragment's child fragment manager, not on the
        // activity's.
        val scope = (fragment.childFragmentManager.findFragmentByTag("MyRoomPublicScopeDialog") as DialogFragment).requireView()
        scope.requireViewById<View>(R.id.noOpenBtn).performClick()
        scope.requireViewById<View>(R.id.okBtn).performClick()
        AppRun.idle(1000)
        assertEquals(setting.getString(R.string.room_public_scope_type_open_none),
            setting.requireViewById<TextView>(R.id.myRoomPublicScopeTv).text.toString())
        // Once the room is closed, the same visit must return a non-zero code.
        assertTrue(ThemeRun.post("/user/room/visit", "{$visitor,\"ownerpublicid\":\"$mine\"}")["code"].asInt != 0)
    }

    @Test
    fun languageChangeRestartsAtTheSplashInTheNewLanguage() {
        val (main, setting) = openSettings()
        AppRun.click(setting, R.id.languageBtn)
        val list = dialog(setting, "SettingLanguageDialog").requireViewById<RecyclerView>(R.id.recyclerview)
        // Each position is scrolled into view before its holder is taken; single requires exactly
        // one item named lang8.
        val japanese = (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            AppRun.idle(100)
            list.findViewHolderForAdapterPosition(it)!!.itemView
        }.single { it.requireViewById<TextView>(R.id.language_name_tv).text == setting.getString(R.string.lang8) }
        japanese.requireViewById<View>(R.id.itemBtn).performClick()
        // Picking the language restarts at SplashActivity with CHANGE_LOCALE set.
        val restart = shadowOf(setting).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra(SplashActivity.CHANGE_LOCALE, false))
        AppRun.idle(300)
        // Both main and settings must finish, so the app starts again only from the splash.
        assertTrue(main.isFinishing && setting.isFinishing)

        val splash = AppRun.launch(SplashActivity::class.java, restart)
        AppRun.idle(3000)
        // The app asks the system for Japanese (the system then applies it to the app's screens).
        assertEquals("ja", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // The splash must go on to MainActivity.
        assertTrue(AppRun.follow(splash) is MainActivity)
    }

    @Test
    fun withdrawRemovesTheAccountAndReturnsToTheTutorial() {
        val (main, setting) = openSettings()
        val tmuid = ThemeRun.user(main)["tmuid"].asString
        // The account must exist at the backend before withdrawal.
        assertTrue(AppRun.backend.userByKey(tmuid) != null)
        AppRun.click(setting, R.id.themeboxSecessionBtn)
        positive()
        AppRun.idle(2000)
        // After confirming, the backend must no longer know the tmuid.
        assertNull(AppRun.backend.userByKey(tmuid))
        assertEquals(TutorialActivity::class.java.name, started(setting))
        assertTrue(setting.isFinishing)
        // No value in userPref, whatever its key, may still contain the tmuid.
        assertTrue(setting.getSharedPreferences("userPref", 0).all.values.none { it.toString().contains(tmuid) })
    }

    @Test
    fun customerServiceOpensThePlateAndTheServiceCentre() {
        val (_, setting) = openSettings()
        AppRun.click(setting, R.id.customerserviceBtn)
        AppRun.idle(1000)
        // The plate is found on the platform fragmentManager, hence the deprecation suppression.
        @Suppress("DEPRECATION") val plate = setting.fragmentManager.findFragmentByTag("BasePlateDialog")
        assertTrue(plate is NUIBasePlateDialog && plate.isAdded)

        // Nothing in the app opens the service-centre dialog; it is shown here as the screen would.
        SettingServiceCenterDialog().show(setting.supportFragmentManager, "SettingServiceCenterDialog")
        AppRun.idle(300)
        val centre = dialog(setting, "SettingServiceCenterDialog")
        centre.requireViewById<View>(R.id.faq_btn).performClick()
        // The FAQ button starts WebViewActivity.
        val faq = shadowOf(setting).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, faq.component!!.className)
        // the FAQ page is on the server of the setting tm.server.url
        val page = AppRun.launch(WebViewActivity::class.java, faq).requireViewById<WebView>(R.id.webview)
        // The loaded URL must equal the backend's /web/faq.html exactly.
        assertEquals("${AppRun.backend.url()}/web/faq.html", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun accountScreenShowsTheAccountAndCopiesItsKeys() {
        val (main, setting) = openSettings()
        AppRun.click(setting, R.id.accountBtn)
        val account = AppRun.follow(setting) as SettingAccountActivity
        AppRun.idle(1000)
        val user = ThemeRun.user(main)
        // open_pass_key_btn shows the tmuid and copies it when clicked.
        val key = account.requireViewById<TextView>(R.id.open_pass_key_btn)
        assertEquals(user["tmuid"].asString, key.text.toString())
        assertEquals(user["publicid"].asString, account.requireViewById<TextView>(R.id.theme_id_tv).text.toString())
        val clipboard = account.getSystemService(ClipboardManager::class.java)!!
        key.performClick()
        // Clip item 0 holds the copied tmuid.
        assertEquals(user["tmuid"].asString, clipboard.primaryClip!!.getItemAt(0).text.toString())
        AppRun.click(account, R.id.theme_id_btn)
        // The theme_id_btn copy replaces the clip with the publicid.
        assertEquals(user["publicid"].asString, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
