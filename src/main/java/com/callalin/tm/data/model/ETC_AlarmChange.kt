/*
 * Holds one alarm change as string fields plus a list of repeat days; writing it out fails unless
 * the runtime list for alarmrepeatday is itself serializable.
 */
package com.callalin.tm.data.model

import java.io.Serializable

data class ETC_AlarmChange(
    val actionid:String,
    val alarmchangetype:String,
    val alarmenabletype:String,
    val alarmmissiondifficult:String,
    val alarmmissionid:String,
    val alarmmissionrepeatcount:String,
    val alarmrepeatday:List<String>,
    val alarmsoundid:String,
    val alarmtime:String,
    val alarmvibrationid:String,
    val alarmtype :String
) : Serializable
