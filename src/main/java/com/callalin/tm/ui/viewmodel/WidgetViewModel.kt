/*
 * Exposes the repository's widget list as LiveData, read a single time when the ViewModel is
 * created.
 */
package com.callalin.tm.ui.viewmodel

import com.callalin.tm.data.model.widget.Widget
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WidgetViewModel @Inject constructor(
    widgetRepository: WidgetRepository,
    private val authRepository: AuthRepository
): BaseViewModel(authRepository){

    /**
     * Observers are not notified of later repository changes unless a new value is assigned to
     * _widgets.
     */
    private val _widgets = NotNullMutableLiveData<List<Widget>>(
        widgetRepository.widgets
    )
    val widgets: NotNullMutableLiveData<List<Widget>>
        get() = _widgets
}
