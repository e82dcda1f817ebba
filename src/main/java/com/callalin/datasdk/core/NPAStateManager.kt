/*
 * Keeps one process-wide initialization state in a volatile Int, so a state set on one thread is
 * seen at once on the others; only state 2 counts as ready.
 */
package com.callalin.datasdk.core

/**
 * Initialization state of the DataSDK: 0 not started, 1 initializing, 2 ready, -1 failed.
 */
internal class NPAStateManager private constructor() {
    @Volatile
    private var currentState: Int = 0

    fun setCurrentState(state: Int) {
        currentState = state
    }

    fun getCurrentState(): Int = currentState

    /**
     * Logs are accepted only when initialization has finished.
     */
    fun isReadyState(): Boolean = currentState == 2

    companion object {
        private val sharedInstance by lazy { NPAStateManager() }

        fun getInstance(): NPAStateManager = sharedInstance
    }
}
