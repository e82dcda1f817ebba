/*
 * Acts as a go-between screen for a browser login: it opens the target URL in a Custom Tab, waits
 * for the browser to send a deep link back, and returns that link to the caller as its result.
 * onCreate reads the URL and browser package from the starting intent, and onResume later uses
 * them. The first onResume takes the single queued task and launches the tab. A later onNewIntent
 * with data finishes with RESULT_OK. If a later onResume happens and onNewIntent has not run, the
 * screen finishes with RESULT_CANCELED.
 */
package com.callalin.platform.ui.auth.loginselector.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsIntent

import com.callalin.core_ktx.core.log.ToyLog

import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


internal class NUIConsoleLoginActivity : Activity() {

    companion object {
        const val KEY_URL = "TargetURL"
        const val KEY_PACKAGE_NAME = "CustomTabsPackageName"
        const val KEY_RESULT_URI = "ResultUri"
    }

    /**
     * Set by onNewIntent so that the delayed cancel check in onResume does not overwrite a
     * deep-link result with RESULT_CANCELED.
     */
    private var isCalledOnNewIntent: Boolean = false
    private var targetUrlString: String? = null
    private var customTabsPackageName: String? = null

    /**
     * Holds exactly one task. Because poll removes it, only the first onResume opens the tab, and
     * every later resume takes the cancel path.
     */
    private val taskQueue: Queue<() -> Unit> = LinkedList<() -> Unit>().also {
        it.add {
            launchCustomTabs()
        }
    }

    private fun launchCustomTabs() {
        CustomTabsIntent.Builder().build().apply {
            intent.`package` = customTabsPackageName
            // A missing URL extra is parsed as an empty string.
            launchUrl(this@NUIConsoleLoginActivity, Uri.parse(targetUrlString ?: ""))
        }
    }
    /**
     * The URI goes back as a string extra under KEY_RESULT_URI, which the caller reads with
     * getString.
     */
    private fun handleUri(uri: Uri) {
        ToyLog.dd("NUIConsoleLoginActivity, return uri:$uri")
        Intent().apply {
            putExtra(KEY_RESULT_URI, uri.toString())
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.apply {
            customTabsPackageName = getStringExtra(KEY_PACKAGE_NAME)
            targetUrlString = getStringExtra(KEY_URL)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        isCalledOnNewIntent = true
        ToyLog.dd("NUIConsoleLoginActivity.onNewIntent intent:${intent?.data}")

        intent?.data?.let { nonNullIntentData ->
            // handle deeplink
           handleUri(nonNullIntentData)
        }
    }

    override fun onResume() {
        super.onResume()

        // Example: the first resume polls the launch lambda and opens the tab; when the user comes
        // back from the tab, the second resume polls null and starts the 500 ms cancel check.
        taskQueue.poll().also {
            if (null != it) {
                it()
            } else {
                MainScope().launch {
                    // RESULT_CANCELED
                    delay(500)

                    if (!isCalledOnNewIntent) {
                        setResult(Activity.RESULT_CANCELED, Intent())
                        finish()
                    }
                }
            }
        }
    }
}
