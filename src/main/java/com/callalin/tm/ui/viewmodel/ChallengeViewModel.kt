/*
 * Backs the challenge screens. Each server call runs in viewModelScope, publishes its result
 * through a private mutable and public read-only LiveData pair, and clears the progressing flag of
 * the base view model; on failure it records the network result code there. Detail, list, search,
 * member and push state are held separately, so a screen observes only what it needs. Helper
 * methods filter or reorder lists that are already loaded, reading the view-all flag, the detail
 * rankers or the locally stored user; the methods that use !! on that user require it to be
 * present. The moveToFront extension at the end supplies the reordering used for member lists.
 */
package com.callalin.tm.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.ChallengeRanker
import com.callalin.tm.data.TMChallengeInfo
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.data.model.User
import com.callalin.tm.data.model.request.challenge.ChallengePushOnOff
import com.callalin.tm.data.model.response.challenge.ChallengeInfoMember
import com.callalin.tm.data.model.response.challenge.ChallengeJoinInfo
import com.callalin.tm.data.model.response.challenge.ChallengeSearchList
import com.callalin.tm.data.model.response.challenge.ChallengeState
import com.callalin.tm.data.model.response.challenge.TMChallenge
import com.callalin.tm.data.model.response.challenge.TMChallengeUser
import com.callalin.tm.data.repository.ChallengeRepository
import com.callalin.tm.data.repository.CheatRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Open; ChallengeCreateViewModel extends it and uses its list loaders, progress flag and error
 * recording.
 */
