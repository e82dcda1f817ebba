/*
 * Forwards success and error message to the manager's result callback, second flag false.
 */
package io.lorralor.sharedmodule.manager

internal object BYOUResultNotifier {
    fun notify(isSuccess: Boolean, errorMessage: String?) {
        KmmBYOUManager.onResultCallback?.invoke(isSuccess, false, errorMessage)
    }
}
