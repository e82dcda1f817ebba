/*
 * Groups an actionid with three required profile image strings into one serializable value.
 */
package com.callalin.tm.data.model

import java.io.Serializable

data class ETC_UserProfile(
    val actionid:String,
    val profileimagebackground:String,
    val profileimageline:String,
    val profileimagepose:String
) : Serializable
