/*
 * Callback that receives an SDK name and its body as strings.
 */
package com.callalin.platform.inface.livestream.listener

fun interface NXPSdkTargetListener {
    fun onMessage(sdkName: String, body: String)
}
