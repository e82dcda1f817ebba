package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform

/** Posts a boolean callback to the main thread. */
internal class MainThreadBooleanCallback(
    private val callback: (Boolean, Throwable?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Carries no value; the invoker always supplies true itself.
        Platform.runOnMainThread(BooleanCallbackInvoker(callback))
    }
}
