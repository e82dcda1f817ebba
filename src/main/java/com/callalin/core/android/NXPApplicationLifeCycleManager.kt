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
        val application = createdApplication
        if (application != null) {
            callback.onCreate(application)
        } else {
            callbacks.addIfAbsent(callback)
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
        createdApplication = application
        val waiting = callbacks.toList()
        callbacks.clear()
        waiting.forEach { it.onCreate(application) }
    }

    companion object {
        private val sharedInstance: NXPApplicationLifeCycleManager by lazy { NXPApplicationLifeCycleManager() }

        @JvmStatic
        fun getInstance(): NXPApplicationLifeCycleManager = sharedInstance
    }
}
