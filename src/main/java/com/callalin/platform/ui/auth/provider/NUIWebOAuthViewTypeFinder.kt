/*
 * Chooses how to show a web OAuth page: a Custom Tab bound to the browser package that handles a
 * sample http URL, or an in-app web view when no such package is found.
 */
package com.callalin.platform.ui.auth.provider

import android.content.Context

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.web.NUICustomTabs

internal class NUIWebOAuthViewTypeFinder {

    internal enum class ViewType {
        WEB,
        CUSTOM_TAB
    }

    fun getLaunchingViewTypeAndPackage(context: Context): Pair<ViewType, String> {

        // Sample url to check custom tab use.
        val uri = "http://www.example.com"
        val customTabBrowserPackage = NUICustomTabs.getCustomTabBrowserPackage(context, uri)
        ToyLog.dd("customTabBrowserPackage: $customTabBrowserPackage")
        // A null or blank package means no Custom Tab browser, so WEB is paired with an empty
        // package name.
        return if (customTabBrowserPackage.isNullOrBlank()) {
            Pair(ViewType.WEB, "")
        } else {
            Pair(ViewType.CUSTOM_TAB, customTabBrowserPackage)
        }
    }
}
