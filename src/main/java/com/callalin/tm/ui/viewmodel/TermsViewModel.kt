/*
 * A view model whose only dependency is the AuthRepository it passes to BaseViewModel, and it adds
 * no members of its own.
 */
package com.callalin.tm.ui.viewmodel

import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TermsViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository)
