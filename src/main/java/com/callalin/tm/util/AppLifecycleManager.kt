/*
 * As activity lifecycle callbacks, it tracks activities from creation until destruction. It counts
 * started activities to derive a coarse app state. The remaining methods query or finish tracked
 * activities by type.
 */
package com.callalin.tm.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.SettingActivity
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.activity.StandByActivity
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.activity.alarm.AlarmActivity
import com.callalin.tm.ui.activity.alarm.MiniGameActivity
import com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLifecycleManager @Inject constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Activities are added on create and removed on destroy, so an activity that is finishing but
     * not yet destroyed is still listed.
     */
    var activityList = mutableListOf<Activity>()

    enum class State {
        FirstForeground, Foreground, Active, Background
    }

    /**
     * Counts activities that are started and not yet stopped.
     */
    private var running: Int = 0
    private var state: State? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityList.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // The first 0→1 transition since the process began gives FirstForeground, and later ones
        // give Foreground. Two or more started activities give Active. When one of two stops, the
        // count returns to 1 but the state stays Active.
        running++
        if (running == 1) {
            state = if (state == null) State.FirstForeground else State.Foreground
        } else if (running > 1) {
            state = State.Active
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        running--
        if (running == 0) {
            this.state = State.Background
        }
    }

    /**
     * True only in the exact Foreground state. FirstForeground and Active both return false even
     * while an activity is visible.
     */
    fun isForeground(): Boolean {
        return state == State.Foreground
    }

    fun isBackground(): Boolean {
        return state == State.Background
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityList.remove(activity)
    }

    fun finishApp() {
        activityList.forEach {
            it.finish()
        }
    }

    fun containsFriendsForWidgetActivity(): Boolean {
        activityList.forEach {
            if (it is FriendsForWidgetActivity) {
                return true
            }
        }
        return false
    }

    /**
     * 2개 이상의 UserRoomActivity 가 존재하는지 확인 합니다.
     */
    fun isMoreThanTwoUserRoom(): Boolean {
        var count = 0

        activityList.forEach {
            if (it is UserRoomActivity) {
                count++
            }
        }
        return count > 1
    }

    /**
     * 모든 UserRoomActivity 를 종료 합니다.
     */
    fun UserRoomFinish() {
        activityList.forEach {
            if (it is UserRoomActivity) {
                it.finish()
            }
        }
    }

    fun otherThanMainFinish() {
        activityList.forEach {
            if (it !is MainActivity) {
                it.finish()
            }
        }
    }

    fun otherThanMainAndSettingFinish() {
        // Iterates over a copy, so the loop is unaffected if activityList changes while activities
        // finish.
        activityList.toMutableList().forEach {
            if (it !is MainActivity && it !is SettingActivity) {
                it.finish()
                // Passing 0 for both animations suppresses the exit transition.
                it.overridePendingTransition(0, 0)
            }
        }
    }

    fun isActiveStandbyActivity(): Boolean {
        var isActive = false
        activityList.forEach {
            if (it is StandByActivity) {
                isActive = true
                // return@forEach only ends this lambda call, not the loop. The result is still
                // true if any StandByActivity is listed, whatever its lifecycle state.
                return@forEach
            }
        }
        return isActive
    }

    fun otherThanSplashFinish() {
        activityList.forEach {
            if (it !is SplashActivity) {
                it.finish()
            }
        }
    }

    fun otherThanTutorialFinish() {
        activityList.forEach {
            if (it !is TutorialActivity) {
                it.finish()
            }
        }
    }

    fun finishAlarmActivity() {
        activityList.forEach {
            if (it is AlarmActivity || it is MiniGameActivity) {
                it.finish()
            }
        }
    }
}
