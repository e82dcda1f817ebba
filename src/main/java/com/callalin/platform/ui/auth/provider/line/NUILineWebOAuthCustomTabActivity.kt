/*
 * Translucent activity that opens the LINE login page in a Custom Tab and returns the outcome
 * through setResult. On the first onResume it launches the tab, pinned to the passed browser
 * package when that is non-blank, and saves that flag across recreation. A redirect arriving
 * through onNewIntent is turned into a bundle, giving result 200 with the bundle when it holds
 * both KEY_ACCESSTOKEN and KEY_ID, and 400 otherwise. A later resume with no new intent within 500
 * ms is read as the user leaving the tab and gives result 0.
 */
package com.callalin.platform.ui.auth.provider.line

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsIntent

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NUILineWebOAuthCustomTabActivity: Activity() {
    private lateinit var dataHandler: NUILineWebOAuthDataHandler
    /**
     * Guards against launching the tab again on each resume; it is persisted through the saved
     * instance state.
     */
    private var hasOpenedBrowserAlready = false
    /**
     * Set once a new intent arrives, so the delayed cancel check in onResume does not override a
     * real result.
     */
    private var isCalledOnNewIntent = false
    private var browserPackageName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty package leaves the choice of browser to the system.
        browserPackageName = intent.getStringExtra(KEY_PACKAGE_NAME) ?: ""

        setTheme(R.style.ToyTheme_AppCompat_Translucent_NoActionBar_Fullscreen)
        ToyLog.dd("NUILineWebOAuthCustomTabActivity onCreate(), hashcode: ${hashCode()}")
        dataHandler = NUILineWebOAuthDataHandler(applicationContext)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        isCalledOnNewIntent = true
        ToyLog.dd("NUILineWebOAuthCustomTabActivity onNewIntent(), hashcode: ${hashCode()}")
        // An intent without a data URI is ignored, so no result is set and the activity stays
        // open.
        intent?.data?.let {
            val bundle = dataHandler.createLoginResult(it)
            if (bundle.containsKey("KEY_ACCESSTOKEN") && bundle.containsKey("KEY_ID")) {
                val intent = Intent()
                intent.putExtra("bundle", bundle)
                setResult(200, intent)
                finish()
            } else {
                setResult(400, Intent())
                finish()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        ToyLog.dd("NUILineWebOAuthCustomTabActivity onRestoreInstanceState(), hashcode: ${hashCode()}")
        // Restoring the flag after recreation prevents a second Custom Tab from being opened.
        hasOpenedBrowserAlready = savedInstanceState.getBoolean(KEY_CUSTOM_TAB_OPENED, false)
    }

    override fun onResume() {
        super.onResume()
        ToyLog.dd("NUILineWebOAuthCustomTabActivity onResume(), hashcode: ${hashCode()}, hasOpenedBrowserAlready: $hasOpenedBrowserAlready, packageName: $browserPackageName")
        if (!hasOpenedBrowserAlready) {
            hasOpenedBrowserAlready = true
            val tabsIntent = CustomTabsIntent.Builder().build()
            if (browserPackageName.isNotBlank()) {
                tabsIntent.intent.setPackage(browserPackageName)
            }
            tabsIntent.launchUrl(this, dataHandler.createLoginUri())
        } else {
            // The 500 ms wait lets a redirect intent arrive and set isCalledOnNewIntent before the
            // return is treated as a cancel.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                if (!isCalledOnNewIntent) {
                    setResult(0, Intent())
                    finish()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ToyLog.dd("NUILineWebOAuthCustomTabActivity onSaveInstanceState(), hashcode: ${hashCode()}")
        outState.putBoolean(KEY_CUSTOM_TAB_OPENED, hasOpenedBrowserAlready)
    }

    companion object {
        const val KEY_CUSTOM_TAB_OPENED = "keyCustomTabOpened"
        const val KEY_PACKAGE_NAME = "keyBrowserPackageName"
    }
}
