package com.callalin.tm.ui.activity

import callback.ActionCallback

/**
 * Does nothing when invoked, so one shared stateless object serves every caller.
 */
object UserRoomActivityOnCreate7_3_1_1_1_1_3 : ActionCallback {
    override fun invoke() {
    }
}
