package com.callalin.tm.jobs.sdk

import android.Manifest
import android.app.Activity
import android.app.DialogFragment
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.constants.NXToyRequestTag
import com.callalin.core.session.NXToySessionManager
import com.callalin.platform.ui.board.NUIWeb
import com.callalin.platform.ui.common.NUIDialogFragment
import com.callalin.platform.ui.web.NUIWebInfo
import com.callalin.platform.ui.web.interfaces.NUIWebSchemeActionListener
import kr.co.callalin.mdev.android.web.NXPWebSchemeActionListener
import kr.co.callalin.npaccount.NPAccount
import kr.co.callalin.npaccount.auth.result.NXToyCloseResult
import kr.co.callalin.npaccount.jnisupport.GSWebJNISupport
import kr.co.callalin.npaccount.web.GSInAppWeb
import kr.co.callalin.npaccount.web.GSInAppWebRequestInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class WebViewsTest {
    private val pages get() = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Page)

    private fun inAppWebView(activity: Activity, tag: String): WebView? {
        activity.fragmentManager.executePendingTransactions()
        val view = activity.fragmentManager.findFragmentByTag(tag)?.view ?: return null
        return SdkUi.webView(view)
    }

    /**
     * GSInAppWeb lays its page over the app's screen, loads the page server's page, hands a
     * page's scheme to the caller and closes on request, telling its close listener.
     */
    @Test
    fun inAppWebLoadsCallsBackAndCloses() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        val web = GSInAppWeb(Rect(0, 24, 0, 0), "SdkuiWeb")
        var closed: NXToyCloseResult? = null
        web.setOnCloseListener { closed = it }
        var scheme: Pair<String, String>? = null
        val request = GSInAppWebRequestInfo(pages + "event/summer").apply { schemeActions["tmsdk://reward"] = { s, d -> scheme = s to d } }
        web.show(activity, request)
        SdkHarness.await(what = "in-app web") { inAppWebView(activity, "SdkuiWeb") != null }
        val view = inAppWebView(activity, "SdkuiWeb")!!
        SdkHarness.await(what = "load") { shadowOf(view).lastLoadedUrl != null }
        assertEquals(pages + "event/summer", shadowOf(view).lastLoadedUrl)

        assertTrue(SdkUi.navigate(view, "tmsdk://reward?item=7"))
        assertEquals("tmsdk://reward" to "item=7", scheme)
        web.close()
        SdkHarness.await(what = "close") { closed != null }
        assertEquals("SdkuiWeb", closed!!.screenName)
        assertNull(inAppWebView(activity, "SdkuiWeb"))
    }

    /** The JNI side describes the web and its request as JSON; scheme actions reach its one listener. */
    @Test
    fun jniSupportReadsJsonRequests() {
        val activity = SdkHarness.activity()
        val web = GSWebJNISupport.create("""{"margins":{"left":0,"top":40,"right":0,"bottom":0},"tag":"JniWeb"}""")
        assertEquals("JniWeb", web.tag)
        assertEquals(40, web.getMarginSetting().top)
        var got: String? = null
        val listener = object : NXPWebSchemeActionListener {
            override fun actionPerformed(scheme: String, schemeData: String) { got = "$scheme|$schemeData" }
        }
        GSWebJNISupport.showWithRequest(web, activity, """{"url":"${pages}notice","schemeActions":{"tmsdk://jni":null}}""", listener)
        SdkHarness.await(what = "in-app web") { inAppWebView(activity, "JniWeb")?.let { shadowOf(it).lastLoadedUrl } != null }
        val view = inAppWebView(activity, "JniWeb")!!
        assertEquals(pages + "notice", shadowOf(view).lastLoadedUrl)
        assertTrue(SdkUi.navigate(view, "tmsdk://jni?a=1"))
        assertEquals("tmsdk://jni|a=1", got)
        GSWebJNISupport.close(web)
        SdkHarness.await(what = "close") { inAppWebView(activity, "JniWeb") == null }
    }

    /**
     * The SDK's web dialog: an event page gets the user's headers, toy://webview/openurl
     * opens the browser, a registered scheme reaches the caller and the close button tells the
     * close callback.
     */
    @Test
    fun webDialogSchemesAndClose() {
        val activity = SdkHarness.activity()
        SdkHarness.signedIn(activity)
        var scheme: String? = null
        var closed: Pair<String, Int>? = null
        val info = NUIWebInfo(pages + "event/coupon").apply {
            isEventWeb = true
            addSchemeAction("tmsdk://coupon", object : NUIWebSchemeActionListener {
                override fun actionPerformed(schemeAction: String, data: String) { scheme = data }
            })
        }
        NUIWeb.showWeb(activity, info, false) { screen, tag -> closed = screen to tag }
        val root = SdkUi.root(SdkUi.shown(activity, NUIWeb.TAG))
        val view = SdkUi.webView(root)
        assertEquals(pages + "event/coupon", shadowOf(view).lastLoadedUrl)
        assertEquals(NXToySessionManager.getInstance().validSession!!.userId, shadowOf(view).lastAdditionalHttpHeaders["x-toy-npsn"])

        val outside = pages + "faq?id=3"
        assertTrue(SdkUi.navigate(view, "toy://webview/openurl?url=" + URLEncoder.encode(outside, "UTF-8")))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(outside, browser.dataString)
        assertTrue(SdkUi.navigate(view, "tmsdk://coupon?code=A1"))
        assertEquals("code=A1", scheme)
        assertTrue("pages on the web stay in the view", !SdkUi.navigate(view, pages + "event/next"))

        SdkUi.click(SdkUi.byId(root, com.callalin.platform.ui.R.id.closeBtn))
        SdkHarness.await(what = "close") { closed != null }
        assertEquals(NUIWeb.TAG to NXToyRequestTag.CloseWeb.value, closed)
    }

    /**
     * File input, with the NPAccount plumbing: the web dialog's file chooser asks for the camera
     * through the SDK; the host hands the system's answer and the chooser's result to NPAccount,
     * and the page gets the picked file.
     */
    @Test
    fun fileChooserGetsThePickedFile() {
        val activity = SdkHarness.activity()
        val account = NPAccount.getInstance(activity)
        NUIWeb.showWeb(activity, NUIWebInfo(pages + "inquiry"), true)
        val view = SdkUi.webView(SdkUi.root(SdkUi.shown(activity, NUIWeb.TAG)))
        var picked: Array<Uri>? = null
        assertTrue(shadowOf(view).webChromeClient!!.onShowFileChooser(view, ValueCallback { picked = it }, null))
        // The SDK explains first; the user agrees.
        val agree = com.callalin.platform.ui.R.id.permissionAgreeButton
        SdkHarness.await(what = "explanation") { SdkUi.latestDialog()?.findViewById<android.view.View>(agree) != null }
        SdkUi.click(SdkUi.byId(SdkUi.latestDialog()!!.window!!.decorView, agree))

        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        account.onRequestPermissionsResult(activity, asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val file = Uri.parse("content://media/external/images/media/42")
        account.onActivityResult(activity, chooser.requestCode, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), picked!!.toList())
    }

    /** A dialog made with its constructor, without an arguments bundle, still shows. */
    @Test
    fun dialogWithoutArgumentsShows() {
        val activity = SdkHarness.activity()
        NUIDialogFragment().showDialog(activity, "Plain")
        assertTrue(SdkUi.shown(activity, "Plain").dialog.isShowing)
    }

    /** What is set before the first show (not cancelable, the theme given with a style) stays when it shows. */
    @Test
    fun dialogKeepsWhatIsSetBeforeShowing() {
        val activity = SdkHarness.activity()
        NUIDialogFragment().apply { isCancelable = false; setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog) }.showDialog(activity, "Set")
        val shown = SdkUi.shown(activity, "Set")
        assertFalse(shown.isCancelable)
        assertEquals(android.R.style.Theme_Material_Dialog, shown.theme)
    }
}
