/*
 * Asks the user for two values through KmmUtility.pickOptions under one localized email and
 * screen-name message, and returns the strings that call yields. The lists it passes line up by
 * index: entry 0 has no split unit, EMAIL input and an empty placeholder, and entry 1 has WORDS
 * splitting, CLASSIC input and the current screen name.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.enum_.InputType
import io.lorralor.sharedmodule.enum_.TextSplitUnit
import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

private suspend fun KmmBYOUManager.emailScreenNamePromptInputs(
    screenName: String?,
    platformContext: Any?,
    defaultValueList: List<String>,
): List<String> {

    val textSplitUnitList: List<TextSplitUnit?> = listOf(null, TextSplitUnit.WORDS)
    val inputTypeList: List<InputType> = listOf(InputType.EMAIL, InputType.CLASSIC)

    // A null screenName becomes an empty placeholder, so placeholderList always has two entries to
    // match the other lists.
    return KmmUtility.pickOptions(
        context = platformContext,
        message = KmmStrings.getString(platformContext, "common_msg_enter_email_screen_name"),
        defaultValueList = defaultValueList,
        placeholderList = listOf<String>(
            "",
            screenName ?: ""
        ),
        textSplitUnitList = textSplitUnitList,
        inputTypeList = inputTypeList
    )
}
