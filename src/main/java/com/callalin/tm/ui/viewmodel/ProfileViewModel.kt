/*
 * Holds an editable copy of the user's profile in a state flow; the index-based setters change
 * only that copy, and editProfile later sends it to the widget repository. The friend actions
 * (block, remove and add) each call a friend repository method inside viewModelScope. On success
 * they update the relation shown in search results, drop the user from recommendations and adjust
 * the follower status. On error they pass the code to setNetworkResultCode from BaseViewModel and
 * clear the inherited _progressing flag. tmItems mirrors the repository's item flow while the
 * screen observes it.
 */
package com.callalin.tm.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.Profile
import com.callalin.tm.data.model.TmItem
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.FriendRepository
import com.callalin.tm.data.repository.ProfileRepository
import com.callalin.tm.data.repository.SearchIdRepository
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.type.FriendRelationType
import com.callalin.tm.data.type.FriendSourceType
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.getStandImageUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val widgetRepository: WidgetRepository,
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val friendRepository: FriendRepository,
    private val searchIdRepository: SearchIdRepository
) : BaseViewModel(authRepository) {
    /**
     * Returns an empty string when the widget has no character image URL; otherwise returns that
     * URL mapped through getStandImageUrl.
     */
    val standImageUrl: String
        get() = widgetRepository.getMyWidget().characterImageUrl?.let { it.getStandImageUrl() } ?: ""
    /**
     * Seeded from the widget's profile; setters edit only this copy, and the repository sees the
     * changes only when editProfile sends them.
     */
    private val _myProfile: MutableStateFlow<Profile> = MutableStateFlow(currentProfile)
    private var isProfileLeft = true
    /**
     * Keeps the upstream collection alive for 5000 ms after the last subscriber leaves, so a short
     * gap such as a configuration change does not restart it; emits an empty list until the first
     * value arrives.
     */
    val tmItems: StateFlow<List<TmItem>> = profileRepository.tmItems
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )
    /**
     * The non-null assertion throws NullPointerException if the widget value, its codi item or its
     * profile is null.
     */
    private val currentProfile: Profile
        get() = widgetRepository.myWidget.value?.codiItem?.profile!!

    val myWidtet: MyWidget
        get() = widgetRepository.getMyWidget()

    val myProfile: MutableStateFlow<Profile>
        get() = _myProfile

    /**
     * Index of the current position id in Position_ID_List, or -1 if that id is not in the list.
     */
    val position: Int
        get() = Profile.Position_ID_List.indexOf(_myProfile.value.position)

    // The first three positions are on the left side
    fun isProfileLeft() = Profile.Position_ID_List.indexOf(_myProfile.value.position) < 3

    /**
     * The index refers to Outline_ID_List, and an out-of-range index throws
     * IndexOutOfBoundsException; update applies the copy atomically, so setters racing each other
     * do not drop changes.
     */
    fun setOutline(index: Int) {
        _myProfile.update {
            it.copy(
                _outline = Profile.Outline_ID_List[index]
            )
        }
    }

    fun setBackground(index: Int) {
        _myProfile.update {
            it.copy(
                _background = Profile.Background_ID_List[index]
            )
        }
    }

    /**
     * Example: setPosition(2) makes isProfileLeft return true because index 2 is below 3, while
     * setPosition(3) makes it return false.
     */
    fun setPosition(index: Int) {
        _myProfile.update {
            it.copy(
                _position = Profile.Position_ID_List[index]
            )
        }
    }


    /**
     * Falls back to white when the repository finds no entry for the id or the entry's color is
     * null.
     */
    suspend fun selectColor(id: String): String {
        return profileRepository.select(id)?.color ?: "#FFFFFF"
    }

    fun setProfileLeft(isProfileLeft: Boolean) {
        this.isProfileLeft = isProfileLeft
    }

    /**
     * On success the widget is reloaded, from the network or locally depending on connectivity,
     * before onSuccess runs, so the caller sees refreshed data; on error only the result code is
     * stored.
     */
    fun editProfile(onSuccess: () -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            when (val it = widgetRepository.editProfile(_myProfile.value)) {
                is NetworkResult.Success -> {
                    val networkAvailable = isNetworkAvailable()
                    widgetRepository.getMyWidgetRoom(networkAvailable)    // 프로필 수정 후 위젯 리로드
                    onSuccess()
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(it.networkResultCode)
                    _progressing.value = false
                }

                else -> {}
            }
        }
    }

    /**
     * The listener runs only after the search status, the recommendation list and the follower
     * status all reflect the block.
     */
    fun addBlock(friendpublicid: String, onSuccessListener: () -> Unit) {
        _progressing.value = true
        viewModelScope.launch {
            val result = friendRepository.addBlock(friendpublicid)
            when (result) {
                is NetworkResult.Success -> {
                    _progressing.value = false
                    setSearchUserFriendStatus(friendpublicid, FriendRelationType.Block.type)
                    friendRepository.deleteRecommendedFriend(friendpublicid)
                    friendRepository.setFollowerStatusBlockFriend(friendpublicid)
                    onSuccessListener()
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }

                else -> {}
            }
        }
    }

    /**
     * Unlike addBlock, this reports success through onResult before the local search,
     * recommendation and follower updates run.
     */
    fun removeFriend(
        publicId: String,
        relationtype: FriendRelationType,
        onResult: (Boolean) -> Unit
    ) {
        _progressing.value = true
        viewModelScope.launch {
            val result = friendRepository.removeFriendForProfile(publicId)
            when (result) {
                is NetworkResult.Success -> {
                    _progressing.value = false
                    onResult(true)
                    setSearchUserFriendStatus(publicId, FriendRelationType.None.type)
                    friendRepository.deleteRecommendedFriend(publicId)
                    friendRepository.setFollowerStatusDeleteFriend(
                        publicId,
                        relationtype
                    )
                }
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                    onResult(false)
                }

                else -> {}
            }
        }
    }

    fun addFriend(
        publicId: String,
        nickname: String,
        relationtype: FriendRelationType,
        onResult: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            when (val result = friendRepository.addFriendWithPublicId(publicId, nickname)) {
                is NetworkResult.Success -> {
                    // An addCount of zero means the server added nobody, which is reported as
                    // failure with no local changes; the assertion throws if data or addCount is
                    // null.
                    val size = result.data?.addCount!!

                    if (size == 0) {
                        onResult(false)
                    } else {
                        onResult(true)
                        setSearchUserFriendStatus(publicId, FriendRelationType.FollowerBack.type)
                        friendRepository.deleteRecommendedFriend(publicId)
                        friendRepository.setFollowerStatusAddFriend(
                            publicId,
                            relationtype
                        )
                        // Reloads the theme friend list when the newly added friend is not yet
                        // cached there.
                        if (friendRepository.getThemeFriend(publicId) == null) {
                            friendRepository.getThemeFriends(FriendSourceType.None)
                        }
                    }
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    onResult(false)
                    _progressing.value = false
                }

                else -> {}
            }
        }
    }

    /**
     * Launches its own coroutine, so callers do not wait for it, and the write can finish after
     * their callbacks have already run.
     */
    private fun setSearchUserFriendStatus(publicId: String, relation: Int) {
        viewModelScope.launch {
            searchIdRepository.setSearchUserFriendStatus(publicId, relation)
        }
    }
}
