package com.callalin.core.android

import android.app.Application
import android.content.Context
import com.callalin.core_ktx.core.android.NXPContextInterface

/**
 * Holds the application's contexts for SDK code that has none at hand. Both stay null until the
 * application hands them over through setBaseContext and setApplication.
 */
class NXPApplicationManager private constructor() : NXPContextInterface {
    @Volatile
    var application: Application? = null
        private set

    @Volatile
    private var base: Context? = null

    override val applicationContext: Context?
        get() = application?.applicationContext ?: base?.applicationContext

    override val baseContext: Context?
        get() = base ?: application?.baseContext

    fun setBaseContext(context: Context) {
        base = context
    }

    fun setApplication(application: Application) {
        this.application = application
    }

    companion object {
        private val sharedInstance: NXPApplicationManager by lazy { NXPApplicationManager() }

        @JvmStatic
        fun getInstance(): NXPApplicationManager = sharedInstance
    }
}
