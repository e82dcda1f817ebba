/*
 * Receives local-push broadcasts, logs each arrival under the push tag, and passes the context and
 * intent unchanged to a new NUINotification instance for handling.
 */
package kr.co.callalin.npaccount.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.platform.ui.localpush.NUINotification

/**
 * [Local Push] : 수신 처리
 */
@ExcludeFromDocs
class NPNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ToyLog.d(Push.PUSH, "NPNotification onReceive")
        // This receiver keeps no handler instance between broadcasts.
        NUINotification().onReceive(context, intent)
    }
}
