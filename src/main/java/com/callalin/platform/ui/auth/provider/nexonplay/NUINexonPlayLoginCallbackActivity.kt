/*
 * Entry point for the login redirect. On first launch and on every relaunch, the activity parses
 * the intent's data URI with the data handler. It sends the resulting bundle as a local broadcast
 * under the handler's action, then finishes. onCreate must create the handler before the first
 * handleLoginResult. onNewIntent replaces the intent before handling, so each call reads the
 * newest URI.
 */
package com.callalin.platform.ui.auth.provider.nexonplay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.platform.ui.R

internal class NUINexonPlayLoginCallbackActivity : Activity() {
    private lateinit var dataHandler: NUINexonPlayDataHandler

    private fun handleLoginResult() {
        // If there is no data URI, the result is a bundle that carries only the error flag, so the
        // receiver still gets a failure result.
        val bundle = intent?.data?.let { data ->
            dataHandler.createLoginResult(data)
        } ?: run {
            ToyLog.e(Authentication.AUTHENTICATION, "onNewIntent was called, but there was no data bundle.")

            bundleOf().also { bundleToUse ->
                bundleToUse.putBoolean(NUINexonPlayDataHandler.KEY_RESPONSE_ERROR, true)
            }
        }

        val broadcastIntent = Intent()

        broadcastIntent.action = NUINexonPlayDataHandler.KEY_BROADCAST_ACTION
        // Receivers must read the result from the "bundle" extra.
        broadcastIntent.putExtra("bundle", bundle)

        // A local broadcast reaches only receivers registered in this process, and the activity
        // finishes right after sending.
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToyLog.dd("onCreate(), hashcode: ${hashCode()}")
        setTheme(R.style.ToyTheme_AppCompat_Translucent_NoActionBar_Fullscreen)

        // Must come before handleLoginResult because the lateinit field throws if it is read
        // before assignment.
        dataHandler = NUINexonPlayDataHandler()
        handleLoginResult()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ToyLog.dd("onNewIntent(), hashcode: ${hashCode()}")
        // handleLoginResult reads the intent property, so without setIntent it would parse the
        // earlier URI again.
        setIntent(intent)

        handleLoginResult()
    }

}
