/*
 * Tracks which left and right standby items are selected, along with counters and widget data from
 * WidgetRepository. The two indices are first resolved from stored content ids and are later
 * replaced from StandByItem objects. Each counter is a NotNullMutableLiveData, so its value can be
 * incremented without null checks. startRepeatingTask periodically reloads the widget room and
 * flips refresh after each successful load.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.StandByItem
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.UserEventData
import com.callalin.tm.data.pref.WidgetPref
import com.callalin.tm.data.repository.DataTableRepository
import com.callalin.tm.data.repository.StandbyRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class StandbyViewModel @Inject constructor(
    private val dataTableRepository: DataTableRepository,
    private val standbyRepository: StandbyRepository,
    private val widgetRepository: WidgetRepository,
    private val widgetPref: WidgetPref,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    private val standByItems = standbyRepository.standByItems

    /**
     * indexOf matches by equality, so an item that is absent from the list gives -1, and 0 is
     * returned only if indexOf throws.
     */
    private fun getStandByItemIndex(standByItem: StandByItem): Int {
        return try {
            standByItems.indexOf(standByItem)
        } catch (ex: Exception) {
            0
        }
    }

    /**
     * Returns the first index whose contentId equals id, or 0 when nothing matches or the list is
     * empty, e.g. contentIds [5, 9] with id 9 give 1.
     */
    private fun getStandByItemIndex(id: Long): Int {
        standByItems.forEachIndexed { index, item ->
            if (id == item.contentId) {
                return index
            }
        }
        return 0
    }

    /**
     * Initializers run in declaration order, so standByItems must be declared above these two
     * properties, or they would read it before it is set.
     */
    var standbyItemIndexLeft = getStandByItemIndex(standbyRepository.getStandbyLeft())
        private set

    var standbyItemIndexRight = getStandByItemIndex(standbyRepository.getStandbyRight())
        private set

    /**
     * Starts as true, and each successful room load flips it, so observers react to the change
     * itself rather than to a particular value.
     */
    private val _refresh = NotNullMutableLiveData(true)
    val refresh: LiveData<Boolean> = _refresh

    private val _battery = NotNullMutableLiveData(0)

    private val _date = NotNullMutableLiveData(0)
    private val _clickShowCloseBtn = NotNullMutableLiveData(0)

    val myWidget: MyWidget
        get() = widgetRepository.getMyWidget()

    val myWidgetUserEvent: UserEventData?
        get() = widgetPref.myWidgetUserEvent

    /**
     * A linear scan that returns the imageUrl of the first NPC whose seqid matches, or an empty
     * string when none does.
     */
    fun getNPCImageUrl(npcId: Long): String {
        dataTableRepository.getWidgetNpcFriends().forEach {
            if (it.seqid == npcId) return it.imageUrl
        }
        return ""
    }

    fun isExistenceNPC(npcId: Long): Boolean {
        return dataTableRepository.isExistenceNPC(npcId)
    }

    val matchWidget: MyWidget?
        get() = widgetRepository.matchWidget

    val friendWidgetList: List<Friend>
        get() = widgetRepository.getFriendWidgets()

    val battery: LiveData<Int> = _battery

    val date: LiveData<Int> = _date

    fun changeDate() {
        _date.value += 1
    }

    fun clickShowCloseBtn() {
        _clickShowCloseBtn.value += 1
    }

    val clickShowCloseBtn: LiveData<Int> = _clickShowCloseBtn

    // Reloads the widget room every 15 minutes while the scope is alive.
    fun startRepeatingTask() {
        // Each call starts a new loop, so calling this twice runs two refresh cycles, and a loop
        // only ends when viewModelScope is cancelled.
        viewModelScope.launch {
            while (true) {
                // getMyWidgetRoom launches its own coroutine and returns immediately, so the
                // 900,000 ms delay is counted from when the request starts, not from when it
                // finishes.
                getMyWidgetRoom()
                delay(15 * 60 * 1000L)
            }
        }
    }

    val matchingOnOff: Boolean
        get() = widgetRepository.matchingOnOff

    fun setBattery(power: Int) {
        _battery.value = power
    }

    fun setStandByItem(standByItemLeft: StandByItem, standByItemRight: StandByItem) {
        standbyItemIndexLeft = getStandByItemIndex(standByItemLeft)
        standbyItemIndexRight = getStandByItemIndex(standByItemRight)
    }

    private fun getMyWidgetRoom() {
        // Set before the launch so the flag is already true when this returns, and it is cleared
        // afterwards whether the result is Success or Error.
        _progressing.value = true
        viewModelScope.launch {
            when (widgetRepository.getMyWidgetRoom()) {
                is NetworkResult.Success -> {
                    _refresh.value = _refresh.value.not()
                }
                is NetworkResult.Error -> {
                }
            }
            _progressing.value = false
        }
    }
}
