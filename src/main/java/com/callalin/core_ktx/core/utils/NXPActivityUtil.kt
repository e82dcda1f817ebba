/*
 * Runs actions on the Android main thread, either at once or posted through one shared main-looper
 * Handler.
 */
package com.callalin.core_ktx.core.utils

import android.os.Handler
import android.os.Looper

internal object NXPActivityUtil {

    /**
     * Created lazily on first use, then reused.
     */
    private var mainHandler: Handler? = null

    /**
     * Get mainHandler to process actions inside Main Thread
     * @return mainHandler
     */
    @Deprecated("Use Coroutines instead by yourself")
    fun getMainHandler(): Handler {
        if (mainHandler == null) {
            synchronized(NXPActivityUtil::class.java) {
                mainHandler = Handler(Looper.getMainLooper())
            }
        }
        return mainHandler!!
    }

    @Deprecated("Use Coroutines instead by yourself")
    fun runOnUiThread(action: Runnable) {
        // Off the main thread, post queues the action, so this method returns before it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run()
        } else {
            getMainHandler().post(action)
        }
    }
}
