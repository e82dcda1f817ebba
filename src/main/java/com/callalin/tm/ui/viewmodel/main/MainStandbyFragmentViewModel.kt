/*
 * Keeps the state of the standby setup screen: the list of standby items, which preview slot (left
 * or right) is being edited, and the item shown in each slot. Both slots are filled from stored
 * content ids at construction. setStandbyItemPreview writes into whichever slot is currently
 * selected, and saveStandbyItemId writes both slots' ids back to the repository. The permission,
 * FAQ and standby on/off calls pass straight through to their repositories.
 */
package com.callalin.tm.ui.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.model.StandByItem
import com.callalin.tm.data.repository.FAQRepository
import com.callalin.tm.data.repository.PermissionRepository
import com.callalin.tm.data.repository.StandbyRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainStandbyFragmentViewModel @Inject constructor(
    private val standbyRepository: StandbyRepository,
    private val permissionRepository: PermissionRepository,
    private val faqRepository: FAQRepository,
    private val authRepository: AuthRepository,
) : BaseViewModel(authRepository) {

    /**
     * Must stay declared above the two preview fields, because their initializers call
     * getStandbyItmFromId, which reads this list during construction.
     */
    private val _standByItems: NotNullMutableLiveData<List<StandByItem>> = NotNullMutableLiveData(standbyRepository.standByItems)
    private val _standbyPreviewSelectionPosition: NotNullMutableLiveData<StandbyPreviewSelectionPosition> = NotNullMutableLiveData(StandbyPreviewSelectionPosition.LEFT)
    /**
     * A stored id that is not in the list falls back to the first item, or to a default
     * StandByItem when the list is empty.
     */
    private val _standbyItemPreviewLeft: NotNullMutableLiveData<StandByItem> = NotNullMutableLiveData(getStandbyItmFromId(standbyRepository.getStandbyLeft()))
    private val _standbyItemPreviewRight: NotNullMutableLiveData<StandByItem> = NotNullMutableLiveData(getStandbyItmFromId(standbyRepository.getStandbyRight()))

    val standbyItemPreviewLeft: LiveData<StandByItem>
        get() = _standbyItemPreviewLeft

    val standbyItemPreviewRight: LiveData<StandByItem>
        get() = _standbyItemPreviewRight

    val standbyItemPreviewLeftValue: StandByItem
        get() = _standbyItemPreviewLeft.value

    val standbyItemPreviewRightValue: StandByItem
        get() = _standbyItemPreviewRight.value

    /** 현재 preview 로 선택된 stand by item 의 리스트 내 index 반환 */
    fun getLeftStandbyItemIndex(): Int = _standByItems.value.indexOf(_standbyItemPreviewLeft.value)

    /**
     * indexOf compares with equals and returns -1 when the right preview item is not in the
     * current list, for example the default item used when the list is empty.
     */
    fun getRightStandbyItemIndex(): Int = _standByItems.value.indexOf(_standbyItemPreviewRight.value)

    fun getStandByItems(): LiveData<List<StandByItem>> = _standByItems

    fun getStandbyFaqAddr() = faqRepository.standbyFaqAddr.asLiveData()

    fun getStandbyPreviewSelectionPosition(): LiveData<StandbyPreviewSelectionPosition> {
        return _standbyPreviewSelectionPosition
    }

    fun isRejectedMoreThanOnce(): Boolean = permissionRepository.isNotificationRejectedMoreThanOnce()

    /** stand by 모드 on/off 여부 반환 */
    fun isStandByOnOff(): Boolean = standbyRepository.isStandByOnOff()

    fun plusNotificationDeniedCount() = permissionRepository.plusNotificationDeniedCount()

    /** preview 로 선택된 왼쪽/오른쪽 stand by 항목의 id 저장 */
    fun saveStandbyItemId() {
        // Only the contentId is stored; on the next construction it is mapped back to an item
        // through getStandbyItmFromId.
        standbyRepository.setStandbyLeft(standbyItemPreviewLeft.value!!.contentId)
        standbyRepository.setStandbyRight(standbyItemPreviewRight.value!!.contentId)
    }

    /** 스탠드 바이 모드가 설정되어 있는지 해당 값을 변경하기 위한 함수 */
    fun setIsStandByOnOff(isActive: Boolean) {
        // The write runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it completes.
        viewModelScope.launch { standbyRepository.isStandByOnOff(isActive) }
    }

    fun setStandbyItemPreview(standByItem: StandByItem) {
        // For example, after setStandbyPreviewSelectionPosition(RIGHT), a chosen item replaces
        // only the right preview and the left one stays unchanged.
        when (_standbyPreviewSelectionPosition.value) {
            StandbyPreviewSelectionPosition.LEFT -> _standbyItemPreviewLeft.value = standByItem
            StandbyPreviewSelectionPosition.RIGHT -> _standbyItemPreviewRight.value = standByItem
            else -> { /** Nothing */ }
        }
    }

    fun setStandbyPreviewSelectionPosition(standbyPreviewSelectionPosition: StandbyPreviewSelectionPosition) {
        this._standbyPreviewSelectionPosition.value = standbyPreviewSelectionPosition
    }

    /** preview 선택 위치를 LEFT 로 초기화 */
    fun initStandbyPreviewSelectionPosition() {
        _standbyPreviewSelectionPosition.value = StandbyPreviewSelectionPosition.LEFT
    }

    /** preview 에서 선택된 위치 (왼쪽/오른쪽) */
    enum class StandbyPreviewSelectionPosition {
        LEFT, RIGHT
    }

    /**
     * Linear scan that returns the first item with a matching contentId; for example, id 7 looked
     * up in a list with ids [3, 5] yields the item with id 3.
     */
    private fun getStandbyItmFromId(contentId: Long): StandByItem {
        val list = _standByItems.value
        for (standByItem in list) {
            if (standByItem.contentId == contentId) {
                return standByItem
            }
        }
        return if (list.isNotEmpty()) list[0] else StandByItem()
    }
}
