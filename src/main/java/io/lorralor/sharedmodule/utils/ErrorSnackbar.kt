/*
 * Shows errors from an Activity as a Snackbar on its content view. showError turns a Throwable
 * into a message, hides the two session-token messages outside DEBUG, picks a retry or OK action,
 * and then reports the error if asked. showSnackbar builds the bar, which stays until dismissed in
 * DEBUG and is long otherwise, and runs the retry callback on the main thread.
 */
package io.lorralor.sharedmodule.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.enum_.Environment2
import io.lorralor.sharedmodule.manager.KmmIdentityManager

private fun runRetryAction(callback: Function1<Unit, Unit>?, view: View?) {
    Platform.runOnMainThread {
        callback?.invoke(Unit)
    }
}

private fun dismissSnackbar(snackBar: Snackbar, view: View?) {
    snackBar.dismiss()
}

fun Activity.showError(error: Throwable?, reportable: Boolean, onRetry: Function1<Unit, Unit>?) {
    error?.printStackTrace()
    val message = error?.let {
        KmmCommonUtil.extractErrorMessage(it)
    } ?: "No error message found."
    // Outside DEBUG these messages show nothing and are not reported, because the return comes
    // before reportError.
    if (KmmIdentityManager.environment != Environment2.DEBUG &&
        (message == "Invalid session token" || message == "Session token is expired.")) return
    onRetry?.let {
        showSnackbar(message, KmmStrings.getString(this, "common_text_retry"), it)
    } ?: showSnackbar(message, null, null)
    if (reportable) {
        KmmCommonUtil.reportError(error)
    }
}

fun localize(context: Context?, key: String): String {
    return context?.let {
        KmmStrings.getString(it, key)
    } ?: ""
}

fun Activity.showSnackbar(message: String?, actionText: String?, onAction: Function1<Unit, Unit>?) {
    val view = findViewById<View>(android.R.id.content)!!
    val text = message ?: "NO MESSAGE"
    val snackBar = if (KmmIdentityManager.environment == Environment2.DEBUG)
        Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE) // Don't dismiss
    else
        Snackbar.make(view, text, Snackbar.LENGTH_LONG)

    snackBar.run {
        getView().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 5

        // A null or blank action text gets an OK action that only dismisses, so onAction is
        // ignored.
        if (actionText.isNullOrBlank()) {
            setAction(KmmStrings.getOkText(this@showSnackbar)) {
                dismissSnackbar(snackBar, it)
            }
        } else {
            setAction(actionText) {
                runRetryAction(onAction, it)
            }
        }
        show()
    }
}
