/*
 * Runs a two-sided hit-point duel and exposes its state as LiveData for the UI to observe. Each
 * player attack takes 10 from the balrog's 100 HP, and a flow collected in viewModelScope takes 10
 * from the user's 110 HP every 3 seconds. init() resets every counter and starts that collection;
 * the flow stops on its own once isEndGame() sees either HP at or below zero. The animation
 * members only pass through to the repository, except userAttackedAni, which keeps the latest
 * attacked animation so it can be cancelled later.
 */
package com.callalin.tm.ui.viewmodel.minigame

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.minigame.MiniGameJrBalrogRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class MiniGameJrBalrogViewModel @Inject constructor(
    private val miniGameJrBalrogRepository: MiniGameJrBalrogRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    private val _isMissionEnd = NotNullMutableLiveData(false)
    private val _balrogHp = NotNullMutableLiveData(100)

    private val _userHp = NotNullMutableLiveData(110)

    private val _isGameClear = NotNullMutableLiveData(false)


    private val _userAttackEvent = NotNullMutableLiveData(0L)
    /**
     * Only this method and init() write the counter. Both hit-point counters are non-null, so the
     * subtraction needs no null check.
     */
    private val _balrogAttack = NotNullMutableLiveData(-1L) // 발록공격 이벤트 ( 선언 했다면 -1L 이면 공격 x -1L이 아니면 실행하는 시간을 넣어줌 )


    /**
     * flow 시간이 잡히고 발록공격이 실행되었을때
     */
    internal fun eventBalrogAttack(balrogAttackTime: Long) {
        _balrogAttack.value = balrogAttackTime
        // Starting from 110, the eleventh hit brings the user to 0.
        _userHp.value -= 10
    }

    /**
     * User 공격 이벤트 - 유저가 공격한 시간을 넣어줌
     */
    fun eventUserAttack() {

        // Once the user is dead, attacks are ignored, so the balrog's HP stops changing.
        if (_userHp.value <= 0) return

        if (userAttackTime == 0L) {
            // This copies the previous event value, so on the very first attack it stores 0L.
            setUserAttackTime()
        }

        _userAttackEvent.value = System.currentTimeMillis()
        _balrogHp.value -= 10

        // Starting from 100, the tenth attack reaches 0 and sets the clear flag.
        if (_balrogHp.value <= 0) {
            _isGameClear.value = true
        }
    }

    val userAttackEvent: LiveData<Long>
        get() = _userAttackEvent

    /**
     * 발록공격 3초마다 자동으로 실행
     */
    fun getBalrogAttackFlow(): Flow<Long> = flow {
        while (true) {
            // The end is checked before each emit, so no attack lands after either side reaches 0
            // HP.
            if (isEndGame()) break
            // This emits the last attack value plus one rather than a clock time. Starting from
            // -1L, it yields 0, 1, 2 and so on, because each collected value is written back by
            // eventBalrogAttack.
            emit(_balrogAttack.value + 1L)
            delay(3000L)
        }
    }

    var userAttackTime: Long = 0L

    fun setUserAttackTime() {
        userAttackTime = _userAttackEvent.value
    }


    val balrogAttack: LiveData<Long>
        get() = _balrogAttack

    val balrogHp: LiveData<Int>
        get() = _balrogHp

    val userHp: LiveData<Int>
        get() = _userHp

    fun init() {
        // These reset values must match the field initializers, so a restarted game begins from
        // the same state as a new one.
        _userAttackEvent.value = 0L
        _balrogAttack.value = -1L

        userAttackTime = 0L
        _userHp.value = 110
        _balrogHp.value = 100

        // Each call launches another collector. The collector ends when the flow breaks or the
        // ViewModel is cleared.
        viewModelScope.launch {
            getBalrogAttackFlow().collect {
                eventBalrogAttack(it)
            }
        }
    }

    /**
     * 게임이 종료되면(유저 체력 or 발록 체력) true를 반환 게임이 끝나면 런치카운트, 타이머, 이동을 자제할것
     */
    fun isEndGame(): Boolean {
        // This sets the clear flag to true when either side is out of HP, including when the user
        // dies.
        _isGameClear.value = _balrogHp.value <= 0 || _userHp.value <= 0

        return _balrogHp.value <= 0 || _userHp.value <= 0
    }


    fun setBalrogHp(hp: Int) {
        _balrogHp.value = hp
    }

    fun setMissionEnd() {
        _isMissionEnd.value = true
    }


    val isGameClear: LiveData<Boolean>
        get() = _isGameClear

    val isMissionEnd: LiveData<Boolean>
        get() = _isMissionEnd


    val jrBalrogAttackAnimation: AnimationDrawable
        get() = miniGameJrBalrogRepository.jrBalrogAttackAnimation

    val jrBalrogDieAnimation: AnimationDrawable
        get() = miniGameJrBalrogRepository.jrBalrogDieAnimation

    val jrBalrogHitAnimation: AnimationDrawable
        get() = miniGameJrBalrogRepository.jrBalrogHitAnimation


    val jrBalrogStandAnimation: AnimationDrawable
        get() = miniGameJrBalrogRepository.jrBalrogStandAnimation

    val userAttackAnimation: AnimationDrawable
        get() = miniGameJrBalrogRepository.userAttackAnimation

    val userAttackAnimationTime: Long
        get() = miniGameJrBalrogRepository.userAttackAnimationTime


    val userAttackEffectAnimation: AnimationDrawable
        get() = miniGameJrBalrogRepository.userAttackEffectAnimation


    val userStandAnimation: AnimationDrawable
        get() = miniGameJrBalrogRepository.userStandAnimation

    val userTombAnimation: AnimationDrawable
        get() = miniGameJrBalrogRepository.userTombAnimation

    val attackEffectAnimation: AnimationDrawable
        get() = miniGameJrBalrogRepository.attackEffectAnimation


    fun getUserDieAnimation(view: View, x: Int, y: Int): ValueAnimator {
        return miniGameJrBalrogRepository.getUserDieAnimation(view, x, y)
    }

    fun getDamageAnimation(view: View): ViewPropertyAnimator {
        return miniGameJrBalrogRepository.getDamageAnimation(view)
    }

    fun getAttackedAnimation(view: View, duration: Long): ObjectAnimator {
        return miniGameJrBalrogRepository.getAttackedAnimation(view, duration)
    }

    /**
     * It starts as an empty animator, so cancelling before any attacked animation is requested has
     * nothing to stop.
     */
    var userAttackedAni: ObjectAnimator = ObjectAnimator()

    fun userAttackedAnimation(view: View): ObjectAnimator {
        // Each call replaces the stored animator, so cancelUserAttackedAnimation only affects the
        // most recent one.
        userAttackedAni =
            miniGameJrBalrogRepository.getAttackedAnimation(view)
        return userAttackedAni
    }

    fun cancelUserAttackedAnimation() {
        userAttackedAni.cancel()
    }

    fun getAttackedBgAnimation(view: View): ObjectAnimator {
        return miniGameJrBalrogRepository.getAttackedBgAnimation(view)
    }

    fun isUserAttackMotionTime(): Boolean {

        // This is true while the current time is within userAttackAnimationTime milliseconds after
        // userAttackTime.
        return userAttackTime + userAttackAnimationTime > System.currentTimeMillis()

    }

    // Starts a fresh game once every property above is initialized
    init {
        init()
    }
}
