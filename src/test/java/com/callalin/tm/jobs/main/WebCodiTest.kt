package com.callalin.tm.jobs.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.dialog.InstallationMyWidgetGuideDialog
import com.callalin.tm.ui.fragment.main.MainHomeFragment
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.ui.viewmodel.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The web "codi" editor opens at the avatar page with a fresh one-time token and talks back through tm:// links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WebCodiTest {
    @After
    fun closeDialogs() = MainRun.closeDialogs()

    /**
     * A blocking HTTP read of the page body from the backend.
     */
    private fun page(url: String) = URL(url).readText()

    @Test
    fun theCodiButtonOpensTheEditorSignedInAndItsCallbacksWork() {
        val main = MainRun.toMain()
        val me = ViewModelProvider(main.get())[MainViewModel::class.java].getUser()!!.publicId
        val list = main.get().supportFragmentManager.fragments.first { it is MainHomeFragment }
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Counting OTP calls before the click lets the test prove the button made exactly one
        // token request.
        val otps = AppRun.backend.calls("/user/otp")

        list.findViewById<View>(R.id.codiEditBtn)!!.performClick()
        AppRun.idle(1000)
        val opened = shadowOf(main.get()).nextStartedActivityForResult.intent
        val url = opened.getStringExtra("url")!!
        // The URL must point at the backend's avatar page in coordinate mode. The assert message
        // is the URL itself, so a failure shows what was opened.
        assertTrue(url, url.startsWith("${AppRun.backend.url()}/avatar/maple-avatar/index.html?page=coordinate&token="))
        assertEquals(otps + 1, AppRun.backend.calls("/user/otp"))
        // Fetching the URL from the backend shows the token is accepted and tied to this user.
        assertTrue(page(url).contains("Signed in as $me."))
        // the widget editor gets a token of its own
        list.findViewById<View>(R.id.widgetEditBtn)!!.performClick()
        AppRun.idle(1000)
        val widgetUrl = shadowOf(main.get()).nextStartedActivityForResult.intent.getStringExtra("url")!!
        assertTrue(widgetUrl, widgetUrl.contains("?page=widget&token="))
        // Comparing the text after "token=" shows the two editors did not share a token.
        assertNotEquals(url.substringAfter("token="), widgetUrl.substringAfter("token="))

        val web = MainRun.start(WebViewActivity::class.java, opened)
        val view = web.get().findViewById<WebView>(R.id.webview)!!
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        val client = shadowOf(view).webViewClient
        // canGoBack is forced true so the goBack link has history to use, and goBackInvocations
        // then counts the call.
        shadowOf(view).setCanGoBack(true)
        assertTrue(client.shouldOverrideUrlLoading(view, "tm://?goBack"))
        assertEquals(1, shadowOf(view).goBackInvocations)
        // The text parameter is URL-encoded, and the chooser's inner intent must carry it decoded,
        // so My%20look becomes My look.
        client.shouldOverrideUrlLoading(view, "tm://?shareCodi&text=My%20look")
        val share = shadowOf(web.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("My look", share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        client.shouldOverrideUrlLoading(view, "tm://?goClose")
        assertTrue(web.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(web.get()).resultCode)
        val result = shadowOf(web.get()).resultIntent
        assertTrue(result.getBooleanExtra("goClose", false))
        // back on home the closed editor refreshes the room and offers the widget install guide
        shadowOf(main.get()).receiveResult(opened, Activity.RESULT_OK, result)
        AppRun.idle(1000)
        assertTrue(ShadowDialog.getLatestDialog() is InstallationMyWidgetGuideDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // A new WebViewActivity is needed because the first one has finished.
        val again = MainRun.start(WebViewActivity::class.java, opened)
        val againView = again.get().findViewById<WebView>(R.id.webview)!!
        shadowOf(againView).webViewClient.shouldOverrideUrlLoading(againView, "tm://?goSetting")
        assertEquals("SettingActivity", shadowOf(again.get()).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        assertTrue(again.get().isFinishing)
    }
}
