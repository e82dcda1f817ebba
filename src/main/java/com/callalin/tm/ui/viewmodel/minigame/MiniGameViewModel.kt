/*
 * Runs four mini games (arrow keys, how many, plus and same picture) and keeps each game's puzzle
 * in LiveData that the screen observes. Each check method compares a player's input with the
 * current puzzle. A correct step bumps _haptic, and a cleared round raises _successCnt. Once
 * _successCnt equals miniGameRepeatCnt.repeat, _success turns true. Puzzles come from
 * MiniGameRepository with miniGameLevel.level, which is read at each call, so the level must be
 * set before a puzzle is loaded. On levels above 0, a wrong answer in the arrow and plus games
 * replaces the puzzle.
 */
package com.callalin.tm.ui.viewmodel.minigame

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.model.alarm.MissionLevel
import com.callalin.tm.data.model.alarm.MissionRepeatCnt
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.minigame.ArrowKey
import com.callalin.tm.data.repository.minigame.HowManyList
import com.callalin.tm.data.repository.minigame.MiniGameRepository
import com.callalin.tm.data.repository.minigame.SamePicture
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class MiniGameViewModel @Inject constructor(private val miniGameRepository: MiniGameRepository, private val widgetRepository: WidgetRepository, private val authRepository: AuthRepository) :
    BaseViewModel(authRepository) {
    // 클릭 방지 플래그 (중복 클릭 방지)
    var isClickLock = false

    //Same Picture Game용 변수
    var selectedCard: Pair<SamePicture, SamePicture> = Pair(SamePicture(), SamePicture())
    /**
     * Adapter position of the first picked card, or -1 while none is picked. It is passed with the
     * second position to the onSuccess and onFailed callbacks.
     */
    private var firstSelectedCardPosition: Int = -1

    //Plus Game 정답 확인 중 여부
    var isCheckingPlusGame = false

    // 미션 반복횟수, 난이도 (enum으로 미리 정의된 값 사용)
    var miniGameRepeatCnt: MissionRepeatCnt = MissionRepeatCnt.THREE
    var miniGameLevel: MissionLevel = MissionLevel.EASY

    private val _arrowKeys = NotNullMutableLiveData(ArrayList<ArrowKey>())
    private val _howManyList = NotNullMutableLiveData(HowManyList(0, listOf()))
    private val _successCnt = NotNullMutableLiveData(0)
    private val _samePictureList = NotNullMutableLiveData(ArrayList<SamePicture>())
    /**
     * Only its changes carry meaning; the value just grows by one with each correct step.
     */
    private val _haptic = NotNullMutableLiveData(0)
    private val _plusValues = NotNullMutableLiveData(Pair(-1, -1))
    private val _success = NotNullMutableLiveData(false)

    // 방향키 미니게임 성공 판정
    private fun checkSuccessArrowKeysGame() {
        // A round counts only when every key in the sequence is marked solved; any unsolved key
        // returns without touching the count.
        for (keyList in _arrowKeys.value) {
            if (keyList.isSuccess.not()) return
        }

        _successCnt.value += 1

        // Uses equality, so the flag flips when the count reaches the target, e.g. on the third
        // cleared round when repeat is 3.
        if (_successCnt.value == miniGameRepeatCnt.repeat) {
            _success.value = true
        }
    }

    //방향키 게임 문제를 개수와 레벨에 맞게 가져옴
    private fun getArrowKeysGame(size: Int) : List<ArrowKey> {
        return miniGameRepository.getArrowKeysGame(size, miniGameLevel.level)
    }

    // 입력한 값이 다음 방향키와 같으면 성공 처리, 다르면 난이도에 따라 게임 초기화
    fun checkArrowKeysGame(input: Int) {
        // The list is edited in place and then written back so observers receive the new state.
        val list = _arrowKeys.value

        var i = 0
        // Skips solved keys and judges only the first unsolved one, with i as its index; for keys
        // [2 solved, 3, 1] and input 3, index 1 becomes solved.
        for (key in list) {
            if (key.isSuccess) {
                i++
                continue
            }
            if (key.key == input) {
                _haptic.value += 1
                list[i] = ArrowKey(key.key, true)
            } else {
                // On level 0 a wrong key is ignored and the sequence stays; above 0 a new four-key
                // sequence is requested and the count check is skipped.
                if (miniGameLevel.level > 0) {
                    resetArrowKeyGame()
                    return
                }
            }
            break
        }
        _arrowKeys.value = list

        // 성공 판정
        checkSuccessArrowKeysGame()
    }

    // How Many 게임: 선택한 값이 정답이면 성공 횟수 증가
    fun checkHowManyGame(value: Int) : Boolean {
        val check = isHowManyGameSuccess(value)
        // The guard caps the count at repeat, so a correct answer after finishing adds no haptic
        // or count; with repeat 3 and a count of 3, the count stays 3.
        if (check && _successCnt.value <= miniGameRepeatCnt.repeat - 1) {
            _haptic.value += 1
            _successCnt.value += 1
        }
        // 성공 판정
        if(_successCnt.value == miniGameRepeatCnt.repeat) {
            _success.value = true
        }
        // 클릭 락 설정
        setClickLockFlag(check)
        return check
    }

    //플러스 게임의 경우 두개의 값의 합이 정답인 게임
    fun checkPlusGame(value: Int): Boolean {
        // Raised while an answer is being checked and cleared by the coroutine below 500 ms later,
        // whatever the result.
        isCheckingPlusGame = true
        val check = _plusValues.value.first + _plusValues.value.second == value
        if (check) {
            if (_successCnt.value <= miniGameRepeatCnt.repeat - 1) {
                _haptic.value += 1
                _successCnt.value += 1
            }
        } else {
            // Above level 0 a wrong sum loads a new pair after 500 ms; on level 0 the same
            // question stays.
            if (miniGameLevel.level > 0) {
                viewModelScope.launch {
                    delay(500)
                    resetPlusGameQuestion()
                }
            }
        }

        //checkingPlusGame Flag off를 위한 코드
        viewModelScope.launch {
            delay(500)
            isCheckingPlusGame = false
        }

        if(_successCnt.value == miniGameRepeatCnt.repeat) {
            _success.value = true
        }

        return check
    }

    //같은 그림 미니게임의 경우 두개씩 짝지어진 게임
    fun checkSamePictureGame(
        position: Int, input: SamePicture, onSuccess: (firstPosition: Int, secondPosition:Int) -> Unit, onFailed: (firstPosition: Int, secondPosition:Int) -> Unit
    ) {
        viewModelScope.launch {
            //selectedCard.first.key == -1 이면 첫번째 선택한게 없는 경우
            if (selectedCard.first.key == -1) {
                selectedCard = Pair(input, SamePicture())
                firstSelectedCardPosition = position
                return@launch
            }

            // Matching keys mark every card with that key as solved, and the round counts only
            // once no card in the list is left unsolved.
            if (selectedCard.first.key == input.key) {
                //두개가 같은게 성공일 경우
                var allSuccess = true
                val list = _samePictureList.value
                list.forEachIndexed { index, picture ->
                    if (picture.key == input.key) {
                        list[index] = picture.copy(isSuccess = true)
                    }
                }

                list.forEach {
                    if (!it.isSuccess) allSuccess = false
                }

                onSuccess(firstSelectedCardPosition, position)
                if (allSuccess) {
                    _successCnt.value += 1
                }

                // 성공 판정
                if(_successCnt.value == miniGameRepeatCnt.repeat) {
                    _success.value = true
                    // Returning here skips the reset below, so the finished pair stays selected.
                    return@launch
                }

            } else {
                //두개가 다른경우 실패 모션 보여주기
                selectedCard = selectedCard.copy(second = input)
                onFailed(firstSelectedCardPosition, position)
            }
            //성공 및 실패 후 선택 초기화
            selectedCard = Pair(SamePicture(), SamePicture())
            firstSelectedCardPosition = -1
        }
    }

    val arrowKeys: LiveData<ArrayList<ArrowKey>>
        get() = _arrowKeys

    val haptic: LiveData<Int>
        get() = _haptic

    fun getHowManyGameValueList() {
        viewModelScope.launch {
            _howManyList.value = miniGameRepository.getHowManyGameValueList(miniGameLevel.level)
        }
    }

    fun isHowManyGameSuccess(value: Int): Boolean {
        // value is used as an index into ketList, and the answer is right when the entry there
        // equals key.
        return _howManyList.value.key == _howManyList.value.ketList[value]
    }

    val howManyList: LiveData<HowManyList>
        get() = _howManyList

    fun isCharacterWorkMotion(): Boolean {
        return widgetRepository.isCharacterWorkMotion()
    }

    fun getMyWidget(): MyWidget {
        return widgetRepository.getMyWidget()
    }

    val plusValues: LiveData<Pair<Int, Int>>
        get() = _plusValues

    val samePictureList: LiveData<ArrayList<SamePicture>>
        get() = _samePictureList

    val success: LiveData<Boolean>
        get() = _success

    val successCnt: LiveData<Int> get() = _successCnt

    fun resetArrowKeyGame() {
        viewModelScope.launch {
            // Always asks for four keys at the current level.
            _arrowKeys.value = getArrowKeysGame(4) as ArrayList<ArrowKey>
        }
    }

    fun resetHowManyGame() {
        _howManyList.value =
            miniGameRepository.getHowManyGameValueList(miniGameLevel.level)
    }

    fun resetPlusGameQuestion() {
        viewModelScope.launch {
            _plusValues.value =
                miniGameRepository.getPlusGameQuestion(miniGameLevel.level)
        }
    }
    fun resetPictureGame() {
        viewModelScope.launch {
            _samePictureList.value = miniGameRepository.getSamePictureGameValueList()
        }
    }

    // 클릭 락 설정
    fun setClickLockFlag(result: Boolean) {
        // A correct answer unlocks clicks at once; a wrong one locks them and posts an unlock to
        // the main thread 500 ms later.
        isClickLock = !result
        if(isClickLock) {
            Handler(Looper.getMainLooper()).postDelayed({
                isClickLock = false
            },500)
        }
    }
}
