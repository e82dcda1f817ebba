/*
 * Base platform fragment that holds an application context, a navigation controller, a progress
 * controller and a one-shot result callback, and drops all of them in onDestroy.
 */
package com.callalin.platform.ui.base

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import com.callalin.platform.ui.interfaces.NUINavigation
import com.callalin.platform.ui.interfaces.NUIProgress
import com.callalin.platform.ui.model.NUIError

open class NUIFragment : Fragment() {
    protected lateinit var applicationContext: Context
        private set
    var navigationController: NUINavigation? = null
    private var progressController: NUIProgress? = null
    private var fragmentCallback: NUIFragmentCallback? = null

    protected fun getProgressController(): NUIProgress? {
        return progressController
    }

    fun setProgressController(progress: NUIProgress?) {
        this.progressController = progress
    }

    fun setFragmentCallback(fragmentCallback: NUIFragmentCallback?) {
        this.fragmentCallback = fragmentCallback
    }

    /**
     * Each dispatch clears the callback after calling it, so only the first success or failure
     * reaches a given callback and later dispatches do nothing until a new one is set.
     */
    protected fun dispatchSuccessResult(result: Any = Unit) {
        fragmentCallback?.onSuccess(result)
        this.fragmentCallback = null
    }

    /**
     * A null detail is sent as an empty string inside NUIError.
     */
    protected fun dispatchFailureResult(code: Int, message: String, detail: String? = null) {
        fragmentCallback?.onFailure(
            NUIError(
                code,
                message,
                detail ?: ""
            )
        )
        this.fragmentCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity must be attached here; the application context is kept so it outlives the
        // activity.
        this.applicationContext = activity.applicationContext
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        super.onDestroy()
        navigationController = null
        progressController = null
        fragmentCallback = null
    }
}
