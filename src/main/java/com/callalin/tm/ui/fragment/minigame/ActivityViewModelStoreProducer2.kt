package com.callalin.tm.ui.fragment.minigame

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer2(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Activity scope; requireActivity throws if the fragment is not attached.
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
