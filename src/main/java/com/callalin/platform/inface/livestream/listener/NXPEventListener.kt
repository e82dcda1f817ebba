/*
 * Callback that receives an event name and its body as strings.
 */
package com.callalin.platform.inface.livestream.listener

fun interface NXPEventListener {
    fun onMessage(eventName: String, body: String)
}
