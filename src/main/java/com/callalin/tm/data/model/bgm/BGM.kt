/*
 * Holds a background music entry as an id and two integer values, each defaulting to -1.
 */
package com.callalin.tm.data.model.bgm

data class BGM(
    val id: Long = -1,
    val bgmFile: Int = -1,
    val bgmName: Int = -1
)
