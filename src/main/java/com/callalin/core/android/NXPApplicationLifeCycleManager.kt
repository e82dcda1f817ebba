package com.callalin.core.android

import android.app.Application
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the Application to SDK parts once it is created. A callback added after creation is called
 * at once; one added before waits for onApplicationCreated.
 */
class NXPApplicationLifeCycleManager private constructor() {

    fun interface ApplicationLifecycleCallbacks {
        fun onCreate(application: Application)
    }

    private val callbacks = CopyOnWriteArrayList<ApplicationLifecycleCallbacks>()

    @Volatile
    private var createdApplication: Application? = null

    fun addApplicationLifecycleCallbacks(callback: ApplicationLifecycleCallbacks) {
        val application = synchronized(callbacks) {
            createdApplication.also { if (it == null) callbacks.addIfAbsent(callback) }
        }
        if (application != null) {
            callback.onCreate(application)
        }
    }

    fun removeApplicationLifecycleCallbacks(callback: ApplicationLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    /**
     * Called from the application's onCreate. Records the application, reads its SDK config and
     * then calls every waiting callback once.
     */
    fun onApplicationCreated(application: Application) {
        NXPApplicationManager.getInstance().setApplication(application)
        NXPApplicationConfigManager.getInstance().initialize(NXPApplicationManager.getInstance())
        val waiting = synchronized(callbacks) {
            createdApplication = application
            callbacks.toList().also { callbacks.clear() }
        }
        waiting.forEach { it.onCreate(application) }
    }

    companion object {
        private val sharedInstance: NXPApplicationLifeCycleManager by lazy { NXPApplicationLifeCycleManager() }

        @JvmStatic
        fun getInstance(): NXPApplicationLifeCycleManager = sharedInstance
    }
}
