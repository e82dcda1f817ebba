/*
 * Builds a PushSetting recipe from four button labels read out of meta, with absent labels
 * becoming empty strings.
 */
package com.callalin.platform.ui.plate.model

/**
 * 푸시 설정(Push Setting) 타입의 레시피 객체 생성을 담당하는 팩토리
 */
internal object PushSettingFactory {
    fun create(title: String, meta: Map<String, Any>, code: String): NUIRecipe.PushSetting {
        val pushName = meta["push_button_name"]?.toString().orEmpty()
        val smsName = meta["sms_button_name"]?.toString().orEmpty()
        val nightName = meta["night_push_button_name"]?.toString().orEmpty()
        val emailName = meta["email_button_name"]?.toString().orEmpty()

        // Arguments are positional, so this order of push, SMS, night and email labels must match
        // the PushSetting constructor.
        return NUIRecipe.PushSetting(title, pushName, smsName, nightName, emailName, code)
    }
}
