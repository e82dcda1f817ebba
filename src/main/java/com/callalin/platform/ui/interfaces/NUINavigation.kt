package com.callalin.platform.ui.interfaces

import android.app.Fragment

interface NUINavigation {
    var navigationTitle: String
    var backButtonVisibility: Int
    /**
     * The fragment goes onto the back stack unless addToBackStack is false.
     */
    fun navigate(fragment: Fragment, addToBackStack: Boolean = true)
    fun close(sender: Fragment? = null)
    fun back(sender: Fragment? = null)
}
