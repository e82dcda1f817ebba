package io.lorralor.sharedmodule.manager

/** Invokes a boolean callback on the main thread. */
internal class BooleanCallbackInvoker(
    private val callback: (Boolean, Throwable?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Always reports true with a null error; this invoker has no false path.
        callback(true, null)
    }
}
