package com.callalin.tm.ui.fragment.main

import functions.ActionCallback

/**
 * Single shared instance for a save listener that needs no reaction.
 */
object EmptySaveCompleteAction : ActionCallback<Unit> {
    override operator fun invoke(): Unit { }
}
