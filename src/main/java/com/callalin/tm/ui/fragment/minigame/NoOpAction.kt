package com.callalin.tm.ui.fragment.minigame

/**
 * A single shared instance, so passing it never allocates.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op callback used when there is no follow-up action
    }
}
