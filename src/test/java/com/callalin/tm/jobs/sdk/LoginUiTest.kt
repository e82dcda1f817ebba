package com.callalin.tm.jobs.sdk

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPApplicationManager
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager
import com.callalin.platform.ui.auth.NUIAuth
import com.callalin.platform.ui.auth.turnstile.NUITurnstile
import com.callalin.platform.ui.auth.turnstile.NUITurnstileDialog
import com.callalin.platform.ui.model.NUIError
import kr.co.callalin.npaccount.NPAccount
import kr.co.callalin.npaccount.auth.result.NXToySignOutResult
import kr.co.callalin.npaccount.standin.ToyAccountServiceStandIn
import kr.co.callalin.toy.android.ui.auth.NXPAccountMenuDialogWrapper
import kr.co.callalin.toy.android.ui.auth.NXPLoginSelectDialogWrapper
import com.callalin.platform.ui.auth.provider.nexonplay.NUINexonPlayDataHandler
import com.callalin.platform.ui.auth.provider.nexonplay.NUINexonPlayLoginCallbackActivity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginUiTest {
    private val guest = NXToyLoginType.LoginTypeGuest.value
    private val arena = NXToyLoginType.LoginTypeNXArena.value

    /** These tests change who is signed in; the next test signs in as a guest again (SdkHarness). */
    @After
    fun signOut() {
        val activity = SdkHarness.activity()
        SdkHarness.call<NXToySignOutResult>("sign out") { cb -> NPAccount.getInstance(activity).signOut(activity) { cb(it) } }
    }

    private fun signedOut(): Pair<Activity, NPAccount> {
        val activity = SdkHarness.activity()
        val account = SdkHarness.signedIn(activity)
        SdkHarness.call<NXToySignOutResult>("sign out") { cb -> account.signOut(activity) { cb(it) } }
        return activity to account
    }

    /** Fills the membership sign-in dialog (the maker's own account) and confirms it. */
    private fun enterArenaAccount(activity: Activity, email: String, password: String) {
        val root = SdkUi.root(SdkUi.shown(activity, "NXPArenaLoginDialog"))
        val fields = SdkUi.all(root).filterIsInstance<EditText>()
        fields[0].setText(email)
        fields[1].setText(password)
        SdkUi.all(root).filterIsInstance<Button>().first().performClick()
    }

    /** NPAccount.login(activity) shows the login selector; its guest button signs in at the account service. */
    @Test
    fun selectorSignsInAsGuest() {
        val (activity, account) = signedOut()
        var result: NXToyResult? = null
        account.login(activity) { result = it }
        val selector = SdkUi.shown(activity, "NUILoginSelectDialog")
        SdkUi.clickTag(SdkUi.root(selector), guest)
        SdkHarness.await(what = "sign-in") { result != null }

        assertEquals(result!!.errorText, 0, result!!.errorCode)
        val session = NXToySessionManager.getInstance().validSession!!
        assertEquals(guest, session.type)
        assertTrue(ToyAccountServiceStandIn.isSignedIn(session.userId.toLong()))
        assertNull("the selector closes", SdkUi.fragment(activity, "NUILoginSelectDialog"))

        // Signed in, the same call does not show the selector again.
        val again = SdkHarness.call<NXToyResult>("login again") { cb -> account.login(activity) { cb(it) } }
        assertEquals(NXToyErrorCode.ALREADY_LOGIN.code, again.errorCode)
    }

    /**
     * A selector offering only the maker's own account starts its sign-in at once; the
     * account then may ask for a parent's identity check, a page the InSign stand-in serves
     * without a result, so the check ends as not done.
     */
    @Test
    fun membershipSignInAndParentalCheck() {
        val (activity, _) = signedOut()
        var result: NXToyResult? = null
        NXPLoginSelectDialogWrapper().apply { setResultListener { result = it } }
            .showLoginSelectDialog(activity, listOf(arena), NXToyLoginType.LoginTypeNotLogined.value)
        enterArenaAccount(activity, "parent@sdkui.test", "secret-1")
        SdkHarness.await(what = "sign-in") { result != null }
        assertEquals(result!!.errorText, 0, result!!.errorCode)
        assertEquals(arena, NXToySessionManager.getInstance().validSession!!.type)

        var failure: NUIError? = null
        NUIAuth().verifyParentalIdentity(activity, object : NUIAuth.VerifyParentalIdentityCallback {
            override fun onSuccess(iivKey: String) = throw AssertionError("no identity was verified")
            override fun onFailure(error: NUIError) { failure = error }
        })
        val page = SdkUi.shown(activity, "NUIInsignIdentityVerification")
        val web = SdkUi.webView(SdkUi.root(page))
        val url = shadowOf(web).lastLoadedUrl
        val inSign = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.InSign)
        assertTrue(url, url.startsWith(inSign.trimEnd('/') + "/identity-verification?target=parent&state="))
        // The stand-in page's only link goes back to the app without a result.
        assertTrue(SdkUi.navigate(web, "insign://identity-verification?state=ready&result=cancel"))
        SdkHarness.await(what = "page closed") { SdkUi.fragment(activity, "NUIInsignIdentityVerification") == null }
        assertNull("reported only once the user confirms", failure)
        SdkUi.latestDialog()!!.cancel()
        SdkHarness.await(what = "failure") { failure != null }
        assertEquals(com.callalin.core.auth.AuthErrorCode.Unknown.value, failure!!.code)
    }

    /**
     * Providers whose services are not reachable fail as the code says and leave the list
     * open: Naver's sign-in (set up as a host would, in the manifest) fails at the Naver stand-in;
     * Nexon Play, not installed, offers the store and, declined, leaves the list as it was;
     * closing the selector reports a cancelled sign-in.
     */
    @Test
    fun unreachableProvidersFailAndSelectorCancels() {
        val (activity, _) = signedOut()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.apply {
            putString("NaverOAuthClientId", "sdkui-client")
            putString("NaverOAuthClientSecret", "sdkui-secret")
            putString("NaverOAuthClientName", "sdkui")
        }
        NXPApplicationConfigManager.getInstance().initialize(NXPApplicationManager.getInstance())

        var result: NXToyResult? = null
        val naver = NXToyLoginType.LoginTypeNaver.value
        val nexonPlay = NXToyLoginType.LoginTypeNexonPlay.value
        NXPLoginSelectDialogWrapper().apply { setResultListener { result = it } }
            .showLoginSelectDialog(activity, listOf(guest, naver, nexonPlay), NXToyLoginType.LoginTypeNotLogined.value)
        val selector = SdkUi.shown(activity, "NUILoginSelectDialog")
        fun popup(): String {
            SdkHarness.await(what = "popup") { SdkUi.latestDialog()?.isShowing == true && SdkUi.latestDialog() != selector.dialog }
            return SdkUi.dialogTexts(SdkUi.latestDialog()!!).joinToString()
        }

        SdkUi.clickTag(SdkUi.root(selector), naver)
        val naverPopup = popup()
        assertTrue(naverPopup, naverPopup.contains("(${NXToyErrorCode.NAVERCHN_LOGIN_FAILED.code})"))
        SdkUi.latestDialog()!!.cancel()

        SdkUi.clickTag(SdkUi.root(selector), nexonPlay)
        val notInstalled = app.getString(com.callalin.platform.ui.R.string.npres_login_nexonplay_not_installed)
        assertTrue(popup().contains(notInstalled))
        SdkUi.latestDialog()!!.cancel()
        SdkHarness.await(what = "the list offered again") {
            SdkUi.layout(SdkUi.root(selector))
            SdkUi.all(SdkUi.root(selector)).any { it.tag == guest && it.isShown }
        }
        assertNull(result)
        assertNull(NXToySessionManager.getInstance().validSession)

        selector.dialog.onBackPressed()
        SdkHarness.await(what = "cancel") { result != null }
        assertEquals(NXToyErrorCode.LOGIN_USER_CANCELED.code, result!!.errorCode)
    }

    /** A selector offering only Nexon Play, not installed, closes with an answer once the store offer is declined. */
    @Test
    fun nexonPlayAloneAnswersWhenDeclined() {
        val (activity, _) = signedOut()
        var result: NXToyResult? = null
        NXPLoginSelectDialogWrapper().apply { setResultListener { result = it } }
            .showLoginSelectDialog(activity, listOf(NXToyLoginType.LoginTypeNexonPlay.value), NXToyLoginType.LoginTypeNotLogined.value)
        val selector = SdkUi.shown(activity, "NUILoginSelectDialog")
        SdkHarness.await(what = "popup") { SdkUi.latestDialog()?.isShowing == true && SdkUi.latestDialog() != selector.dialog }
        SdkUi.latestDialog()!!.cancel()
        SdkHarness.await(what = "answer") { result != null }
        assertEquals(com.callalin.core.auth.AuthErrorCode.NoActionRequired.value, result!!.errorCode)
        assertNull(SdkUi.fragment(activity, "NUILoginSelectDialog"))
    }

    /** Each Nexon Play redirect that reaches the callback screen reports its own result, also one arriving while it is open. */
    @Test
    fun nexonPlayCallbackReportsEachRedirect() {
        val app = RuntimeEnvironment.getApplication()
        val tokens = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { tokens += intent!!.getBundleExtra("bundle")!!.getString("token") }
        }, IntentFilter(NUINexonPlayDataHandler.KEY_BROADCAST_ACTION))
        fun redirect(token: String) = Intent(app, NUINexonPlayLoginCallbackActivity::class.java)
            .setData(Uri.parse("tm.nexonplaylogin://game?errorCode=0&requestId=r-$token&token=$token&loginType=$guest"))
        val screen = Robolectric.buildActivity(NUINexonPlayLoginCallbackActivity::class.java, redirect("first")).setup()
        screen.newIntent(redirect("second"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), tokens)
    }

    /**
     * The account menu's login history: the user first agrees to keep it, then sees the
     * account's sign-ins as the account service recorded them (when, on this device).
     */
    @Test
    fun accountMenuShowsLoginHistory() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        NXPAccountMenuDialogWrapper().showAccountMenuDialog(activity, listOf(guest, arena), guest)
        val menu = SdkUi.shown(activity, "NUIAccountMenuDialog")
        SdkUi.click(SdkUi.byId(SdkUi.root(menu), com.callalin.platform.ui.R.id.account_menu_etc_link_account_btn))
        SdkUi.click(SdkUi.byId(SdkUi.root(menu), com.callalin.platform.ui.R.id.btnLoginHistory))
        val root = SdkUi.root(SdkUi.shown(activity, "NPDialogBase"))
        val agree = com.callalin.platform.ui.R.id.agreeButton
        SdkHarness.await(what = "agreement") { SdkUi.all(root).any { it.id == agree } }
        SdkUi.click(SdkUi.byId(root, agree))
        SdkHarness.await(what = "history") { SdkUi.layout(root); android.os.Build.MODEL in SdkUi.texts(root) }
        assertTrue(SdkUi.texts(root).toString(), SdkUi.texts(root).any { Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}""").matches(it) })
    }

    /** The account menu links the signed-in guest to another account (sign-out, then that sign-in). */
    @Test
    fun accountMenuChangesAccount() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        val before = NXToySessionManager.getInstance().validSession!!
        var result: NXToyResult? = null
        NXPAccountMenuDialogWrapper().apply { setResultListener { result = it } }
            .showAccountMenuDialog(activity, listOf(guest, arena), before.type)
        val menu = SdkUi.shown(activity, "NUIAccountMenuDialog")
        SdkUi.click(SdkUi.byId(SdkUi.root(menu), com.callalin.platform.ui.R.id.account_menu_etc_link_account_btn))
        SdkUi.clickTag(SdkUi.root(menu), arena)
        enterArenaAccount(activity, "menu@sdkui.test", "secret-2")
        SdkHarness.await(what = "account change") { result != null }

        assertEquals(result!!.errorText, 0, result!!.errorCode)
        val after = NXToySessionManager.getInstance().validSession!!
        assertEquals(arena, after.type)
        assertTrue(after.userId != before.userId)
        assertNull(SdkUi.fragment(activity, "NUIAccountMenuDialog"))
    }

    /**
     * The Turnstile check opens the security-check page on the InSign host; a page that
     * never reports back (the stand-in's cannot) ends after 15 s as a timeout, and closes.
     */
    @Test
    fun turnstileTimesOut() {
        val activity = SdkHarness.activity()
        var failure: Int? = null
        NUITurnstile().showTurnstileDialog(activity, object : NUITurnstile.SuccessCallback {
            override fun onSuccess(cfToken: String) = throw AssertionError("nothing was verified")
        }, object : NUITurnstile.FailureCallback {
            override fun onFailure(errorCode: Int, errorMessage: String) { failure = errorCode }
        })
        val page = SdkUi.shown(activity, NUITurnstileDialog.TAG)
        val url = shadowOf(SdkUi.webView(SdkUi.root(page))).lastLoadedUrl
        val inSign = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.InSign)
        assertTrue(url, url.startsWith(inSign.trimEnd('/') + "/security-check/turnstile?gid=430007441&type=ingame-mobile"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(14))
        assertNull(failure)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(com.callalin.core.auth.AuthErrorCode.TurnstilePageTimeout.value, failure)
        assertNull(SdkUi.fragment(activity, NUITurnstileDialog.TAG))
    }

    /** A second Turnstile check on the same object also ends after 15 s as a timeout. */
    @Test
    fun turnstileTimesOutAgain() {
        val activity = SdkHarness.activity()
        val turnstile = NUITurnstile()
        val failures = mutableListOf<Int>()
        repeat(2) {
            turnstile.showTurnstileDialog(activity, object : NUITurnstile.SuccessCallback {
                override fun onSuccess(cfToken: String) = throw AssertionError("nothing was verified")
            }, object : NUITurnstile.FailureCallback {
                override fun onFailure(errorCode: Int, errorMessage: String) { failures += errorCode }
            })
            SdkUi.shown(activity, NUITurnstileDialog.TAG)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16))
        }
        assertEquals(List(2) { com.callalin.core.auth.AuthErrorCode.TurnstilePageTimeout.value }, failures)
    }
}
