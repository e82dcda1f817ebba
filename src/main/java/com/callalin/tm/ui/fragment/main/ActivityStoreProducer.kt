package com.callalin.tm.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import functions.ActionCallback

class ActivityStoreProducer(
    private val fragment: Fragment
) : ActionCallback<ViewModelStore> {
    /**
     * The activity's store shares the ViewModel with the host activity.
     */
    override operator fun invoke(): ViewModelStore { return fragment.requireActivity().viewModelStore }
}
