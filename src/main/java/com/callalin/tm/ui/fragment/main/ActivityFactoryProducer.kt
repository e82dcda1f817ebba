package com.callalin.tm.ui.fragment.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import functions.ActionCallback

class ActivityFactoryProducer(
    private val fragment: Fragment
) : ActionCallback<ViewModelProvider.Factory> {
    /**
     * The activity's default factory; requireActivity throws if the fragment is detached.
     */
    override operator fun invoke(): ViewModelProvider.Factory { return fragment.requireActivity().defaultViewModelProviderFactory }
}