@HiltViewModel
open class ChallengeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val challengeRepository: ChallengeRepository,
    private val userRepository: UserRepository,
    private val cheatRepository: CheatRepository,
    private val authRepository: AuthRepository,
) : BaseViewModel(authRepository) {

    /**
     * Holds the detail of the challenge being viewed. It is replaced by infoChallenge,
     * goalInChallenge or setViewDetailsTMChallenge, and its rankers feed isImIntheRanker and
     * getImCenterList.
     */
    private val _viewDetailsTMChallenge = NotNullMutableLiveData(TMChallengeInfo())
    val viewDetailsTMChallenge: LiveData<TMChallengeInfo> get() = _viewDetailsTMChallenge

    private val _allChallengeList = NotNullMutableLiveData(listOf<TMChallenge>())
    val allChallengeList: LiveData<List<TMChallenge>> get() = _allChallengeList

    private val _myChallengeList = NotNullMutableLiveData(listOf<TMChallenge>())
    val myChallengeList: LiveData<List<TMChallenge>> get() = _myChallengeList

    private val _searchChallengeList = NotNullMutableLiveData(listOf<TMChallenge>())
    val searchChallengeList: LiveData<List<TMChallenge>> get() = _searchChallengeList

    /**
     * True shows every challenge; false makes getFilterList keep only challenges in progress or
     * recruiting.
     */
    private val _isViewAll = NotNullMutableLiveData(true)
    val isViewAll: LiveData<Boolean> get() = _isViewAll

    private val _challengeMemberList = NotNullMutableLiveData(listOf<TMChallengeUser>())
    val challengeMemberList: LiveData<List<TMChallengeUser>> get() = _challengeMemberList

    /**
     * Set from the detail response in infoChallenge and after a successful push toggle.
     */
    private val _isPushOnOff = NotNullMutableLiveData(true)
    val isPushOnOff: LiveData<Boolean> get() = _isPushOnOff

    private fun pushOnOffChallenge(toDoId: Long, onOff: Int) {
        viewModelScope.launch {
            when (val result = challengeRepository.pushOnOffChallenge(toDoId, onOff)) {
                is NetworkResult.Success -> {
                    // Only a successful response changes this flag, so a failed toggle leaves the
                    // previous on/off state in place.
                    _isPushOnOff.value = onOff == ChallengePushOnOff.On.type
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    fun createCheckChallenge(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // No response data is used; success only clears progress and runs the callback.
            when (val result = challengeRepository.createCheckChallenge()) {
                is NetworkResult.Success -> {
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

    fun delChallenge(toDoId: Long, onSuccess: () -> Unit) {
        viewModelScope.launch {
            when (val result = challengeRepository.delChallenge(toDoId)) {
                is NetworkResult.Success -> {
                    // After deletion, both lists are refetched from the start with page size 100
                    // before onSuccess runs; the refetches complete later in their own coroutines.
                    getMyChallengeList(0, 100)
                    getAllChallengeList(0, 100)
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

    fun disJoinChallenge(joinCode: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            when (val result = challengeRepository.disJoinChallenge(joinCode)) {
                is NetworkResult.Success -> {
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

    fun getAllChallengeList(
        lastToDoId: Int,
        pageSize: Int = 500
    ) {
        viewModelScope.launch {
            when (val result = challengeRepository.getAllChallengeList(lastToDoId, pageSize)) {
                is NetworkResult.Success -> {
                    // Keeps the previous list when the response data is null, so a null result
                    // never empties what is shown.
                    result.data?.let {
                        _allChallengeList.value = it
                    }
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
     * Reloads both lists from the start with page size 500. The two requests run concurrently, and
     * either may finish first.
     */
    fun getChallengeList() {
        getMyChallengeList(0, 500)
        getAllChallengeList(0, 500)
    }

    /**
     * Returns the input unchanged when it is null or empty, or when the view-all flag is set.
     * Otherwise it keeps only challenges whose state is Progress or Recruiting. The flag is read
     * at call time, so callers must call this again after toggleFilterOption.
     */
    fun getFilterList(list: List<TMChallenge>?): List<TMChallenge>? {
        list?.let {
            if (it.isNotEmpty()) {
                Timber.d("getFilterList ${_isViewAll.value}")
                return if (_isViewAll.value) {
                    list
                } else {
                    val filter = list.filter { challenge ->
                        challenge.state == ChallengeState.Progress || challenge.state == ChallengeState.Recruiting
                    }
                    filter
                }
            }
        }
        return list
    }

    fun getImCenterList(): List<ChallengeRanker> {
        // Works on a copy of the detail rankers, so the LiveData value itself is not modified.
        val rankers = viewDetailsTMChallenge.value?.rankers?.toMutableList() ?: mutableListOf()

        // Precondition: a local user is stored and appears among the rankers (see
        // isImIntheRanker), because first() below throws when nothing matches.
        val myInfo = rankers.filter { it.publicId == userRepository.getUserFromLocal()!!.publicId }

        rankers.remove(myInfo.first())

        // Puts the user second, behind the top ranker: [A, B, Me, C] becomes [A, Me, B, C]. With
        // no other ranker the list is empty after the removal, so the user is placed alone.
        rankers.add(minOf(1, rankers.size), myInfo.first())

        return rankers
    }

    /**
     * A null input gives null, and an empty list is returned as is; otherwise only Completed
     * challenges remain.
     */
    fun getMyChallengeCompletedList(list: List<TMChallenge>?): List<TMChallenge>? {
        list?.let {
            return if (it.isNotEmpty()) {
                val filter = list.filter { challenge ->
                    challenge.state == ChallengeState.Completed
                }
                filter
            } else {
                list
            }
        }
        return null
    }

    /**
     * Same shape as the completed filter: null gives null, empty is returned as is, otherwise only
     * Participating challenges remain.
     */
    fun getMyChallengeParticipatingList(list: List<TMChallenge>?): List<TMChallenge>? {
        list?.let {
            return if (it.isNotEmpty()) {
                val filter = list.filter { challenge ->
                    challenge.state == ChallengeState.Participating
                }
                filter
            } else {
                list
            }
        }
        return null
    }

    fun getMyChallengeList(lastToDoId: Int, pageSize: Int = 500, onSuccess: ((List<TMChallenge>?) -> Unit)? = null) {
        viewModelScope.launch {
            when (val result = challengeRepository.getMyChallengeList(lastToDoId, pageSize)) {
                is NetworkResult.Success -> {
                    // Unlike getAllChallengeList, the response data is stored and passed to
                    // onSuccess as is, and the callback runs before progress is cleared.
                    _myChallengeList.value = result.data
                    onSuccess?.invoke(result.data)
                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    fun getMyCodiItem(): CodiItem? {
        // Requires a locally stored user; returns null when the user has no linked account or the
        // account has no extend.
        return userRepository.getUserFromLocal()!!.linkedAccount?.extend
    }

    fun getMyNickName(): String {
        return userRepository.getUserFromLocal()!!.themenick
    }

    fun getUser(): User? {
        return userRepository.getUserFromLocal()
    }

    fun goalInChallenge(toDoId: Long, onSuccess: () -> Unit) {
        viewModelScope.launch {
            when (val result = challengeRepository.goalInChallenge(toDoId)) {
                is NetworkResult.Success -> {
                    // The response replaces the detail, so observers see the updated state before
                    // onSuccess runs.
                    _viewDetailsTMChallenge.value = result.data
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

    fun infoChallenge(toDoId: Long, onSuccess: (TMChallengeInfo) -> Unit) {
        viewModelScope.launch {
            when (val result = challengeRepository.infoChallenge(toDoId)) {
                is NetworkResult.Success -> {
                    _viewDetailsTMChallenge.value = result.data
                    // The push flag is taken from the challenge inside the new detail, keeping the
                    // toggle in step with the challenge just loaded.
                    _isPushOnOff.value = result.data.challenge.pushOnOff == ChallengePushOnOff.On.type
                    _progressing.value = false
                    onSuccess(result.data)
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    fun infoMemberChallenge(joinCode: String, onSuccess: (Int) -> Unit, onNotFound: () -> Unit) {
        viewModelScope.launch {
            when (val result = challengeRepository.infoMemberChallenge(joinCode)) {
                is NetworkResult.Success -> {
                    result.data?.let {
                        // Only a ChallengeInfoMember response updates the member list and calls
                        // onSuccess with its userGoalIn value. Null data or any other type just
                        // clears progress with no callback.
                        if (it is ChallengeInfoMember) {
                            _challengeMemberList.value = it.challengeUserList
                            onSuccess(it.userGoalIn)
                        }
                    }

                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    // Not-found goes to onNotFound instead of being recorded as a network error;
                    // every other error code is recorded.
                    if (result.code == NetworkResultCode.TM_CHALLENGE_NOT_FOUND.code) {
                        onNotFound.invoke()
                    } else {
                        setNetworkResultCode(result.networkResultCode)
                    }

                    _progressing.value = false
                }
            }
        }
    }

    /**
     * Returns false when no detail rankers are loaded. The locally stored user must exist, because
     * it is read with !!.
     */
    fun isImIntheRanker(): Boolean {
        val myPublicId = userRepository.getUserFromLocal()!!.publicId
        viewDetailsTMChallenge.value?.rankers?.let {
            it.firstOrNull { rank -> rank.publicId == myPublicId }?.let {
                return true
            }
        }

        return false
    }

    fun joinChallenge(
        joinCode: String,
        onSuccess: (Long) -> Unit,
        onJoinLimit: () -> Unit,
        onNotFound: () -> Unit
    ) {
        viewModelScope.launch {
            // Raises the progress flag itself before the request, so progress covers the whole
            // join.
            _progressing.value = true

            when (val result = challengeRepository.joinChallenge(joinCode)) {
                is NetworkResult.Success -> {
                    _progressing.value = false

                    // onSuccess receives the joined challenge's id only when both the challenge
                    // and its id are present; otherwise no callback runs.
                    result.data.challenge?.toDoId?.let { onSuccess(it) }
                }

                is NetworkResult.Error -> {
                    // Join-limit and not-found codes go to their own callbacks without being
                    // recorded; any other code is recorded through setNetworkResultCode.
                    when (result.code) {
                        NetworkResultCode.TM_CHALLENGE_USER_JOIN_LIMIT.code -> {
                            onJoinLimit.invoke()
                        }

                        NetworkResultCode.TM_CHALLENGE_NOT_FOUND.code -> {
                            onNotFound.invoke()
                        }

                        else -> {
                            setNetworkResultCode(result.networkResultCode)
                        }
                    }

                    _progressing.value = false
                }
            }
        }
    }

    fun pushOff(toDoId: Long) {
        pushOnOffChallenge(toDoId, ChallengePushOnOff.Off.type)
    }

    fun pushOn(toDoId: Long) {
        pushOnOffChallenge(toDoId, ChallengePushOnOff.On.type)
    }

    fun searchTextMatchChallenge(keyword: String, pageSize: Int = 100, onNoSearchList: () -> Unit) {
        viewModelScope.launch {
            when (val result = challengeRepository.searchTextMatchChallenge(keyword, pageSize)) {
                is NetworkResult.Success -> {
                    // A null or empty server list clears the results and calls onNoSearchList.
                    // Otherwise completed challenges are dropped, and onNoSearchList is not called
                    // even if that leaves no entries.
                    if (result.data.challengeList.isNullOrEmpty()) {
                        _searchChallengeList.value = listOf()
                        onNoSearchList.invoke()
                    } else {
                        _searchChallengeList.value =
                            result.data.challengeList.filter { it.state != ChallengeState.Completed }
                    }

                    _progressing.value = false
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    fun setChallengeCheatTime(cheattype: Int, onSuccess: (String) -> Unit) {
        viewModelScope.launch {
            val time = Calendar.getInstance().timeInMillis

            Timber.d("phone time :  setChallengeCheatTime ${SimpleDateFormat("yy.MM.dd HH:mm", Locale.getDefault()).format(time)}")
            // The device time in milliseconds is divided by 1000 to send whole seconds; for
            // example, 123456 ms becomes 123. The callback receives the utc string from the
            // response.
            when (val result = cheatRepository.setChallengeCheatTime(cheattype, time / 1000)) {
                is NetworkResult.Success -> {
                    _progressing.value = false
                    onSuccess(result.data.utc)
                }

                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    fun setViewDetailsTMChallenge(info: TMChallengeInfo) {
        _viewDetailsTMChallenge.value = info
    }

    fun sortChallengeUserList(list: List<TMChallengeUser>?, myThemeNick: String): List<TMChallengeUser>? {
        list?.let {
            return if (it.isNotEmpty()) {
                // Users with todayGoalIn 1 come first, because true sorts above false in
                // descending order and the sort is stable. Every user whose themenick matches is
                // then moved to the front. For example, [A:0, B:1, Me:0, C:1] becomes [B, C, A,
                // Me], then [Me, B, C, A].
                it.sortedByDescending { info -> info.todayGoalIn == 1 }.moveToFront { user -> user.themenick == myThemeNick }
            } else {
                list
            }
        }
        return null
    }

    fun toggleFilterOption() {
        // Flips the flag read by getFilterList; lists that were already filtered are not redone
        // here.
        _isViewAll.value = !_isViewAll.value
    }
}

/**
 * Works as a stable partition: every element matching the predicate goes to the front and the rest
 * follow, each group keeping its original order. For example, [1, 2, 3, 4] with an even-number
 * predicate gives [2, 4, 1, 3]. Returns a new list, and an empty input gives an empty list.
 */
fun <T> List<T>.moveToFront(predicate: (T) -> Boolean): List<T> {
    val toFront = mutableListOf<T>()
    val remain = mutableListOf<T>()

    forEach {
        if (predicate(it)) {
            toFront.add(it)
        } else {
            remain.add(it)
        }
    }

    return toFront + remain
}
