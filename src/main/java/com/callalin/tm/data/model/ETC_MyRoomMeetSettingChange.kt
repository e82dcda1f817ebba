/*
 * Holds required before and after values and mywidgetflag; only widgetthemeid may be null.
 */
package com.callalin.tm.data.model

import java.io.Serializable

data class ETC_MyRoomMeetSettingChange(
    val widgetthemeid:String? = null,
    val changebef:String,
    val changeaft:String,
    val mywidgetflag:String
) : Serializable
