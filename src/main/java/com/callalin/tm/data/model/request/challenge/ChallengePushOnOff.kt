/*
 * Holds the integer codes for a switch, Off as 0 and On as 1, used in request bodies.
 */
package com.callalin.tm.data.model.request.challenge

enum class ChallengePushOnOff(val type: Int) {
    Off(0),
    On(1)
}
