/*
 * Holds an arrow direction code and a success flag, and maps them to one of eight arrow drawables.
 * Codes 0, 1 and 2 pick left, right and up, and every other code falls through to down.
 */
package com.callalin.tm.data.repository.minigame

import androidx.annotation.DrawableRes
import com.callalin.tm.R

data class ArrowKey(
    val key: Int,
    val isSuccess: Boolean,
) {

    @DrawableRes
    fun getDrawable() = if (isSuccess) {
        // For example, key 2 with isSuccess false reaches the second branch and returns
        // uparrow_fail.
        when (key) {
            0 -> { R.drawable.leftarrow_success }
            1 -> { R.drawable.rightarrow_success }
            2 -> { R.drawable.uparrow_success }
            else -> { R.drawable.downarrow_success }
        }
    }
    else {
        when (key) {
            0 -> { R.drawable.leftarrow_fail }
            1 -> { R.drawable.rightarrow_fail }
            2 -> { R.drawable.uparrow_fail }
            else -> { R.drawable.downarrow_fail }
        }
    }
}
