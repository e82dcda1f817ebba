/*
 * A stateless callback that reports false, false and null to onResultCallback, if one is set.
 */
package io.lorralor.sharedmodule.manager

internal object DismissCallback : (() -> Unit) {
    override fun invoke() {
        KmmBYOUManager.onResultCallback?.invoke(false, false, null)
    }
}
