/*
 * Relays process-wide foreground and background changes from ProcessLifecycleOwner to a list of
 * observers. The singleton attaches one internal DefaultLifecycleObserver to the process lifecycle
 * on the main thread, and that observer passes each onResume and onPause to every observer added
 * here.
 */
package com.callalin.core.android

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Forwards the process's foreground/background changes (ProcessLifecycleOwner's resume and pause)
 * to the observers added here.
 */
class NXPProcessLifecycleCallbackManager private constructor() {
    private val observers = CopyOnWriteArrayList<NXPProcessLifecycleObserver>()

    private val processObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // The copy-on-write list lets observers be added or removed from other threads while
            // this loop walks a snapshot.
            observers.forEach { it.onResume() }
        }

        override fun onPause(owner: LifecycleOwner) {
            observers.forEach { it.onPause() }
        }
    }

    init {
        // ProcessLifecycleOwner takes observers on the main thread only.
        val register = Runnable { ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            register.run()
        } else {
            // Off the main thread, registration happens later, when the main looper runs the
            // posted task.
            Handler(Looper.getMainLooper()).post(register)
        }
    }

    fun addProcessLifecycleObserver(observer: NXPProcessLifecycleObserver) {
        // addIfAbsent keeps duplicates out, so each observer gets each event once.
        observers.addIfAbsent(observer)
    }

    fun removeProcessLifecycleObserver(observer: NXPProcessLifecycleObserver) {
        observers.remove(observer)
    }

    companion object {
        private val sharedInstance: NXPProcessLifecycleCallbackManager by lazy { NXPProcessLifecycleCallbackManager() }

        @JvmStatic
        fun getInstance(): NXPProcessLifecycleCallbackManager = sharedInstance
    }
}
