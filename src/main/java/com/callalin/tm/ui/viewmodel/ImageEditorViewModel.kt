/*
 * Editor ViewModel with no state or methods of its own; everything comes from BaseViewModel and
 * the injected AuthRepository.
 */
package com.callalin.tm.ui.viewmodel

import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ImageEditorViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

}
