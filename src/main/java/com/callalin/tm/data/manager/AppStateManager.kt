/*
 * Wraps AppStatePref so callers read and write the stored tutorial step, OpenPass flag and
 * permission-guide flag through one injected object, and turns the raw step number into checks
 * against the TutorialFragmentType steps.
 */
package com.callalin.tm.data.manager

import com.callalin.tm.data.pref.AppStatePref
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import javax.inject.Inject

/**
 * App-wide state kept in AppStatePref: the tutorial step reached, the OpenPass branch of the
 * tutorial and whether the permission guide is still to be shown.
 */
class AppStateManager
@Inject
constructor(
    private val appStatePref: AppStatePref,
) {

    fun getTutorialState(): Int = appStatePref.getTutorialState()

    fun setTutorialState(step: Int) = appStatePref.setTutorialState(step)

    fun getTutorialOpenPass(): Boolean = appStatePref.getTutorialOpenPass()

    fun setTutorialOpenPass(value: Boolean) = appStatePref.setTutorialOpenPass(value)

    // 튜토리얼 정상 종료
    fun isTutorialEND(): Boolean = getTutorialState() == TutorialFragmentType.END.step

    // 튜토리얼 시작 전 (WELCOME 단계)
    fun isTutorialStateWelcome(): Boolean = getTutorialState() == TutorialFragmentType.WELCOME.step

    // 권한 단계에서 토이 진입(로그인)을 마친 뒤, 튜토리얼 종료 전
    fun isTutorialEnterToyAfter(): Boolean {
        val step = getTutorialState()
        // Both bounds are strict: a step equal to PERMISSION or to END gives false, so this relies
        // on the steps being numbered in tutorial order.
        return step > TutorialFragmentType.PERMISSION.step && step < TutorialFragmentType.END.step
    }

    fun isShowPermissionGuide(): Boolean = appStatePref.isShowPermissionGuide()

    // Same name as the getter above; this Boolean overload writes the flag instead of reading it.
    fun isShowPermissionGuide(isShow: Boolean) = appStatePref.isShowPermissionGuide(isShow)
}
