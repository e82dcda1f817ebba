/*
 * Serializable value for one alarm sound; volume starts at 50, ids at -1.
 */
package com.callalin.tm.data.model.alarm

import java.io.Serializable

data class AlarmSound(
    val id: Int = -1,
    val title: String = "",
    val sound: Int = -1,
    val thumb: Int = -1,
    val uri: String = "",
    val thumbUrl: String = "",
    var volume: Int = 50
) : Serializable
