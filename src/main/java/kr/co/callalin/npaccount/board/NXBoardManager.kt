/*
 * A process-wide singleton that opens an NXPWebInfo page in the platform web dialog and turns the
 * dialog's close callback into an NXToyCloseResult for an optional NPCloseListener.
 */
package kr.co.callalin.npaccount.board

import android.app.Activity
import com.callalin.platform.ui.board.NUIWeb
import kr.co.callalin.mdev.android.web.NXPWebInfo
import kr.co.callalin.npaccount.auth.result.NXToyCloseResult
import kr.co.callalin.npaccount.listener.NPCloseListener

/**
 * Opens SDK web pages (notices, terms, account pages) in the SDK's web dialog.
 */
class NXBoardManager private constructor() {

    /**
     * The close listener is told the closed screen's name and request tag; null drops the close.
     */
    fun showWeb(activity: Activity, webInfo: NXPWebInfo, isLegacyUI: Boolean, closeListener: NPCloseListener?) {
        // The page info is converted with toNUIWebInfo, and isLegacyUI is passed straight through
        // to the dialog.
        NUIWeb.showWeb(activity, webInfo.toNUIWebInfo(), isLegacyUI) { screenName, requestTag ->
            closeListener?.onClose(NXToyCloseResult().apply {
                this.screenName = screenName
                this.requestTag = requestTag
            })
        }
    }

    companion object {
        @Volatile
        private var instance: NXBoardManager? = null

        @JvmStatic
        fun getInstance(): NXBoardManager = instance ?: synchronized(this) {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized keeps two threads from each creating one.
            instance ?: NXBoardManager().also { instance = it }
        }
    }
}
