package kr.co.callalin.npaccount.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.platform.ui.push.NUIUserActivityDetection

/**
 * Receiver for detecting and responding to user activity.
 */
@ExcludeFromDocs
class NPUserActivityReceiver : BroadcastReceiver() {
    /**
     * Handles received broadcast intents.
     *
     * @param context The context in which the receiver is running.
     * @param intent The intent being received.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Each broadcast gets a fresh detection instance, so this receiver keeps no state between
        // broadcasts.
        NUIUserActivityDetection().onReceive(context, intent)
    }
}
