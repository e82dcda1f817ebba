/*
 * Turns a Boolean callback into a no-argument action that reports false each time it is invoked.
 */
package io.lorralor.sharedmodule.manager

class DenyAction(private val callback: (Boolean) -> Unit): () -> Unit {
    override operator fun invoke() {
        callback(false)
    }
}
