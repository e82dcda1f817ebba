package com.callalin.tm.ui.fragment.main

import functions.ActionCallback

/**
 * Single shared instance for a dismiss listener that needs no reaction.
 */
object EmptyDismissAction : ActionCallback<Unit> {
    override operator fun invoke(): Unit { }
}
