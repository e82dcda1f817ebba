package com.callalin.tm.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import functions.ActionCallback

class SecondActivityExtrasProducer(
    private val extrasProducer: ActionCallback<CreationExtras>?,
    private val fragment: Fragment
) : ActionCallback<CreationExtras> {
    /**
     * Caller-supplied extras first, falling back to the activity's default creation extras.
     */
    override operator fun invoke(): CreationExtras { return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras }
}
