/*
 * Holds one card of the picture-pair game; it shows the default image until isSuccess is set.
 */
package com.callalin.tm.data.repository.minigame

import com.callalin.tm.R

data class SamePicture(
    val key: Int = -1,
    val imageResource: Int = 0,
    val defaultImageResource: Int = R.drawable.ic_puzzle_samepicture_default,
    var isFrontVisible: Boolean = true /* 이미지 뒤집기용 */,
    var isFrontVisibleNoAnimaiton: Boolean = false,
    val isSuccess: Boolean = false /* 성공 시 이미지 보여주기 */
) {
    /**
     * Returns the card's own image only once isSuccess is true.
     */
    fun getDrawable() = if (isSuccess) imageResource else defaultImageResource
}
