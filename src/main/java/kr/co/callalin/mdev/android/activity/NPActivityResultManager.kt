/*
 * Routes activity results to one-shot callbacks keyed by request code, kept in one process-wide
 * instance.
 */
package kr.co.callalin.mdev.android.activity

import android.content.Intent
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands activity results to the SDK part that started the activity. A callback is registered
 * under its request code before the activity starts, and is removed when its result arrives, so
 * it runs at most once. The app forwards its results here through NPAccount.onActivityResult.
 */
class NPActivityResultManager private constructor() {

    fun interface ActivityResultCallback {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * A concurrent map, so registering and dispatching may run on different threads.
     */
    private val callbacks = ConcurrentHashMap<Int, ActivityResultCallback>()

    /**
     * Registering a request code again replaces the earlier callback.
     */
    fun registerActivityResultCallback(requestCode: Int, callback: ActivityResultCallback) {
        callbacks[requestCode] = callback
    }

    fun unregisterActivityResultCallback(requestCode: Int) {
        callbacks.remove(requestCode)
    }

    /**
     * Returns whether a callback was registered for the request code.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The callback is removed before it runs, so a duplicate result for the same code returns
        // false, and the callback may register itself again for a later result.
        val callback = callbacks.remove(requestCode) ?: return false
        callback.onActivityResult(requestCode, resultCode, data)
        return true
    }

    companion object {
        @Volatile
        private var instance: NPActivityResultManager? = null

        @JvmStatic
        fun getInstance(): NPActivityResultManager = instance ?: synchronized(this) {
            instance ?: NPActivityResultManager().also { instance = it }
        }
    }
}
