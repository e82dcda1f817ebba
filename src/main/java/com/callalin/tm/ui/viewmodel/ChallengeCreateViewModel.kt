/*
 * Collects the fields of a new custom attendance challenge through setters, recomputes a ready
 * flag after each change that affects it, and posts the assembled challenge to the server. A
 * screen feeds in the title, period target, member limit, notice and alarm challenge, and watches
 * isCreateReady. It can run checkText on user text and then call createChallenge. The alarm
 * challenge supplies the schedule and alarm of the created challenge, and also the text built by
 * getAlarmText. On success, the inherited loaders refetch both the user's list and the full
 * challenge list before the callback runs.
 */
package com.callalin.tm.ui.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.response.challenge.TMChallenge
import com.callalin.tm.data.model.response.challenge.UserChallengeCategory
import com.callalin.tm.data.repository.ChallengeRepository
import com.callalin.tm.data.repository.CheatRepository
import com.callalin.tm.data.repository.TextCheckRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.data.repository.auth.UserRepository
import com.callalin.tm.util.NotNullMutableLiveData
import com.callalin.tm.util.TimeUtil

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Extends ChallengeViewModel with the same repositories plus the text check repository. List
 * refreshing, the progress flag and error recording all come from the parent.
 */
@HiltViewModel
class ChallengeCreateViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val challengeRepository: ChallengeRepository,
    private val userRepository: UserRepository,
    private val textCheckRepository: TextCheckRepository,
    private val cheatRepository: CheatRepository,
    private val authRepository: AuthRepository
) : ChallengeViewModel(context, challengeRepository, userRepository, cheatRepository, authRepository) {
    private var callengeTitle: String = ""              // 챌린지제목
    private var callengeTarget: Int = 102               // 챌린지 주기구분(매일 / 주 n일 / 한달)
    private var callengeMemberLimit: Int = 10           // 최대인원
    private var callengeNotification: String = ""      // 공지
    private var callengeRelease: Int = 0                // 공개여부
    private var pushOnOff: Int = 1                      // 알림설정정보

    /**
     * Stays null until setAlarmChallenge is called, which keeps the ready flag false; getChallenge
     * must not be called while it is null.
     */
    private var alarmTMChallenge: TMChallenge? = null         // 알람설정 정보
    /**
     * Starts false because the title and notice start empty and the alarm challenge starts null.
     */
    private val _isCreateReady = NotNullMutableLiveData(false)

    fun setChallengeTitle(title: String) {
        callengeTitle = title
        checkCreateReady()
    }

    fun setChallengeTarget(target: Int) {
        callengeTarget = target
        checkCreateReady()
    }

    fun setChallengeMemberLimit(memberLimit: Int) {
        callengeMemberLimit = memberLimit
        checkCreateReady()
    }

    fun setChallengeNotification(notification: String) {
        callengeNotification = notification
        checkCreateReady()
    }

    /**
     * Release and push settings take no part in readiness, so these setters do not call
     * checkCreateReady.
     */
    fun setChallengeRelease(release: Int) {
        callengeRelease = release
    }

    fun getChallengeRelease(): Int {
        return callengeRelease
    }

    fun setPushOnOff(onOff: Int) {
        pushOnOff = onOff
    }

    fun setAlarmChallenge(alarm: TMChallenge) {
        alarmTMChallenge = alarm
        checkCreateReady()
    }

    /**
     * Ready needs a non-empty title and notice, a positive target and member limit, and an alarm
     * challenge. For example, with a title and notice entered and the defaults 102 and 10 kept,
     * but no alarm chosen yet, the result is false.
     */
    fun checkCreateReady() {
        _isCreateReady.value = callengeTitle.isNotEmpty()
                && callengeNotification.isNotEmpty()
                && callengeTarget > 0
                && callengeMemberLimit > 0
                && alarmTMChallenge != null
    }

    /**
     * Precondition: the alarm challenge must be set (isCreateReady true), because its schedule and
     * alarm are both read with !!. The bias is taken from the device at call time, and the
     * description carries the notice text.
     */
    fun getChallenge(): TMChallenge {
        return TMChallenge(
            category = UserChallengeCategory.CustomAttendance.type,
            title = callengeTitle,
            mode = callengeRelease,
            pushOnOff = pushOnOff,
            userLimit = callengeMemberLimit,
            bias = TimeUtil.getBiasMinutes(),
            schedule = alarmTMChallenge!!.schedule,
            alarm = alarmTMChallenge!!.alarm,
            description = callengeNotification,
            promise = "약속"
        )
    }

    fun checkText(
        texts: String,
        onSuccess: () -> Unit,
        onCheck: () -> Unit
    ) {
        viewModelScope.launch {
            // On success, onSuccess runs. On error, the code is always recorded, and only code
            // 1012 also calls onCheck, so any other error calls neither callback.
            when (val result = textCheckRepository.checkText(texts)) {
                is NetworkResult.Success -> {
                    onSuccess.invoke()
                }
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    when (result.networkResultCode.code) {
                        1012 -> onCheck.invoke()
                    }
                }
            }
        }
    }

    fun createChallenge(
        onSuccess: (String, String) -> Unit
    ) {
        // The challenge is built before launching, so setter calls made while the request is in
        // flight do not change what is sent.
        val createTMChallenge = getChallenge()
        viewModelScope.launch {
            when (val result = challengeRepository.createChallenge(createTMChallenge)) {
                is NetworkResult.Success -> {
                    // Both lists are refetched from the start with page size 100 so they include
                    // the new challenge. These requests run in their own coroutines and may finish
                    // after onSuccess.
                    getMyChallengeList(0, 100)
                    getAllChallengeList(0, 100)
                    _progressing.value = false
                    // Passes the notice text and the join code, or an empty string when the
                    // response has no join code.
                    onSuccess.invoke(createTMChallenge.description, result.data.joinCode ?: "")
                }
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                    _progressing.value = false
                }
            }
        }
    }

    /**
     * Builds two lines: the term date/time first, then the day-of-week text with commas removed,
     * followed by the alarm time. For instance, a day text "Mon, Wed" becomes "Mon Wed". Returns
     * an empty string before an alarm challenge is set.
     */
    fun getAlarmText(context: Context): String {
        alarmTMChallenge?.let {
            return it.termDateTime + "\n" + it.getDayOfWeekText(context).replace(",", "") + " " + it.alarmTime
        } ?: return ""
    }

    fun isCreateReady(): LiveData<Boolean> {
        return _isCreateReady
    }
}
