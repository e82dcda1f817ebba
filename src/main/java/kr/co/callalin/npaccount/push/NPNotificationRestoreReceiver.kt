/*
 * Handles local-push restore broadcasts: it logs under the local-push tag, passes the context and
 * intent to a new NUINotificationRestore, then calls NUIUserActivityDetection's
 * notificationRestore.
 */
package kr.co.callalin.npaccount.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.platform.ui.localpush.NUINotificationRestore
import com.callalin.platform.ui.push.NUIUserActivityDetection

/**
 * [Local Push] : 재수신
 */
@ExcludeFromDocs
class NPNotificationRestoreReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ToyLog.d(Push.LOCAL_PUSH, "NPNotificationRestore")
        NUINotificationRestore().onReceive(context, intent)
        // Runs after the restore handler returns and is given only the context, not the intent.
        NUIUserActivityDetection().notificationRestore(context)
    }
}
