/*
 * Routes activity results to callbacks registered by request code. Registering again with the same
 * code replaces the earlier callback, and each callback fires at most once because delivering a
 * result removes it.
 */
package com.callalin.core_ktx.core.android

import android.content.Intent
import com.callalin.core_ktx.core.log.ToyLog
import java.util.concurrent.ConcurrentHashMap

object NXPActivityResultManager {
    private val activityResultCallbacks = ConcurrentHashMap<Int, ActivityResultCallback>()

    /**
     * A null callback is ignored and leaves any existing registration for that code in place.
     */
    fun registerActivityResultCallback(requestCode: Int, callback: ActivityResultCallback?) {
        callback?.let {
            activityResultCallbacks[requestCode] = it
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Because the entry is removed here, a second result with the same code finds no callback.
        val callback = activityResultCallbacks.remove(requestCode)
        ToyLog.d(
            message = "onActivityResult(). requestCode :$requestCode, callback :$callback"
        )
        callback?.onActivityResult(requestCode, resultCode, data)
    }

    fun interface ActivityResultCallback {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent)
    }
}
