/*
 * Shows non-cancelable update prompts whose positive button opens this app's Play Store page and
 * then runs a caller callback. The forced variant passes both buttons straight to callbacks. The
 * optional variant is wrapped by a suspend function that turns the button choice into a Boolean.
 */
package com.callalin.tm.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.callalin.tm.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object UpdateDialog {
    private fun internalShowDialogOptionalUpdate(
        context: Context,
        message: String,
        onNegative: () -> Unit,
        onPositive: () -> Unit
    ) {
        // Built on each call from the context's package name, so the link always targets the app
        // that owns this context.
        val UPDATE_STORE_URL: String = "https://play.google.com/store/apps/details?id=${context.packageName}"
        // Because the dialog is not cancelable, back presses and outside taps do not close it,
        // which leaves the two buttons as its only exits.
        AlertDialog.Builder(context)
            .setTitle(context.getText(R.string.title_game_update))
            .setMessage(message)
            .setNegativeButton(R.string.later) { dialog, _ ->
                dialog.dismiss();
                onNegative.invoke()
            }
            .setPositiveButton(context.getText(R.string.update_now)) { it, _ ->
                it.dismiss();
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(UPDATE_STORE_URL));
                // The store intent is started before onPositive, so the callback runs after the
                // launch request.
                context.startActivity(myAppLinkToMarket);
                onPositive.invoke()
            }
            .setCancelable(false)
            .create().show()
    }

    /**
     * Matches the optional dialog except for the negative label; what closing the game means is
     * left to onNegative.
     */
    fun showDialogForceUpdate(
        context: Context,
        message: String,
        onNegative: () -> Unit,
        onPositive: () -> Unit
    ) {
        val UPDATE_STORE_URL: String = "https://play.google.com/store/apps/details?id=${context.packageName}"
        AlertDialog.Builder(context)
            .setTitle(context.getText(R.string.title_game_update))
            .setMessage(message)
            .setNegativeButton(R.string.close_game) { dialog, _ ->
                dialog.dismiss();
                onNegative.invoke()
            }
            .setPositiveButton(context.getText(R.string.update_now)) { it, _ ->
                it.dismiss();
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(UPDATE_STORE_URL));
                context.startActivity(myAppLinkToMarket);
                onPositive.invoke()
            }
            .setCancelable(false)
            .create().show()
    }

    // Resumes with true when the user chooses to update, false otherwise.
    suspend fun showDialogOptionalUpdate(context: Context, message: String): Boolean {
        // Suspends until a button is tapped. The isActive checks skip resuming a coroutine that
        // was already cancelled, and cancelling does not dismiss the dialog.
        return suspendCancellableCoroutine { emitter ->
            internalShowDialogOptionalUpdate(context, message, onNegative = {
                if (emitter.isActive) {
                    emitter.resume(false)
                }
            },
                onPositive = {
                    if (emitter.isActive) {
                        emitter.resume(true)
                    }
                })
        }
    }
}
