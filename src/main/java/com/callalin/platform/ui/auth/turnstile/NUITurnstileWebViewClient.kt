/*
 * Routes URL loads for the Turnstile WebView: blank URLs are declined, links to the Cloudflare
 * site open in an external browser, and everything else goes to the base client.
 */
package com.callalin.platform.ui.auth.turnstile

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Web
import com.callalin.platform.ui.web.NUIWebViewClient

class NUITurnstileWebViewClient(context: Context) : NUIWebViewClient(context) {

    override fun handleUrl(url: String, action: BrowserAction): Boolean {
        ToyLog.dd("handleUrl: $url")

        if (url.isBlank()) {
            return false
        }

        if (url.startsWith("https://www.cloudflare.com")) {
            openExternalBrowser(url)
            return true
        }

        return super.handleUrl(url, action)
    }


    private fun openExternalBrowser(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // Needed because the stored context may not be an Activity, and starting an
                // activity from such a context requires a new task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            ToyLog.e(Web.WEB_VIEW, "Exception while opening browser: $e")
        }
    }
}
