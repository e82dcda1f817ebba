/*
 * Declares host navigation: a title and back-button visibility to read and set, fragment
 * navigation with an optional back-stack entry, and close or back.
 */
package com.callalin.platform.ui.interfaces

import android.app.Fragment

interface NUINavigation {
    fun getNavigationTitle(): String
    fun setNavigationTitle(value: String)
    fun getBackButtonVisibility(): Int
    fun setBackButtonVisibility(value: Int)
    fun navigate(fragment: Fragment, addToBackStack: Boolean = true)
    fun close(sender: Fragment? = null)
    fun back(sender: Fragment? = null)
}
