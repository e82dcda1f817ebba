/*
 * Wraps a notification style chosen by an integer code: codes 0 to 4 map to enum entries, and any
 * other code falls back to Normal.
 */
package com.callalin.platform.ui.push.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NUINotificationStyleInfo(val styleType:StyleType):Parcelable {

    enum class StyleType(val type: Int) {
        Normal(0),
        Image(1),
        Video(2),
        GIF(3),
        Banner(4);

        companion object {
            fun of(type: Int): StyleType {
                return values().find { it.type == type } ?: Normal
            }
        }
    }

    constructor (typeCode: Int) : this(StyleType.of(typeCode!!))

}
