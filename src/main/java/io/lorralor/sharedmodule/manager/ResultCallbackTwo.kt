/*
 * Adapts onComplete into a handler that takes a user list and an error. invoke delegates to
 * onResult, which ignores both arguments and calls onComplete.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.User2

class ResultCallbackTwo(private val onComplete: () -> Unit) : (List<User2>?, Throwable?) -> Unit {
    fun onResult(result: List<User2>?, error: Throwable?) {
        onComplete()
    }
    override fun invoke(result: List<User2>?, error: Throwable?) {
        onResult(result, error)
    }
}
