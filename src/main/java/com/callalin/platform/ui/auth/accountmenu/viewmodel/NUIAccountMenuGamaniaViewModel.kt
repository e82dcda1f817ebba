/*
 * Holds two data-binding observables for an account menu: an integer login type and a boolean
 * flag.
 */
package com.callalin.platform.ui.auth.accountmenu.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

internal class NUIAccountMenuGamaniaViewModel {
    var loginType: ObservableInt = ObservableInt()
    val isBindBeanfunAccount: ObservableBoolean = ObservableBoolean()
}
