/*
 * Drives the friend widget and my-room screens by forwarding UI actions to the injected
 * repositories and exposing their results as LiveData, StateFlow and SharedFlow. Most network
 * methods follow one path: raise _progressing, launch a coroutine in viewModelScope, await a
 * NetworkResult, then on Success invoke a callback or set a LiveData, and on Error hand the code
 * to setNetworkResultCode. _progressing is cleared after either branch. Room and friend-widget
 * state lives in WidgetRepository; the getters here read it back on each access instead of caching
 * it, so they reflect the repository's latest values.
 */
package com.callalin.tm.ui.viewmodel.friend

import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.model.InventoryItem
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.request.friend.RefreshFriendObjectRequest
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.MyWidgetRoomContainer
import com.callalin.tm.data.model.widget.RewardItem
import com.callalin.tm.data.model.widget.WidgetPositionType
import com.callalin.tm.data.repository.BackgroundRepository
import com.callalin.tm.data.repository.CodiRepository
import com.callalin.tm.data.repository.DataTableRepository
import com.callalin.tm.data.repository.FAQRepository
import com.callalin.tm.data.repository.FriendRepository
import com.callalin.tm.data.repository.InventoryRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.data.type.FriendSourceType
import com.callalin.tm.data.type.NativeWidgetID
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import com.callalin.tm.data.model.widget.WidgetCodiData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FriendWidgetViewModel @Inject constructor(
    private val widgetRepository: WidgetRepository,
    private val friendRepository: FriendRepository,
    private val codiRepository: CodiRepository,
    private val userRepository: UserRepository,
    private val inventoryRepository: InventoryRepository,
    private val dataTableRepository: DataTableRepository,
    private val faqRepository: FAQRepository,
    private val backgroundRepository: BackgroundRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {
    /**
     * Same StateFlow instance as the repository's, so codiItemText, codiItemFontSize and
     * myWidgetPositionType read whatever the repository last published.
     */
    private val _myWidgetRoomContainer: StateFlow<MyWidgetRoomContainer> = widgetRepository.myWidgetRoomContainer
    /**
     * asLiveData collects the repository flow only while the LiveData has an active observer, so
     * value stays null until then and setDirectionLeftOrRight does nothing in that state.
     */
    val friendWidgets: LiveData<List<Friend>> = widgetRepository.slotFriendWidgetList.asLiveData()

    /**
     * Starts false and is set to true only by a successful commentComplain; nothing in this class
     * resets it.
     */
    private val _commentComplainSuccess = NotNullMutableLiveData(false)

    private val _sharedMyWidgetBitmap = MutableLiveData<Bitmap>()
    private val _rewardItem = MutableLiveData<RewardItem>()
    private val _saveComplete = NotNullMutableLiveData(false)

    val commentComplainSuccess: NotNullMutableLiveData<Boolean> get() = _commentComplainSuccess
    val myRoomFaqAddr get() = faqRepository.myRoomFaqAddr.asLiveData()
    val sharedMyWidgetBitmap: LiveData<Bitmap> get() = _sharedMyWidgetBitmap
    val rewardItem: LiveData<RewardItem> get() = _rewardItem
    val saveComplete: NotNullMutableLiveData<Boolean> get() = _saveComplete
    val myWidgetRoomContainer: StateFlow<MyWidgetRoomContainer> get() = _myWidgetRoomContainer

    /**
     * With no replay, a tap emitted while nothing collects is not kept; the one-slot buffer lets
     * tryEmit succeed without suspending when a collector is slightly behind.
     */
    private val _widgetCodiData = MutableSharedFlow<WidgetCodiData>(extraBufferCapacity = 1)
    /**
     * The codi data of the character tapped in my room; each tap is delivered once.
     */
    val widgetCodiData: SharedFlow<WidgetCodiData> get() = _widgetCodiData

    /**
     * Non-suspending, so it can be called straight from a UI callback; if the buffer is already
     * full, tryEmit returns false and this tap is dropped.
     */
    fun sendPostWidgetCodiData(codiData: WidgetCodiData) {
        _widgetCodiData.tryEmit(codiData)
    }

    /**
     * These getters hit the repository on every read, so two reads can differ if the repository
     * changed in between.
     */
    val user: User? get() = userRepository.getUserFromLocal()
    val myWidget: MyWidget get() = widgetRepository.getMyWidget()
    val matchingOnOff get() = widgetRepository.matchingOnOff
    val matchingOnOffTime get() = widgetRepository.matchingOnOffTime
    val widgetInstallationGuideTime get() = widgetRepository.widgetInstasllationGuideTime

    /**
     * Fallbacks apply when widgetData or codiItem is null: empty text, font size "1" and position
     * RIGHT.
     */
    val codiItemText get() = myWidgetRoomContainer.value.widgetData?.codiItem?.texts ?: ""
    val codiItemFontSize get() = myWidgetRoomContainer.value.widgetData?.codiItem?.fontsize ?: "1"
    val myWidgetPositionType get() = myWidgetRoomContainer.value.widgetData?.codiItem?.convertWidgetPositionType() ?: WidgetPositionType.RIGHT

    /**
     * Only widgets whose sourceType is not None are sent. source is the enum ordinal as a Long
     * (ordinal 2 becomes 2L), so reordering FriendSourceType changes the value sent.
     */
    fun refreshFriendWidgets(isApp: Boolean) {
        viewModelScope.launch {
            val refreshFriendObjectList = mutableListOf<RefreshFriendObjectRequest>()
            val friendWidgets = widgetRepository.getFriendWidgets()
            friendWidgets.forEach { widget ->
                if (widget.sourceType != FriendSourceType.None) {
                    refreshFriendObjectList.add(
                        RefreshFriendObjectRequest(
                            friendNo = widget.friendNo,
                            source = widget.sourceType.ordinal.toLong(),
                            widgetid = NativeWidgetID.FriendWidget.id.toString()
                        )
                    )
                }
            }
            // With nothing to refresh, no request is made and _progressing is left untouched.
            if (refreshFriendObjectList.size <= 0) return@launch
            when (val result = friendRepository.refreshFriendWidgets(refreshFriendObjectList, isApp)) {
                is NetworkResult.Success -> {
                    // This method never raises _progressing itself; it only clears it in both
                    // branches.
                    _progressing.value = false
                }
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    fun getOtp(onResult: (String) -> Unit) {
        viewModelScope.launch {
            _progressing.value = true
            when (val result = codiRepository.getOtp()) {
                is NetworkResult.Success -> {
                    // The token reaches the caller only on success, and before the spinner is
                    // cleared.
                    onResult(result.data.onetimetoken)
                    _progressing.value = false
                }
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    /**
     * Exact string comparison against a freshly fetched MyWidget; checkFontSize and
     * checkMyCharacterUrl work the same way.
     */
    fun checkCodiText(codiText: String): Boolean {
        return myWidget.codiText == codiText
    }

    fun checkFontSize(fontsize: String):Boolean {
        return myWidget.fontsize == fontsize
    }



    fun checkMyCharacterUrl(characterUrl: String): Boolean {
        return myWidget.characterImageUrl == characterUrl
    }

    fun getMyWidgetRoom(onSuccess: (() -> Unit)? = null) {
        // Set before launch so the spinner is visible synchronously, before the coroutine starts.
        _progressing.value = true
        viewModelScope.launch {
            // The current connectivity state is passed to the repository, which decides how to
            // load the room with it.
            when (val result = widgetRepository.getMyWidgetRoom(isNetworkAvailable())) {
                is NetworkResult.Success -> {
                    onSuccess?.invoke()
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
            }
            // Runs after either branch, so the spinner clears on success and on failure.
            _progressing.value = false
        }
    }

    /**
     * position must be a valid index into the current list, or get throws. toMutableList copies
     * the list but not the Friend objects, so setting isLeft also changes the element inside the
     * current LiveData value. The whole list is then handed to the repository.
     */
    fun setDirectionLeftOrRight(position: Int, isLeft: Boolean) {
        val changedFirendWidgets = friendWidgets.value?.toMutableList()
        changedFirendWidgets?.get(position)?.isLeft = isLeft
        changedFirendWidgets?.let {
            widgetRepository.setFriendWidgetsIsLeft(it)
        }
    }

    fun setSharedMyWidgetValue(sharedMyWidgetBitmap: Bitmap) {
        _sharedMyWidgetBitmap.value = sharedMyWidgetBitmap
    }

    fun setWidgetInstallationGuideTime(time: Long) {
        widgetRepository.widgetInstasllationGuideTime = time
    }


    fun setSaveComplete(value: Boolean) {
        _saveComplete.value = value
    }

    /**
     * Callers choose this method on API 29 and above and saveBitmapToGalleryUnderApiLevel29 below
     * it.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveBitmapToGallery(bitmap: Bitmap) {
        backgroundRepository.saveBitmapToGallery(bitmap)
    }

    fun saveBitmapToGalleryUnderApiLevel29(bitmap: Bitmap) {
        backgroundRepository.saveBitmapToGalleryUnderApiLevel29(bitmap)
    }

    fun setEmojiReaction(ownerPublicId: String, historyno: Long, commentid: Long, contentid: Int, onSuccess: () -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = widgetRepository.setEmojiReaction(ownerPublicId, historyno, commentid, contentid)) {
                is NetworkResult.Success -> {
                    // The spinner is cleared before onSuccess runs, so the callback may start new
                    // work that raises it again.
                    _progressing.value = false
                    onSuccess.invoke()
                }
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    fun commentComplain(ownerPublicId: String, historyNo: Long, commentId: Long, complain: Long) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = widgetRepository.commentComplain(ownerPublicId, historyNo, commentId, complain)) {
                is NetworkResult.Success -> {
                    // Reported through commentComplainSuccess rather than a callback; observers
                    // see true only after success.
                    _commentComplainSuccess.value = true
                }
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
            }
            _progressing.value = false
        }
    }

    fun getNPCImageUrl(npcId: Long): String {
        // Linear scan over the NPC table, returning the first entry whose seqid matches through a
        // non-local return from the inline lambda. The index is unused. If no entry matches, the
        // result is the empty string.
        dataTableRepository.getWidgetNpcFriends().forEachIndexed { _, friend ->
            if (friend.seqid == npcId) {
                return friend.imageUrl
            }
        }
        return ""
    }
    fun addInventoryItems(itemId: Long, onSuccess: (InventoryItem) -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = inventoryRepository.addInventoryItems(itemId)) {
                is NetworkResult.Success -> {
                    // The added item is passed to the caller; on error the callback is not
                    // invoked.
                    onSuccess(result.data)
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
            }
            _progressing.value = false
        }
    }

    fun openItemBox() {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = widgetRepository.openItemBox()) {
                is NetworkResult.Success -> {
                    // The reward is delivered through the rewardItem LiveData, so only observers
                    // see it.
                    _rewardItem.value = result.data.rewardItem
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
            }
            _progressing.value = false
        }
    }

    fun reloadFriendWidget() {
        widgetRepository.reloadFriendWidget()
    }

    fun openCheetItemBox(onSuccess: (InventoryItem) -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            // Same flow as addInventoryItems: the callback gets the returned InventoryItem only on
            // success.
            when (val result = inventoryRepository.openCheetItemBox()) {
                is NetworkResult.Success -> {
                    onSuccess(result.data)
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }
            }
            _progressing.value = false
        }
    }

    fun isExistenceNPC(npcId: Long): Boolean = dataTableRepository.isExistenceNPC(npcId)

    fun setCodiTextEdit(widgetid: String, widgettype: String, onSuccess: () -> Unit, onTypeBad: () -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            when (val result = widgetRepository.setCodiTextEdit(widgetid, widgettype)) {
                is NetworkResult.Success -> {
                    onSuccess()
                }

                is NetworkResult.Error -> {
                    // An error whose raw code equals TEXT_CLASS_IFIERNICK_TYPE_BAD's code goes to
                    // onTypeBad instead of the shared error handling, so the screen can react to
                    // it itself.
                    if (result.code == NetworkResultCode.TEXT_CLASS_IFIERNICK_TYPE_BAD.code) {
                        onTypeBad()
                    } else {
                        setNetworkResultCode(result.networkResultCode)
                    }
                }
            }
            _progressing.value = false
        }
    }

    /**
     * Writes go straight to repository properties, which matchingOnOff and matchingOnOffTime above
     * read back.
     */
    fun setMatchingOnOff(onOff: Boolean) {
        widgetRepository.matchingOnOff = onOff
    }

    fun setMatchingOnOffTime(time: Long) {
        widgetRepository.matchingOnOffTime = time
    }

    /**
     * The share dialog saved the widget image: raises saveComplete, which My room shows as its
     * save toast.
     */
    fun saveCompleteToast() {
        _saveComplete.value = true
    }

    /**
     * The share dialog closed: clears saveComplete, so the next save raises it again.
     */
    fun shareToast() {
        _saveComplete.value = false
    }
}
