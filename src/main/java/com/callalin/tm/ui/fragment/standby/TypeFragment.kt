/*
 * Base fragment giving subclasses a StandbyViewModel scoped to the host activity, so they share
 * one instance.
 */
package com.callalin.tm.ui.fragment.standby

import androidx.fragment.app.activityViewModels
import com.callalin.tm.ui.viewmodel.StandbyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class TypeFragment : Hilt_TypeFragment(){

    protected val viewModel: StandbyViewModel by activityViewModels()
}
