/*
 * Exposes the locally stored user's public id and theme nick as live data, loaded once when the
 * view model is created, and sends changes to either value through the change-id repository. Both
 * setters raise the shared progressing flag from BaseViewModel before launching, then clear it
 * after calling the success or error callback. A successful nick change is also written into the
 * stored widget.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.ChangeIdRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeIdViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val changeIdRepository: ChangeIdRepository,
    private val authRepository: AuthRepository,
    private val widgetRepository: WidgetRepository,
) : BaseViewModel(authRepository) {
    /**
     * Both start as empty strings, so observers see a non-null value before getId runs.
     */
    private val _userThemeId = NotNullMutableLiveData("")
    private val _userThemeNick = NotNullMutableLiveData("")

    init {
        viewModelScope.launch {
            getId()
        }
    }

    /**
     * Read from local storage on every access, so getId uses whatever the repository holds at call
     * time; with no user, both values become empty strings.
     */
    val user: User? get() = userRepository.getUserFromLocal()

    val userThemeId: NotNullMutableLiveData<String>
        get() = _userThemeId

    val userThemeNick: NotNullMutableLiveData<String>
        get() = _userThemeNick

    fun getId() {
        _userThemeId.value = user?.publicId.orEmpty()
        _userThemeNick.value = user?.themenick.orEmpty()
    }

    fun refreshUserData() {
        viewModelScope.launch {
            // Neither outcome is acted on here.
            when (userRepository.refreshUserData()) {
                is NetworkResult.Success -> {}
                is NetworkResult.Error -> {}
            }
        }
    }

    /**
     * Neither setter updates _userThemeId or _userThemeNick, so the exposed values change only
     * when getId runs again. The callback runs before progressing is cleared, and the error
     * callback receives the code from NetworkResult.Error.
     */
    fun setThemeId(newValue: String, onSuccessListener: () -> Unit, onErrorListener: (Int) -> Unit) {
        _progressing.value = true

        viewModelScope.launch {
            when (val result = changeIdRepository.setThemeId(newValue)) {
                is NetworkResult.Success -> {
                    onSuccessListener.invoke()

                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    onErrorListener.invoke(result.code)

                    _progressing.value = false
                }
            }
        }
    }

    fun setThemeNick(newValue: String, onSuccessListener: () -> Unit, onErrorListener: (Int) -> Unit) {
        _progressing.value = true

        viewModelScope.launch {
            when (val result = changeIdRepository.setThemeNick(newValue)) {
                is NetworkResult.Success -> {
                    // The whole widget is read, its nick replaced and saved back, so its other
                    // fields are passed back as read.
                    val widget: MyWidget = widgetRepository.getMyWidget()
                    widget.themeNick = newValue
                    widgetRepository.setMyWidget(widget)

                    onSuccessListener.invoke()

                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    onErrorListener.invoke(result.code)

                    _progressing.value = false
                }
            }
        }
    }
}
