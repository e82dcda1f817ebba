package com.callalin.platform.ui.push.interfaces

import android.content.Context

import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.push.NUIPushPolicies

/**
• Push 관련 하여 비게임 영역에서 설정 가능한 정책을 담당하는 인터페이스
• 대부분의 정책은 주로 마켓팅 수신 동의 영역에 대한 부분을 담당
• 단, 야간 수신 정책의 경우 약관 동의의 내용에 영향을 주기 때문에 여기에서 처리한다.
*/
interface NUIPushSetting {
    /**
     * Push Policy 를 설정할 수 있는 /policies
     */
    fun setPolicy(context: Context, policies: NUIPushPolicies, pushKey: String, listener: ((NUIError?) -> Unit)?)

    /**
     * 정책 데이터를 가져온다
     */
    fun getPolicy(context: Context, listener: ((NUIError?, NUIPushPolicies?) -> Unit)?)
}
