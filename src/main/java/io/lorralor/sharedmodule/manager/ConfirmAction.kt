/*
 * Turns a Boolean callback into a no-argument action that reports true each time it is invoked.
 */
package io.lorralor.sharedmodule.manager

class ConfirmAction(private val callback: (Boolean) -> Unit): () -> Unit {
    override operator fun invoke() {
        callback(true)
    }
}
