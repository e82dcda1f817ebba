package com.callalin.tm.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import functions.ActionCallback

class SecondActivityFactoryProducer(
    private val fragment: Fragment
) : ActionCallback<ViewModelProvider.Factory> {
    /**
     * The activity's default factory; the fragment must be attached when called.
     */
    override operator fun invoke(): ViewModelProvider.Factory { return fragment.requireActivity().defaultViewModelProviderFactory }
}
