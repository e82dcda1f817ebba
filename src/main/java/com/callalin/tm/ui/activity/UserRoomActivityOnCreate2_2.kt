package com.callalin.tm.ui.activity

import callback.ActionCallback

/**
 * Does nothing when invoked, so one shared stateless object serves every caller.
 */
object UserRoomActivityOnCreate2_2 : ActionCallback{
    override fun invoke() {

    }
}
