/*
 * Declares the entry point that runs the push settings menu, taking the setting and the policy and
 * terms delegates it works with.
 */
package com.callalin.platform.ui.push.interfaces

import android.app.Activity

import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.push.NUIPushMenuOption
import com.callalin.platform.ui.push.PolicyManagerDelegate
import com.callalin.platform.ui.push.TermsManagerDelegate

/**
• NPPush 의 설정 변경 등 메뉴를 보여주는 클래스
• UI 가 있으면 안됨
*/
interface NUIPushMenu {
    /**
     * Only option and listener may be null; the activity, setting, both delegates and the
     * authentication environment are required.
     */
    fun showMenu(activity: Activity,
                 setting: NUIPushSetting,
                 policyDelegate: PolicyManagerDelegate,
                 termsManagerDelegate: TermsManagerDelegate,
                 currentAuthenticationEnvironment: NXPAuthenticationEnvironment,
                 option: NUIPushMenuOption?,
                 listener: ((NUIError?) -> Unit)?)
}
