package com.callalin.platform.ui.push.interfaces

import android.content.Context
import android.os.Bundle

import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.push.model.NUIActivityDetectionLogInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage

/**
• NPPush 의 필수 Service
*/
interface NUIPushService {
    /**
     * push Click 번들 처리
     */
    fun handlePushClickEvent(context: Context, bundle: Bundle)

    /**
     * Unlike the click handler, this takes a parsed message plus activity detection info instead
     * of a raw Bundle.
     */
    fun handlePushReceiveEvent(
        context: Context,
        message: NUINotificationMessage,
        activityDetectionInfo: NUIActivityDetectionLogInfo,
    )

    /**
     * 서버로 push token 등록하기
     * 이미 등록된 적이 있나? 물어보고
     * 등록된 이력이 없으면
     *      서버에 등록한다.
     * 등록되었으면 아무 일도 안한다
     */
    fun registerPush(context: Context, pushToken: String, npToken: String?, npListener: ((NUIError?) -> Unit)?)

    /**
     * 캐쉬가 있냐?
     */
    fun hasCache(context: Context, pushToken: String, currentNpToken: String?): Boolean
}
