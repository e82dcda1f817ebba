package com.callalin.tm.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import functions.ActionCallback

class SecondActivityStoreProducer(
    private val fragment: Fragment
) : ActionCallback<ViewModelStore> {
    /**
     * Scopes the ViewModel to the host activity, not this fragment.
     */
    override operator fun invoke(): ViewModelStore { return fragment.requireActivity().viewModelStore }
}
