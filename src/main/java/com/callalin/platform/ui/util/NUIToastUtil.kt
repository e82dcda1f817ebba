/*
 * Shows toasts one at a time: each call launches a main-thread coroutine that takes a shared
 * mutex, shows the toast, then keeps holding the lock for a fixed delay.
 */
package com.callalin.platform.ui.util

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object NUIToastUtil {
    
    /**
     * One mutex shared by all callers. Because kotlinx `Mutex` is fair, toasts appear in the order
     * they acquire the lock.
     */
    val mutex = Mutex()
    
    private const val SHORT_DELAY = 2600
    private const val LONG_DELAY = 4100
    
    fun show(context: Context, message: CharSequence) {
        show(context, message, Toast.LENGTH_SHORT)
    }
    
    // Toasts are serialized: the lock is held until the toast's display time has passed
    fun show(context: Context, message: CharSequence, duration: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            mutex.withLock {
                // The delay is in milliseconds. Any duration other than `LENGTH_LONG` uses
                // `SHORT_DELAY`.
                val delay = if (duration == Toast.LENGTH_LONG) LONG_DELAY else SHORT_DELAY
                // The toast is built from the application context, not the context that was passed
                // in.
                Toast.makeText(context.applicationContext, message, duration).show()
                withContext(Dispatchers.IO) {
                    delay(delay.toLong())
                }
            }
        }
    }
}
