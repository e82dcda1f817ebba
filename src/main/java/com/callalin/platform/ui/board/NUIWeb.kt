/*
 * Opens and closes the web dialog, linking the two calls through the shared fragment TAG.
 */
package com.callalin.platform.ui.board

import android.app.Activity

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Web
import com.callalin.platform.ui.web.NUIWebDialog
import com.callalin.platform.ui.web.NUIWebInfo

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object NUIWeb {
    const val TAG = "NUIWebDialog"

    @JvmOverloads
    @JvmStatic
    fun showWeb(activity: Activity, webInfo: NUIWebInfo, isLegacyUI: Boolean = false, closeCallback: ((String, Int) -> Unit)? = null) {
        val dialog = NUIWebDialog.newInstance(activity, webInfo, isLegacyUI)
        dialog.closeListener = closeCallback
        dialog.showDialog(activity, TAG)
    }

    @JvmStatic
    fun closeWeb(activity: Activity) {
        ToyLog.d(Web.WEB_VIEW, "closeWeb")
        // Finds only dialogs shown under TAG. If none is showing, nothing happens, and any
        // exception from the lookup or dismiss is swallowed.
        runCatching {
            (activity.fragmentManager.findFragmentByTag(TAG) as NUIWebDialog?)?.dismiss()
        }
    }
}
