package com.callalin.tm.jobs.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.datasource.local.ToyLocalDataSource
import com.callalin.tm.data.pref.AppStatePref
import com.callalin.tm.data.pref.UserPref
import com.callalin.tm.jobs.nofront.AppGraph
import com.callalin.tm.jobs.onboarding.OnboardRun.answerDialog
import com.callalin.tm.jobs.onboarding.OnboardRun.backendUser
import com.callalin.tm.jobs.onboarding.OnboardRun.dialogText
import com.callalin.tm.jobs.onboarding.OnboardRun.linkTypes
import com.callalin.tm.jobs.onboarding.OnboardRun.tap
import com.callalin.tm.jobs.onboarding.OnboardRun.type
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Link a Maple ID, link the platform account, unlink. */
@RunWith(RobolectricTestRunner::class)
class AccountLinkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = OnboardRun.fresh()

    /** Account screen → link button → (outside Korea) the notice, accepted → the login screen. */
    private fun loginScreen(account: FragmentActivity): FragmentActivity {
        tap(account, R.id.nexon_btn)
        assertEquals(app.getString(R.string.popup_description_setting_linkage_foreign), dialogText(R.id.contentTv))
        answerDialog(true)
        val login = AppRun.follow(account) as FragmentActivity
        AppRun.idle(500)
        return login
    }

    /** The text fields and buttons in [v], in order. */
    private fun fields(v: View): List<View> = when (v) {
        is EditText, is Button -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { fields(v.getChildAt(it)) }
        else -> listOf()
    }

    private fun linkMapleId(login: FragmentActivity, password: String) {
        type(login, R.id.input_id_et, "tester")
        type(login, R.id.input_password_et, password)
        tap(login, R.id.maple_login_view_btn)
        AppRun.idle(1500)
    }

    @Test
    fun mapleIdLinksWithTheRightPasswordOnly() {
        val (main, key) = OnboardRun.toMain(OnboardRun.uniqueNick("Mp"))
        val (_, account) = OnboardRun.accountScreen(main)
        val login = loginScreen(account)
        tap(login, R.id.maple_id_login_btn)

        linkMapleId(login, "wrong")
        assertEquals(app.getString(R.string.view_description_login_loginfail02), dialogText(R.id.titleTv))
        answerDialog(true)
        assertFalse(login.isFinishing)
        assertFalse(311L in linkTypes(backendUser(key)!!))

        linkMapleId(login, "test1234")
        assertTrue(login.isFinishing)
        assertTrue(311L in linkTypes(backendUser(key)!!))
        assertTrue(UserPref(app).getUser()!!.linkedAccounts.any { it.linkType == 311L })
    }

    @Test
    fun platformAccountLinksThroughTheSignInDialog() {
        val (main, key) = OnboardRun.toMain(OnboardRun.uniqueNick("Pf"))
        val (_, account) = OnboardRun.accountScreen(main)
        val login = loginScreen(account)
        // the serial number the link brings is sent to those watching the app's toy user
        val toyUser = AppGraph.providers(ToyLocalDataSource::class.java).first().get().toyUser
        val sent = mutableListOf<String>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { toyUser.collect { sent += it.nexonSn } }
        tap(login, R.id.login_with_nexon_account_btn)
        AppRun.idle(500)

        // the SDK's sign-in dialog: id, password, confirm
        val fields = fields(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        (fields[0] as EditText).setText("member" + System.nanoTime() + "@example.com")
        (fields[1] as EditText).setText("secret")
        fields[2].performClick()
        AppRun.idle(2000)

        assertTrue(login.isFinishing)
        assertTrue(310L in linkTypes(backendUser(key)!!))
        watch.cancel()
        assertTrue(toyUser.value.nexonSn.isNotEmpty())
        assertEquals(toyUser.value.nexonSn, sent.last())
        account.recreate()
        AppRun.idle(1500)
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id.unlink_btn)!!.visibility)
        assertTrue(account.findViewById<TextView>(R.id.next_btn_tv)!!.text.isNotEmpty())
    }

    @Test
    fun cancelInTheSignInDialogClosesItQuietly() {
        val (main, key) = OnboardRun.toMain(OnboardRun.uniqueNick("Cn"))
        val login = loginScreen(OnboardRun.accountScreen(main).second)
        tap(login, R.id.login_with_nexon_account_btn)
        val signIn = ShadowDialog.getLatestDialog()!!
        tap(fields(signIn.window!!.decorView).last())    // id, password, confirm, cancel
        AppRun.idle(1000)

        assertFalse(signIn.isShowing)
        assertFalse("no error dialog", OnboardRun.dialogShowing())
        assertFalse(login.isFinishing)
        assertFalse(310L in linkTypes(backendUser(key)!!))
    }

    @Test
    fun unlinkSignsOutAndWipesTheLocalAccount() {
        val (main, key) = OnboardRun.toMain(OnboardRun.uniqueNick("Ul"))
        val (_, account) = OnboardRun.accountScreen(main)
        val login = loginScreen(account)
        tap(login, R.id.maple_id_login_btn)
        linkMapleId(login, "test1234")
        account.recreate()
        AppRun.idle(1500)

        tap(account, R.id.unlink_btn)
        assertEquals(app.getString(R.string.popup_description_setting_unlink), dialogText(R.id.contentTv))
        answerDialog(true)
        AppRun.idle(1500)
        assertTrue(account.isFinishing)
        assertNull(UserPref(app).getUser())
        assertEquals(TutorialFragmentType.WELCOME.step, AppStatePref(app).getTutorialState())
        // the account stays at the server for its key and links
        assertNotNull(backendUser(key))

        val splash = AppRun.launch(SplashActivity::class.java)
        AppRun.idle(2500)
        assertTrue(AppRun.follow(splash) is TutorialActivity)
    }
}
