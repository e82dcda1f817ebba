/*
 * A listener that shows the error text of whatever result it receives, without checking its code,
 * in an alert with a localized confirm button.
 */
package kr.co.callalin.npaccount.services

import android.app.Activity
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.platform.ui.R
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.util.NUILocaleManager
import kr.co.callalin.toy.listener.NPListener

/**
 * Shows a banned user the server's message about the ban. completion runs once the user closes
 * the alert, by its button or by cancelling it.
 */
class NXPBanUserHandler(
    private val activity: Activity,
    private val completion: () -> Unit
) : NPListener {

    override fun onResult(result: NXToyResult) {
        // onResult may be called off the main thread, so the dialog is built and shown on the UI
        // thread.
        activity.runOnUiThread {
            NUIAlertDialog(activity).apply {
                setMessage(result.errorText.orEmpty())
                setPositiveButton(
                    NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.confirm)
                ) {
                    dismiss()
                    completion()
                }
                // Cancelling already closes the dialog, so only completion is needed here.
                setOnCancelListener {
                    completion()
                }
            }.show()
        }
    }
}
