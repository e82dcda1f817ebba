/*
 * Passes fortune and widget state from the repositories to the UI and forwards requests to them,
 * keeping no state of its own. Suspending repository calls run in viewModelScope and their return
 * values are discarded, so any outcome must be read from the repository-held values re-exported
 * here.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.FortuneRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ForturnViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val widgetRepository: WidgetRepository,
    private val fortuneRepository: FortuneRepository
) : BaseViewModel(authRepository) {

    /**
     * These are the repositories' own objects, not copies, so observers see whatever the
     * repositories publish.
     */
    val myWidget = widgetRepository.myWidget

    val isTodayFortuneChecked = fortuneRepository.isTodayFortuneChecked
    val todayFortune = fortuneRepository.todayFortune

    /**
     * Reads the current value once, for callers that need a snapshot rather than an observer.
     */
    fun currentMyWidget(): MyWidget {
        return widgetRepository.myWidget.value
    }

    /**
     * Runs once per instance, so the checked state is requested as soon as the ViewModel is
     * created.
     */
    init {
        checkTodayFortune()
    }

    /**
     * The launch is cancelled if the ViewModel is cleared before the request finishes.
     */
    fun requestTodayFortune() {
        viewModelScope.launch {
            fortuneRepository.getTodayFortune()
        }
    }

    fun checkTodayFortune() {
        viewModelScope.launch {
            fortuneRepository.checkTodayFortune()
        }
    }

    fun getBackgroundDrawble(): Int {
        return fortuneRepository.getBackgroundDrawble()
    }

    fun getFortuneText(): String {
        return fortuneRepository.getFortuneText()
    }

    fun isEnabledMyRoomAnimation(): Boolean {
        return widgetRepository.isEnabledMyRoomAnimation()
    }
}
