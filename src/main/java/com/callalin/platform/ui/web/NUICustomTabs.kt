package com.callalin.platform.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.platform.ui.R
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.util.NUILocaleManager

import kr.co.callalin.mdev.android.activity.NPActivityResultManager

/**
 * Opens URLs in a Custom Tab, but only in a browser that handles both web schemes and offers a
 * Custom Tabs service.
 */
internal object NUICustomTabs {
    private const val REQUEST_CODE_PLCC_BROWSER = 50425
    private const val SCHEME_HTTP = "http"
    private const val SCHEME_HTTPS = "https"

    private fun isFullBrowser(resolveInfo: ResolveInfo): Boolean {
        // The filter must match ACTION_VIEW, CATEGORY_BROWSABLE, and at least one scheme.
        if (!(resolveInfo.filter.hasAction(Intent.ACTION_VIEW)
                && resolveInfo.filter.hasCategory(Intent.CATEGORY_BROWSABLE)
                && resolveInfo.filter.schemesIterator() != null)
        ) {
            return false
        }
        // The filter must not be restricted to any particular set of authorities
        if (resolveInfo.filter.authoritiesIterator() != null) {
            return false
        }
        // The filter must support both HTTP and HTTPS.
        var supportsHttp = false
        var supportsHttps = false
        val filter = resolveInfo.filter.schemesIterator()
        while (filter.hasNext()) {
            val scheme = filter.next()
            supportsHttp = supportsHttp or (SCHEME_HTTP == scheme)
            supportsHttps = supportsHttps or (SCHEME_HTTPS == scheme)
            // Stop once both schemes are seen. Their order in the filter does not matter.
            if (supportsHttp && supportsHttps) {
                return true
            }
        }

        // at least one of HTTP or HTTPS is not supported
        return false
    }

    /**
     * Used to check whether a given package provides a Custom Tabs service.
     *
     * @param pm [PackageManager] instance used to query resolvers.
     * @return Whether a given package has a service that handles Custom Tabs.
     */
    private fun isSupportedCustomTab(pm: PackageManager, packageName: String): Boolean {
        val serviceIntent = Intent()
        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
        serviceIntent.setPackage(packageName)
        return pm.resolveService(serviceIntent, 0) != null
    }

    /**
     * Prefers the default VIEW handler when it qualifies. Otherwise it returns the last qualifying
     * package in query order, or null when none qualifies.
     */
    internal fun getCustomTabBrowserPackage(context: Context, url: String): String? {
        val pm = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        val defaultViewAppPackage =
            pm.resolveActivity(activityIntent, 0)?.activityInfo?.packageName

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryIntentActivities(
            activityIntent,
            PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER
        )

        var packageNameFromQuery: String? = null
        for (info in resolvedActivityList) {
            if (!isFullBrowser(info)) {
                continue
            }
            val pn = info.activityInfo.packageName
            // Check if there's a Custom Tabs Service bound to this package.
            if (isSupportedCustomTab(pm, pn)) {
                if (pn == defaultViewAppPackage) {
                    return defaultViewAppPackage
                }
                // Remember the latest match and keep looking for the default.
                packageNameFromQuery = pn
            }
        }

        // Cannot use the default; use the suitable one found, if any.
        return packageNameFromQuery
    }

    fun showCustomTab(activity: Activity, url: String, callback: ((NXPError) -> Unit)?) {
        val validUrl = if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            "https://$url"
        } else {
            url
        }

        val packageName = getCustomTabBrowserPackage(activity, validUrl)
        // With no usable browser the user sees an alert, and the callback gets
        // URL_CALL_SETTINGS_CUSTOM_TAB_NOT_SUPPORTED with the same message.
        if (packageName.isNullOrEmpty()) {
            val message = NUILocaleManager.getString(activity.applicationContext, R.string.npres_url_call_settings_browser_not_found)
            val alertBuilder = NUIAlertDialog(activity)
            alertBuilder.setMessage(message)
            alertBuilder.setPositiveButtonText(NUILocaleManager.getString(activity.applicationContext, R.string.confirm))
            alertBuilder.create()
            alertBuilder.show()
            callback?.invoke(NXPError(NXToyErrorCode.URL_CALL_SETTINGS_CUSTOM_TAB_NOT_SUPPORTED.code, message))
            return
        }

        val intent = CustomTabsIntent.Builder().build()
        // Pinning the package skips the app chooser and opens the browser picked above.
        intent.intent.setPackage(packageName) // browser package only use intent filter
        intent.intent.data = Uri.parse(validUrl)

        val callbackId = REQUEST_CODE_PLCC_BROWSER

        // Registered before launching so the result for this request code has a handler. The
        // callback gets an empty NXPError whatever the result code.
        NPActivityResultManager.getInstance().registerActivityResultCallback(
            callbackId
        ) { _, _, _ ->
            callback?.invoke(NXPError())
        }
        activity.startActivityForResult(intent.intent, callbackId)
    }
}
