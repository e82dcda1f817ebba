/*
 * Stores a lambda that supplies the current Activity; getActivity yields null until setProvider
 * registers one.
 */
package io.lorralor.apptest

import android.app.Activity

object ActivityProvider {
    private var activityProvider: (() -> Activity?)? = null

    fun getActivity(): Activity? {
        return activityProvider?.invoke()
    }

    fun setProvider(provider: () -> Activity?) {
        activityProvider = provider
    }
}
