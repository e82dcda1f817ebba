/*
 * Passes calls straight through to PermissionRepository for the notification denial count and to
 * WidgetRepository for a MyWidget. It keeps no state of its own and launches no coroutines, so
 * each call runs synchronously on the caller's thread and returns whatever the repository gives.
 */
package com.callalin.tm.ui.viewmodel

import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.PermissionRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WidgetConfigurationViewModel @Inject constructor(
    private val permissionRepository: PermissionRepository,
    private val widgetRepository: WidgetRepository,
    private val authRepository: AuthRepository
): BaseViewModel(authRepository){
    fun isRejectedMoreThanOnce(): Boolean {
        return permissionRepository.isNotificationRejectedMoreThanOnce()
    }

    fun plusNotificationDeniedCount() {
        permissionRepository.plusNotificationDeniedCount()
    }

    fun getMyWidget(): MyWidget {
        return widgetRepository.getMyWidget()
    }
}
