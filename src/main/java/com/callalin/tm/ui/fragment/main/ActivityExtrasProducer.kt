package com.callalin.tm.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import functions.ActionCallback

class ActivityExtrasProducer(
    private val extrasProducer: ActionCallback<CreationExtras>?,
    private val fragment: Fragment
) : ActionCallback<CreationExtras> {
    /**
     * A supplied producer takes precedence; otherwise the activity's default creation extras are
     * used.
     */
    override operator fun invoke(): CreationExtras { return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras }
}
