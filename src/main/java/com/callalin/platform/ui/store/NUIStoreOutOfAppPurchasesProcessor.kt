/*
 * Holds back out-of-app purchase notifications until the app process is in the foreground and a
 * callback is set. onUpdated records that an update is pending; it is delivered at once when
 * receivable, otherwise later by setCallback or by a main-looper message posted one second after
 * each process resume. A delivery runs the callback once and clears the pending flag, so several
 * updates before delivery collapse into one call.
 */
package com.callalin.platform.ui.store

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.callalin.core.android.NXPProcessLifecycleCallbackManager
import com.callalin.core.android.NXPProcessLifecycleObserver

internal object NUIStoreOutOfAppPurchasesProcessor {
    private const val MESSAGE_SEND_RECEIVE_EVENT_FOR_PENDING = -1
    private const val SEND_MESSAGE_DELAY_MS = 1000L

    /**
     * Single listener; setting a new one replaces the old.
     */
    private var outOfAppPurchasesCallback: (() -> Unit)? = null

    /**
     * True between process resume and pause; starts false, so updates before the first resume are
     * only recorded.
     */
    private var canReceiveEvent = false
    /**
     * Pending flag, set by onUpdated and cleared only after the callback runs.
     */
    private var updateEvent = false

    private val isNotReceivable: Boolean
        get() = !canReceiveEvent || outOfAppPurchasesCallback == null

    private val handler =
        Handler(
            Looper.getMainLooper(),
            Handler.Callback { message: Message ->
                if (message.what == MESSAGE_SEND_RECEIVE_EVENT_FOR_PENDING) {
                    sendEvent()
                    return@Callback true
                }
                false
            },
        )

    private val processLifecycleObserver: NXPProcessLifecycleObserver =
        object : NXPProcessLifecycleObserver {
            override fun onResume() {
                canReceiveEvent = true
                // Example: an update arrives while paused, so nothing is sent; on resume this
                // message fires after 1000 ms and the callback runs once.
                handler.sendEmptyMessageDelayed(
                    MESSAGE_SEND_RECEIVE_EVENT_FOR_PENDING, SEND_MESSAGE_DELAY_MS
                )
            }

            override fun onPause() {
                canReceiveEvent = false
            }
        }

    /**
     * Registration happens when the object is first accessed, not at app start.
     */
    init {
        NXPProcessLifecycleCallbackManager.getInstance()
            .addProcessLifecycleObserver(processLifecycleObserver)
    }

    /**
     * Does not check canReceiveEvent itself; the pending flag stays set when no callback exists.
     */
    private fun sendEvent() {
        if (!updateEvent) return
        outOfAppPurchasesCallback?.let {
            it()
            updateEvent = false
        }
    }

    fun onUpdated() {
        updateEvent = true
        if (isNotReceivable) return
        sendEvent()
    }

    /**
     * Delivers any pending update immediately to the new callback.
     */
    fun setCallback(callback: () -> Unit) {
        outOfAppPurchasesCallback = callback
        sendEvent()
    }

    fun removeCallback() {
        outOfAppPurchasesCallback = null
    }
}
