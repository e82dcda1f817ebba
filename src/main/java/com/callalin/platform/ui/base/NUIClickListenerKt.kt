/*
 * Kotlin shortcut that wraps a lambda in an NUIClickListener with its default delay, so repeated
 * taps inside that window never reach the callback.
 */
@file:JvmName("NUIClickListenerKt")

package com.callalin.platform.ui.base

import android.view.View

/**
 * clickEvent를 wrapping한 메서드를 정의한다.
 * 기본 delayTime은 NUIClickListener.MIN_DELAY_TIME = 300
 */
inline fun View.setOnSwallowClickListener(
    crossinline callback: (View) -> Unit
) {
    setOnClickListener(object: NUIClickListener() {
        override fun onSwallowClick(view: View) {
            callback(view)
        }
    })
}
