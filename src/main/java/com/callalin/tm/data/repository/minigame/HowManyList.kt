/*
 * Pairs an integer key with a list of integers.
 */
package com.callalin.tm.data.repository.minigame

data class HowManyList(
    val key: Int,
    val ketList: List<Int>
)
