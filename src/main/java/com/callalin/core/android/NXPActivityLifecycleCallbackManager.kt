/*
 * Registers activity lifecycle callbacks on the application right away when it exists, or else
 * keeps them in a pending list that the application-created hook drains once. Both paths end in
 * registerActivityLifecycleCallbacks, and removal clears the pending entry as well as
 * unregistering.
 */
package com.callalin.core.android

import android.app.Application

/**
 * Registers activity lifecycle callbacks with the application. Callbacks added before the
 * application exists are registered as soon as it is created.
 */
class NXPActivityLifecycleCallbackManager private constructor() {
    private val pending = mutableListOf<Application.ActivityLifecycleCallbacks>()

    init {
        NXPApplicationLifeCycleManager.getInstance().addApplicationLifecycleCallbacks { application ->
            val callbacks = synchronized(pending) { pending.toList().also { pending.clear() } }
            callbacks.forEach { application.registerActivityLifecycleCallbacks(it) }
        }
    }

    fun addActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        val application = NXPApplicationManager.getInstance().application
        if (application != null) {
            application.registerActivityLifecycleCallbacks(callback)
        } else {
            synchronized(pending) { pending.add(callback) }
        }
    }

    fun removeActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        // Both steps run so removal works whether the callback is still pending or already
        // registered.
        synchronized(pending) { pending.remove(callback) }
        NXPApplicationManager.getInstance().application?.unregisterActivityLifecycleCallbacks(callback)
    }

    companion object {
        private val sharedInstance: NXPActivityLifecycleCallbackManager by lazy { NXPActivityLifecycleCallbackManager() }

        @JvmStatic
        fun getInstance(): NXPActivityLifecycleCallbackManager = sharedInstance
    }
}
