/*
 * Exposes the phone repository's phoneNumbers list as LiveData for display. The list is captured
 * once at construction, and nothing here updates it afterwards.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.LiveData
import com.callalin.tm.data.model.PhoneNumber
import com.callalin.tm.data.repository.PhoneRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PhoneNumberFriendsListViewModel @Inject constructor(
    phoneRepository: PhoneRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {
    /**
     * phoneRepository is a plain constructor parameter, not a property, so it can only be used
     * during initialisation, as here.
     */
    private val _friendsList: NotNullMutableLiveData<List<PhoneNumber>> = NotNullMutableLiveData(phoneRepository.phoneNumbers)

    val friendsList: LiveData<List<PhoneNumber>>
        get() = _friendsList
}
